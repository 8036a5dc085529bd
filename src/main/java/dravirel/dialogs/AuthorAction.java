package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AuthorAction implements ActionListener 
{
     final RecipeSearchPanel owner;
     AuthorAction(RecipeSearchPanel owner)
     {
          this.owner = owner;
     }
     
     @Override
     public void actionPerformed(ActionEvent arg0) {
          owner.onAuthorAction(arg0);
     }
}
