/*
 * Forwards each action event unchanged to the RecipeSearchPanel's onFilterClear method, holding
 * only a reference to that panel.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearFilterListener implements ActionListener {
   final RecipeSearchPanel panel;

   ClearFilterListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.onFilterClear(e);
   }
}
