/*
 * Passes each action event on to the owning RecipeStepDialog's onCancel method and keeps no state
 * of its own.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelStepListener implements ActionListener {

    final RecipeStepDialog d;

    CancelStepListener(RecipeStepDialog d) {
        this.d = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        d.onCancel(e);
    }

}
