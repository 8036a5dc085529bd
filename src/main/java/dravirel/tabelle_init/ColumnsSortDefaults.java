/*
 * Rebuilds the column layout and sort order of one table when their stored version strings differ
 * from the literals 1.08 and 1.04. Only variant 0 receives columns; other variants store a layout
 * with the new version and no columns. No rows are seeded and no translation is run.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class ColumnsSortDefaults
{
	public static void upgrade(Controller  ctr, int tabNr, int tabVariant)
	  {
		int comIx, colIx;
		int col = 0; 
		TabellenColumns tabCol;
		TabellenSortierung sor;
		String version;

		
		tabCol= ctr.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariant);
		version = "1.08";
		// A mismatch in either direction rebuilds, for example a stored 1.07 or 1.09 against 1.08.
		if ((tabCol==null) || (!tabCol.getVersion().equals(version)))
		  {  // neuer Eingabedatensatz
			tabCol= new TabellenColumns(tabNr,tabVariant,version);
			if (tabVariant==0)
			  {
				colIx=0; tabCol.addColumn(colIx++, "createtime", -1, 200,2,2);
				colIx=0; tabCol.addColumn(colIx++, "createdt", -1, 113,2,1);
				colIx=2; tabCol.addColumn(colIx++, "updatetime", -1, 200,2,2);
				colIx=2; tabCol.addColumn(colIx++, "updatedt", -1, 200,2,1);
				// Indices 4 through 10 each get one column, while 0 and 2 each get two entries
				// because colIx is reset before every call.
				colIx=4; tabCol.addColumn(colIx++, "datum", 0, 118,2,3);
				colIx=5; tabCol.addColumn(colIx++, "status", 3, 259,2,0);
				colIx=6; tabCol.addColumn(colIx++, "nummer", 2, 144,2,6);
				colIx=7; tabCol.addColumn(colIx++, "tabelle_anzeigen", -1, 266,2,5);
				colIx=8; tabCol.addColumn(colIx++, "document", 1, 261,2,0);
				colIx=9; tabCol.addColumn(colIx++, "textblock_1", -1, 90,2,0);
				colIx=10;tabCol.addColumn(colIx++, "textblock_2", -1, 100,2,0);
			  }


			// (Entity/Bean) Liste aktualisieren
			ctr.getData().getTabellenSpalten().set(tabCol);
		  }


		sor= ctr.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariant);
		version = "1.04";
		// Variants 0 and 1 get the same sort, a single field built from 0 and 1, even though only
		// variant 0 has columns defined above.
		if ((sor==null) || (!sor.getVersion().equals(version)))
		  {  // neuer Eindabenatensatz
			TabellenSortierungsFeld[] felder;
			boolean bea;

			bea = false;
			if (tabVariant==0)
			  {
				comIx = 0;
				felder = new TabellenSortierungsFeld[comIx+1]; col = 0; 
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
}
