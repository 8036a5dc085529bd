/*
 * Passes each action event on to the owning RecipeSearchPanel's savePdf, so that method can serve
 * as an ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavePdfListener implements ActionListener {
   final RecipeSearchPanel panel;

   SavePdfListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.panel.savePdf(e);
   }
}
