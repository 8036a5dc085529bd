/*
 * Forwards every action event unchanged to the owning RecipeInfoPanel's exportIngredients, so that
 * method can serve as a component's ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportIngredientsRelay implements ActionListener {
    final RecipeInfoPanel owner;

    ExportIngredientsRelay(RecipeInfoPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.exportIngredients(e);
    }
}
