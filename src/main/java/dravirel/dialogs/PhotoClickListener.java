/*
 * Forwards every mouse press, not only a full click, unchanged to the PhotoViewer's onImageClicked
 * method.
 */
package dravirel.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PhotoClickListener extends MouseAdapter {
   final PhotoViewer viewer;

   PhotoClickListener(PhotoViewer viewer) {
      this.viewer = viewer;
   }

   @Override
   public void mousePressed(MouseEvent e) {
      this.viewer.onImageClicked(e);
   }
}
