// Stand-in for the absent tmtemplate framework: the table model of a Databox table (layout, sort order, filter).
package tmtemplate.databox.tabelle;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmZeit;

public class TabellenModell extends AbstractTableModel {
	final Controller controller;
	final int tabNr;
	final int variante;
	private final PanelEinstellungListe_Filter_BenDef filter;
	private List<DataboxZeile> zeilen = new ArrayList<>();
	private List<TabellenColumns.Spalte> spalten = new ArrayList<>();

	TabellenModell(final Controller controller, final int tabNr, final int variante, final PanelEinstellungListe_Filter_BenDef filter) {
		this.controller = controller;
		this.tabNr = tabNr;
		this.variante = variante;
		this.filter = filter;
		laden();
	}

	TabellenColumns getColumns() {
		TabellenColumns cols = controller.getData().getTabellenSpalten().getTabellenColumnNachTabNr(tabNr, variante);
		if (cols == null) {
			cols = new TabellenColumns(tabNr, variante, "");
		}
		return cols;
	}

	/** Lädt die Zeilen neu: gefiltert und nach der gespeicherten Sortierung. */
	final void laden() {
		spalten = getColumns().getSichtbareSpalten();
		final List<DataboxZeile> neu = new ArrayList<>();
		for (final DataboxZeile z : controller.getData().getTabelle(tabNr, variante).getZeilen()) {
			if (filter == null || filter.passt(z)) {
				neu.add(z);
			}
		}
		final TabellenSortierung sort = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNr, variante);
		if (sort != null) {
			neu.sort(sort.getComparator());
		}
		zeilen = neu;
	}

	public DataboxZeile getObjNachIndex(final int index) {
		return index >= 0 && index < zeilen.size() ? zeilen.get(index) : null;
	}

	int getIndex(final DataboxZeile zeile) {
		for (int i = 0; i < zeilen.size(); i++) {
			if (zeilen.get(i) == zeile) {
				return i;
			}
		}
		return -1;
	}

	List<TabellenColumns.Spalte> getSpalten() {
		return spalten;
	}

	@Override
	public int getRowCount() {
		return zeilen.size();
	}

	@Override
	public int getColumnCount() {
		return spalten.size();
	}

	@Override
	public String getColumnName(final int col) {
		return controller.s(spalten.get(col).name);
	}

	@Override
	public Class<?> getColumnClass(final int col) {
		return spalten.get(col).typ == 5 ? Boolean.class : String.class;
	}

	@Override
	public Object getValueAt(final int row, final int col) {
		final TabellenColumns.Spalte s = spalten.get(col);
		final String wert = zeilen.get(row).get(s.feld);
		switch (s.typ) {
		case 1:
			return TmDatum.getGuiDatumAusTS(controller, wert);
		case 2:
			return TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), wert);
		case 3:
			return TmDatum.dbToGui(controller, wert);
		case 5:
			return "J".equals(wert);
		default:
			return wert;
		}
	}
}
