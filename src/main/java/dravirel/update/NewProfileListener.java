package dravirel.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles Action when User Cliks on "Neues Profil anlegen".
 *
 */
class NewProfileListener implements ActionListener {
    final ProfileDialog profileDialog;

    /**
     * Creates a new Listener.
     * @param profileDialog The dialog.
     */
    NewProfileListener(ProfileDialog profileDialog) {
        this.profileDialog = profileDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Switches the dialog to new-profile mode, which enables only the new-profile fields.
        profileDialog.onNewSelected(e);
    }

}
