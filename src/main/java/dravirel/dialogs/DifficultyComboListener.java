/*
 * Forwards each action event from the difficulty combo unchanged to the RecipeSearchPanel's
 * onDifficultyAction method, with no state of its own.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DifficultyComboListener implements ActionListener {
   final RecipeSearchPanel panel;

   DifficultyComboListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.onDifficultyAction(e);
   }
}
