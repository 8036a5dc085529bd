/*
 * Ensures the stored column layout and sort order for one table number and variant exist and match
 * version strings held in this method. A missing entry or one with another version is replaced by
 * a layout built here and stored through the controller's data object; an entry with the matching
 * version is kept as stored. Only variants 0 and 1 get columns and a sort field.
 */
package dravirel.tabellen;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class TabellenSetup {
    
    public static void setupTables(Controller controller, int tabNr, int tabVariant){
        //Spalten
        TabellenColumns tabCols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariant);
        
        // Edits to the addColumn calls below reach layouts already stored only if this string
        // changes too.
        String versionSpalten = "1.06";
        
        if(tabCols == null || !tabCols.getVersion().equals(versionSpalten)){
            tabCols = new TabellenColumns(tabNr, tabVariant, versionSpalten);
            
            // Both variants add the same 16 columns with the same first arguments. Variant 0 gives
            // third values 0 to 9 to ten columns and -1 to six; variant 1 gives 0 to 3 only to
            // anrede, name1, name2 and rolle and narrows anrede, name1 and name2 from 110, 194 and
            // 182 to 90, 150 and 116.
            if(tabVariant == 0){
                tabCols.addColumn(0, "createtime", -1, 200, 2, 2);
                tabCols.addColumn(0, "createdt", 0, 113, 2, 1);
                tabCols.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabCols.addColumn(2, "updatedt", -1, 200, 2, 1);
                tabCols.addColumn(4, "nummer", 1, 77, 2, 6);
                tabCols.addColumn(5, "anrede", 3, 110, 2, 0);
                tabCols.addColumn(6, "name1", 4, 194, 2, 0);
                tabCols.addColumn(7, "name2", 5, 182, 2, 0);
                tabCols.addColumn(8, "name3", -1, 100, 2, 0);
                tabCols.addColumn(9, "geburtsdatum", -1, 100, 2, 0);
                tabCols.addColumn(10, "geburtsort", -1, 100, 2, 0);
                tabCols.addColumn(11, "kommentar", 9, 631, 2, 0);
                tabCols.addColumn(12, "rolle", 2, 100, 2, 0);
                tabCols.addColumn(13, "zusatzfeld_1", 6, 100, 2, 0);
                tabCols.addColumn(14, "zusatzfeld_2", 7, 100, 2, 0);
                tabCols.addColumn(15, "zusatzfeld_3", 8, 100, 2, 0);
            } else if(tabVariant == 1){
                tabCols.addColumn(0, "createtime", -1, 200, 2, 2);
                tabCols.addColumn(0, "createdt", -1, 113, 2, 1);
                tabCols.addColumn(2, "updatetime", -1, 200, 2, 2);
                tabCols.addColumn(2, "updatedt", -1, 200, 2, 1);
                tabCols.addColumn(4, "nummer", -1, 77, 2, 6);
                tabCols.addColumn(5, "anrede", 0, 90, 2, 0);
                tabCols.addColumn(6, "name1", 1, 150, 2, 0);
                tabCols.addColumn(7, "name2", 2, 116, 2, 0);
                tabCols.addColumn(8, "name3", -1, 100, 2, 0);
                tabCols.addColumn(9, "geburtsdatum", -1, 100, 2, 0);
                tabCols.addColumn(10, "geburtsort", -1, 100, 2, 0);
                tabCols.addColumn(11, "kommentar", -1, 631, 2, 0);
                tabCols.addColumn(12, "rolle", 3, 100, 2, 0);
                tabCols.addColumn(13, "zusatzfeld_1", -1, 100, 2, 0);
                tabCols.addColumn(14, "zusatzfeld_2", -1, 100, 2, 0);
                tabCols.addColumn(15, "zusatzfeld_3", -1, 100, 2, 0);
            }
            // For any other variant an empty TabellenColumns with the current version is stored,
            // so later calls keep it.
            controller.getData().getTabellenSpalten().set(tabCols);
        }
        
        //Sortierung
        TabellenSortierung tabSort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariant);       
        
        // Same rule as the columns: change this string to replace sort orders already stored.
        String versionSortierung = "1.04";     
        if(tabSort == null || !tabSort.getVersion().equals(versionSortierung)) {
            TabellenSortierungsFeld[] sf;
            if(tabVariant == 0){
                sf = new TabellenSortierungsFeld[1];
                sf[0] = new TabellenSortierungsFeld(4, 6);
                tabSort = new TabellenSortierung(tabNr, tabVariant, versionSortierung, false, sf);
            } else if(tabVariant == 1){
                sf = new TabellenSortierungsFeld[1];
                sf[0] = new TabellenSortierungsFeld(4, 6);
                tabSort = new TabellenSortierung(tabNr, tabVariant, versionSortierung, false, sf);
            }
        }
        // This set runs on every call, writing back an unchanged current sort order too; for
        // another variant with nothing stored, tabSort is still null here.
        controller.getData().getTabellenSortierungen().set(tabSort);
    }      
}
