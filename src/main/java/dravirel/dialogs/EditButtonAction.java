/*
 * Forwards each edit-button action event unchanged to the owning RecipeSearchPanel's onEditButton
 * method; it holds no other state.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonAction implements ActionListener 
{
     final RecipeSearchPanel owner;
     EditButtonAction(RecipeSearchPanel owner)
     {
          this.owner = owner;
     }
     
     @Override
     public void actionPerformed(ActionEvent arg0) {
          owner.onEditButton(arg0);
     }
}
