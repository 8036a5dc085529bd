// Stand-in for the absent tmtemplate framework: the detail of a lookup list (column 2 holds the value).
package tmtemplate.einstellungen;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;

public class PE_TAB_Dict_Combo_Detail extends JPanel implements InterfacePanelEinstellungen_Detail {
	private final Controller controller;
	private final String titel;
	private final PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();

	public PE_TAB_Dict_Combo_Detail(final Controller controller, final String titel, final int tabNr, final int variante, final String icon) {
		this.controller = controller;
		this.titel = titel;
		config.setJtreeName(titel);
		config.setJtreeIcon(icon);
		config.setTabelleNummer(tabNr);
		config.setTabellenVariante(variante);
		config.setPanelDetailHide(true);
		config.setFilter2Hide(true);
	}

	@Override
	public InterfacePanel_Edit getPanelEinstellung_Edit() {
		return new EditPanel();
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public PanelEinstellungListeConfig getConfig() {
		return config;
	}

	@Override
	public void setPanelTabelle(final PanelEinstellungListe panel) {
	}

	@Override
	public void showDataboxZeile(final List zeilen) {
	}

	/** Das Formular eines Eintrags: seine Bezeichnung. */
	private class EditPanel extends JPanel implements InterfacePanel_Edit {
		private final JTextField bezeichnung = new JTextField(25);
		private DataboxZeile obj;

		EditPanel() {
			add(new JLabel(controller.s("bezeichnung") + ":"));
			add(bezeichnung);
		}

		@Override
		public String getPanelTitelEdit() {
			return titel;
		}

		@Override
		public String getPanelTitelNew() {
			return titel;
		}

		@Override
		public void setObjToGui(final DataboxZeile zeile) {
			obj = zeile;
			bezeichnung.setText(zeile == null ? "" : zeile.get(2));
		}

		@Override
		public void setGuiToObj(final DataboxZeile zeile) {
			zeile.set(2, bezeichnung.getText().trim());
		}

		@Override
		public boolean sindEingabenKorrekt() {
			final FehlerMeldungController fmc = new FehlerMeldungController(controller);
			if (bezeichnung.getText().trim().isEmpty()) {
				fmc.addFehlerLeeresFeld(controller.s("bezeichnung"));
			}
			if (fmc.istFehlerhaft()) {
				fmc.showFehlermeldung();
				return false;
			}
			return true;
		}

		@Override
		public JPanel getPanel() {
			return this;
		}

		@Override
		public boolean tabEscFragen() {
			return true;
		}

		@Override
		public String tabFrageTitle() {
			return titel;
		}

		@Override
		public String tabFrageMess() {
			return titel;
		}

		@Override
		public boolean tabEscClickSave() {
			return true;
		}

		@Override
		public void tabEscClickCancel() {
		}

		@Override
		public void tabClose(final int index) {
		}

		@Override
		public DataboxZeile getObj() {
			return obj;
		}

		@Override
		public void setEnterKeyListener(final IListener listener) {
			TmListeners.initEnterListener(listener, bezeichnung);
		}

		@Override
		public boolean isFormInitialisiert() {
			return true;
		}

		@Override
		public void feldeGeaendert(final int feldNr) {
		}
	}
}
