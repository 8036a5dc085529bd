package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondaryActionForwarder implements ActionListener {

    final RecipeEditPanel2 panel;

    SecondaryActionForwarder(RecipeEditPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.onPlaceholderAction(evt);
    }
}
