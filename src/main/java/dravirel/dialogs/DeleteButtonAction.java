/*
 * Forwards each delete-button action event unchanged to the owning RecipeSearchPanel's
 * onDeleteButton method; it holds no other state.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonAction implements ActionListener 
{
     final RecipeSearchPanel owner;
     DeleteButtonAction(RecipeSearchPanel owner)
     {
          this.owner = owner;
     }
     
     @Override
     public void actionPerformed(ActionEvent arg0) {
          owner.onDeleteButton(arg0);
     }
}
