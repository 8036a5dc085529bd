// Stand-in for the absent tmtemplate framework: the base of a list page.
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

public class PanelEinstellungListe extends JPanel {
}
