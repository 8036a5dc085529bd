/*
 * Builds the column layout and default sort order for a review table variant and stores each in
 * the controller's data when the stored copy is missing or its version string differs. Variants 0
 * and 1 list the same fields with three differences: variant 1 starts with "nummer" instead of
 * "rezeptnummer", widens "kommentar" from 392 to 700, and gives "nummer", "rezept" and "kategorie"
 * -1 as third argument.
 */
package dravirel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Initializes review tables and their column configuration.
 */
public class ReviewTableSetup {

    /**
     * Configures a review table with columns and sort order.
     *
     * @param tc      controller
     * @param tabNo   base table id
     * @param tabSub  schema variant index
     */
    public static void initReviewTable(final Controller tc, final int tabNo, final int tabSub) {

        String version = "1.06";
        TabellenColumns tabellenColumns = tc.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNo, tabSub);
        // A stored layout with any version other than "1.06", or none at all, is rebuilt here from
        // scratch and passed to set.
        final boolean ist = tabellenColumns == null || tabellenColumns.getVersion().equals(version) == false;
        if (ist) {
            tabellenColumns = new TabellenColumns (tabNo, tabSub, version);
            // In variant 0 the third arguments cover 0 through 9 once each, while in variant 1
            // three columns take -1 and the rest keep their variant 0 values.
            if (tabSub == 0) {
                tabellenColumns.addColumn(1, "rezeptnummer", 9, 140, 2, 6);
                tabellenColumns.addColumn(2, "createdt", 0, 118, 2, 1);
                tabellenColumns.addColumn(2, "createtime", 1, 103, 2, 2);
                tabellenColumns.addColumn(4, "bewertung", 5, 115, 2, 0);
                tabellenColumns.addColumn(5, "kommentar", 6, 392, 2, 0);
                tabellenColumns.addColumn(7, "benutzer", 2, 148, 2, 0);
                tabellenColumns.addColumn(8, "stadt", 3, 149, 2, 0);
                tabellenColumns.addColumn(9, "registriert_seit", 4, 90, 2, 0);
                tabellenColumns.addColumn(12, "rezept", 7, 339, 2, 0);
                tabellenColumns.addColumn(13, "kategorie", 8, 200, 2, 0);
            } else if (tabSub == 1) {
                tabellenColumns.addColumn(0, "nummer", -1, 200, 2, 6);
                tabellenColumns.addColumn(2, "createdt", 0, 118, 2, 1);
                tabellenColumns.addColumn(2, "createtime", 1, 103, 2, 2);
                tabellenColumns.addColumn(4, "bewertung", 5, 115, 2, 0);
                tabellenColumns.addColumn(5, "kommentar", 6, 700, 2, 0);
                tabellenColumns.addColumn(7, "benutzer", 2, 148, 2, 0);
                tabellenColumns.addColumn(8, "stadt", 3, 149, 2, 0);
                tabellenColumns.addColumn(9, "registriert_seit", 4, 90, 2, 0);
                tabellenColumns.addColumn(12, "rezept", -1, 339, 2, 0);
                tabellenColumns.addColumn(13, "kategorie", -1, 200, 2, 0);
            }
            tc.getData().getTabellenSpalten().set(tabellenColumns);
            afterColumnsSet(tc, tabNo, tabSub);
        }
        
        boolean isOrder = false;
        // The sort entry has its own version, "1.01", independent of the "1.06" used for columns,
        // so changing one constant resets only that part.
        version = "1.01";
        TabellenSortierung tabellenSortierung = tc.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNo, tabSub);
        if (tabellenSortierung == null || tabellenSortierung.getVersion().equals(version) == false) {
            isOrder = true;
        }
        if (isOrder) {
            // Spalten-Sortierung.
            if (tabSub == 0) {
                // Both variants build the same single sort field and pass false as the fourth
                // constructor argument, whereas the recipe and ingredient setups pass true.
                final TabellenSortierungsFeld [] felder = {new TabellenSortierungsFeld(0, 6) }; 
                tabellenSortierung = new TabellenSortierung(tabNo, tabSub, version, false, felder);
            } else if (tabSub == 1) {
                final TabellenSortierungsFeld [] felder = {new TabellenSortierungsFeld(0, 6) }; 
                tabellenSortierung = new TabellenSortierung(tabNo, tabSub, version, false, felder);
            }
            
            tc.getData().getTabellenSortierungen().set(tabellenSortierung);
        }

    } // initReviewTable

    private static void afterColumnsSet(final Controller a_controller, final int a_tabNo, final int a_tabSub) {

    }
}
