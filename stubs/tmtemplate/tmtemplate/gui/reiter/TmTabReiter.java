// Stand-in for the absent tmtemplate framework: edit tabs with a close control that asks to save.
package tmtemplate.gui.reiter;

import java.awt.Component;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;

public class TmTabReiter {
	/** Wählt den offenen Reiter der Zeile, sonst öffnet es das Formular in einem neuen. */
	public static void openTab(final Controller controller, final DataboxZeile zeile, final List offen, final JTabbedPane tabs, final InterfacePanel_Edit panel, final int offset) {
		if (zeile != null) {
			for (final Object o : offen) {
				if (((InterfacePanel_Edit) o).getObj() == zeile) {
					tabs.setSelectedComponent(((InterfacePanel_Edit) o).getPanel());
					return;
				}
			}
		}
		panel.setObjToGui(zeile);
		tabs.addTab(zeile == null ? panel.getPanelTitelNew() : panel.getPanelTitelEdit(), panel.getPanel());
		final int index = tabs.indexOfComponent(panel.getPanel());
		final JPanel kopf = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
		kopf.setOpaque(false);
		final JLabel titel = new JLabel(tabs.getTitleAt(index));
		titel.setName("titel");
		final JButton schliessen = new JButton("x");
		schliessen.setName("schliessen");
		schliessen.setBorder(null);
		schliessen.setContentAreaFilled(false);
		schliessen.addActionListener(e -> schliessen(panel, tabs));
		kopf.add(titel);
		kopf.add(schliessen);
		tabs.setTabComponentAt(index, kopf);
		panel.getPanel().registerKeyboardAction(e -> schliessen(panel, tabs), KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		offen.add(panel);
		tabs.setSelectedIndex(index);
	}

	/** Schließknopf und Esc: fragt bei ungespeicherten Änderungen, ob gespeichert werden soll, dann schließt es den Reiter. */
	static void schliessen(final InterfacePanel_Edit panel, final JTabbedPane tabs) {
		if (!panel.tabEscFragen()) {
			final int antwort = JOptionPane.showConfirmDialog(tabs, panel.tabFrageMess(), panel.tabFrageTitle(), JOptionPane.YES_NO_CANCEL_OPTION);
			if (antwort == JOptionPane.YES_OPTION) {
				if (!panel.tabEscClickSave()) {
					return;
				}
			} else if (antwort == JOptionPane.NO_OPTION) {
				panel.tabEscClickCancel();
			} else {
				return;
			}
		}
		final int index = tabs.indexOfComponent(panel.getPanel());
		panel.tabClose(index);
		tabs.remove(index);
	}

	public static void deleteObjGui(final DataboxZeile zeile, final List offen, final JTabbedPane tabs, final int offset) {
		for (final Object o : offen.toArray()) {
			if (((InterfacePanel_Edit) o).getObj() == zeile) {
				tabs.remove(((InterfacePanel_Edit) o).getPanel());
				offen.remove(o);
			}
		}
	}

	public static void refreshTabName(final Component panel, final String name, final JTabbedPane tabs) {
		final int index = tabs.indexOfComponent(panel);
		if (index < 0) {
			return;
		}
		tabs.setTitleAt(index, name);
		if (tabs.getTabComponentAt(index) instanceof JPanel) {
			((JLabel) ((JPanel) tabs.getTabComponentAt(index)).getComponent(0)).setText(name);
		}
	}
}
