package dravirel.comments;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenRecipeListener implements ActionListener {
    final RecipeCommentsPanel owner;

    OpenRecipeListener(RecipeCommentsPanel refBE) {
        this.owner = refBE;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.onOpenRecipe(evt);
    }

}
