package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ListButtonListener implements ActionListener {
   final RecipeSearchPanel panel;

   ListButtonListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.exportTable(e);
   }
}
