package dravirel.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bedient das Ereignis "Abbrechen" beim Update-Dialog
 */
class UpdateCloseListener implements ActionListener
{
    final UpdateDialog dialog;

    /**
     * Sendet die Abbrechen-Nachricht an den Dialog
     * @param dialog Dialog-Objekt
     */
    UpdateCloseListener(UpdateDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onCancel(evt);
    }
}
