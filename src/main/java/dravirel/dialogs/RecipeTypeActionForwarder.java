/*
 * Passes every action event on to the owning RecipeInfoPanel's openRecipeTypeDialog, so that panel
 * method can act as an ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecipeTypeActionForwarder implements ActionListener{

    final RecipeInfoPanel owner;
    
    RecipeTypeActionForwarder(RecipeInfoPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.openRecipeTypeDialog(ae);
    }

}// end of RecipeTypeActionForwarder
