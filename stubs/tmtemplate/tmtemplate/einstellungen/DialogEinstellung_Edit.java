// Stand-in for the absent tmtemplate framework: the modal dialog that shows an edit form and saves its row.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenRefreshListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

public class DialogEinstellung_Edit extends JDialog {
	/**
	 * Zeigt das Formular modal. OK prüft die Eingaben, schreibt sie in die Zeile (zeile, oder eine neue) und
	 * speichert sie, dann erfährt es der refreshListener.
	 *
	 * @param zeile die zu ändernde Zeile, null für eine neue
	 * @param parent das Fenster, über dem der Dialog steht, oder null
	 */
	public DialogEinstellung_Edit(final Controller controller, final InterfacePanel_Edit panel, final int tabNr, final int variante, final TabellenRefreshListener refreshListener, final Object zeile, final Object parent) {
		super(controller.getGui(), true);
		final DataboxZeile alt = (DataboxZeile) zeile;
		setTitle(alt == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit());
		panel.setObjToGui(alt);
		final JButton ok = new JButton(controller.s("speichern"));
		final JButton abbrechen = new JButton(controller.s("abbrechen"));
		ok.addActionListener(e -> {
			if (!panel.sindEingabenKorrekt()) {
				return;
			}
			final DataboxZeile neu = alt == null ? controller.newDto() : alt;
			panel.setGuiToObj(neu);
			if (alt == null) {
				controller.getData().add(tabNr, neu);
			} else {
				controller.getData().updateTabelle(tabNr, neu);
			}
			dispose();
			if (refreshListener != null) {
				refreshListener.refreshTabelle(neu);
			}
		});
		abbrechen.addActionListener(e -> dispose());
		panel.setEnterKeyListener(o -> ok.doClick());
		getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
		final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		knoepfe.add(ok);
		knoepfe.add(abbrechen);
		add(panel.getPanel(), BorderLayout.CENTER);
		add(knoepfe, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(parent instanceof Component ? (Component) parent : controller.getGui());
		setVisible(true);
	}
}
