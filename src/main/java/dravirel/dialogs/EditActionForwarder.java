/*
 * Forwards each action event unchanged to the owning RecipeInfoPanel's onEditAction method and
 * keeps no other state.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionForwarder implements ActionListener {

    final RecipeInfoPanel panel;

    EditActionForwarder(RecipeInfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onEditAction(evt);
    }
}
