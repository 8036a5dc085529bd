/*
 * Passes each action event unchanged to the owning RecipeInfoPanel's onAddAction; the listener
 * holds no other state.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionForwarder implements ActionListener {

    final RecipeInfoPanel panel;

    AddActionForwarder(RecipeInfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onAddAction(evt);
    }
}
