/*
 * On every selection change, refills the panel's detail fields and enables the open-recipe button
 * only while exactly one row is selected.
 */
package dravirel.comments;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class RowSelectionListener implements ListSelectionListener {
    final RecipeCommentsPanel owner;

    RowSelectionListener(RecipeCommentsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        owner.onTableSelection(null);
        owner.openRecipeButton.setEnabled(owner.commentTable.getSelectedRowCount() == 1);
    }
}
