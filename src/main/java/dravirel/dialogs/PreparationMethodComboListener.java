/*
 * Forwards each action event from the preparation method combo unchanged to the
 * RecipeSearchPanel's onPreparationMethodAction method, with no other state.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreparationMethodComboListener implements ActionListener {
    final RecipeSearchPanel owner;

    PreparationMethodComboListener(RecipeSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onPreparationMethodAction(e);
    }
}
