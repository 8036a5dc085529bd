/*
 * Forwards each action event from the category control unchanged to the IngredientDialog's
 * onCategoryChanged method; it keeps no other state.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryChangeListener implements ActionListener {
   final IngredientDialog dialog;

   CategoryChangeListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.onCategoryChanged(e);
   }
}
