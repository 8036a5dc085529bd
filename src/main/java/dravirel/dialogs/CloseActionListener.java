/*
 * Hides the held RecipeStepDialog whenever an action event reaches this listener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {

    final RecipeStepDialog d;

    CloseActionListener(RecipeStepDialog d) {
        this.d = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Hiding rather than disposing leaves the dialog available to show again.
        d.setVisible(false);
    }

}
