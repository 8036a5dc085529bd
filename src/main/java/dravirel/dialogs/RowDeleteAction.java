/*
 * Deletes the rows selected in the owner's ingredientTable after a yes/no confirmation that lists
 * column 1 of each row. The rows are removed from data table tableIndex, and then the given table
 * and its count label are refreshed. The selection is read from owner.ingredientTable, while the
 * refresh and the count use the table passed to the constructor.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZahl;

/**
* Der Basis Löschlistener. Sofern Zeilen ausgewählt sind, werden diese entfernt.
*/
class RowDeleteAction implements ActionListener {
    final RecipeInfoPanel owner;

    final int tableIndex;
    final JTable table;
    final JLabel countLabel;
    
   RowDeleteAction(RecipeInfoPanel owner, int tableIndex,
            JTable table, JLabel countLabel ) {
        this.owner = owner;
        this.tableIndex = tableIndex;
        this.table = table;
        this.countLabel = countLabel;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        //akt. Zeilen ermitteln: 
        int[] aktZeilen = owner.ingredientTable.getSelectedRows();        
        List<DataboxZeile> daten = new ArrayList<>();
        String eintraege = "";
        for (int i = 0; i < aktZeilen.length; i++) {
            int row = aktZeilen[i];     //aktuelle Zeile
            // Selected indices are resolved through the owner's table model; rows it returns as
            // null are neither listed nor deleted.
            DataboxZeile zeile = owner.tableModel.getObjNachIndex(row);
            if (zeile != null) {
                daten.add(zeile);
                eintraege = eintraege + "\n" + zeile.get(1);
            }//end if
        }//end for
        
        //Nachfragen...
        String txt1 = owner.controller.s("wollen_sie_wirklich_folgenden_eintrag_loeschen");
        // Any answer other than Yes, including closing the dialog, cancels. With nothing selected
        // the question still appears with an empty list, and Yes then deletes nothing but still
        // refreshes.
        int antwort = JOptionPane.showConfirmDialog(null, txt1 + "\n" + eintraege, owner.controller.s("bestaetigung"),
                                JOptionPane.YES_NO_OPTION);
        if (antwort != JOptionPane.YES_OPTION){
            return;
        }//endif
        
        //Löschen:  - alle Einträge.....
        for (DataboxZeile daten1 : daten) {
            String auftragNr = daten1.get(8);
            TmDatum.dbToDate(auftragNr);
            owner.controller.getData().remove(tableIndex, daten1);
        }//end for
        
        // Refreshes once, after all removals, so the count reflects only the remaining rows.
        TmTabelle.refreshTabelle(owner.tableModel, null, table);
        //Zahl Anzeigen:
        if (countLabel != null) {
            // Shows the remaining row count, formatted by TmZahl, inside square brackets.
            countLabel.setText("[" + TmZahl.getZahlToString(owner.controller, table.getRowCount()) + "]");
        }//endif
    }//end actionGelendert
    
}// end of RowDeleteAction
