package dravirel.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles Action when the user clicks on "Rezept".
 *
 *
 */
class RecipeMenuListener implements ActionListener {
    final MainFrame frame;

    /**
     * creates a new Listener.
     */
    RecipeMenuListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        frame.showRecipeTab();
    }

}
