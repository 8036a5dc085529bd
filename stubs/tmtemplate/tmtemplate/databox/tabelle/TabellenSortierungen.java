// Stand-in for the absent tmtemplate framework: the stored sort orders of all tables.
package tmtemplate.databox.tabelle;

import java.util.HashMap;

import tmtemplate.databox.Databox;

public class TabellenSortierungen {
	private final Databox databox;
	private final HashMap<String, TabellenSortierung> sortierungen;

	public TabellenSortierungen(final Databox databox) {
		this.databox = databox;
		final HashMap<String, TabellenSortierung> gelesen = databox.lesen("sortierungen.ser");
		sortierungen = gelesen == null ? new HashMap<>() : gelesen;
	}

	public synchronized TabellenSortierung getTabellenSortierungNachTabNr(final int tabNr, final int variante) {
		return sortierungen.get(tabNr + "_" + variante);
	}

	public synchronized void set(final TabellenSortierung sortierung) {
		sortierungen.put(sortierung.tabNr + "_" + sortierung.variante, sortierung);
		databox.schreiben("sortierungen.ser", sortierungen);
	}
}
