package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegateAvE implements ActionListener{

    final RecipeStepsPanel owner;
    
    ActionDelegateAvE(RecipeStepsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.onIncreaseHeight(ae);
    }

}// end of ActionDelegateAvE
