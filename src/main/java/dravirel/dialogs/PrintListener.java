package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintListener implements ActionListener {
   final RecipeSearchPanel panel;

   PrintListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.openColumnSettings(e);
   }
}
