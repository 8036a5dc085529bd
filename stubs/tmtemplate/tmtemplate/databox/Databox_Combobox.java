// Stand-in for the absent tmtemplate framework: lookup ("combo") tables and the combo boxes filled from them.
package tmtemplate.databox;

import java.text.Collator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JComboBox;

import tmtemplate.Controller;
import tmtemplate.databox.tabelle.TabellenColumns;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.databox.tabelle.TabellenSortierungsFeld;

public class Databox_Combobox {
	/** Legt die Nachschlagetabelle je Version einmal an: Spalte 1 der Schlüssel, Spalte 2 sein übersetzter Text. */
	public static void initTabelleCombo(final Controller controller, final int tabNr, final int variante, final String version, final List<String> keys) {
		TabellenColumns cols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
		if (cols != null && cols.getVersion().equals(version)) {
			return;
		}
		cols = new TabellenColumns(tabNr, variante, version);
		cols.addColumn(2, "bezeichnung", 0, 300, 2, 0);
		controller.getData().getTabellenSpalten().set(cols);
		controller.getData().getTabellenSortierungen().set(new TabellenSortierung(tabNr, variante, version, true, new TabellenSortierungsFeld[] {new TabellenSortierungsFeld(2, 0)}));
		final DataboxTabelle tabelle = controller.getData().getTabelle(tabNr, variante);
		for (final String key : keys) {
			if (tabelle.suchen(1, key) == null) {
				final DataboxZeile zeile = controller.newDto();
				zeile.set(1, key);
				zeile.set(2, controller.s(key));
				controller.getData().add(tabNr, zeile);
			}
		}
	}

	/** Füllt die Combobox mit "" und den Werten der Spalte, sortiert und ohne Doppelte. */
	public static void fillComboAusDatabox(final Controller controller, final JComboBox combo, final int tabNr, final int variante, final int spalte) {
		final TreeSet<String> werte = new TreeSet<>(Collator.getInstance());
		for (final DataboxZeile zeile : controller.getData().getTabelle(tabNr, variante).getZeilen()) {
			if (!zeile.get(spalte).isEmpty()) {
				werte.add(zeile.get(spalte));
			}
		}
		combo.removeAllItems();
		combo.addItem("");
		werte.forEach(combo::addItem);
	}
}
