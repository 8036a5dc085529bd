/*
 * Routes each action event to the recipe steps panel's edit handler, keeping the listener free of
 * editing logic.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditStepButtonListener implements ActionListener {
   final RecipeStepsPanel panel;

   EditStepButtonListener(RecipeStepsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.onEditStep(e);
   }
}
