/*
 * Forwards each action event unchanged to the owning RecipeInfoPanel's onChooseImageAction, which
 * opens the file chooser and imports the chosen photo.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooseImageActionForwarder implements ActionListener{

    final RecipeInfoPanel owner;
    
    ChooseImageActionForwarder(RecipeInfoPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onChooseImageAction(ae);
    }

}// end of ChooseImageActionForwarder
