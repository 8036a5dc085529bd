package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryDialogRelay implements ActionListener {
    final RecipeEditPanel2 owner;

    CategoryDialogRelay(RecipeEditPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openCategoryDialog(e);
    }
}
