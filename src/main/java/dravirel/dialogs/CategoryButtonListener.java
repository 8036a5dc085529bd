/*
 * Forwards each button action event unchanged to the IngredientDialog's openCategoryEditor method,
 * holding only a reference to the dialog.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryButtonListener implements ActionListener {
   final IngredientDialog dialog;

   CategoryButtonListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.openCategoryEditor(e);
   }
}
