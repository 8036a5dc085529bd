package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event on to the owning RecipeSearchPanel's onTableSettingsButton, so that
 * method can serve as an ActionListener.
 */
class TableSettingsButtonAction implements ActionListener 
{
     final RecipeSearchPanel owner;
     TableSettingsButtonAction(RecipeSearchPanel owner)
     {
          this.owner = owner;
     }
     
     @Override
     public void actionPerformed(ActionEvent arg0) {
          owner.onTableSettingsButton(arg0);
     }
}
