/*
 * Builds the column layout and default sort order for a recipe table variant and stores them in
 * the controller's data when the stored copy is absent or its version string differs from the one
 * hard-coded here. Variant 0 gets the full recipe column list and variant 1 a single wide column,
 * and both get the same single sort field. Columns and sorting are checked and replaced
 * independently.
 */
package dravirel;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

/**
 * Initializes recipe tables and their column configuration.
 */
public class RecipeTableSetup {

    /**
     * Configures a recipe table with columns and sort order.
     *
     * @param tc      controller
     * @param tabNo   base table id
     * @param tabSub  schema variant index
     */
    public static void initRecipeTable(final Controller tc, final int tabNo, final int tabSub) {

        String version = "1.05";
        TabellenColumns tabellenColumns = tc.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNo, tabSub);
        // Any mismatch triggers a rebuild, not only an older number, so a stored "1.06" layout
        // would also be replaced by this "1.05" one.
        final boolean ist = tabellenColumns == null || tabellenColumns.getVersion().equals(version) == false;
        if (ist) {
            tabellenColumns = new TabellenColumns (tabNo, tabSub, version);
            if (tabSub == 0) {
                // Ten of these columns take third arguments 0 through 9, each exactly once, and
                // the rest take -1.
                tabellenColumns.addColumn(0, "createdt", 0, 112, 2, 1);
                tabellenColumns.addColumn(0, "createtime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatetime", -1, 100, 2, 2);
                tabellenColumns.addColumn(2, "updatedt", -1, 100, 2, 1);
                tabellenColumns.addColumn(5, "bezeichnung", 2, 408, 2, 0);
                tabellenColumns.addColumn(6, "nummer", 1, 140, 2, 0);
                tabellenColumns.addColumn(7, "kategorie", 8, 73, 2, 0);
                tabellenColumns.addColumn(8, "rezepttyp", 7, 75, 2, 0);
                tabellenColumns.addColumn(9, "vorbereitungsart", 6, 114, 2, 0);
                tabellenColumns.addColumn(10, "schwierigkeitsgrad", 5, 122, 2, 0);
                tabellenColumns.addColumn(11, "tags", -1, 100, 2, 0);
                tabellenColumns.addColumn(12, "kochdauer_in_min", 4, 116, 2, 0);
                tabellenColumns.addColumn(13, "kalorien", 3, 100, 2, 0);
                tabellenColumns.addColumn(14, "beschreibung", -1, 100, 2, 0);

                tabellenColumns.addColumn(17, "autor_des_rezeptes", -1, 100, 2, 0);
                tabellenColumns.addColumn(18, "stadt", -1, 100, 2, 0);
                tabellenColumns.addColumn(19, "kommentar_vom_autor", -1, 100, 2, 0);
                tabellenColumns.addColumn(21, "mein_lieblingsrezept", 9, 143, 2, 5);

                tabellenColumns.addColumn(22, "interne_notiz", -1, 100, 2, 0);

                tabellenColumns.addColumn(25, "sprache", -1, 100, 2, 0);

            } else if (tabSub == 1) {
                tabellenColumns.addColumn(5, "bezeichnung", 0, 300, 2, 0);
            }
            // The hook runs only after a rebuilt layout is stored, never when the stored version
            // already matches, and its body is empty.
            tc.getData().getTabellenSpalten().set(tabellenColumns);
            afterColumnsSet(tc, tabNo, tabSub);
        }
        
        boolean isOrder = false;
        // The sort order reuses the string "1.05", but it is compared against the stored sort
        // entry rather than the column entry, so either one can be outdated alone.
        version = "1.05";
        TabellenSortierung tabellenSortierung = tc.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNo, tabSub);
        if (tabellenSortierung == null || tabellenSortierung.getVersion().equals(version) == false) {
            isOrder = true;
        }
        if (isOrder) {
            // Spalten-Sortierung.
            if (tabSub == 0) {
                final TabellenSortierungsFeld [] felder = {new TabellenSortierungsFeld(5, 0) }; 
                tabellenSortierung = new TabellenSortierung(tabNo, tabSub, version, true, felder);
            } else if (tabSub == 1) {
                final TabellenSortierungsFeld [] felder = {new TabellenSortierungsFeld(5, 0) }; 
                tabellenSortierung = new TabellenSortierung(tabNo, tabSub, version, true, felder);
            }
            
            // For a tabSub other than 0 or 1 no new sort is built, and the value fetched above is
            // passed to set unchanged.
            tc.getData().getTabellenSortierungen().set(tabellenSortierung);
        }
    } // initRecipeTable
    
    private static void afterColumnsSet(final Controller a_controller, final int a_tabNo, final int a_tabSub) {


    }
} // RecipeTableSetup
