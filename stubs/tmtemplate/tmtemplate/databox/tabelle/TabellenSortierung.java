// Stand-in for the absent tmtemplate framework: the default sort order of a table, stored with its version.
package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.Collator;
import java.util.Comparator;

import tmtemplate.databox.DataboxZeile;

public class TabellenSortierung implements Serializable {
	private static final long serialVersionUID = 1L;
	final int tabNr;
	final int variante;
	private final String version;
	private final boolean aufsteigend;
	private final TabellenSortierungsFeld[] felder;

	public TabellenSortierung(final int tabNr, final int variante, final String version, final boolean aufsteigend, final TabellenSortierungsFeld[] felder) {
		this.tabNr = tabNr;
		this.variante = variante;
		this.version = version;
		this.aufsteigend = aufsteigend;
		this.felder = felder;
	}

	public String getVersion() {
		return version;
	}

	/** Vergleich zweier Zeilen nach den Sortierfeldern: Zahlen (Typ 6, 7) als Zahl, sonst als Text. */
	Comparator<DataboxZeile> getComparator() {
		final Collator collator = Collator.getInstance();
		Comparator<DataboxZeile> c = (a, b) -> 0;
		for (final TabellenSortierungsFeld f : felder) {
			c = c.thenComparing((a, b) -> vergleich(collator, f, a.get(f.feld), b.get(f.feld)));
		}
		return aufsteigend ? c : c.reversed();
	}

	static int vergleich(final Collator collator, final TabellenSortierungsFeld f, final String a, final String b) {
		if (f.typ == 6 || f.typ == 7) {
			try {
				return new BigDecimal(a.replace(',', '.')).compareTo(new BigDecimal(b.replace(',', '.')));
			} catch (final NumberFormatException ex) {
				// als Text vergleichen
			}
		}
		return collator.compare(a, b);
	}
}
