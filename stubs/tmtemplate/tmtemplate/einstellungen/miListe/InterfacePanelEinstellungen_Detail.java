// Stand-in for the absent tmtemplate framework: the detail and configuration of a list page.
package tmtemplate.einstellungen.miListe;

import java.util.List;

import javax.swing.JPanel;

public interface InterfacePanelEinstellungen_Detail {
	InterfacePanel_Edit getPanelEinstellung_Edit();

	JPanel getPanel();

	PanelEinstellungListeConfig getConfig();

	void setPanelTabelle(PanelEinstellungListe panel);

	void showDataboxZeile(List zeilen);
}
