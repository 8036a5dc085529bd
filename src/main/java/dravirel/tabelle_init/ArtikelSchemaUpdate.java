/*
 * Rebuilds the stored column layout and default sort order for one table and variant whenever the
 * stored version string differs from the one written here. Both records are read from the
 * controller's data and compared against a literal version. When they differ, a new object is
 * built and written back through set. The column layout is handled first and the sort order
 * second, and the two checks are independent, so either can be rebuilt on its own.
 */
package dravirel.tabelle_init;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class ArtikelSchemaUpdate
{
	/**
	 * Variants 0 and 1 get a full column list; any other variant still stores a layout carrying
	 * the new version but with no columns added.
	 */
	public static void upgrade(Controller  ctr, int tabNr, int tabVariant)
	  {
		int comIx, colIx;
		int col = 0; 
		TabellenColumns tabCol;
		TabellenSortierung sor;
		String version;
		

		tabCol= ctr.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, tabVariant);
		// The check uses equals, not an ordering, so any mismatch triggers a rebuild: a stored
		// 1.20 or 1.22 against 1.21 both replace the layout, while a stored 1.21 leaves it
		// untouched.
		version = "1.21";
		if ((tabCol==null) || (!tabCol.getVersion().equals(version)))
		  {  // neuer Eingabedatensatz
			tabCol= new TabellenColumns(tabNr,tabVariant,version);
			if (tabVariant==0)
			  {
				// colIx is reassigned before every call, so the index passed is the literal on
				// that line; createtime and createdt both receive 0, and updatetime and updatedt
				// both receive 2.
				colIx=0; tabCol.addColumn(colIx++, "createtime", -1, 200,2,2);
				colIx=0; tabCol.addColumn(colIx++, "createdt", 0, 168,2,1);
				colIx=2; tabCol.addColumn(colIx++, "updatetime", -1, 200,2,2);
				colIx=2; tabCol.addColumn(colIx++, "updatedt", -1, 200,2,1);
				colIx=4; tabCol.addColumn(colIx++, "bezeichnung", 2, 463,2,0);
				colIx=5; tabCol.addColumn(colIx++, "typ", -1, 240,2,0);
				colIx=6; tabCol.addColumn(colIx++, "preis", 3, 127,4,7);
				colIx=7; tabCol.addColumn(colIx++, "faktor", 4, 88,2,7);
				colIx=8; tabCol.addColumn(colIx++, "einheit", 5, 194,2,0);
				colIx=9; tabCol.addColumn(colIx++, "kategorie", 1, 240,2,0);
				colIx=10;tabCol.addColumn(colIx++, "umsatzsteuersatz", 6, 132,2,7);
			  }
			else if (tabVariant==1)
			  {
				colIx=0; tabCol.addColumn(colIx++, "createtime", -1, 200,2,2);
				colIx=0; tabCol.addColumn(colIx++, "createdt", -1, 168,2,1);
				colIx=2; tabCol.addColumn(colIx++, "updatetime", -1, 200,2,2);
				colIx=2; tabCol.addColumn(colIx++, "updatedt", -1, 200,2,1);
				colIx=4; tabCol.addColumn(colIx++, "bezeichnung", 1, 318,2,0);
				colIx=5; tabCol.addColumn(colIx++, "typ", -1, 240,2,0);
				colIx=6; tabCol.addColumn(colIx++, "preis", 2, 89,4,7);
				colIx=7; tabCol.addColumn(colIx++, "faktor", 3, 89,2,7);
				colIx=8; tabCol.addColumn(colIx++, "einheit", 4, 136,2,0);
				colIx=9; tabCol.addColumn(colIx++, "kategorie", 0, 161,2,0);
				colIx=10;tabCol.addColumn(colIx++, "umsatzsteuersatz", -1, 132,2,7 );
			  }
			


			// (Entity/Bean) Liste aktualisieren
			ctr.getData().getTabellenSpalten().set(tabCol);
		  }


		sor= ctr.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, tabVariant);
		// The sort order has its own version, 1.05, checked separately from the column version, so
		// changing one literal does not rebuild the other record.
		version = "1.05";
		if ((sor==null) || (!sor.getVersion().equals(version)))
		  {  // neuer Eindabenatensatz
			TabellenSortierungsFeld[] felder;
			boolean bea;

			bea = false;
			if (tabVariant==0)
			  {
				comIx = 0;
				felder = new TabellenSortierungsFeld[comIx+1]; col = 0; 
					// Exactly one sort field is built, and variants 0 and 1 use the same arguments
					// 4 and 0.
					felder[col++] = new TabellenSortierungsFeld(4,0);
				sor = new TabellenSortierung(tabNr,tabVariant,version,bea,felder);
			  }
			else if (tabVariant==1)
			  {
				comIx = 0;
				felder = new TabellenSortierungsFeld[comIx+1]; col = 0; 
					felder[col++] = new TabellenSortierungsFeld(4,0);
				sor = new TabellenSortierung(tabNr,tabVariant,version,bea,felder);
			  }
			
			// TabellenSortierung.set(...)
			ctr.getData().getTabellenSortierungen().set(sor);
		  }

	  } // upgrade
	
	

 
} // class
