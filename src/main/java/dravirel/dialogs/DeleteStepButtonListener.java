/*
 * Forwards each action event to the recipe steps panel's delete handler, so the deletion work
 * stays in the panel.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteStepButtonListener implements ActionListener {
   final RecipeStepsPanel panel;

   DeleteStepButtonListener(RecipeStepsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.onDeleteSteps(e);
   }
}
