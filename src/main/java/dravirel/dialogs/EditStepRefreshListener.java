/*
 * After a step row is edited, refreshes the owning steps panel: the table model, then the "[n]"
 * row-count label, then its change listener.
 */
package dravirel.dialogs;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

class EditStepRefreshListener implements IListener {
   final RecipeStepsPanel panel;

   EditStepRefreshListener(RecipeStepsPanel panel) {
      this.panel = panel;
   }

   @Override
   public void updateListener(Object obj) {
      DataboxZeile editedRecipeRow = (DataboxZeile)obj;
      this.panel.tableModel.fireTableDataChanged();
      this.panel.countLabel.setText("[" + TmZahl.getZahlToString(this.panel.controller, this.panel.stepTable.getRowCount()) + "]");
      // Notified last, with null, so the owner sees the change only after table and count are up
      // to date.
      this.panel.changeListener.updateListener(null);
   }
}
