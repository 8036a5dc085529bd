package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTabListener implements ActionListener {
   final RecipeSearchPanel panel;

   NewTabListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.savePdf(e);
   }
}
