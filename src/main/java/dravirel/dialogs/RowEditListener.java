/*
 * Receives the edited row from the ingredient dialog, refreshes the owner's table model and table
 * with it, and rewrites the count label as the bracketed row count when a label was given.
 */
package dravirel.dialogs;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmZahl;

class RowEditListener implements IListener{
    final RowEditAction source;

    RowEditListener(RowEditAction source) {
        this.source = source;
    }

    @Override
    public void updateListener(Object o) {
        // The dialog's result must be a DataboxZeile; any other object fails this cast.
        DataboxZeile daten = (DataboxZeile) o;
        TmTabelle.refreshTabelle(source.owner.tableModel, daten, source.table);

        //Zahl Anzeigen:
        if (source.countLabel != null) {
            source.countLabel.setText("[" + 
                    TmZahl.getZahlToString(source.owner.controller, source.table.getRowCount()) + "]");
        }//endif
    }//end updateListener
}// end of RowEditListener
