/*
 * After a step row is added, refreshes the owning steps panel: the table model, the "[n]"
 * row-count label, then its change listener.
 */
package dravirel.dialogs;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

class AddStepRefreshListener implements IListener {
    
    final RecipeStepsPanel owner;
    
    AddStepRefreshListener(RecipeStepsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object o) {
        DataboxZeile dto = (DataboxZeile) o;
        owner.tableModel.fireTableDataChanged();
        owner.countLabel.setText("[" + TmZahl.getZahlToString(
                        owner.controller, owner.stepTable.getRowCount()) + "]");
        // Called last, with null, so the owner is told of the change only after table and count
        // show the new row.
        owner.changeListener.updateListener(null);
    }

}// end of AddStepRefreshListener
