/*
 * Forwards every action event unchanged to the owning RecipeInfoPanel's openCategoryDialog, so
 * that method can serve as a component's ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CategoryDialogRelay implements ActionListener {
    final RecipeInfoPanel owner;

    CategoryDialogRelay(RecipeInfoPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.openCategoryDialog(e);
    }
}
