/*
 * Passes each action event on to the owning RecipeStepDialog's onSave, so that method can act as
 * an ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveStepListener implements ActionListener {

    final RecipeStepDialog d;

    SaveStepListener(RecipeStepDialog d) {
        this.d = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        d.onSave(e);
    }

}
