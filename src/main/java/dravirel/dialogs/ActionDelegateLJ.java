package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegateLJ implements ActionListener{

    final RecipeEditPanel2 owner;
    
    ActionDelegateLJ(RecipeEditPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.openRecipeTypeDialog(ae);
    }

}// end of ActionDelegateLJ
