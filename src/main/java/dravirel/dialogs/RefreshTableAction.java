/*
 * Passes each action event on to the owning RecipeSearchPanel's onRefreshTable, so that panel
 * method can act as an ActionListener.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshTableAction implements ActionListener {
    final RecipeSearchPanel owner;

    RefreshTableAction(RecipeSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onRefreshTable(e);
    }
}
