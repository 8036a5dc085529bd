/*
 * Forwards each action event from the category combo unchanged to the RecipeSearchPanel's
 * onCategoryAction method, with no state of its own.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryComboListener implements ActionListener {
   final RecipeSearchPanel panel;

   CategoryComboListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.onCategoryAction(e);
   }
}
