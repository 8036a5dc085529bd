package dravirel.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bedient das Ereignis "Escape" beim UpdateDetails-Dialog
 */
class DetailsEscapeListener implements ActionListener
{
    final UpdateDetailsDialog dialog;

    /**
     * Sendet die Escape-Nachricht an den Dialog
     * @param dialog Dialog-Objekt
     */
    DetailsEscapeListener(UpdateDetailsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.setVisible(false);
    }
}
