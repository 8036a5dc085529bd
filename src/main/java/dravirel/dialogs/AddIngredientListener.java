/*
 * Hands every action event unchanged to the owning RecipeStepDialog's onAddIngredient method and
 * keeps no state of its own.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddIngredientListener implements ActionListener {

    final RecipeStepDialog d;

    AddIngredientListener(RecipeStepDialog d) {
        this.d = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        d.onAddIngredient(e);
    }

}
