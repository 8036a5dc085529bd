/*
 * Sets up the column layout, three default text rows and the sort order for a table in variants 0
 * and 1. A layout version mismatch against 1.15 rebuilds the layout and triggers seedRows, which
 * adds rows keyed in column 11 only when missing. translateDataboxTabelle runs on every call with
 * 11 and 8. The sort order is rebuilt separately under version 1.04.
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

public class TemplateRowsSeeder
{
	public static void upgrade(Controller  ctr, int tabNr, int tabVariant)
	  {
		int comIx, colIx;
		int col = 0; 
		TabellenColumns tabCol;
		TabellenSortierung sor;
		String version;

		tabCol= ctr.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariant);
		version = "1.15";
		if ((tabCol==null) || (!tabCol.getVersion().equals(version)))
		  {  // neuer Eingabedatensatz
			tabCol= new TabellenColumns(tabNr,tabVariant,version);
			// The two variants list the same columns. Variant 1 passes -1 as the third argument
			// for everything except document, which also gets width 376 instead of 197.
			if (tabVariant==0)
			  {
				colIx=0; tabCol.addColumn(colIx++, "createtime", -1, 200,2,2);
				colIx=0; tabCol.addColumn(colIx++, "createdt", -1, 113,2,1);
				colIx=2; tabCol.addColumn(colIx++, "updatetime", -1, 200,2,2);
				colIx=2; tabCol.addColumn(colIx++, "updatedt", -1, 200,2,1);
				// Indices 4 and 6 are skipped, so no column is declared there. The seed rows fill
				// columns 0, 2, 5, 7, 9, 10 and 11.
				colIx=5; tabCol.addColumn(colIx++, "status", 1, 259,2,0);
				colIx=7; tabCol.addColumn(colIx++, "tabelle_anzeigen", 2, 156,2,5);
				colIx=8; tabCol.addColumn(colIx++, "document", 0, 197,2,0);
				colIx=9; tabCol.addColumn(colIx++, "textblock_1", 4, 494,2,0);
				colIx=10; tabCol.addColumn(colIx++, "textblock_2", 3, 411,2,0);
			  }
			else if (tabVariant==1)
			  {
				colIx=0; tabCol.addColumn(colIx++, "createtime", -1, 200,2,2);
				colIx=0; tabCol.addColumn(colIx++, "createdt", -1, 113,2,1);
				colIx=2; tabCol.addColumn(colIx++, "updatetime", -1, 200,2,2);
				colIx=2; tabCol.addColumn(colIx++, "updatedt", -1, 200,2,1);
				colIx=5; tabCol.addColumn(colIx++, "status", -1, 259,2,0);
				colIx=7; tabCol.addColumn(colIx++, "tabelle_anzeigen", -1, 156,2,5);
				colIx=8; tabCol.addColumn(colIx++, "document", 0, 376,2,0);
				colIx=9; tabCol.addColumn(colIx++, "textblock_1", -1, 494,2,0);
				colIx=10; tabCol.addColumn(colIx++, "textblock_2", -1, 411,2,0);
			  }
			


			// (Entity/Bean) Liste aktualisieren
			ctr.getData().getTabellenSpalten().set(tabCol);

			//Saemtliche Datensaetze dieser Tabelle 
			seedRows(ctr,tabNr,tabVariant);
		  }


		// Executed on every upgrade call, not only after a rebuild.
		TmTemplate.translateDataboxTabelle(ctr, tabNr, tabVariant, 11, 8);


		sor= ctr.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariant);
		version = "1.04";
		if ((sor==null) || (!sor.getVersion().equals(version)))
		  {  // neuer Eindabenatensatz
			TabellenSortierungsFeld[] felder;
			boolean bea;

			bea = false;
			if (tabVariant==0)
			  {
				comIx = 0;
				felder = new TabellenSortierungsFeld[comIx+1]; col = 0; 
					// Both variants sort on a single field built from 0 and 1, with bea false.
					felder[col++] = new TabellenSortierungsFeld(0,1);
				sor = new TabellenSortierung(tabNr,tabVariant,version,bea,felder);
			  }
			else if (tabVariant==1)
			  {
				comIx = 0;
				felder = new TabellenSortierungsFeld[comIx+1]; col = 0; 
					felder[col++] = new TabellenSortierungsFeld(0,1);
				sor = new TabellenSortierung(tabNr,tabVariant,version,bea,felder);
			  }
			
			// TabellenSortierung.set(...)
			ctr.getData().getTabellenSortierungen().set(sor);
		  }
	  } // upgrade
	
	

	/**
	 * Adds up to three rows, one each for the keys angebot, auftragsbestaetigung and erinnerung,
	 * and only when suchen finds no row with that key in column 11. Each new row gets the current
	 * timestamp in columns 0 and 2, the ctr.s text for erstellt in column 5 and J in column 7.
	 * Columns 9 and 10 hold an opening and a closing text assembled from ctr.s lookups.
	 */
	private static void seedRows(Controller  ctr, int tabNr, int tabVariant)
	  {
		DataboxTabelle tbl;					// die Inhaltstabelle
		DataboxZeile zei;
		String wert;
			
		
		
		tbl = ctr.getData().getTabelle(tabNr,tabVariant);			// Dto populated
		
		wert = "angebot";
		if (tbl.suchen(11,wert)==null)
		  {
			zei= ctr.newDto();
			zei.set(0, TmTimestamp.getCurTimeStamp());
			zei.set(2, TmTimestamp.getCurTimeStamp());
			zei.set(5, ctr.s("erstellt"));
			zei.set(7, "J");
			zei.set(11, wert);
			// For angebot, column 9 is the greeting text, a comma, a blank line and the
			// dummy_angebot_1 text. Column 10 is the dummy_angebot_2 text, a blank line, the
			// closing phrase, a comma, a newline and the bitte_einfuegen text in square brackets.
			zei.set(9, ctr.s("sehr_geehrte_damen_und_herren") + ",\n\n"+ctr.s("dummy_angebot_1"));
			zei.set(10, ctr.s("dummy_angebot_2") + "\n\n"+ctr.s("mit_freundlichen_gruessen") + ",\n["+ ctr.s("bitte_einfuegen") + "]");
			
			ctr.getData().add(tabNr,zei);
		  }

		wert = "auftragsbestaetigung";
		if (tbl.suchen(11,wert)==null)
		  {
			zei= ctr.newDto();
			zei.set(0, TmTimestamp.getCurTimeStamp());
			zei.set(2, TmTimestamp.getCurTimeStamp());
			zei.set(5, ctr.s("erstellt"));
			zei.set(7, "J");
			zei.set(11, wert);
			zei.set(9, ctr.s("sehr_geehrte_damen_und_herren") + ",\n\n"+ctr.s("dummy_auftrbest_1"));
			// Column 10 here opens with a bracketed bitte_einfuegen text instead of body text, so
			// it holds two such bracketed texts.
			zei.set(10, "["+ctr.s("bitte_einfuegen") + "]\n\n"+ctr.s("mit_freundlichen_gruessen") + ",\n["+ ctr.s("bitte_einfuegen") + "]");
			
			ctr.getData().add(tabNr,zei);
		  }

		wert = "erinnerung";
		if (tbl.suchen(11,wert)==null)
		  {
			zei= ctr.newDto();
			zei.set(0, TmTimestamp.getCurTimeStamp());
			zei.set(2, TmTimestamp.getCurTimeStamp());
			zei.set(5, ctr.s("erstellt"));
			zei.set(7, "J");
			zei.set(11, wert);
			// The erinnerung row has no dummy body text: column 9 is the greeting followed only by
			// a bracketed bitte_einfuegen text.
			zei.set(9, ctr.s("sehr_geehrte_damen_und_herren") + ",\n\n["+ ctr.s("bitte_einfuegen") + "]");
			zei.set(10,  ctr.s("mit_freundlichen_gruessen") + ",\n["+ ctr.s("bitte_einfuegen") + "]");
			
			ctr.getData().add(tabNr,zei);
		  }
		
		
	  } // seedRows
 
} // class
