package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegateAvD implements ActionListener{

    final RecipeStepsPanel owner;
    
    ActionDelegateAvD(RecipeStepsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onNoOp(ae);
    }

}// end of ActionDelegateAvD
