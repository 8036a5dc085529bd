/*
 * Forwards each button action event unchanged to the IngredientDialog's openNameEditor method and
 * keeps no state of its own.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NameButtonListener implements ActionListener {
   final IngredientDialog dialog;

   NameButtonListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.openNameEditor(e);
   }
}
