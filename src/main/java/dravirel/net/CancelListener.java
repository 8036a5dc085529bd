package dravirel.net;

import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
    final UpdateDialog dialog;

    CancelListener(final UpdateDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void actionPerformed(final java.awt.event.ActionEvent e){
        dialog.setVisible(false);
    }
}
