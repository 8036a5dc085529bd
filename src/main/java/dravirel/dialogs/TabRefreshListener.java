/*
 * Settings listener that ignores the notified object, recolours the owning panel's tabs, then
 * reloads the info tab's ingredient table.
 */
package dravirel.dialogs;

import tmtemplate.einstellungen.IListener;

class TabRefreshListener implements IListener {
    final RecipeEditPanel owner;

    TabRefreshListener(RecipeEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        owner.updateTabColors();
        owner.infoTab.refreshIngredientTable();
    }
}
