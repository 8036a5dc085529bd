package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisplayActionListener implements ActionListener {

    final RecipeStepDialog d;

    DisplayActionListener(RecipeStepDialog d) {
        this.d = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        d.onChoosePicture(e);
    }

}
