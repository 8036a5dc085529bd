/*
 * Forwards each action event unchanged to the owning RecipeStepDialog's onChoosePicture method and
 * keeps no state of its own.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChoosePictureListener implements ActionListener {

    final RecipeStepDialog d;

    ChoosePictureListener(RecipeStepDialog d) {
        this.d = d;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        d.onChoosePicture(e);
    }

}
