/*
 * Hides the photo viewer it was built with whenever an action fires, by setting it invisible.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {
   final PhotoViewer viewer;

   CloseDialogListener(PhotoViewer viewer) {
      this.viewer = viewer;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      // The viewer is only hidden here, not released, and the listener keeps its reference.
      this.viewer.setVisible(false);
   }
}
