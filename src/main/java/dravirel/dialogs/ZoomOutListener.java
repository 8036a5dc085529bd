/*
 * Passes each action event on to the owning RecipeStepsPanel's onDecreaseHeight, so that panel
 * method can serve as an ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomOutListener implements ActionListener{

    final RecipeStepsPanel owner;
    
    ZoomOutListener(RecipeStepsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onDecreaseHeight(ae);
    }

}// end of ZoomOutListener
