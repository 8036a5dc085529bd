package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegateLG implements ActionListener{

    final RecipeEditPanel2 owner;
    
    ActionDelegateLG(RecipeEditPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onChooseImageAction(ae);
    }

}// end of ActionDelegateLG
