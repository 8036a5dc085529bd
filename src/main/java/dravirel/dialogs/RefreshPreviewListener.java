/*
 * Passes each action event on to the owning RecipeSearchPanel's onRefreshPreview, so that method
 * can act as an ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshPreviewListener implements ActionListener {
   final RecipeSearchPanel panel;

   RefreshPreviewListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.onRefreshPreview(e);
   }
}
