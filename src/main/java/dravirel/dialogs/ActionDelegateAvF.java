package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegateAvF implements ActionListener{

    final RecipeStepsPanel owner;
    
    ActionDelegateAvF(RecipeStepsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onDecreaseHeight(ae);
    }

}// end of ActionDelegateAvF
