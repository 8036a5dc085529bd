/*
 * Applies a row picked in a name dictionary to the IngredientDialog: column 1 goes into the name
 * combo, and when col is empty column 0 also goes into the category combo; units are refreshed
 * last.
 */
package dravirel.dialogs;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class NameSelectionListener implements IListener {
   final String col;
   final IngredientDialog dialog;

   NameSelectionListener(IngredientDialog dialog, String col) {
      this.dialog = dialog;
      this.col = col;
   }

   @Override
   public void updateListener(Object row) {
      DataboxZeile thisrow = (DataboxZeile)row;
      // An empty col means the row carries its category too, so the category is set before the
      // name it belongs to.
      if (this.col.isEmpty()) {
         TmUtils.setComboItem(thisrow.get(0), this.dialog.categoryCombo);
      }

      TmUtils.setComboItem(thisrow.get(1), this.dialog.nameCombo);
      this.dialog.refreshUnits();
   }
}
