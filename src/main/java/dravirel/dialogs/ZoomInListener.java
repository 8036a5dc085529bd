/*
 * Passes each action event on to the owning RecipeStepsPanel's onIncreaseHeight, so that panel
 * method can serve as an ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomInListener implements ActionListener{

    final RecipeStepsPanel owner;
    
    ZoomInListener(RecipeStepsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onIncreaseHeight(ae);
    }

}// end of ZoomInListener
