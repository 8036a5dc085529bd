package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimaryActionForwarder implements ActionListener {

    final RecipeEditPanel2 panel;

    PrimaryActionForwarder(RecipeEditPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onAuthorRecipesAction(evt);
    }
}
