/*
 * Passes each action event on to the owning IngredientDialog's openUnitEditor, so that dialog
 * method can serve as an ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UnitButtonListener implements ActionListener {
   final IngredientDialog dialog;

   UnitButtonListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.openUnitEditor(e);
   }
}
