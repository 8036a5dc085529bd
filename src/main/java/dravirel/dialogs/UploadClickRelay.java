/*
 * Forwards each action event unchanged to the owning recipe panel's upload handler, which holds
 * the actual upload logic.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UploadClickRelay implements ActionListener {
    final RecipeEditPanel owner;

    UploadClickRelay(RecipeEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onUploadClick(e);
    }
}
