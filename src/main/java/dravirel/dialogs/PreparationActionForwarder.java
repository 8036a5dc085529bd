package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreparationActionForwarder implements ActionListener {

    final RecipeEditPanel2 panel;

    PreparationActionForwarder(RecipeEditPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.openPreparationDialog(evt);
    }
}
