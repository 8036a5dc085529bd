package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionForwarder implements ActionListener {

    final RecipeEditPanel2 panel;

    PrintActionForwarder(RecipeEditPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.printIngredients(evt);
    }
}
