/*
 * Forwards each action event from the purpose combo unchanged to the RecipeSearchPanel's
 * onPurposeAction method, with no state of its own.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PurposeComboListener implements ActionListener {
   final RecipeSearchPanel panel;

   PurposeComboListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.onPurposeAction(e);
   }
}
