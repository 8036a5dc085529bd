package dravirel.comments;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener extends MouseAdapter {
    final RecipeCommentsPanel owner;

    TableMouseListener(RecipeCommentsPanel refBE) {
        this.owner = refBE;
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        owner.onTableSelection(evt);
    }
}
