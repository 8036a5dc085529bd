package dravirel.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StepTableMouseListener extends MouseAdapter {
   final PhotoViewer viewer;

   StepTableMouseListener(PhotoViewer viewer) {
      this.viewer = viewer;
   }

   @Override
   public void mousePressed(MouseEvent e) {
      this.viewer.onImageClicked(e);
   }
}
