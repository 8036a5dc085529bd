package dravirel.comments;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener {
    final RecipeCommentsPanel owner;

    SettingsButtonListener(RecipeCommentsPanel refBE) {
        this.owner = refBE;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.onSettingsClicked(evt);
    }
}
