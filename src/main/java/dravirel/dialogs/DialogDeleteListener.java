package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogDeleteListener implements ActionListener {
   final PhotoViewer viewer;

   DialogDeleteListener(PhotoViewer viewer) {
      this.viewer = viewer;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.viewer.onNext(e);
   }
}
