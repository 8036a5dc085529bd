/*
 * Prepares one table of the controller's data box that pairs each food name with the units it may
 * be measured in. setupUnitTables rebuilds the column layout when its stored version differs from
 * "1.01" and then seeds 230 name/unit rows through addUnits. It separately rebuilds the sort order
 * when that stored version differs from "1.05". addUnits calls addUnitRow once per pair, which
 * converts both keys with controller.s and consults containsRow so that rows already present are
 * not added twice. The name keys are the same 61 ingredient names FoodTableInitializer seeds,
 * without their categories.
 */
package dravirel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class UnitTableInitializer {

    /** Legt Spalten (samt Grunddaten) und Sortierung neu an, wenn deren gespeicherte Version abweicht. */
    public static void setupUnitTables(Controller controller, int tabNr, int tabType) {
        // Null when no layout has been stored for this table number and type, which forces the
        // first-time build.
        TabellenColumns cols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabType);
        String version = "1.01";
        // Any stored version string not equal to "1.01" causes the layout to be replaced and the
        // rows to be seeded again, e.g. a stored "1.00".
        if(cols == null || !cols.getVersion().equals(version)) {
            cols = new TabellenColumns(tabNr, tabType, version);
            // Only type 0 receives the two columns; for any other type an empty layout is stored
            // and seeding still runs.
            if(tabType == 0) {
                cols.addColumn(0, "bezeichnung", 0, 200, 2, 0);
                cols.addColumn(1, "einheit", 1, 200, 2, 0);
            }
            controller.getData().getTabellenSpalten().set(cols);
            // Seeding is tied to the column version: it runs only when the layout was just
            // rebuilt, and only after that layout is stored.
            addUnits(controller, tabNr, tabType);
        }
        // The sort order is looked up and versioned on its own, independently of the columns.
        TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabType);
        // The sort version differs from the column version, so the two checks fire separately.
        // Worked case: stored columns "1.01" and stored sort "1.01" skip the first block, and
        // since "1.01" is not "1.05" only the sort is rebuilt, with no rows added.
        version = "1.05";  // Versionsnr setzen
        if(sort == null || !sort.getVersion().equals(version)) {
            // Type 0 sorts by the field built with 0 first, then the one built with 1, the same
            // pair FoodTableInitializer uses for its type 0.
            if(tabType == 0) {
                TabellenSortierungsFeld[] felder = new TabellenSortierungsFeld[] {
                        new TabellenSortierungsFeld(0, 0),
                        new TabellenSortierungsFeld(1, 0)};
                sort = new TabellenSortierung(tabNr, tabType, version, true, felder);
            }
            // Only type 0 builds a new sort order before this call.
            controller.getData().getTabellenSortierungen().set(sort);
        }
    }

    /**
     * Seeds 230 rows; each call adds one name/unit pair and a name repeats once per unit, so one
     * name fills several rows. Call order is insertion order.
     */
    private static void addUnits(Controller controller, int tabNr, int tabType) {
        // Fleisch
        addUnitRow(controller, tabNr, tabType, "schwein", "g");
        addUnitRow(controller, tabNr, tabType, "schwein", "kg");
        addUnitRow(controller, tabNr, tabType, "schwein", "stk");
        addUnitRow(controller, tabNr, tabType, "rind", "g");
        addUnitRow(controller, tabNr, tabType, "rind", "kg");
        addUnitRow(controller, tabNr, tabType, "rind", "stk");
        addUnitRow(controller, tabNr, tabType, "kalb", "g");
        addUnitRow(controller, tabNr, tabType, "kalb", "kg");
        addUnitRow(controller, tabNr, tabType, "kalb", "stk");
        addUnitRow(controller, tabNr, tabType, "schaff", "g");
        addUnitRow(controller, tabNr, tabType, "schaff", "kg");
        addUnitRow(controller, tabNr, tabType, "schaff", "stk");
        addUnitRow(controller, tabNr, tabType, "lamm", "g");
        addUnitRow(controller, tabNr, tabType, "lamm", "kg");
        addUnitRow(controller, tabNr, tabType, "lamm", "stk");
        addUnitRow(controller, tabNr, tabType, "kaninchen", "g");
        addUnitRow(controller, tabNr, tabType, "kaninchen", "kg");
        addUnitRow(controller, tabNr, tabType, "kaninchen", "stk");
        addUnitRow(controller, tabNr, tabType, "wild", "g");
        addUnitRow(controller, tabNr, tabType, "wild", "kg");
        addUnitRow(controller, tabNr, tabType, "wild", "stk");
        // Fisch
        addUnitRow(controller, tabNr, tabType, "sardinen", "g");
        addUnitRow(controller, tabNr, tabType, "sardinen", "kg");
        addUnitRow(controller, tabNr, tabType, "sardinen", "stk");
        addUnitRow(controller, tabNr, tabType, "zander", "g");
        addUnitRow(controller, tabNr, tabType, "zander", "kg");
        addUnitRow(controller, tabNr, tabType, "zander", "stk");
        addUnitRow(controller, tabNr, tabType, "lachs", "g");
        addUnitRow(controller, tabNr, tabType, "lachs", "kg");
        addUnitRow(controller, tabNr, tabType, "lachs", "stk");
        addUnitRow(controller, tabNr, tabType, "seelachs", "g");
        addUnitRow(controller, tabNr, tabType, "seelachs", "kg");
        addUnitRow(controller, tabNr, tabType, "seelachs", "stk");
        addUnitRow(controller, tabNr, tabType, "makrele", "g");
        addUnitRow(controller, tabNr, tabType, "makrele", "kg");
        addUnitRow(controller, tabNr, tabType, "makrele", "stk");
        addUnitRow(controller, tabNr, tabType, "forellen", "g");
        addUnitRow(controller, tabNr, tabType, "forellen", "kg");
        addUnitRow(controller, tabNr, tabType, "forellen", "stk");
        addUnitRow(controller, tabNr, tabType, "hering", "g");
        addUnitRow(controller, tabNr, tabType, "hering", "kg");
        addUnitRow(controller, tabNr, tabType, "hering", "stk");
        // Geflügelfleisch
        addUnitRow(controller, tabNr, tabType, "huhn", "g");
        addUnitRow(controller, tabNr, tabType, "huhn", "kg");
        addUnitRow(controller, tabNr, tabType, "huhn", "stk");
        addUnitRow(controller, tabNr, tabType, "pute", "g");
        addUnitRow(controller, tabNr, tabType, "pute", "kg");
        addUnitRow(controller, tabNr, tabType, "pute", "stk");
        addUnitRow(controller, tabNr, tabType, "gans", "g");
        addUnitRow(controller, tabNr, tabType, "gans", "kg");
        addUnitRow(controller, tabNr, tabType, "gans", "stk");
        addUnitRow(controller, tabNr, tabType, "ente", "g");
        addUnitRow(controller, tabNr, tabType, "ente", "kg");
        addUnitRow(controller, tabNr, tabType, "ente", "stk");
        addUnitRow(controller, tabNr, tabType, "wildgefluegel", "g");
        addUnitRow(controller, tabNr, tabType, "wildgefluegel", "kg");
        addUnitRow(controller, tabNr, tabType, "wildgefluegel", "stk");
        // Obst
        addUnitRow(controller, tabNr, tabType, "apfel", "g");
        addUnitRow(controller, tabNr, tabType, "apfel", "kg");
        addUnitRow(controller, tabNr, tabType, "apfel", "stk");
        addUnitRow(controller, tabNr, tabType, "birne", "g");
        addUnitRow(controller, tabNr, tabType, "birne", "kg");
        addUnitRow(controller, tabNr, tabType, "birne", "stk");
        addUnitRow(controller, tabNr, tabType, "abrikose", "g");
        addUnitRow(controller, tabNr, tabType, "abrikose", "kg");
        addUnitRow(controller, tabNr, tabType, "abrikose", "stk");
        addUnitRow(controller, tabNr, tabType, "kirschen", "g");
        addUnitRow(controller, tabNr, tabType, "kirschen", "kg");
        addUnitRow(controller, tabNr, tabType, "kirschen", "stk");
        addUnitRow(controller, tabNr, tabType, "pflaumen", "g");
        addUnitRow(controller, tabNr, tabType, "pflaumen", "kg");
        addUnitRow(controller, tabNr, tabType, "pflaumen", "stk");
        addUnitRow(controller, tabNr, tabType, "pfirsich", "g");
        addUnitRow(controller, tabNr, tabType, "pfirsich", "kg");
        addUnitRow(controller, tabNr, tabType, "pfirsich", "stk");
        addUnitRow(controller, tabNr, tabType, "nektarine", "g");
        addUnitRow(controller, tabNr, tabType, "nektarine", "kg");
        addUnitRow(controller, tabNr, tabType, "nektarine", "stk");
        addUnitRow(controller, tabNr, tabType, "erdbeere", "g");
        addUnitRow(controller, tabNr, tabType, "erdbeere", "kg");
        addUnitRow(controller, tabNr, tabType, "erdbeere", "stk");
        addUnitRow(controller, tabNr, tabType, "ananas", "g");
        addUnitRow(controller, tabNr, tabType, "ananas", "kg");
        addUnitRow(controller, tabNr, tabType, "ananas", "stk");
        addUnitRow(controller, tabNr, tabType, "bananen", "g");
        addUnitRow(controller, tabNr, tabType, "bananen", "kg");
        addUnitRow(controller, tabNr, tabType, "bananen", "stk");
        // Gemüse
        addUnitRow(controller, tabNr, tabType, "tomate", "g");
        addUnitRow(controller, tabNr, tabType, "tomate", "kg");
        addUnitRow(controller, tabNr, tabType, "tomate", "stk");
        addUnitRow(controller, tabNr, tabType, "gurke", "g");
        addUnitRow(controller, tabNr, tabType, "gurke", "kg");
        addUnitRow(controller, tabNr, tabType, "gurke", "stk");
        addUnitRow(controller, tabNr, tabType, "zwiebel", "g");
        addUnitRow(controller, tabNr, tabType, "zwiebel", "kg");
        addUnitRow(controller, tabNr, tabType, "zwiebel", "stk");
        addUnitRow(controller, tabNr, tabType, "rucola", "g");
        addUnitRow(controller, tabNr, tabType, "rucola", "kg");
        addUnitRow(controller, tabNr, tabType, "rucola", "stk");
        addUnitRow(controller, tabNr, tabType, "kopfsalat", "g");
        addUnitRow(controller, tabNr, tabType, "kopfsalat", "kg");
        addUnitRow(controller, tabNr, tabType, "kopfsalat", "stk");
        addUnitRow(controller, tabNr, tabType, "zucchini", "g");
        addUnitRow(controller, tabNr, tabType, "zucchini", "kg");
        addUnitRow(controller, tabNr, tabType, "zucchini", "stk");
        addUnitRow(controller, tabNr, tabType, "avocado", "g");
        addUnitRow(controller, tabNr, tabType, "avocado", "kg");
        addUnitRow(controller, tabNr, tabType, "avocado", "stk");
        addUnitRow(controller, tabNr, tabType, "knoblauch", "g");
        addUnitRow(controller, tabNr, tabType, "knoblauch", "kg");
        addUnitRow(controller, tabNr, tabType, "knoblauch", "stk");
        addUnitRow(controller, tabNr, tabType, "paprika", "g");
        addUnitRow(controller, tabNr, tabType, "paprika", "kg");
        addUnitRow(controller, tabNr, tabType, "paprika", "stk");
        // Nüsse
        addUnitRow(controller, tabNr, tabType, "erdnuss", "g");
        addUnitRow(controller, tabNr, tabType, "erdnuss", "kg");
        addUnitRow(controller, tabNr, tabType, "erdnuss", "stk");
        addUnitRow(controller, tabNr, tabType, "kokosnuss", "g");
        addUnitRow(controller, tabNr, tabType, "kokosnuss", "kg");
        addUnitRow(controller, tabNr, tabType, "kokosnuss", "stk");
        addUnitRow(controller, tabNr, tabType, "haselnuss", "g");
        addUnitRow(controller, tabNr, tabType, "haselnuss", "kg");
        addUnitRow(controller, tabNr, tabType, "haselnuss", "stk");
        addUnitRow(controller, tabNr, tabType, "pistazie", "g");
        addUnitRow(controller, tabNr, tabType, "pistazie", "kg");
        addUnitRow(controller, tabNr, tabType, "pistazie", "stk");
        addUnitRow(controller, tabNr, tabType, "walnuss", "g");
        addUnitRow(controller, tabNr, tabType, "walnuss", "kg");
        addUnitRow(controller, tabNr, tabType, "walnuss", "stk");
        // Gewürz
        addUnitRow(controller, tabNr, tabType, "salz", "g");
        addUnitRow(controller, tabNr, tabType, "salz", "kg");
        addUnitRow(controller, tabNr, tabType, "salz", "el");
        addUnitRow(controller, tabNr, tabType, "salz", "tl");
        addUnitRow(controller, tabNr, tabType, "salz", "pr.");
        addUnitRow(controller, tabNr, tabType, "salz", "msp.");
        addUnitRow(controller, tabNr, tabType, "salz", "t");
        addUnitRow(controller, tabNr, tabType, "pfeffer", "g");
        addUnitRow(controller, tabNr, tabType, "pfeffer", "kg");
        addUnitRow(controller, tabNr, tabType, "pfeffer", "el");
        addUnitRow(controller, tabNr, tabType, "pfeffer", "tl");
        addUnitRow(controller, tabNr, tabType, "pfeffer", "pr.");
        addUnitRow(controller, tabNr, tabType, "pfeffer", "msp.");
        addUnitRow(controller, tabNr, tabType, "pfeffer", "t");
        addUnitRow(controller, tabNr, tabType, "basilikum", "g");
        addUnitRow(controller, tabNr, tabType, "basilikum", "kg");
        addUnitRow(controller, tabNr, tabType, "basilikum", "el");
        addUnitRow(controller, tabNr, tabType, "basilikum", "tl");
        addUnitRow(controller, tabNr, tabType, "basilikum", "pr.");
        addUnitRow(controller, tabNr, tabType, "basilikum", "msp.");
        addUnitRow(controller, tabNr, tabType, "basilikum", "t");
        addUnitRow(controller, tabNr, tabType, "chili", "g");
        addUnitRow(controller, tabNr, tabType, "chili", "kg");
        addUnitRow(controller, tabNr, tabType, "chili", "el");
        addUnitRow(controller, tabNr, tabType, "chili", "tl");
        addUnitRow(controller, tabNr, tabType, "chili", "pr.");
        addUnitRow(controller, tabNr, tabType, "chili", "msp.");
        addUnitRow(controller, tabNr, tabType, "chili", "t");
        addUnitRow(controller, tabNr, tabType, "dill", "g");
        addUnitRow(controller, tabNr, tabType, "dill", "kg");
        addUnitRow(controller, tabNr, tabType, "dill", "el");
        addUnitRow(controller, tabNr, tabType, "dill", "tl");
        addUnitRow(controller, tabNr, tabType, "dill", "pr.");
        addUnitRow(controller, tabNr, tabType, "dill", "msp.");
        addUnitRow(controller, tabNr, tabType, "dill", "t");
        addUnitRow(controller, tabNr, tabType, "ingwer", "g");
        addUnitRow(controller, tabNr, tabType, "ingwer", "kg");
        addUnitRow(controller, tabNr, tabType, "ingwer", "el");
        addUnitRow(controller, tabNr, tabType, "ingwer", "tl");
        addUnitRow(controller, tabNr, tabType, "ingwer", "pr.");
        addUnitRow(controller, tabNr, tabType, "ingwer", "msp.");
        addUnitRow(controller, tabNr, tabType, "ingwer", "t");
        addUnitRow(controller, tabNr, tabType, "rosmarin", "g");
        addUnitRow(controller, tabNr, tabType, "rosmarin", "kg");
        addUnitRow(controller, tabNr, tabType, "rosmarin", "el");
        addUnitRow(controller, tabNr, tabType, "rosmarin", "tl");
        addUnitRow(controller, tabNr, tabType, "rosmarin", "pr.");
        addUnitRow(controller, tabNr, tabType, "rosmarin", "msp.");
        addUnitRow(controller, tabNr, tabType, "rosmarin", "t");
        // Soßen
        addUnitRow(controller, tabNr, tabType, "honig", "g");
        addUnitRow(controller, tabNr, tabType, "honig", "l");
        addUnitRow(controller, tabNr, tabType, "honig", "ml");
        addUnitRow(controller, tabNr, tabType, "honig", "el");
        addUnitRow(controller, tabNr, tabType, "honig", "tl");
        addUnitRow(controller, tabNr, tabType, "mayonnaise", "g");
        addUnitRow(controller, tabNr, tabType, "mayonnaise", "l");
        addUnitRow(controller, tabNr, tabType, "mayonnaise", "ml");
        addUnitRow(controller, tabNr, tabType, "mayonnaise", "el");
        addUnitRow(controller, tabNr, tabType, "mayonnaise", "tl");
        addUnitRow(controller, tabNr, tabType, "olivenoel", "g");
        addUnitRow(controller, tabNr, tabType, "olivenoel", "l");
        addUnitRow(controller, tabNr, tabType, "olivenoel", "ml");
        addUnitRow(controller, tabNr, tabType, "olivenoel", "el");
        addUnitRow(controller, tabNr, tabType, "olivenoel", "tl");
        addUnitRow(controller, tabNr, tabType, "sonnenblumenoel", "g");
        addUnitRow(controller, tabNr, tabType, "sonnenblumenoel", "l");
        addUnitRow(controller, tabNr, tabType, "sonnenblumenoel", "ml");
        addUnitRow(controller, tabNr, tabType, "sonnenblumenoel", "el");
        addUnitRow(controller, tabNr, tabType, "sonnenblumenoel", "tl");
        // Milchprodukte
        addUnitRow(controller, tabNr, tabType, "milch", "l");
        addUnitRow(controller, tabNr, tabType, "milch", "ml");
        addUnitRow(controller, tabNr, tabType, "milch", "el");
        addUnitRow(controller, tabNr, tabType, "milch", "tl");
        addUnitRow(controller, tabNr, tabType, "sahne", "ml");
        addUnitRow(controller, tabNr, tabType, "sahne", "g");
        addUnitRow(controller, tabNr, tabType, "sahne", "el");
        addUnitRow(controller, tabNr, tabType, "sahne", "tl");
        addUnitRow(controller, tabNr, tabType, "quark", "kg");
        addUnitRow(controller, tabNr, tabType, "quark", "g");
        addUnitRow(controller, tabNr, tabType, "quark", "ml");
        addUnitRow(controller, tabNr, tabType, "quark", "el");
        addUnitRow(controller, tabNr, tabType, "quark", "tl");
        addUnitRow(controller, tabNr, tabType, "butter", "kg");
        addUnitRow(controller, tabNr, tabType, "butter", "g");
        addUnitRow(controller, tabNr, tabType, "butter", "el");
        addUnitRow(controller, tabNr, tabType, "butter", "tl");
        // Grütze
        addUnitRow(controller, tabNr, tabType, "buchweizen", "kg");
        addUnitRow(controller, tabNr, tabType, "buchweizen", "g");
        addUnitRow(controller, tabNr, tabType, "buchweizen", "el");
        addUnitRow(controller, tabNr, tabType, "buchweizen", "tl");
        addUnitRow(controller, tabNr, tabType, "buchweizen", "t");
        addUnitRow(controller, tabNr, tabType, "mehl", "kg");
        addUnitRow(controller, tabNr, tabType, "mehl", "g");
        addUnitRow(controller, tabNr, tabType, "mehl", "el");
        addUnitRow(controller, tabNr, tabType, "mehl", "tl");
        addUnitRow(controller, tabNr, tabType, "mehl", "t");
        addUnitRow(controller, tabNr, tabType, "hirse", "kg");
        addUnitRow(controller, tabNr, tabType, "hirse", "g");
        addUnitRow(controller, tabNr, tabType, "hirse", "el");
        addUnitRow(controller, tabNr, tabType, "hirse", "tl");
        addUnitRow(controller, tabNr, tabType, "hirse", "t");
    }

    /**
     * Builds one row with the converted name in field 0 and the converted unit in field 1; unlike
     * the food rows there is no category field.
     */
    private static void addUnitRow(Controller controller, int tabNr, int tabType, String name, String unit) {
        // Both values are results of controller.s, and containsRow compares these results, not the
        // raw keys.
        String element_1 = controller.s(name);
        String element_2 = controller.s(unit);
        // Both fields decide a duplicate: with (s("salz"), s("g")) present, the call for "salz"
        // and "g" adds nothing while "salz" with "kg" still adds a row. The check reads the table
        // for tabNr and tabType; the add call takes only tabNr.
        if(!containsRow(controller.getData().getTabelle(tabNr, tabType), element_1, element_2)) {
            DataboxZeile zeile = controller.newDto();
            zeile.set(0, element_1);
            zeile.set(1, element_2);
            controller.getData().add(tabNr, zeile);
        }
    }

    /**
     * Same linear scan as FoodTableInitializer.containsRow: true on the first row whose fields 0
     * and 1 equal the two strings, false after all rows, including for an empty table.
     */
    private static boolean containsRow(DataboxTabelle tabelle, String element_1, String element_2) {
        for(DataboxZeile zeile : tabelle.getZeilen()) {
            if(zeile.get(0).equals(element_1) && zeile.get(1).equals(element_2)) {
                return true;
            }
        }
        return false;
    }
}
