/*
 * Upgrades a document-type table in three steps. It rebuilds the column layout when that version
 * differs, then rebuilds the sort order when that version differs, then runs the translation call
 * on every invocation. A layout rebuild also seeds a row keyed "rechnung" through addDefaultRow,
 * so that row is only looked for when the layout version changes. Tab 0 gets six columns over
 * fields 0, 2, 4 and 6, and tab 1 gets only bezeichnung.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public class DocumentTypeTableUpgrade {
  public static void upgradeTable(Controller controller, int databoxNr, int tabNr) {

    // Spaltenbreite
    {
      TabellenColumns tabColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(databoxNr, tabNr);
      String version = "1.05";
      if(tabColumns == null || tabColumns.getVersion().equals(version) == false) {
        tabColumns = new TabellenColumns(databoxNr, tabNr, version);

        if(tabNr == 0) {
          tabColumns.addColumn(0, "createdt"    , 0, 110, 2, 1);
          tabColumns.addColumn(0, "createtime"  , 1, 105, 2, 2);

          tabColumns.addColumn(2, "updatetime"  , -1, 200, 2, 2);
          tabColumns.addColumn(2, "updatedt"    , -1, 200, 2, 1);

          tabColumns.addColumn(4, "standard"    , 2, 160, 2, 5);
          tabColumns.addColumn(6, "bezeichnung" , 3, 400, 2, 0);
        } else if(tabNr == 1) {
          tabColumns.addColumn(6, "bezeichnung" , 0, 300, 2, 0);
        }

        controller.getData().getTabellenSpalten().set(tabColumns);

        // Runs after the new columns are stored and only inside the version branch. A table whose
        // layout version already matches is never searched for the default row.
        addDefaultRow(controller, databoxNr, tabNr);
      }
    }

    // Sortierung
    {
      TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(databoxNr, tabNr);
      String version = "1.05";
      if(tabellenSortierung == null || tabellenSortierung.getVersion().equals(version) == false) {

        // Both tabs sort on field 6, the bezeichnung column, with identical arguments.
        if(tabNr == 0) {
          TabellenSortierungsFeld[] sortierung = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(6 , 0)};
          tabellenSortierung = new TabellenSortierung(databoxNr, tabNr, version, true, sortierung);
        } else if(tabNr == 1) {
          TabellenSortierungsFeld[] sortierung = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(6 , 0)};
          tabellenSortierung = new TabellenSortierung(databoxNr, tabNr, version, true, sortierung);
        }

        controller.getData().getTabellenSortierungen().set(tabellenSortierung);
      }
    }

    // Feld übersetzen
    {
      // Not gated by any version, so it runs on every call. Field 5 holds the key that
      // addDefaultRow stores, and field 6 is the bezeichnung column.
      TmTemplate.translateDataboxTabelle(controller, databoxNr, tabNr, 5, 6);
    }
  }


  private static void addDefaultRow(Controller controller, int databoxNr, int tabNr) {
    DataboxTabelle databoxTabelle = controller.getData().getTabelle(databoxNr, tabNr);

    // Looking up field 5 first means a repeated layout upgrade finds the existing "rechnung" row
    // and does not add a second one.
    DataboxZeile zeile = databoxTabelle.suchen(5, "rechnung");
    if(zeile == null) {
      zeile = controller.newDto();
      // Fields 0 and 2 get the current timestamp; these are the field numbers of the create and
      // update columns. Field 4, the standard column, gets "J".
      zeile.set(0, TmTimestamp.getCurTimeStamp());
      zeile.set(2, TmTimestamp.getCurTimeStamp());
      zeile.set(4, "J");
      zeile.set(5, "rechnung");

      controller.getData().add(databoxNr, zeile);
    }
  }
}
