package dravirel.comments;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmZahl;

class TableRefreshListener implements TabellenRefreshListener {
    final EditDialogListener owner;

    TableRefreshListener(EditDialogListener refBE) {
        this.owner = refBE;
    }

    @Override
    public void refreshTabelle(DataboxZeile tableRow0) {
        TmTabelle.refreshTabelle(owner.owner.tableModel, tableRow0, owner.table);
        if (owner.countLabel != null) {
            owner.countLabel.setText("[" + TmZahl.getZahlToString(owner.owner.controller, owner.table.getRowCount())+"]");
        }
        owner.owner.listener.updateListener(null);
    }
}
