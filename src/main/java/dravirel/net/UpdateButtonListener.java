/*
 * Forwards the button's action event to RecipeUpdateDialog.onUpdate, so the dialog decides how the
 * update is handled.
 */
package dravirel.net;

import java.awt.event.ActionListener;

class UpdateButtonListener implements ActionListener {
    final RecipeUpdateDialog dialog;

    UpdateButtonListener(final RecipeUpdateDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(final java.awt.event.ActionEvent e){
        dialog.onUpdate(e);
    }
}
