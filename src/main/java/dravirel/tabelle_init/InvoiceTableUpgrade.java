/*
 * Rebuilds the column layout and sort order of invoice tabs 0, 1 and 2 whenever the stored version
 * strings differ from the ones written here. All three tabs register the same 56 columns over the
 * same field numbers. They differ in which columns get a non-negative third argument and in a few
 * fourth and fifth arguments. The sort step gives every tab one sort field, field 0, with the same
 * flags. Column and sort versions are compared separately, so bumping one leaves the other as
 * stored.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class InvoiceTableUpgrade {
  /**
   * Both blocks follow the same sequence: look up what is stored, compare its version, rebuild
   * from scratch, then store. tabNr selects which column list and which sort apply.
   */
  public static void upgradeTable(Controller controller, int databoxNr, int tabNr) {

    // Spaltenbreite
    {
      // Returns whatever layout is stored for this databox and tab; null means none has been
      // stored yet.
      TabellenColumns tabColumns = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(databoxNr, tabNr);
      String version = "1.17";
      // A stored "1.17" skips the rebuild. "1.16", or any string not exactly equal, replaces the
      // stored set as a whole rather than merging into it.
      if(tabColumns == null || tabColumns.getVersion().equals(version) == false) {
        // Because the set starts empty, a column deleted from the lists below is gone from the
        // stored layout after the next version change.
        tabColumns = new TabellenColumns(databoxNr, tabNr, version);

        // A tabNr other than 0, 1 or 2 matches no branch, so an empty column set carrying version
        // "1.17" is stored.
        if(tabNr == 0) {
          // Create columns share field 0 and update columns share field 2. Within each pair the
          // sixth argument is 2 for the time-named column and 1 for the date-named one.
          tabColumns.addColumn(0, "createtime"                , -1, 200, 2, 2);
          // Of the four create and update columns, only createdt in tab 0 gets a non-negative
          // third argument. Tabs 1 and 2 give all four -1.
          tabColumns.addColumn(0, "createdt"                  ,  0, 113, 2, 1);

          tabColumns.addColumn(2, "updatetime"                , -1, 200, 2, 2);
          tabColumns.addColumn(2, "updatedt"                  , -1, 200, 2, 1);

          // In tab 0 the non-negative third arguments run from 0 to 12 without gaps: createdt 0,
          // rechnungsdatum 1, nummer 2, bezeichnung 3, gastnummer 4, name1 5, netto 6, brutto 7,
          // zahlungsmethode 8, geldkonto 9, bezahlt 10, bezahlt_am 11, zu_zahlen_bis 12.
          tabColumns.addColumn( 4, "bezeichnung"              ,  3, 240, 2, 0);
          tabColumns.addColumn( 5, "adresse_kurz"             , -1, 100, 2, 0);
          // In every tab, sixth argument 3 is used only by rechnungsdatum, zu_zahlen_bis and
          // bezahlt_am.
          tabColumns.addColumn( 6, "rechnungsdatum"           ,  1, 100, 2, 3);
          tabColumns.addColumn( 7, "externe_nummer"           , -1, 100, 2, 6);
          // Sixth argument 6 is shared by externe_nummer, nummer, gastnummer, postleitzahl and
          // spaltenanzahl in every tab.
          tabColumns.addColumn( 8, "nummer"                   ,  2,  68, 2, 6);
          // bezahlt is the only column in this file with sixth argument 5.
          tabColumns.addColumn( 9, "bezahlt"                  , 10,  90, 2, 5);
          tabColumns.addColumn(10, "zu_zahlen_bis"            , 12, 100, 2, 3);
          tabColumns.addColumn(11, "bezahlt_am"               , 11, 100, 2, 3);
          // Fields 1, 3, 12, 14, 39, 40, 46, 48, 54, 61, 63 and 64 get no column entry in any tab,
          // so field numbers are not contiguous.
          tabColumns.addColumn(13, "logo"                     , -1, 100, 2, 0);
          tabColumns.addColumn(15, "adressbezeichnung"        , -1, 100, 2, 0);
          tabColumns.addColumn(16, "zeile_1"                  , -1, 100, 2, 0);
          tabColumns.addColumn(17, "zeile_2"                  , -1, 100, 2, 0);
          tabColumns.addColumn(18, "zeile_3"                  , -1, 100, 2, 0);
          tabColumns.addColumn(19, "zeile_4"                  , -1, 100, 2, 0);
          tabColumns.addColumn(20, "zeile_5"                  , -1, 100, 2, 0);
          tabColumns.addColumn(21, "zeile_6"                  , -1, 100, 2, 0);
          tabColumns.addColumn(22, "zeile_7"                  , -1, 100, 2, 0);
          tabColumns.addColumn(23, "zeile_8"                  , -1, 100, 2, 0);
          tabColumns.addColumn(24, "zeile_9"                  , -1, 100, 2, 0);
          tabColumns.addColumn(25, "zeile_10"                 , -1, 100, 2, 0);
          tabColumns.addColumn(26, "interne_notiz"            , -1, 100, 2, 0);
          tabColumns.addColumn(28, "gastnummer"               ,  4, 131, 2, 6);
          // name1's fourth argument of 293 is the largest in this file and is the same in all
          // three tabs.
          tabColumns.addColumn(29, "name1"                    ,  5, 293, 2, 0);
          tabColumns.addColumn(30, "name2"                    , -1, 100, 2, 0);
          tabColumns.addColumn(31, "strasse,_hausnummer"      , -1, 100, 2, 0);
          tabColumns.addColumn(32, "postleitzahl"             , -1, 100, 2, 6);
          tabColumns.addColumn(33, "ort"                      , -1, 100, 2, 0);
          tabColumns.addColumn(34, "land"                     , -1, 100, 2, 0);
          tabColumns.addColumn(35, "anrede"                   , -1, 100, 2, 0);
          tabColumns.addColumn(36, "ansprechpartner"          , -1, 100, 2, 0);
          tabColumns.addColumn(37, "e-mail"                   , -1, 100, 2, 0);
          tabColumns.addColumn(38, "telefon"                  , -1, 100, 2, 0);
          tabColumns.addColumn(41, "textvorlage"              , -1, 100, 2, 0);
          tabColumns.addColumn(42, "textblock_1"              , -1, 100, 2, 0);
          tabColumns.addColumn(43, "textblock_2"              , -1, 100, 2, 0);
          // In tabs 0 and 1, netto and brutto are the only columns with fifth argument 4 instead
          // of 2, and they share sixth argument 7.
          tabColumns.addColumn(44, "netto"                    ,  6, 100, 4, 7);
          tabColumns.addColumn(45, "brutto"                   ,  7, 100, 4, 7);
          tabColumns.addColumn(47, "zahlungsmethode"          ,  8, 170, 2, 0);
          tabColumns.addColumn(49, "kontobezeichnung"         , -1, 100, 2, 0);
          tabColumns.addColumn(50, "kontoinhaber"             , -1, 100, 2, 0);
          tabColumns.addColumn(51, "iban"                     , -1, 100, 2, 0);
          tabColumns.addColumn(52, "bic"                      , -1, 100, 2, 0);
          tabColumns.addColumn(53, "bankname"                 , -1, 100, 2, 0);
          tabColumns.addColumn(55, "fusszeilenbezeichnung"    , -1, 100, 2, 0);
          tabColumns.addColumn(56, "spaltenanzahl"            , -1, 100, 2, 6);
          tabColumns.addColumn(57, "spalte_1"                 , -1, 100, 2, 0);
          tabColumns.addColumn(58, "spalte_2"                 , -1, 100, 2, 0);
          tabColumns.addColumn(59, "spalte_3"                 , -1, 100, 2, 0);
          tabColumns.addColumn(60, "spalte_4"                 , -1, 100, 2, 0);
          tabColumns.addColumn(62, "geldkonto"                ,  9, 217, 2, 0);
          tabColumns.addColumn(65, "verwendungszweck"         , -1, 100, 2, 0);
          // status takes field 27 but is added after field 65, and all three tabs place it the
          // same way.
          tabColumns.addColumn(27, "status"                   , -1, 100, 2, 0);
        } else if(tabNr == 1) {
          tabColumns.addColumn(0, "createtime"                , -1, 200, 2, 2);
          tabColumns.addColumn(0, "createdt"                  , -1, 113, 2, 1);

          tabColumns.addColumn(2, "updatetime"                , -1, 200, 2, 2);
          tabColumns.addColumn(2, "updatedt"                  , -1, 200, 2, 1);

          tabColumns.addColumn( 4, "bezeichnung"              ,  2, 200, 2, 0);
          tabColumns.addColumn( 5, "adresse_kurz"             , -1, 100, 2, 0);
          tabColumns.addColumn( 6, "rechnungsdatum"           ,  0, 100, 2, 3);
          tabColumns.addColumn( 7, "externe_nummer"           , -1, 100, 2, 6);
          tabColumns.addColumn( 8, "nummer"                   ,  1,  68, 2, 6);
          tabColumns.addColumn( 9, "bezahlt"                  , -1,  90, 2, 5);
          tabColumns.addColumn(10, "zu_zahlen_bis"            , -1, 100, 2, 3);
          tabColumns.addColumn(11, "bezahlt_am"               , -1, 100, 2, 3);
          tabColumns.addColumn(13, "logo"                     , -1, 100, 2, 0);
          tabColumns.addColumn(15, "adressbezeichnung"        , -1, 100, 2, 0);
          tabColumns.addColumn(16, "zeile_1"                  , -1, 100, 2, 0);
          tabColumns.addColumn(17, "zeile_2"                  , -1, 100, 2, 0);
          tabColumns.addColumn(18, "zeile_3"                  , -1, 100, 2, 0);
          tabColumns.addColumn(19, "zeile_4"                  , -1, 100, 2, 0);
          tabColumns.addColumn(20, "zeile_5"                  , -1, 100, 2, 0);
          tabColumns.addColumn(21, "zeile_6"                  , -1, 100, 2, 0);
          tabColumns.addColumn(22, "zeile_7"                  , -1, 100, 2, 0);
          tabColumns.addColumn(23, "zeile_8"                  , -1, 100, 2, 0);
          tabColumns.addColumn(24, "zeile_9"                  , -1, 100, 2, 0);
          tabColumns.addColumn(25, "zeile_10"                 , -1, 100, 2, 0);
          tabColumns.addColumn(26, "interne_notiz"            , -1, 100, 2, 0);
          tabColumns.addColumn(28, "gastnummer"               , -1, 131, 2, 6);
          tabColumns.addColumn(29, "name1"                    , -1, 293, 2, 0);
          tabColumns.addColumn(30, "name2"                    , -1, 100, 2, 0);
          tabColumns.addColumn(31, "strasse,_hausnummer"      , -1, 100, 2, 0);
          tabColumns.addColumn(32, "postleitzahl"             , -1, 100, 2, 6);
          tabColumns.addColumn(33, "ort"                      , -1, 100, 2, 0);
          tabColumns.addColumn(34, "land"                     , -1, 100, 2, 0);
          tabColumns.addColumn(35, "anrede"                   , -1, 100, 2, 0);
          tabColumns.addColumn(36, "ansprechpartner"          , -1, 100, 2, 0);
          tabColumns.addColumn(37, "e-mail"                   , -1, 100, 2, 0);
          tabColumns.addColumn(38, "telefon"                  , -1, 100, 2, 0);
          tabColumns.addColumn(41, "textvorlage"              , -1, 100, 2, 0);
          tabColumns.addColumn(42, "textblock_1"              , -1, 100, 2, 0);
          tabColumns.addColumn(43, "textblock_2"              , -1, 100, 2, 0);
          // Unlike tab 0, netto and brutto pass -1 here but keep fifth argument 4.
          tabColumns.addColumn(44, "netto"                    , -1, 100, 4, 7);
          tabColumns.addColumn(45, "brutto"                   , -1, 100, 4, 7);
          tabColumns.addColumn(47, "zahlungsmethode"          , -1, 170, 2, 0);
          tabColumns.addColumn(49, "kontobezeichnung"         , -1, 100, 2, 0);
          tabColumns.addColumn(50, "kontoinhaber"             , -1, 100, 2, 0);
          tabColumns.addColumn(51, "iban"                     , -1, 100, 2, 0);
          tabColumns.addColumn(52, "bic"                      , -1, 100, 2, 0);
          tabColumns.addColumn(53, "bankname"                 , -1, 100, 2, 0);
          tabColumns.addColumn(55, "fusszeilenbezeichnung"    , -1, 100, 2, 0);
          tabColumns.addColumn(56, "spaltenanzahl"            , -1, 100, 2, 6);
          tabColumns.addColumn(57, "spalte_1"                 , -1, 100, 2, 0);
          tabColumns.addColumn(58, "spalte_2"                 , -1, 100, 2, 0);
          tabColumns.addColumn(59, "spalte_3"                 , -1, 100, 2, 0);
          tabColumns.addColumn(60, "spalte_4"                 , -1, 100, 2, 0);
          tabColumns.addColumn(62, "geldkonto"                , -1, 217, 2, 0);
          tabColumns.addColumn(65, "verwendungszweck"         , -1, 100, 2, 0);
          tabColumns.addColumn(27, "status"                   , -1, 100, 2, 0);
        } else if(tabNr == 2) {
          tabColumns.addColumn(0, "createtime"                , -1, 200, 2, 2);
          tabColumns.addColumn(0, "createdt"                  , -1, 113, 2, 1);

          tabColumns.addColumn(2, "updatetime"                , -1, 200, 2, 2);
          tabColumns.addColumn(2, "updatedt"                  , -1, 200, 2, 1);

          tabColumns.addColumn( 4, "bezeichnung"              ,  2, 200, 2, 0);
          tabColumns.addColumn( 5, "adresse_kurz"             , -1, 100, 2, 0);
          tabColumns.addColumn( 6, "rechnungsdatum"           ,  0, 100, 2, 3);
          // externe_nummer gets a non-negative third argument only in this tab.
          tabColumns.addColumn( 7, "externe_nummer"           ,  9, 100, 2, 6);
          tabColumns.addColumn( 8, "nummer"                   ,  1,  68, 2, 6);
          tabColumns.addColumn( 9, "bezahlt"                  , 12,  90, 2, 5);
          tabColumns.addColumn(10, "zu_zahlen_bis"            , -1, 100, 2, 3);
          tabColumns.addColumn(11, "bezahlt_am"               , -1, 100, 2, 3);
          tabColumns.addColumn(13, "logo"                     , -1, 100, 2, 0);
          tabColumns.addColumn(15, "adressbezeichnung"        , -1, 100, 2, 0);
          tabColumns.addColumn(16, "zeile_1"                  , -1, 100, 2, 0);
          tabColumns.addColumn(17, "zeile_2"                  , -1, 100, 2, 0);
          tabColumns.addColumn(18, "zeile_3"                  , -1, 100, 2, 0);
          tabColumns.addColumn(19, "zeile_4"                  , -1, 100, 2, 0);
          tabColumns.addColumn(20, "zeile_5"                  , -1, 100, 2, 0);
          tabColumns.addColumn(21, "zeile_6"                  , -1, 100, 2, 0);
          tabColumns.addColumn(22, "zeile_7"                  , -1, 100, 2, 0);
          tabColumns.addColumn(23, "zeile_8"                  , -1, 100, 2, 0);
          tabColumns.addColumn(24, "zeile_9"                  , -1, 100, 2, 0);
          tabColumns.addColumn(25, "zeile_10"                 , -1, 100, 2, 0);
          tabColumns.addColumn(26, "interne_notiz"            , -1, 100, 2, 0);
          tabColumns.addColumn(28, "gastnummer"               ,  3, 131, 2, 6);
          tabColumns.addColumn(29, "name1"                    ,  4, 293, 2, 0);
          tabColumns.addColumn(30, "name2"                    , -1, 100, 2, 0);
          tabColumns.addColumn(31, "strasse,_hausnummer"      ,  5, 100, 2, 0);
          tabColumns.addColumn(32, "postleitzahl"             ,  6, 100, 2, 6);
          tabColumns.addColumn(33, "ort"                      ,  7, 100, 2, 0);
          tabColumns.addColumn(34, "land"                     ,  8, 100, 2, 0);
          tabColumns.addColumn(35, "anrede"                   , -1, 100, 2, 0);
          tabColumns.addColumn(36, "ansprechpartner"          , -1, 100, 2, 0);
          tabColumns.addColumn(37, "e-mail"                   , -1, 100, 2, 0);
          tabColumns.addColumn(38, "telefon"                  , -1, 100, 2, 0);
          tabColumns.addColumn(41, "textvorlage"              , -1, 100, 2, 0);
          tabColumns.addColumn(42, "textblock_1"              , -1, 100, 2, 0);
          tabColumns.addColumn(43, "textblock_2"              , -1, 100, 2, 0);
          // Here netto and brutto pass fifth argument 2 rather than the 4 used in tabs 0 and 1, so
          // every column in tab 2 has fifth argument 2.
          tabColumns.addColumn(44, "netto"                    , 10, 100, 2, 7);
          tabColumns.addColumn(45, "brutto"                   , 11, 100, 2, 7);
          tabColumns.addColumn(47, "zahlungsmethode"          , -1, 170, 2, 0);
          tabColumns.addColumn(49, "kontobezeichnung"         , -1, 100, 2, 0);
          tabColumns.addColumn(50, "kontoinhaber"             , -1, 100, 2, 0);
          tabColumns.addColumn(51, "iban"                     , -1, 100, 2, 0);
          tabColumns.addColumn(52, "bic"                      , -1, 100, 2, 0);
          // bankname 186, fusszeilenbezeichnung 198 and spaltenanzahl 150 are the only fourth
          // arguments in tab 2 that differ from tab 1's.
          tabColumns.addColumn(53, "bankname"                 , -1, 186, 2, 0);
          tabColumns.addColumn(55, "fusszeilenbezeichnung"    , -1, 198, 2, 0);
          tabColumns.addColumn(56, "spaltenanzahl"            , -1, 150, 2, 6);
          tabColumns.addColumn(57, "spalte_1"                 , -1, 100, 2, 0);
          tabColumns.addColumn(58, "spalte_2"                 , -1, 100, 2, 0);
          tabColumns.addColumn(59, "spalte_3"                 , -1, 100, 2, 0);
          tabColumns.addColumn(60, "spalte_4"                 , -1, 100, 2, 0);
          tabColumns.addColumn(62, "geldkonto"                , -1, 217, 2, 0);
          tabColumns.addColumn(65, "verwendungszweck"         , -1, 100, 2, 0);
          tabColumns.addColumn(27, "status"                   , -1, 100, 2, 0);
        }

        // Writes the rebuilt set back under the databox and tab numbers it was constructed with.
        controller.getData().getTabellenSpalten().set(tabColumns);
      }
    }

    // Sortierung
    {
      TabellenSortierung tabellenSortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(databoxNr, tabNr);
      // Independent of the column version "1.17". Bumping only this string rebuilds the sort and
      // keeps the stored column layout.
      String version = "1.04";
      if(tabellenSortierung == null || tabellenSortierung.getVersion().equals(version) == false) {

        if(tabNr == 0) {
          // Sorts on field 0, the field number shared by createtime and createdt. The second
          // argument is 1 here, while the other upgrade classes pass 0.
          TabellenSortierungsFeld[] sortierung = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(0 , 1)};
          // The fourth constructor argument is false for invoices, while the other upgrade classes
          // pass true.
          tabellenSortierung = new TabellenSortierung(databoxNr, tabNr, version, false, sortierung);
        } else if(tabNr == 1) {
          TabellenSortierungsFeld[] sortierung = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(0 , 1)};
          tabellenSortierung = new TabellenSortierung(databoxNr, tabNr, version, false, sortierung);
        } else if(tabNr == 2) {
          TabellenSortierungsFeld[] sortierung = new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(0 , 1)};
          tabellenSortierung = new TabellenSortierung(databoxNr, tabNr, version, false, sortierung);
        }

        controller.getData().getTabellenSortierungen().set(tabellenSortierung);
      }
    }
  }
}
