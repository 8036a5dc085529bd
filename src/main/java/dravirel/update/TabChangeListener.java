/*
 * Passes every change event it receives unchanged to the frame's onTabChanged method, so the
 * reaction to tab switches lives in MainFrame.
 */
package dravirel.update;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Handles Action when a TabChanged-Event happens.
 */
class TabChangeListener implements ChangeListener {
    final MainFrame frame;

    TabChangeListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        frame.onTabChanged(e);
    }

}
