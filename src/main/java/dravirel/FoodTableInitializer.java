/*
 * Prepares one table of the controller's data box for food entries. setupTables compares the
 * stored version strings of the column layout and of the sort order with the literals in the code,
 * and rebuilds each one that is missing or differs. Rebuilding the columns also seeds 61
 * ingredient rows through addIngredients. That method hands each category/name/unit key triple to
 * addIngredientRow, which converts the keys with controller.s and asks containsRow to skip rows
 * whose first two fields are already present, so repeated seeding adds no duplicates.
 */
package dravirel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class FoodTableInitializer {

    /** Legt Spalten (samt Grunddaten) und Sortierung neu an, wenn deren gespeicherte Version abweicht. */
    public static void setupTables(Controller controller, int tabNr, int tabType) {
        // Looks up the stored column layout for this exact pair of table number and table type;
        // null means none has been stored yet.
        TabellenColumns cols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabType);
        String version = "1.01";
        // Exact string comparison: any stored version other than "1.01" triggers a full rebuild of
        // the layout, e.g. a stored "1.00" is replaced.
        if(cols == null || !cols.getVersion().equals(version)) {
            cols = new TabellenColumns(tabNr, tabType, version);
            // Type 0 gets two columns; for types other than 0 and 1 the new layout is stored with
            // no columns added.
            if(tabType == 0) {
                cols.addColumn(0, "kategorie", 0, 200, 2, 0);
                cols.addColumn(1, "bezeichnung", 1, 300, 2, 0);
            } else if(tabType == 1) {
                // Type 1 shows only bezeichnung: its first argument stays 1 as in type 0, while
                // the third argument is 0 instead of 1.
                cols.addColumn(1, "bezeichnung", 0, 300, 2, 0);
            }
            controller.getData().getTabellenSpalten().set(cols);
            // Ingredients are seeded only on this path, after the new layout is stored, so raising
            // the column version reseeds while a change of the sort version alone adds no rows;
            // rows already present stay untouched.
            addIngredients(controller, tabNr, tabType);
        }
        TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabType);
        // The sort order carries its own version, checked independently of the column version
        // above.
        version = "1.01";  // Versionsnr setzen
        if(sort == null || !sort.getVersion().equals(version)) {
            if(tabType == 0) {
                // Type 0 sorts by the field built with 0 first, then the one built with 1; type 1
                // below uses only the field built with 1, matching its single column.
                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[] {
                        new TabellenSortierungsFeld(0, 0),
                        new TabellenSortierungsFeld(1, 0)};
                sort = new TabellenSortierung(tabNr, tabType, version, true, felder);
            } else if(tabType == 1) {
                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[] {
                        new TabellenSortierungsFeld(1,0)};
                sort = new TabellenSortierung(tabNr, tabType, version, true, felder);
            }
            // Only types 0 and 1 build a new sort order before this call.
            controller.getData().getTabellenSortierungen().set(sort);
        }
    }

    /**
     * Seeds 61 rows in ten category blocks, every one with the unit key "g"; call order is
     * insertion order, and a row whose category and name already exist is skipped.
     */
    private static void addIngredients(Controller controller, int tabNr, int tabType) {
        // Fleisch
        addIngredientRow(controller, tabNr, tabType, "fleisch", "schwein", "g");
        addIngredientRow(controller, tabNr, tabType, "fleisch", "rind", "g");
        addIngredientRow(controller, tabNr, tabType, "fleisch", "kalb", "g");
        addIngredientRow(controller, tabNr, tabType, "fleisch", "schaff", "g");
        addIngredientRow(controller, tabNr, tabType, "fleisch", "lamm", "g");
        addIngredientRow(controller, tabNr, tabType, "fleisch", "kaninchen", "g");
        addIngredientRow(controller, tabNr, tabType, "fleisch", "wild", "g");
        // Fisch
        addIngredientRow(controller, tabNr, tabType, "fisch", "sardinen", "g");
        addIngredientRow(controller, tabNr, tabType, "fisch", "zander", "g");
        addIngredientRow(controller, tabNr, tabType, "fisch", "lachs", "g");
        addIngredientRow(controller, tabNr, tabType, "fisch", "seelachs", "g");
        addIngredientRow(controller, tabNr, tabType, "fisch", "makrele", "g");
        addIngredientRow(controller, tabNr, tabType, "fisch", "forellen", "g");
        addIngredientRow(controller, tabNr, tabType, "fisch", "hering", "g");
        // Geflügelfleisch
        addIngredientRow(controller, tabNr, tabType, "gefluegelfleisch", "huhn", "g");
        addIngredientRow(controller, tabNr, tabType, "gefluegelfleisch", "pute", "g");
        addIngredientRow(controller, tabNr, tabType, "gefluegelfleisch", "gans", "g");
        addIngredientRow(controller, tabNr, tabType, "gefluegelfleisch", "ente", "g");
        addIngredientRow(controller, tabNr, tabType, "gefluegelfleisch", "wildgefluegel", "g");
        // Obst
        addIngredientRow(controller, tabNr, tabType, "obst", "apfel", "g");
        addIngredientRow(controller, tabNr, tabType, "obst", "birne", "g");
        addIngredientRow(controller, tabNr, tabType, "obst", "abrikose", "g");
        addIngredientRow(controller, tabNr, tabType, "obst", "kirschen", "g");
        addIngredientRow(controller, tabNr, tabType, "obst", "pflaumen", "g");
        addIngredientRow(controller, tabNr, tabType, "obst", "pfirsich", "g");
        addIngredientRow(controller, tabNr, tabType, "obst", "nektarine", "g");
        addIngredientRow(controller, tabNr, tabType, "obst", "erdbeere", "g");
        addIngredientRow(controller, tabNr, tabType, "obst", "ananas", "g");
        addIngredientRow(controller, tabNr, tabType, "obst", "bananen", "g");
        // Gemüse
        addIngredientRow(controller, tabNr, tabType, "gemuese", "tomate", "g");
        addIngredientRow(controller, tabNr, tabType, "gemuese", "gurke", "g");
        addIngredientRow(controller, tabNr, tabType, "gemuese", "zwiebel", "g");
        addIngredientRow(controller, tabNr, tabType, "gemuese", "rucola", "g");
        addIngredientRow(controller, tabNr, tabType, "gemuese", "kopfsalat", "g");
        addIngredientRow(controller, tabNr, tabType, "gemuese", "zucchini", "g");
        addIngredientRow(controller, tabNr, tabType, "gemuese", "avocado", "g");
        addIngredientRow(controller, tabNr, tabType, "gemuese", "knoblauch", "g");
        addIngredientRow(controller, tabNr, tabType, "gemuese", "paprika", "g");
        // Nüsse
        addIngredientRow(controller, tabNr, tabType, "nuesse", "erdnuss", "g");
        addIngredientRow(controller, tabNr, tabType, "nuesse", "kokosnuss", "g");
        addIngredientRow(controller, tabNr, tabType, "nuesse", "haselnuss", "g");
        addIngredientRow(controller, tabNr, tabType, "nuesse", "pistazie", "g");
        addIngredientRow(controller, tabNr, tabType, "nuesse", "walnuss", "g");
        // Gewürz
        addIngredientRow(controller, tabNr, tabType, "gewuerz", "salz", "g");
        addIngredientRow(controller, tabNr, tabType, "gewuerz", "pfeffer", "g");
        addIngredientRow(controller, tabNr, tabType, "gewuerz", "basilikum", "g");
        addIngredientRow(controller, tabNr, tabType, "gewuerz", "chili", "g");
        addIngredientRow(controller, tabNr, tabType, "gewuerz", "dill", "g");
        addIngredientRow(controller, tabNr, tabType, "gewuerz", "ingwer", "g");
        addIngredientRow(controller, tabNr, tabType, "gewuerz", "rosmarin", "g");
        // Soßen
        addIngredientRow(controller, tabNr, tabType, "sossen", "honig", "g");
        addIngredientRow(controller, tabNr, tabType, "sossen", "mayonnaise", "g");
        addIngredientRow(controller, tabNr, tabType, "sossen", "olivenoel", "g");
        addIngredientRow(controller, tabNr, tabType, "sossen", "sonnenblumenoel", "g");
        // Milchprodukte
        addIngredientRow(controller, tabNr, tabType, "milchprodukte", "milch", "g");
        addIngredientRow(controller, tabNr, tabType, "milchprodukte", "sahne", "g");
        addIngredientRow(controller, tabNr, tabType, "milchprodukte", "quark", "g");
        addIngredientRow(controller, tabNr, tabType, "milchprodukte", "butter", "g");
        // Grütze
        addIngredientRow(controller, tabNr, tabType, "gruetze", "buchweizen", "g");
        addIngredientRow(controller, tabNr, tabType, "gruetze", "mehl", "g");
        addIngredientRow(controller, tabNr, tabType, "gruetze", "hirse", "g");
    }

    /**
     * Builds one row with the converted category in field 0, the name in field 1 and the unit in
     * field 2.
     */
    private static void addIngredientRow(Controller controller, int tabNr, int tabType, String category, String name, String unit) {
        // All three values are results of controller.s, and the duplicate check compares these
        // results rather than the raw keys.
        String element_1 = controller.s(category);
        String element_2 = controller.s(name);
        String element_3 = controller.s(unit);
        // The unit takes no part in the check: with a row for (s("gewuerz"), s("salz")) already
        // present, a call with a different unit adds nothing and the old unit stays. The check
        // reads the table for tabNr and tabType, while the add call below takes only tabNr.
        if(!containsRow(controller.getData().getTabelle(tabNr, tabType), element_1, element_2)) {
            DataboxZeile zeile = controller.newDto();
            zeile.set(0, element_1);
            zeile.set(1, element_2);
            zeile.set(2, element_3);
            controller.getData().add(tabNr, zeile);
        }
    }

    /**
     * Linear scan that returns true on the first row whose fields 0 and 1 equal the given strings;
     * after all rows, or for an empty table, it returns false.
     */
    private static boolean containsRow(DataboxTabelle tabelle, String category, String name) {
        for(DataboxZeile zeile : tabelle.getZeilen()) {
            if(zeile.get(0).equals(category) && zeile.get(1).equals(name)) {
                return true;
            }
        }
        return false;
    }
}
