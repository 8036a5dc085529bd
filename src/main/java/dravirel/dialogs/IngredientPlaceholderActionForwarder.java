package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IngredientPlaceholderActionForwarder implements ActionListener {

    final RecipeEditPanel2 panel;

    IngredientPlaceholderActionForwarder(RecipeEditPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onIngredientPlaceholderAction(evt);
    }
}
