/*
 * Opens an IngredientDialog in create mode (no row given) for the owner's filter value, and passes
 * it an IngredientAddListener that refreshes the given table and count label once the dialog
 * reports its row.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

class IngredientAddAction implements ActionListener {
    final RecipeInfoPanel owner;
    final JTable table;
    final JLabel countLabel;
    
    IngredientAddAction(RecipeInfoPanel owner, JTable table, JLabel countLabel) {
        this.owner = owner;
        this.table = table;
        this.countLabel = countLabel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        new IngredientDialog(owner.controller, 
                owner.filterValue,
                null, 
                new IngredientAddListener(this)).setVisible(true);
    }
}// end of IngredientAddAction
