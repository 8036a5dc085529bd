package dravirel.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles Action when the user clicks on "Programm updaten".
 *
 *
 */
class UpdateMenuListener implements ActionListener {
    final MainFrame frame;

    /**
     * creates a new Listener.
     * @param frame The main frame
     */
    UpdateMenuListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Passes true to force the check, unlike the false used at startup.
        frame.startUpdateCheck(true);
    }

}
