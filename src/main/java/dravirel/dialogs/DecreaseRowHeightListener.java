package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DecreaseRowHeightListener implements ActionListener {
   final IngredientDialog dialog;

   DecreaseRowHeightListener(IngredientDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.dialog.openNameEditor(e);
   }
}
