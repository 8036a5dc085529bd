package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagsAction implements ActionListener {
     
     final RecipeSearchPanel owner;
     TagsAction(RecipeSearchPanel owner)
     {
          this.owner = owner;
     }

     @Override
     public void actionPerformed(ActionEvent arg0) {
          owner.onTagsAction(arg0);
     }
}
