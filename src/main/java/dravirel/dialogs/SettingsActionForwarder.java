/*
 * Passes each action event on to the owning RecipeInfoPanel's onSettingsAction, so that panel
 * method can serve as an ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionForwarder implements ActionListener {

    final RecipeInfoPanel panel;

    SettingsActionForwarder(RecipeInfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onSettingsAction(evt);
    }
}
