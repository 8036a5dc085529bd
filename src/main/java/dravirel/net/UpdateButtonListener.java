package dravirel.net;

import java.awt.event.ActionListener;

class UpdateButtonListener implements ActionListener {
    final UpdateDialog dialog;

    UpdateButtonListener(final UpdateDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(final java.awt.event.ActionEvent e){
        dialog.onUpdate(e);
    }
}
