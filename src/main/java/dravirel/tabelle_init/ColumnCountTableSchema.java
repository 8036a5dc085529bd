/*
 * Creates or refreshes the stored column layout and sort order for one table and variant,
 * comparing each against its own version string and saving a new one through the controller when
 * they differ. Variant 0 lists timestamps, a flag, the description and five further fields, and
 * variant 1 lists only the description. Both variants sort on field 5.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class ColumnCountTableSchema {
	public static void ensureTableLayout(Controller ctrl, int tableConst, int tab) {
		// ------  Tabellenspalten  ------
		TabellenColumns tabColsTxt = ctrl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableConst, tab);
		// The column version differs from the sort version below; each is compared only with its
		// own stored entry, so the two change independently.
		String tabTxtVersion = "1.05";

		// Spalten existieren noch nicht oder haben andere Version
		if  (tabColsTxt == null || !tabColsTxt.getVersion().equals(tabTxtVersion)) {
			tabColsTxt = new TabellenColumns(tableConst, tab, tabTxtVersion);

			// --- Datenfelder anlegen
			if (tab == 0) {// Tabellendefinition
				tabColsTxt.addColumn(0,  "createdt", 		0, 				110, 	2, 		1);
				tabColsTxt.addColumn(0,  "createtime", 		1, 				105, 	2, 		2);

				tabColsTxt.addColumn(2,  "updatetime", 		-1, 		200, 	2, 		2);
				tabColsTxt.addColumn(2,  "updatedt", 		-1, 		200, 	2, 		1);

				tabColsTxt.addColumn(4,  "standard", 		2,			160, 	2, 		5);
				tabColsTxt.addColumn(5,  "bezeichnung", 	3, 			400, 	2, 		0);

				// Field 6 and fields 7 through 10 get -1 like the update timestamps, while only
				// the entries for fields 0, 4 and 5 carry the positions 0 to 3.
				tabColsTxt.addColumn(6,  "spaltenanzahl", 	-1, 		100, 	2, 		0);
				tabColsTxt.addColumn(7,  "spalte_1", 		-1, 		100, 	2, 		0);
				tabColsTxt.addColumn(8,  "spalte_2", 		-1, 		100, 	2, 		0);
				tabColsTxt.addColumn(9,  "spalte_3", 		-1, 		100, 	2, 		0);
				tabColsTxt.addColumn(10, "spalte_4", 		-1, 		100, 	2, 		0);

			} else if (tab == 1) {  // Eintragsauswahl
				tabColsTxt.addColumn(5,  "bezeichnung", 	0, 			300, 	2, 	0);
			}

			ctrl.getData().getTabellenSpalten().set(tabColsTxt);
		}


		// ------  Standard-Sortierung Tabelle: nach Bezeichnung  ------
		TabellenSortierung sortTxt = ctrl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableConst, tab);
		String sortTxtVersion = "1.05";

		// Sortierung existiert noch nicht oder hat andere Version
		if (sortTxt == null || !sortTxt.getVersion().equals(sortTxtVersion)){
			// --- Datenfelder anlegen
			if (tab == 0) {// Tabellendefinition
				TabellenSortierungsFeld[] feldsTxt = {
					new TabellenSortierungsFeld(5, 0),	// Bezeichnung
				};
				// A fresh sort object holding only field 5 is built and passed to set, taking the
				// place of the one that was read.
				sortTxt = new TabellenSortierung(tableConst, tab, sortTxtVersion, true, feldsTxt);

			} else if (tab == 1) {  // Eintragsauswahl
				TabellenSortierungsFeld[] feldsTxt = {
					new TabellenSortierungsFeld(5, 0),	// Bezeichnung
				};
				sortTxt = new TabellenSortierung(tableConst, tab, sortTxtVersion, true, feldsTxt);
			}

			// Sortierung in Datensaetzen speichern
			ctrl.getData().getTabellenSortierungen().set(sortTxt);
		}
	}
}
