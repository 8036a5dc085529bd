/*
 * Forwards each action event unchanged to the owning recipe panel's player-click handler, which
 * holds the actual logic.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PlayerClickRelay implements ActionListener {
    final RecipeEditPanel owner;

    PlayerClickRelay(RecipeEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onPlayerClick(e);
    }
}
