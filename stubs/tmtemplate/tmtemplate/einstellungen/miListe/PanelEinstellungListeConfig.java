// Stand-in for the absent tmtemplate framework: the configuration of a list page.
package tmtemplate.einstellungen.miListe;

import java.awt.Dimension;

public class PanelEinstellungListeConfig {
	boolean buttonDublHide;
	boolean buttonExportHide;
	boolean buttonPDFHide;
	boolean buttonPrintHide;
	boolean buttonRefreshHide;
	Dimension dialogSize = new Dimension(550, 600);
	int feldNoDel = -1;
	boolean filter1Hide;
	boolean filter2Hide;
	String jtreeIcon;
	String jtreeName = "";
	boolean multiSelect = true;
	boolean panelDetailHide;
	int tabelleNummer;
	int tabellenVariante;

	public void setButtonDublHide(final boolean b) {
		buttonDublHide = b;
	}

	public void setButtonExportHide(final boolean b) {
		buttonExportHide = b;
	}

	public void setButtonPDFHide(final boolean b) {
		buttonPDFHide = b;
	}

	public void setButtonPrintHide(final boolean b) {
		buttonPrintHide = b;
	}

	public void setButtonRefreshHide(final boolean b) {
		buttonRefreshHide = b;
	}

	public void setDialogSize(final Dimension d) {
		dialogSize = d;
	}

	/** Gemerkt; die Listenseite dieses Ersatzes löscht jede Zeile, deren Löschen bestätigt wird. */
	public void setFeldNoDel(final int feld) {
		feldNoDel = feld;
	}

	public void setFilter1Hide(final boolean b) {
		filter1Hide = b;
	}

	public void setFilter2Hide(final boolean b) {
		filter2Hide = b;
	}

	public void setJtreeIcon(final String icon) {
		jtreeIcon = icon;
	}

	public void setJtreeName(final String name) {
		jtreeName = name;
	}

	public void setMultiSelect(final boolean b) {
		multiSelect = b;
	}

	public void setPanelDetailHide(final boolean b) {
		panelDetailHide = b;
	}

	public void setTabelleNummer(final int nr) {
		tabelleNummer = nr;
	}

	public void setTabellenVariante(final int variante) {
		tabellenVariante = variante;
	}

	public String getJtreeIcon() {
		return jtreeIcon;
	}
}
