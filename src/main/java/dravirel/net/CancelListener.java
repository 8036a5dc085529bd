/*
 * Hides the given RecipeUpdateDialog when its action fires, without disposing it, so it can be
 * shown again.
 */
package dravirel.net;

import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
    final RecipeUpdateDialog dialog;

    CancelListener(final RecipeUpdateDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(final java.awt.event.ActionEvent e){
        dialog.setVisible(false);
    }
}
