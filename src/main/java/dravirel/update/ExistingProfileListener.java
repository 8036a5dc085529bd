package dravirel.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles Action when User Cliks on "Existierendes Profil verwenden".
 *
 */
class ExistingProfileListener implements ActionListener {
    final ProfileDialog profileDialog;

    /**
     * Creates a new Listener.
     * @param profileDialog The dialog.
     */
    ExistingProfileListener(ProfileDialog profileDialog) {
        this.profileDialog = profileDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        profileDialog.onExistingSelected(e);
    }

}
