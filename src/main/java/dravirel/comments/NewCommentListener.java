/*
 * Forwards clicks on the new-comment button to the owning panel's onNewComment handler, passing
 * the event unchanged.
 */
package dravirel.comments;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewCommentListener implements ActionListener {
    final RecipeCommentsPanel owner;

    NewCommentListener(RecipeCommentsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.onNewComment(evt);
    }
}
