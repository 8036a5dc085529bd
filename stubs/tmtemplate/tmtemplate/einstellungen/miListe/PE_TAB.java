// Stand-in for the absent tmtemplate framework: a list page over a Databox table with new, edit and delete.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.DialogEinstellung_Edit;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.tmUtils.TmExportTabelle;

public class PE_TAB extends PanelEinstellungListe {
	final Controller controller;
	final InterfacePanelEinstellungen_Detail detail;
	final PanelEinstellungListeConfig config;
	final JTable table = new JTable();
	final TabellenModell modell;
	final JTextField filter1 = new JTextField(15);

	public PE_TAB(final Controller controller, final InterfacePanelEinstellungen_Detail detail, final PanelEinstellungListe_Filter_BenDef filter) {
		super();
		this.controller = controller;
		this.detail = detail;
		this.config = detail.getConfig();
		setName(config.jtreeName);
		setLayout(new BorderLayout());
		detail.setPanelTabelle(this);
		final PanelEinstellungListe_Filter_BenDef bedingungen = filter == null ? new PanelEinstellungListe_Filter_BenDef(controller) : filter;
		TmTabelle.setStyle(table);
		table.setSelectionMode(config.multiSelect ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
		modell = TmTabelle.setTabMod(controller, config.tabelleNummer, config.tabellenVariante, table, new PanelEinstellungListe_Filter_BenDef(controller) {
			@Override
			public boolean passt(final DataboxZeile zeile) {
				return bedingungen.passt(zeile) && zeile.getAlleWerte(controller, config.tabelleNummer, config.tabellenVariante).toUpperCase().contains(filter1.getText().trim().toUpperCase());
			}
		});
		final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.LEFT));
		final JPanel oben = new JPanel(new BorderLayout());
		oben.add(knoepfe, BorderLayout.NORTH);
		final JButton neu = knopf(knoepfe, "anlegen", false);
		final JButton aendern = knopf(knoepfe, "aendern", false);
		final JButton loeschen = knopf(knoepfe, "loeschen", false);
		knopf(knoepfe, "duplizieren", config.buttonDublHide).addActionListener(e -> duplizieren());
		knopf(knoepfe, "aktualisieren", config.buttonRefreshHide).addActionListener(e -> refresh(null));
		knopf(knoepfe, "tabelle_ausdrucken", config.buttonPrintHide).addActionListener(e -> new DialogPrintPdf(controller, table, config.jtreeName, null).drucken());
		knopf(knoepfe, "exportieren", config.buttonExportHide).addActionListener(e -> TmExportTabelle.export(controller, table, config.jtreeName));
		knopf(knoepfe, "tabelle_als_pdf-datei_abspeichern", config.buttonPDFHide).addActionListener(e -> new DialogPrintPdf(controller, table, config.jtreeName, null).speichernAlsPdf());
		if (!config.filter1Hide) {
			final JPanel filterZeile = new JPanel(new FlowLayout(FlowLayout.LEFT));
			filterZeile.add(new JLabel(controller.s("filterbegriff") + ":"));
			filterZeile.add(filter1);
			oben.add(filterZeile, BorderLayout.SOUTH);
			filter1.getDocument().addDocumentListener(new DocumentListener() {
				@Override
				public void insertUpdate(final DocumentEvent e) {
					refresh(null);
				}

				@Override
				public void removeUpdate(final DocumentEvent e) {
					refresh(null);
				}

				@Override
				public void changedUpdate(final DocumentEvent e) {
					refresh(null);
				}
			});
		}
		neu.addActionListener(e -> new DialogEinstellung_Edit(controller, detail.getPanelEinstellung_Edit(), config.tabelleNummer, config.tabellenVariante, this::refresh, null, this));
		aendern.addActionListener(e -> {
			final DataboxZeile zeile = getAusgewaehlt();
			if (zeile != null) {
				new DialogEinstellung_Edit(controller, detail.getPanelEinstellung_Edit(), config.tabelleNummer, config.tabellenVariante, this::refresh, zeile, this);
			}
		});
		loeschen.addActionListener(e -> loeschen());
		TmTabelle.setBE_und_DoppelClick(table, null, neu, neu.getText(), loeschen, loeschen.getText(), aendern, aendern.getText(), null, null);
		table.getSelectionModel().addListSelectionListener(e -> detail.showDataboxZeile(getAusgewaehlte()));
		add(oben, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		if (!config.panelDetailHide) {
			add(detail.getPanel(), BorderLayout.SOUTH);
		}
	}

	private JButton knopf(final JPanel panel, final String key, final boolean hide) {
		final JButton b = new JButton(controller.s(key));
		if (!hide) {
			panel.add(b);
		}
		return b;
	}

	void refresh(final DataboxZeile zeile) {
		TmTabelle.refreshTabelle(modell, zeile, table);
	}

	List<DataboxZeile> getAusgewaehlte() {
		final List<DataboxZeile> l = new ArrayList<>();
		for (final int i : table.getSelectedRows()) {
			l.add(modell.getObjNachIndex(i));
		}
		return l;
	}

	public String getIcon() {
		return config.getJtreeIcon();
	}

	/** Die ausgewählte Zeile, null wenn keine. */
	public DataboxZeile getAusgewaehlt() {
		return modell.getObjNachIndex(table.getSelectedRow());
	}

	/** Legt eine Kopie der ausgewählten Zeile an. */
	private void duplizieren() {
		final DataboxZeile alt = getAusgewaehlt();
		if (alt == null) {
			return;
		}
		final DataboxZeile neu = controller.newDto();
		for (int i = 0; i < 32; i++) {
			neu.set(i, alt.get(i));
		}
		controller.getData().add(config.tabelleNummer, neu);
		refresh(neu);
	}

	private void loeschen() {
		final List<DataboxZeile> zeilen = getAusgewaehlte();
		if (zeilen.isEmpty() || JOptionPane.showConfirmDialog(this, controller.s("wollen_sie_wirklich_folgende_objekte_loeschen"), controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
			return;
		}
		for (final DataboxZeile z : zeilen) {
			controller.getData().remove(config.tabelleNummer, z);
		}
		refresh(null);
	}
}
