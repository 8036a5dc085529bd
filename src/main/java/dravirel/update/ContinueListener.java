package dravirel.update;

import java.awt.event.ActionListener;

/**
 * Handles Action when User Cliks on "Weiter".
 *
 */
class ContinueListener implements ActionListener {
    final ProfileDialog profileDialog;
    /**
     * Creates a new Listener.
     * @param profileDialog The dialog.
     */
    ContinueListener(ProfileDialog profileDialog) {
        this.profileDialog = profileDialog;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        profileDialog.submit(evt);
    }

}
