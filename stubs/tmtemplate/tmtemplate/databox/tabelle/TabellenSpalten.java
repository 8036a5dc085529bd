// Stand-in for the absent tmtemplate framework: the stored column layouts of all tables.
package tmtemplate.databox.tabelle;

import java.util.HashMap;

import tmtemplate.databox.Databox;

public class TabellenSpalten {
	private final Databox databox;
	private final HashMap<String, TabellenColumns> layouts;

	public TabellenSpalten(final Databox databox) {
		this.databox = databox;
		final HashMap<String, TabellenColumns> gelesen = databox.lesen("spalten.ser");
		layouts = gelesen == null ? new HashMap<>() : gelesen;
	}

	public synchronized TabellenColumns getTabellenColumnNachTabNr(final int tabNr, final int variante) {
		return layouts.get(tabNr + "_" + variante);
	}

	public synchronized void set(final TabellenColumns columns) {
		layouts.put(columns.tabNr + "_" + columns.variante, columns);
		databox.schreiben("spalten.ser", layouts);
	}
}
