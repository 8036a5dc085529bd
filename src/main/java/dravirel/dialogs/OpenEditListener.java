/*
 * Shows the search panel's wait cursor while its listener opens a tab with a null argument, then
 * restores the default cursor.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenEditListener implements ActionListener {
   final RecipeSearchPanel panel;

   OpenEditListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.setCursorWait();
      this.panel.reiterListener.openTab(null);
      this.panel.setCursorDefault();
   }
}
