package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportListener implements ActionListener {
   final RecipeSearchPanel panel;

   ExportListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.onFilterClear(e);
   }
}
