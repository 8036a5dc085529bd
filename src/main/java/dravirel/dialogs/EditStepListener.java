package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditStepListener implements ActionListener {
   final IngredientDialog dialog;

   EditStepListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.openCategoryEditor(e);
   }
}
