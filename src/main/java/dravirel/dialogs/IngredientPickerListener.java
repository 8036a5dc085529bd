/*
 * Forwards each action event unchanged to the RecipeSearchPanel's openIngredientPicker method,
 * holding only a reference to that panel.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IngredientPickerListener implements ActionListener {
   final RecipeSearchPanel panel;

   IngredientPickerListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.openIngredientPicker(e);
   }
}
