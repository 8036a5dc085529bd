/*
 * Forwards each action event unchanged to the owning recipe panel's save handler, keeping the save
 * logic there.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveClickRelay implements ActionListener {
    final RecipeEditPanel owner;

    SaveClickRelay(RecipeEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onSaveClick(e);
    }
}
