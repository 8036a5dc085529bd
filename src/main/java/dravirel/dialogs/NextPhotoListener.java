/*
 * Forwards each action event unchanged to the PhotoViewer's onNext method, holding only a
 * reference to that viewer.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextPhotoListener implements ActionListener {
   final PhotoViewer viewer;

   NextPhotoListener(PhotoViewer viewer) {
      this.viewer = viewer;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.viewer.onNext(e);
   }
}
