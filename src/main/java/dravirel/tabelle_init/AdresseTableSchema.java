/*
 * Makes sure a stored column layout and a default sort exist for one table number and variant,
 * building each only when none is stored or its stored version string differs from the one in the
 * code. Variant 0 gets the full column set and variant 1 a single bezeichnung column, and both
 * sort on field 5. Each rebuilt object is written back to the controller's data store in place of
 * the stored one.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class AdresseTableSchema {
	public static void ensureTableLayout(Controller ctrl, int tableConst, int tabVariant) {
		// ------  Tabellenspalten  ------
		TabellenColumns tabColsTxt = ctrl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableConst, tabVariant);
		// Raising this string makes every stored layout with another version get rebuilt; changing
		// the addColumn calls without raising it leaves layouts already stored as 1.05 as they
		// are.
		String tabTxtVersion = "1.05";
		
		// Spalten existieren noch nicht oder haben andere Version
		if  (tabColsTxt == null || !tabColsTxt.getVersion().equals(tabTxtVersion)) {
			// A fresh object replaces the stored one whole, so nothing from an older layout is
			// carried over; a variant other than 0 or 1 gets a layout with no columns.
			tabColsTxt = new TabellenColumns(tableConst, tabVariant, tabTxtVersion);

			// --- Datenfelder anlegen
			if (tabVariant == 0) {
				tabColsTxt.addColumn(0,  "createdt", 		0, 			110, 	2, 	1);
				tabColsTxt.addColumn(0,  "createtime", 		1, 			105, 	2, 	2);

				tabColsTxt.addColumn(2,  "updatetime", 		-1, 			200, 	2, 	2);
				tabColsTxt.addColumn(2,  "updatedt", 		-1, 			200, 	2, 	1);

				tabColsTxt.addColumn(4,  "standard", 		2, 				160, 	2, 	5);
				// Field 5 here is the one the default sort below names as Bezeichnung.
				tabColsTxt.addColumn(5,  "bezeichnung", 	3, 				400, 	2, 	0);

				tabColsTxt.addColumn(6,  "zeile_1", 		-1, 			100, 	2, 	0);
				tabColsTxt.addColumn(7,  "zeile_2", 		-1, 			100, 	2, 	0);
				tabColsTxt.addColumn(8,  "zeile_3", 		-1, 			100, 	2, 	0);
				tabColsTxt.addColumn(9,  "zeile_4", 		-1, 			100, 	2, 	0);
				tabColsTxt.addColumn(10, "zeile_5", 		-1, 			100, 	2, 	0);
				tabColsTxt.addColumn(11, "zeile_6", 		-1, 			100, 	2, 	0);
				tabColsTxt.addColumn(12, "zeile_7", 		-1, 			100, 	2, 	0);
				tabColsTxt.addColumn(13, "zeile_8", 		-1, 			100, 	2, 	0);
				tabColsTxt.addColumn(14, "zeile_9", 		-1, 			100, 	2, 	0);
				tabColsTxt.addColumn(15, "zeile_10", 		-1, 			100, 	2, 	0);
				
				tabColsTxt.addColumn(16, "adresse_kurz", 	-1, 			100, 	2, 	0);

			} else if (tabVariant == 1) {  // --- Eintragsauswahl ---
				// The selection variant keeps only this one column, on the same field 5 that its
				// sort uses.
				tabColsTxt.addColumn(5,  "bezeichnung", 	0, 				300, 	2, 	0);
			}

			ctrl.getData().getTabellenSpalten().set(tabColsTxt);
		}
		
		
		// ------  Standard-Sortierung Tabelle: nach Bezeichnung  ------
		TabellenSortierung sortTxt = ctrl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableConst, tabVariant);
		// Versioned apart from the columns, so layout and sort rebuild independently even though
		// both currently read 1.05.
		String sortTxtVersion = "1.05";

		// Sortierung existiert noch nicht oder hat andere Version
		if (sortTxt == null || !sortTxt.getVersion().equals(sortTxtVersion)){
			// --- Datenfelder anlegen
			if (tabVariant == 0) {// Tabellendefinition
				// Both variants sort on the single field 5 with identical arguments.
				TabellenSortierungsFeld[] feldsTxt = {
						new TabellenSortierungsFeld(5, 0),	// Bezeichnung
				};
				sortTxt = new TabellenSortierung(tableConst, tabVariant, sortTxtVersion, true, feldsTxt);

			} else if (tabVariant == 1) {  // Eintragsauswahl
				TabellenSortierungsFeld[] feldsTxt = {
						new TabellenSortierungsFeld(5, 0),	// Bezeichnung
				};
				sortTxt = new TabellenSortierung(tableConst, tabVariant, sortTxtVersion, true, feldsTxt);
			}

			// Sortierung in Datensaetzen speichern
			ctrl.getData().getTabellenSortierungen().set(sortTxt);
		}
	}
}
