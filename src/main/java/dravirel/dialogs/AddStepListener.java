/*
 * Forwards each action event, such as a button click, to the recipe steps panel's add-step
 * handler, passing the event unchanged.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddStepListener implements ActionListener {
   final RecipeStepsPanel panel;

   AddStepListener(RecipeStepsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.onAddStep(e);
   }
}
