/*
 * Forwards each action event unchanged to the PhotoViewer's onPrevious method and keeps no state
 * of its own.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousPhotoListener implements ActionListener {
   final PhotoViewer viewer;

   PreviousPhotoListener(PhotoViewer viewer) {
      this.viewer = viewer;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.viewer.onPrevious(e);
   }
}
