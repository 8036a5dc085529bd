package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSaveListener implements ActionListener {
   final PhotoViewer viewer;

   DialogSaveListener(PhotoViewer viewer) {
      this.viewer = viewer;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.viewer.onPrevious(e);
   }
}
