/*
 * Passes each action event on to the owning RecipeStepsPanel's onSettings, so that panel method
 * can serve as an ActionListener to a button.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsButtonListener implements ActionListener{

    final RecipeStepsPanel owner;
    
    SettingsButtonListener(RecipeStepsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onSettings(ae);
    }

}// end of SettingsButtonListener
