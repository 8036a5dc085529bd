/*
 * Forwards clicks on the open-recipe button to the owning panel's onOpenRecipe handler with the
 * original event.
 */
package dravirel.comments;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenRecipeListener implements ActionListener {
    final RecipeCommentsPanel owner;

    OpenRecipeListener(RecipeCommentsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.onOpenRecipe(evt);
    }

}
