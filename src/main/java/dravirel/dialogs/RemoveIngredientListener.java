/*
 * Passes each action event on to the owning RecipeSearchPanel's removeIngredient, so that panel
 * method can serve as an ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveIngredientListener implements ActionListener {
   final RecipeSearchPanel panel;

   RemoveIngredientListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.removeIngredient(e);
   }
}
