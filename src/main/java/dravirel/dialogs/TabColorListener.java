/*
 * Settings listener that ignores the notified object and asks the owning recipe panel to recolour
 * its tabs.
 */
package dravirel.dialogs;

import tmtemplate.einstellungen.IListener;

class TabColorListener implements IListener {
    final RecipeEditPanel owner;

    TabColorListener(RecipeEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        owner.updateTabColors();
    }
}
