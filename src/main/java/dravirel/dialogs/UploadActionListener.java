/*
 * Forwards each action event, unchanged, to the held RecipeUploadDialog's upload method, which
 * does the actual work.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UploadActionListener implements ActionListener {

    final RecipeUploadDialog d;

    UploadActionListener(RecipeUploadDialog d) {
        this.d = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        d.upload(e);
    }

}
