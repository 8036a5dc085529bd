/*
 * Keeps a table's column layout, its default row and its sort order current against version
 * literals 1.09 and 1.04. A layout mismatch stores a new layout and then calls seedRows, which
 * inserts a default row only when it is missing. Translation with arguments 5 and 6 follows on
 * every call. The sort order is checked and rebuilt afterwards, independently of the layout.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class KategorieSchemaUpdate
{
	public static void upgrade(Controller  ctr, int tabNr, int tabVariant)
	  {
		int comIx, colIx;
		int col = 0; 
		TabellenColumns tabCol;
		TabellenSortierung sor;
		String version;

		
		tabCol= ctr.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariant);
		version = "1.09";
		if ((tabCol==null) || (!tabCol.getVersion().equals(version)))
		  {  // neuer Eingabedatensatz
			tabCol= new TabellenColumns(tabNr,tabVariant,version);
			if (tabVariant==0)
			  {
				colIx=0; tabCol.addColumn(colIx++, "createdt", 0, 110,2,1);
				colIx=0; tabCol.addColumn(colIx++, "createtime", 1, 105,2,2);
				colIx=2; tabCol.addColumn(colIx++, "updatetime", -1, 200,2,2);
				colIx=2; tabCol.addColumn(colIx++, "updatedt", -1, 200,2,1);
				colIx=4; tabCol.addColumn(colIx++, "standard", 2, 160,2,5);
				colIx=6; tabCol.addColumn(colIx++, "kategorie", 3, 400,2,0);
			  }
			else if (tabVariant==1)
			  {
					// Variant 1 carries just the kategorie column at index 6; the timestamp and
					// standard columns appear only in variant 0.
					colIx=6; tabCol.addColumn(colIx++, "kategorie", 0, 300,2,0);
			  }
			


			// (Entity/Bean) Liste aktualisieren
			ctr.getData().getTabellenSpalten().set(tabCol);
			

			// Saemtliche Datensaetze dieser Tabelle 
			seedRows(ctr,tabNr,tabVariant);
		  }

		// Uebersetzen
		TmTemplate.translateDataboxTabelle(ctr, tabNr, tabVariant, 5, 6);
		

		sor= ctr.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariant);
		version = "1.04";
		if ((sor==null) || (!sor.getVersion().equals(version)))
		  {  // neuer Eindabenatensatz
			TabellenSortierungsFeld[] felder;
			boolean bea;

			// bea is true, and both variants sort on a single field built from 6 and 0, the same
			// index given to the kategorie column.
			bea = true;
			if (tabVariant==0)
			  {
				comIx = 0;
				felder = new TabellenSortierungsFeld[comIx+1]; col = 0; 
					felder[col++] = new TabellenSortierungsFeld(6,0);
				sor = new TabellenSortierung(tabNr,tabVariant,version,bea,felder);
			  }
			else if (tabVariant==1)
			  {
				comIx = 0;
				felder = new TabellenSortierungsFeld[comIx+1]; col = 0; 
					felder[col++] = new TabellenSortierungsFeld(6,0);
				sor = new TabellenSortierung(tabNr,tabVariant,version,bea,felder);
			  }
			
			// TabellenSortierung.set(...)
			ctr.getData().getTabellenSortierungen().set(sor);
		  }

	  } // upgrade
	
	

	/**
	 * For each entry in Standardwerte, a row is added only when suchen finds nothing in column 1.
	 * A second run therefore adds nothing. A new row carries "1" in column 0 and the value in
	 * column 1.
	 */
	private static void seedRows(Controller  ctr, int tabNr, int tabVariant)
	  {
		DataboxTabelle tbl;					// die Inhaltstabelle
		String[] Standardwerte;		// Array mit std Werten, zu vergleichen aber auf Spalte 1
		DataboxZeile zei;
		
		
		Standardwerte = new String[]{"Zzz"};

		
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
