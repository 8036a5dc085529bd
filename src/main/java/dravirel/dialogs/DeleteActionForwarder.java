/*
 * Forwards each action event unchanged to the owning RecipeInfoPanel's onDeleteAction method and
 * keeps no other state.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteActionForwarder implements ActionListener {

    final RecipeInfoPanel panel;

    DeleteActionForwarder(RecipeInfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onDeleteAction(evt);
    }
}
