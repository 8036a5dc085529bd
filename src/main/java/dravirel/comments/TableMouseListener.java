/*
 * On each mouse press in the comment table, has the panel refill its detail fields from the
 * current selection.
 */
package dravirel.comments;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener extends MouseAdapter {
    final RecipeCommentsPanel owner;

    TableMouseListener(RecipeCommentsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        owner.onTableSelection(evt);
    }
}
