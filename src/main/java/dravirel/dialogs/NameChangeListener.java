/*
 * Forwards each action event from the name control unchanged to the IngredientDialog's
 * onNameChanged method; it holds no other state.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NameChangeListener implements ActionListener {
   final IngredientDialog dialog;

   NameChangeListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.onNameChanged(e);
   }
}
