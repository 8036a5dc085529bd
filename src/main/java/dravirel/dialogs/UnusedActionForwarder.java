package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UnusedActionForwarder implements ActionListener {

    final RecipeEditPanel2 panel;

    UnusedActionForwarder(RecipeEditPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onUnusedAction(evt);
    }
}
