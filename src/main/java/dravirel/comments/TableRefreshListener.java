/*
 * Refresh callback given to the edit dialog. It refreshes the panel's table model with the
 * returned row, rewrites the bracketed row count, then calls the panel's IListener with null,
 * reaching the panel through the wrapped EditDialogListener.
 */
package dravirel.comments;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

class TableRefreshListener implements TabellenRefreshListener {
    final EditDialogListener owner;

    TableRefreshListener(EditDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void refreshTabelle(DataboxZeile row) {
        TmTabelle.refreshTabelle(owner.owner.tableModel, row, owner.table);
        if (owner.countLabel != null) {
            owner.countLabel.setText("[" + TmZahl.getZahlToString(owner.owner.controller, owner.table.getRowCount())+"]");
        }
        owner.owner.listener.updateListener(null);
    }
}
