/*
 * Forwards clicks on the settings button to the owning panel's onSettingsClicked handler, passing
 * the event through.
 */
package dravirel.comments;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener {
    final RecipeCommentsPanel owner;

    SettingsButtonListener(RecipeCommentsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.onSettingsClicked(evt);
    }
}
