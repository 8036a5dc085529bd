package dravirel.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bedient das Ereignis "Öffnen" beim UpdateDetails-Dialog
 */
class DetailsOpenListener implements ActionListener
{
    final UpdateDetailsDialog dialog;

    /**
     * Sendet die Open-Nachricht an den Dialog
     * @param dialog Dialog-Objekt
     */
    DetailsOpenListener(UpdateDetailsDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onOpenWebsite(evt);
    }
}
