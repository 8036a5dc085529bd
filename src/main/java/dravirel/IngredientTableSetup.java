/*
 * Builds the column layout and default sort order for one ingredient table variant and stores both
 * in the controller's data, but only where the stored copy is missing or carries a different
 * version string. Columns and sorting are versioned separately, so each is checked and rebuilt on
 * its own, and a rebuilt column set is followed by the afterColumnsSet hook.
 */
package dravirel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class IngredientTableSetup {
    public static void initIngredientTable(final Controller tc, final int tabNo, final int tabSub) {
        String version = "1.04";
        TabellenColumns tabellenColumns = tc.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNo, tabSub);
        // A missing entry or any version other than "1.04" counts as outdated, so changing this
        // constant makes the next call replace the stored layout for this table.
        final boolean ist = tabellenColumns == null || tabellenColumns.getVersion().equals(version) == false;
        if (ist) {
            tabellenColumns = new TabellenColumns (tabNo, tabSub, version);
            // Any tabSub other than 0 or 1 still builds and stores a column set, just one with no
            // columns.
            if (tabSub == 0) {
                tabellenColumns.addColumn(1, "bezeichnung", 0, 120, 2, 0);
                tabellenColumns.addColumn(2, "kategorie", 1, 114, 2, 0);
                tabellenColumns.addColumn(3, "anzahl", 2, 71, 2, 7);
                tabellenColumns.addColumn(4, "einheit", 3, 104, 2, 0);
            } else if (tabSub == 1) {
                tabellenColumns.addColumn(1, "bezeichnung", 0, 300, 2, 0);
            }
            tc.getData().getTabellenSpalten().set(tabellenColumns);
            afterColumnsSet(tc, tabNo, tabSub);
        }
        
        boolean isOrder = false;
        version = "1.06";
        TabellenSortierung tabellenSortierung = tc.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNo, tabSub);
        if (tabellenSortierung == null || tabellenSortierung.getVersion().equals(version) == false) {
            isOrder = true;
        }
        if (isOrder) {
            // Spalten-Sortierung.
            if (tabSub == 0) {
                final TabellenSortierungsFeld [] felder = {new TabellenSortierungsFeld(2, 0) }; 
                tabellenSortierung = new TabellenSortierung(tabNo, tabSub, version, true, felder);
            } else if (tabSub == 1) {
                final TabellenSortierungsFeld [] felder = {new TabellenSortierungsFeld(1, 0) }; 
                tabellenSortierung = new TabellenSortierung(tabNo, tabSub, version, true, felder);
            }
            
            tc.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    } // initIngredientTable

    private static void afterColumnsSet(final Controller a_controller, final int a_tabNo, final int a_tabSub) {

    }
}
