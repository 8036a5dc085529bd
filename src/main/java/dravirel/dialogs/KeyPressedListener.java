/*
 * Hands key-pressed events to the ingredient dialog's amount-key handler.
 */
package dravirel.dialogs;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressedListener extends KeyAdapter {
   final IngredientDialog dialog;

   KeyPressedListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   /**
    * Typed and released keys use KeyAdapter's empty defaults, so only presses reach the dialog.
    */
   @Override
   public void keyPressed(KeyEvent e) {
      this.dialog.onAmountKey(e);
   }
}
