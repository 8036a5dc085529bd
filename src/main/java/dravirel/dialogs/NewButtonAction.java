/*
 * Forwards each new-button action event unchanged to the owning RecipeSearchPanel's onNewButton
 * method; it holds no other state.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewButtonAction implements ActionListener {
     
     final RecipeSearchPanel owner;
     NewButtonAction(RecipeSearchPanel owner)
     {
          this.owner = owner;
     }

     @Override
     public void actionPerformed(ActionEvent arg0) {
          owner.onNewButton(arg0);
     }
}
