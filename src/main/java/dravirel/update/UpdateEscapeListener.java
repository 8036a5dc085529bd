package dravirel.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bedient das Ereignis "Escape" beim Update-Dialog
 */
class UpdateEscapeListener implements ActionListener
{
    final UpdateDialog dialog;

    /**
     * Sendet die Escape-Nachricht an den Dialog
     * @param dialog Dialog-Objekt
     */
    UpdateEscapeListener(UpdateDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.setVisible(false);
    }
}
