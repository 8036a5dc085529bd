// Stand-in for the absent tmtemplate framework: the user-defined filter conditions of a table.
package tmtemplate.einstellungen.miListe;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

public class PanelEinstellungListe_Filter_BenDef {
	private final List<Object[]> bedingungen = new ArrayList<>();

	public PanelEinstellungListe_Filter_BenDef(final Controller controller) {
	}

	/** Spalte feld muss gleich dem Wert sein. */
	public void addBedingung(final int feld, final String wert) {
		bedingungen.add(new Object[] {feld, wert});
	}

	/** Feld -1: die Id der Zeile muss in der Liste stehen; sonst der Wert der Spalte. */
	public void addBedingung(final int feld, final List<String> werte) {
		bedingungen.add(new Object[] {feld, werte});
	}

	public void removeAllBedingungen() {
		bedingungen.clear();
	}

	public boolean passt(final DataboxZeile zeile) {
		for (final Object[] b : bedingungen) {
			final int feld = (Integer) b[0];
			final String wert = feld == -1 ? "" + zeile.getId() : zeile.get(feld);
			if (b[1] instanceof List ? !((List<?>) b[1]).contains(wert) : !b[1].equals(wert)) {
				return false;
			}
		}
		return true;
	}
}
