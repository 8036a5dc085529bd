package dravirel.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bedient das Ereignis "Abbrechen" beim UpdateDetails-Dialog
 */
class DetailsCloseListener implements ActionListener
{
    final UpdateDetailsDialog dialog;

    /**
     * Sendet die Abbrechen-Nachricht an den Dialog
     * @param dialog Dialog-Objekt
     */
    DetailsCloseListener(UpdateDetailsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onCancel(evt);
    }
}
