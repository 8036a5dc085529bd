/*
 * Sets up the stored column layout and default sort for a payment-method table and seeds a default
 * entry keyed "bar". Columns are rebuilt only when they are missing or stored with a different
 * version than the one here, and that rebuild is the only path into addDefaultRow. The sort layout
 * is versioned separately, and the translation step at the end runs on every call.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public class ZahlungsmethodeTableSchema {
	public static void ensureTableLayout(Controller ctrl, int tableConst, int tabVariant) {
		// ------  Tabellenspalten  ------
		TabellenColumns tabColsTxt = ctrl.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tableConst, tabVariant);
		// Raising this version makes the next call replace any stored column layout of this table.
		String tabTxtVersion = "1.06";
		
		// Spalten existieren noch nicht oder haben andere Version
		if  (tabColsTxt == null || !tabColsTxt.getVersion().equals(tabTxtVersion)) {
			tabColsTxt = new TabellenColumns(tableConst, tabVariant, tabTxtVersion);

			// --- Datenfelder anlegen
			if (tabVariant == 0) {
				tabColsTxt.addColumn(0,  "createdt", 		0, 			110, 	2, 	1);
				tabColsTxt.addColumn(0,  "createtime", 		1, 			105, 	2, 	2);

				tabColsTxt.addColumn(2,  "updatetime", 		-1, 			200, 	2, 	2);
				tabColsTxt.addColumn(2,  "updatedt", 		-1, 			200, 	2, 	1);

				tabColsTxt.addColumn(4,  "standard", 		2, 				160, 	2, 	5);
				tabColsTxt.addColumn(5,  "bezeichnung", 	3, 				400, 	2, 	0);

			} else if (tabVariant == 1) {  // --- Eintragsauswahl ---
				tabColsTxt.addColumn(5,  "bezeichnung", 	0, 				300, 	2, 	0);
			}

			ctrl.getData().getTabellenSpalten().set(tabColsTxt);
			addDefaultRow(ctrl, tableConst, tabVariant);
		}
		
		
		// ------  Standard-Sortierung Tabelle: nach Bezeichnung  ------
		TabellenSortierung sortTxt = ctrl.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tableConst, tabVariant);
		String sortTxtVersion = "1.05";

		// Sortierung existiert noch nicht oder hat andere Version
		if (sortTxt == null || !sortTxt.getVersion().equals(sortTxtVersion)){
			// --- Datenfelder anlegen
			if (tabVariant == 0) {// Tabellendefinition
				TabellenSortierungsFeld[] feldsTxt = {
						new TabellenSortierungsFeld(5, 0),	// Bezeichnung
				};
				// Both variants sort by field 5 alone, the bezeichnung column.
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

		TmTemplate.translateDataboxTabelle(ctrl, tableConst, tabVariant, 6, 5);
	}

	private static void addDefaultRow(Controller ctrl, int tableConst, int tabVariant) {
		// Standardeintrag "bar" anlegen, falls er fehlt
		if (ctrl.getData().getTabelle(tableConst, tabVariant).suchen(6, "bar") == null) {
			DataboxZeile dbzRechnung = ctrl.newDto();
			// Fields 0 and 2 feed the creation and update date/time column pairs, so a seeded row
			// shows the moment it was seeded in both.
			dbzRechnung.set(0, TmTimestamp.getCurTimeStamp());
			dbzRechnung.set(2, TmTimestamp.getCurTimeStamp());
			dbzRechnung.set(4, "J"); // Standardeintrag

			// The key "bar" sits in field 6, which no column of this layout shows; the translation
			// call below is passed that same field number 6.
			dbzRechnung.set(6, "bar");

			ctrl.getData().add(tableConst, dbzRechnung);
		}
	}
}
