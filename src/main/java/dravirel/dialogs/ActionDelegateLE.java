package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegateLE implements ActionListener{

    final RecipeEditPanel2 owner;
    
    ActionDelegateLE(RecipeEditPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.saveIngredientsAsPdf(ae);
    }

}// end of ActionDelegateLE
