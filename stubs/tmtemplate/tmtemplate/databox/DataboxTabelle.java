// Stand-in for the absent tmtemplate framework: one table of the Databox.
package tmtemplate.databox;

import java.util.List;

public class DataboxTabelle {
	private final List<DataboxZeile> zeilen;
	boolean geaendert;

	DataboxTabelle(final List<DataboxZeile> zeilen) {
		this.zeilen = zeilen;
	}

	public List<DataboxZeile> getZeilen() {
		return zeilen;
	}

	/** Die Zeilen zum Ändern ohne updateTabelle: die Tabelle wird beim nächsten Speichern oder am Ende geschrieben. */
	public List<DataboxZeile> getZeilenForUpdate() {
		geaendert = true;
		return zeilen;
	}

	public DataboxZeile suchen(final int spalte, final String wert) {
		for (final DataboxZeile z : zeilen) {
			if (z.get(spalte).equals(wert)) {
				return z;
			}
		}
		return null;
	}
}
