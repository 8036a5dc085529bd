/*
 * Opens an IngredientDialog on the one row selected in the owner's ingredientTable, for the
 * owner's filter value. It passes a RowEditListener that refreshes the given table and count label
 * when the dialog reports the edited row.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class RowEditAction implements ActionListener {
    final RecipeInfoPanel owner;
    final JTable table;
    final JLabel countLabel;
    
    
    RowEditAction(RecipeInfoPanel owner, JTable table, JLabel countLabel) {
        this.owner = owner;
        this.table = table;
        this.countLabel = countLabel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        int[] aktZeile = owner.ingredientTable.getSelectedRows();
        if (aktZeile.length != 1) { //nur 1 Zeile bitte
            return;
        }//endif
        // The selected index is resolved through the owner's table model, and the row found there
        // is what the dialog edits.
        DataboxZeile auswahlDto = owner.tableModel.getObjNachIndex(aktZeile[0]);

        new IngredientDialog(owner.controller, 
                owner.filterValue, auswahlDto, new RowEditListener(this)).setVisible(true);
    }//end actionGelendert
    
}// end of RowEditAction
