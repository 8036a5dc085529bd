package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListenerTwo implements ActionListener {

    final RecipeStepDialog d;

    ForwardingActionListenerTwo(RecipeStepDialog d) {
        this.d = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        d.onSave(e);
    }

}
