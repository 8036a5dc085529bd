/*
 * Forwards a button's action event to openPreparationDialog of the RecipeInfoPanel it was built
 * with, which does the actual work.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreparationActionForwarder implements ActionListener {

    final RecipeInfoPanel panel;

    PreparationActionForwarder(RecipeInfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.openPreparationDialog(evt);
    }
}
