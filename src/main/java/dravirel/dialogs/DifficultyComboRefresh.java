/*
 * Receives the row chosen in the difficulty dictionary dialog opened by RecipeInfoPanel and
 * selects that row's column-2 value in the panel's difficultyCombo.
 */
package dravirel.dialogs;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class DifficultyComboRefresh implements IListener{

    final RecipeInfoPanel owner;
    
    DifficultyComboRefresh(RecipeInfoPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object source) {
        // Column 2 matches the value column used when the combo was filled from table 2204, so the
        // selection finds the item.
        String id = ((DataboxZeile) source).get(2);
        TmUtils.setComboItem(id, owner.difficultyCombo);
    }

}// end of DifficultyComboRefresh
