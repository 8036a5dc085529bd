/*
 * On notification, casts the given object to a DataboxZeile, which it must be, and selects the
 * entry matching its field 1 in the dialog's unitCombo.
 */
package dravirel.dialogs;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

class UnitSelectionListener implements IListener {
   final IngredientDialog dialog;

   UnitSelectionListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void updateListener(Object row) {
      DataboxZeile thisrow = (DataboxZeile)row;
      TmUtils.setComboItem(thisrow.get(1), this.dialog.unitCombo);
   }
}
