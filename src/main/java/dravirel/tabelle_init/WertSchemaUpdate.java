/*
 * Maintains the column layout, one default value row and the sort order for a table in variants 0
 * and 1. The layout is rebuilt when its stored version differs from 1.10, and seedRows runs only
 * at that point. The sort order is rebuilt when its version differs from 1.04. No translation step
 * is called here.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;
import tmtemplate.tmUtils.TmTimestamp;

public class WertSchemaUpdate
{
	public static void upgrade(Controller  ctr, int tabNr, int tabVariant)
	  {
		int comIx, colIx;
		int col = 0; 
		TabellenColumns tabCol;
		TabellenSortierung sor;
		String version;

		
		tabCol= ctr.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariant);
		version = "1.10";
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
				colIx=5; tabCol.addColumn(colIx++, "wert", 3, 400,2,7);
			  }
			else if (tabVariant==1)
			  {
					// Variant 1 holds only the wert column at index 5, the same index the seed row
					// and the sort use.
					colIx=5; tabCol.addColumn(colIx++, "wert", 0, 300,2,7);
			  }
			


			// (Entity/Bean) Liste aktualisieren
			ctr.getData().getTabellenSpalten().set(tabCol);

			//Saemtliche Datensaetze dieser Tabelle 
			seedRows(ctr,tabNr,tabVariant);
		  }


		sor= ctr.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariant);
		version = "1.04";
		// Checked independently of the layout, so a layout rebuild alone leaves an up-to-date sort
		// record in place.
		if ((sor==null) || (!sor.getVersion().equals(version)))
		  {  // neuer Eindabenatensatz
			TabellenSortierungsFeld[] felder;
			boolean bea;

			bea = true;
			if (tabVariant==0)
			  {
				comIx = 0;
				felder = new TabellenSortierungsFeld[comIx+1]; col = 0; 
					// Both variants sort on one field built from 5 and 7 with bea true; 7 is also
					// the last argument given to the wert column.
					felder[col++] = new TabellenSortierungsFeld(5,7);
				sor = new TabellenSortierung(tabNr,tabVariant,version,bea,felder);
			  }
			else if (tabVariant==1)
			  {
				comIx = 0;
				felder = new TabellenSortierungsFeld[comIx+1]; col = 0; 
					felder[col++] = new TabellenSortierungsFeld(5,7);
				sor = new TabellenSortierung(tabNr,tabVariant,version,bea,felder);
			  }
			
			// TabellenSortierung.set(...)
			ctr.getData().getTabellenSortierungen().set(sor);
		  }

	  } // upgrade
	
	

	/**
	 * Adds one row holding 0,00 in column 5, but only when suchen(5, "0,00") returns null, so
	 * later calls add nothing once that row exists.
	 */
	private static void seedRows(Controller  ctr, int tabNr, int tabVariant)
	  {
		DataboxTabelle tbl;					// die Inhaltstabelle
		String Standardwert;				// Standard Wert, zu vergleichen aber auf Spalte 5
		DataboxZeile zei;
		
		
		Standardwert = "0,00";

		tbl = ctr.getData().getTabelle(tabNr,tabVariant);			// Dto populated
		if (tbl.suchen(5,Standardwert)==null)
		  {
			zei= ctr.newDto();
			// Columns 0 and 2 receive the current timestamp, and column 4 is set to N. Unlike the
			// other seeders, no "1" is written to column 0.
			zei.set(0, TmTimestamp.getCurTimeStamp());						
			zei.set(2, TmTimestamp.getCurTimeStamp());						
			zei.set(4, "N");						
			zei.set(5, Standardwert);
			ctr.getData().add(tabNr,zei);
		  }
		
	  } // seedRows
 
} // class
