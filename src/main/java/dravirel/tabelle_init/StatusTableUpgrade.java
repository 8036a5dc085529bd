/*
 * Upgrades a status table in three steps. It rebuilds a one-column layout and seeds two status
 * rows when the column version changes, runs the translation call on every invocation, then
 * rebuilds the sort when its version changes. It never branches on tabNr, so every tab gets the
 * same layout and sort.
 */
package dravirel.tabelle_init;

import java.util.Arrays;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class StatusTableUpgrade {
  public static void upgradeTable(Controller controller, int databoxNr, int tabNr) {

    // Spaltenbreite
    {
      TabellenColumns tabColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(databoxNr, tabNr);
      String version = "1.07";
      if(tabColumns == null || tabColumns.getVersion().equals(version) == false) {
        tabColumns = new TabellenColumns(databoxNr, tabNr, version);

        tabColumns.addColumn( 2, "status"                   , 0, 200, 2, 0);

        controller.getData().getTabellenSpalten().set(tabColumns);

        // Seeding sits inside the version branch, so rows are only looked for when the layout
        // version changes.
        addStatusRows(controller, databoxNr, tabNr);
      }
    }

    // Feld übersetzen
    {
      // Passes field 1, where addStatusRows stores each name, and field 2, the status column.
      TmTemplate.translateDataboxTabelle(controller, databoxNr, tabNr, 1, 2);
    }

    // Sortierung
    {
      TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(databoxNr, tabNr);
      String version = "1.04";
      if(tabellenSortierung == null || tabellenSortierung.getVersion().equals(version) == false) {

        // Sorts on field 2, the only column this layout registers.
        TabellenSortierungsFeld[] sortierung = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(2, 0)};
        tabellenSortierung = new TabellenSortierung(databoxNr, tabNr, version, true, sortierung);

        controller.getData().getTabellenSortierungen().set(tabellenSortierung);
      }
    }
  }


  private static void addStatusRows(Controller controller, int databoxNr, int tabNr) {
    List<String> rows = Arrays.asList("erstellt", "abgeschlossen");

    DataboxTabelle databoxTabelle = controller.getData().getTabelle(databoxNr, tabNr);

    for(String bezeichnung : rows) {
      // Matching on field 1 leaves an existing "erstellt" or "abgeschlossen" row in place, so a
      // repeated upgrade does not add it again.
      DataboxZeile zeile = databoxTabelle.suchen(1, bezeichnung);
      if(zeile == null) {
        zeile = controller.newDto();
        zeile.set(0, "1");
        zeile.set(1, bezeichnung);

        controller.getData().add(databoxNr, zeile);
      }
    }
  }
}
