/*
 * Forwards refresh-button clicks to the panel's onRefreshClicked, which re-applies the filter and
 * reloads the table.
 */
package dravirel.comments;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshButtonListener implements ActionListener {
    final RecipeCommentsPanel owner;

    RefreshButtonListener(RecipeCommentsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt) {
        owner.onRefreshClicked(evt);
    }
}
