/*
 * Brings a booking table's stored column layout and sort order up to the version strings written
 * here. Each is checked and rebuilt separately. Changing one version string rebuilds only that
 * part and leaves the other as stored. Only tab 0 gets columns and a sort, so a rebuilt column set
 * for any other tab is stored empty.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class BookingTableUpgrade {
  public static void upgradeTable(Controller controller, int databoxNr, int tabNr) {

    // Spaltenbreite
    {
      TabellenColumns tabColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(databoxNr, tabNr);
      String version = "1.16";
      // The comparison is an exact string match. A stored "1.16" is left alone, while "1.15" or
      // any other string discards the stored set and builds a new one.
      if(tabColumns == null || tabColumns.getVersion().equals(version) == false) {
        tabColumns = new TabellenColumns(databoxNr, tabNr, version);

        if(tabNr == 0) {
          // createdt and createtime share field 0, and updatedt and updatetime share field 2.
          // Within each pair the sixth argument is 1 for the date-named column and 2 for the
          // time-named one.
          tabColumns.addColumn( 0, "createdt"                 , -1, 113, 2, 1);
          tabColumns.addColumn( 0, "createtime"               , -1, 200, 2, 2);

          tabColumns.addColumn( 2, "updatedt"                 , -1, 200, 2, 1);
          tabColumns.addColumn( 2, "updatetime"               , -1, 200, 2, 2);

          // Only six columns get a non-negative third argument: buchungsnummer 0, bezeichnung 1,
          // anzahl 2, einheit 3, netto 4 and brutto 5. Every other column passes -1.
          tabColumns.addColumn( 5, "bezeichnung"              ,  1, 380, 2, 0);
          tabColumns.addColumn( 6, "buchungsnummer"           ,  0, 150, 2, 6);
          tabColumns.addColumn( 7, "typ"                      , -1, 200, 2, 6);
          tabColumns.addColumn( 8, "preis"                    , -1, 200, 2, 7);
          tabColumns.addColumn( 9, "anzahl"                   ,  2,  80, 2, 7);
          tabColumns.addColumn(10, "einheit"                  ,  3, 136, 2, 0);
          tabColumns.addColumn(11, "netto"                    ,  4, 145, 4, 7);
          tabColumns.addColumn(12, "umsatzsteuersatz"         , -1, 200, 4, 7);
          tabColumns.addColumn(13, "umsatzsteuer"             , -1, 200, 4, 7);
          tabColumns.addColumn(14, "brutto"                   ,  5, 145, 4, 7);
        }

        controller.getData().getTabellenSpalten().set(tabColumns);
      }
    }

    // Sortierung
    {
      TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(databoxNr, tabNr);
      String version = "1.03";
      if(tabellenSortierung == null || tabellenSortierung.getVersion().equals(version) == false) {

        if(tabNr == 0) {
          // Sorts on field 5, the field number registered for the bezeichnung column.
          TabellenSortierungsFeld[] sortierung = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(5 , 0)};
          tabellenSortierung = new TabellenSortierung(databoxNr, tabNr, version, true, sortierung);
        }

        controller.getData().getTabellenSortierungen().set(tabellenSortierung);
      }
    }
  }
}
