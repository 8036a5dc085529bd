// Stand-in for the absent tmtemplate framework: one row of a Databox table, String columns by index.
package tmtemplate.databox;

import java.io.Serializable;
import java.util.ArrayList;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;

public class DataboxZeile implements Serializable {
	private static final long serialVersionUID = 1L;
	private final ArrayList<String> werte = new ArrayList<>();
	private int id;

	public String get(final int spalte) {
		final String w = spalte < werte.size() ? werte.get(spalte) : null;
		return w == null ? "" : w;
	}

	public void set(final int spalte, final String wert) {
		while (werte.size() <= spalte) {
			werte.add("");
		}
		werte.set(spalte, wert == null ? "" : wert);
	}

	public int getId() {
		return id;
	}

	void setId(final int id) {
		this.id = id;
	}

	/** Die Werte aller Spalten des Tabellenlayouts, für die Volltextsuche. */
	public String getAlleWerte(final Controller controller, final int tabNr, final int variante) {
		final TabellenColumns cols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
		final StringBuilder sb = new StringBuilder();
		if (cols == null) {
			werte.forEach(w -> sb.append(w).append(' '));
		} else {
			cols.getSpalten().forEach(s -> sb.append(get(s.feld)).append(' '));
		}
		return sb.toString();
	}
}
