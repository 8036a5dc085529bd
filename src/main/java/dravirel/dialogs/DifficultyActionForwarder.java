/*
 * Forwards a button's action event to openDifficultyDialog of the RecipeInfoPanel it was built
 * with, keeping no state besides that panel.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DifficultyActionForwarder implements ActionListener {

    final RecipeInfoPanel panel;

    DifficultyActionForwarder(RecipeInfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.openDifficultyDialog(evt);
    }
}
