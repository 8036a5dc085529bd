/*
 * Receives the row picked in the category dictionary, selects its column-2 value in the dialog's
 * category combo, then refreshes the name choices.
 */
package dravirel.dialogs;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class CategorySelectionListener implements IListener {
   final IngredientDialog dialog;

   CategorySelectionListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void updateListener(Object row) {
      DataboxZeile thisrow = (DataboxZeile)row;
      TmUtils.setComboItem(thisrow.get(2), this.dialog.categoryCombo);
      // Runs after the combo is set, so the names are rebuilt for the newly selected category.
      this.dialog.refreshNames();
   }
}
