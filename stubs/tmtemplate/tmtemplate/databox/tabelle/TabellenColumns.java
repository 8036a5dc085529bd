// Stand-in for the absent tmtemplate framework: the column layout of a table, stored with its version.
package tmtemplate.databox.tabelle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabellenColumns implements Serializable {
	private static final long serialVersionUID = 1L;
	final int tabNr;
	final int variante;
	private final String version;
	private final List<Spalte> spalten = new ArrayList<>();

	/** Eine Spalte: Feld der Zeile, Text-Schlüssel, Position (-1 ausgeblendet), Breite, Ausrichtung, Typ. */
	public static class Spalte implements Serializable {
		private static final long serialVersionUID = 1L;
		public final int feld;
		public final String name;
		public int position;
		public int breite;
		public final int ausrichtung;
		public final int typ;

		Spalte(final int feld, final String name, final int position, final int breite, final int ausrichtung, final int typ) {
			this.feld = feld;
			this.name = name;
			this.position = position;
			this.breite = breite;
			this.ausrichtung = ausrichtung;
			this.typ = typ;
		}
	}

	public TabellenColumns(final int tabNr, final int variante, final String version) {
		this.tabNr = tabNr;
		this.variante = variante;
		this.version = version;
	}

	public void addColumn(final int feld, final String name, final int position, final int breite, final int ausrichtung, final int typ) {
		spalten.add(new Spalte(feld, name, position, breite, ausrichtung, typ));
	}

	public String getVersion() {
		return version;
	}

	public List<Spalte> getSpalten() {
		return spalten;
	}

	/** Die sichtbaren Spalten in ihrer Reihenfolge. */
	public List<Spalte> getSichtbareSpalten() {
		final List<Spalte> l = new ArrayList<>();
		spalten.stream().filter(s -> s.position >= 0).sorted((a, b) -> a.position - b.position).forEach(l::add);
		return l;
	}
}
