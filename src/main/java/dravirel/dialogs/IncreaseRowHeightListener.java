package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IncreaseRowHeightListener implements ActionListener {
   final IngredientDialog dialog;

   IncreaseRowHeightListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.onNameChanged(e);
   }
}
