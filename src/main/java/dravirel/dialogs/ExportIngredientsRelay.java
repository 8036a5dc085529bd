package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportIngredientsRelay implements ActionListener {
    final RecipeEditPanel2 owner;

    ExportIngredientsRelay(RecipeEditPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.exportIngredients(e);
    }
}
