package dravirel.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bedient das Ereignis "Download" beim Update-Dialog
 */
class UpdateDownloadListener implements ActionListener
{
    final UpdateDialog dialog;

    /**
     * Sendet die Download-Nachricht an den Dialog
     * @param dialog Dialog-Objekt
     */
    UpdateDownloadListener(UpdateDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        dialog.onDownload(evt);
    }
}
