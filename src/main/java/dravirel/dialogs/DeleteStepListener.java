package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteStepListener implements ActionListener {
   final IngredientDialog dialog;

   DeleteStepListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.onCancel(e);
   }
}
