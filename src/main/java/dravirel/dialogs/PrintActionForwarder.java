/*
 * Passes action events to printIngredients of the RecipeInfoPanel given at construction; holds no
 * other state.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintActionForwarder implements ActionListener {

    final RecipeInfoPanel panel;

    PrintActionForwarder(RecipeInfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.printIngredients(evt);
    }
}
