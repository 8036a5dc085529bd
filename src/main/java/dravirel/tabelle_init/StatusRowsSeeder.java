/*
 * Maintains a single-column layout, two default rows and a one-field sort for a table, with no
 * distinction between variants. The layout is rebuilt and rows seeded when the stored version
 * differs from 1.08. Translation runs on every call, and the sort is rebuilt when its version
 * differs from 1.04.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class StatusRowsSeeder
{
	public static void upgrade(Controller  ctr, int tabNr, int tabVariant)
	  {
		int colIx;
		int col = 0; 
		TabellenColumns tabCol;
		TabellenSortierung sor;
		String version;
		
		tabCol= ctr.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariant);
		version = "1.08";
		if ((tabCol==null) || (!tabCol.getVersion().equals(version)))
		  {  // neuer Eingabedatensatz
			tabCol= new TabellenColumns(tabNr,tabVariant,version);
			// Every variant gets the same layout: one status column at index 2.
			colIx=2; tabCol.addColumn(colIx++, "status", 0, 200,2,0);


			// (Entity/Bean) Liste aktualisieren
			ctr.getData().getTabellenSpalten().set(tabCol);

			//Saemtliche Datensaetze dieser Tabelle 
			seedRows(ctr,tabNr,tabVariant);
		  }


		// Called on each upgrade, outside the version check, with arguments 1 and 2.
		TmTemplate.translateDataboxTabelle(ctr, tabNr, tabVariant, 1, 2);

		sor= ctr.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariant);
		version = "1.04";
		if ((sor==null) || (!sor.getVersion().equals(version)))
		  {  // neuer Eindabenatensatz
			TabellenSortierungsFeld[] felder;
			boolean bea;

			bea = true;
			col = 0; 
			// Array size is fixed at one, matching the single field written by col++ below.
			felder = new TabellenSortierungsFeld[1]; 
				felder[col++] = new TabellenSortierungsFeld(2,0);
			sor = new TabellenSortierung(tabNr,tabVariant,version,bea,felder);

			// TabellenSortierung.set(...)
			ctr.getData().getTabellenSortierungen().set(sor);
		  }

	  } // upgrade
	
	

	/**
	 * Checks column 1 for each of erstellt and versendet. On an empty table both are added; on a
	 * table already holding erstellt, only versendet is added. Each new row gets "1" in column 0.
	 */
	private static void seedRows(Controller  ctr, int tabNr, int tabVariant)
	  {
		DataboxTabelle tbl;					// die Inhaltstabelle
		String[] Standardwerte;		// Array mit std Werten, zu vergleichen aber auf Spalte 1
		DataboxZeile zei;
		
		
		Standardwerte = new String[]{"erstellt","versendet"};


		tbl = ctr.getData().getTabelle(tabNr,tabVariant);			// Dto populated
		for(String wert: Standardwerte)
		  {
			if (tbl.suchen(1,wert)==null)
			  {
				zei= ctr.newDto();
				zei.set(0, "1");						// Standard IMMER Wert> 0
				zei.set(1, wert);
				ctr.getData().add(tabNr,zei);
			  }
		  }
		
	  } // seedRows
 
} // class
