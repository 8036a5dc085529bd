/*
 * Hides the held RecipeUploadDialog whenever an action event reaches this listener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeKeyListener implements ActionListener {

    final RecipeUploadDialog d;

    EscapeKeyListener(RecipeUploadDialog d) {
        this.d = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Only hides the window; nothing is uploaded or changed here.
        d.setVisible(false);
    }

}
