/*
 * Passes focus-gained events to the ingredient dialog's amount-text selection method.
 */
package dravirel.dialogs;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainedListener extends FocusAdapter {
   final IngredientDialog dialog;

   FocusGainedListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   /**
    * Focus-lost events fall through to FocusAdapter's empty default and are ignored.
    */
   @Override
   public void focusGained(FocusEvent e) {
      this.dialog.selectAmountText(e);
   }
}
