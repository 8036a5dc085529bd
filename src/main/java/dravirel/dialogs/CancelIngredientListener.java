/*
 * Forwards each action event unchanged to the IngredientDialog's onCancel method, holding only a
 * reference to that dialog.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelIngredientListener implements ActionListener {
   final IngredientDialog dialog;

   CancelIngredientListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.onCancel(e);
   }
}
