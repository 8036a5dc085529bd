package dravirel.comments;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewCommentListener implements ActionListener {
    final RecipeCommentsPanel owner;

    NewCommentListener(RecipeCommentsPanel refBE) {
        this.owner = refBE;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.onNewComment(evt);
    }
}
