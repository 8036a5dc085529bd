/*
 * Forwards each action event unchanged to the RecipeSearchPanel's exportTable method, holding only
 * a reference to that panel.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportTableListener implements ActionListener {
   final RecipeSearchPanel panel;

   ExportTableListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.exportTable(e);
   }
}
