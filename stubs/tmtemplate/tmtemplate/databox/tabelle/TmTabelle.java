// Stand-in for the absent tmtemplate framework: binds a JTable to a Databox table, its popups and its style.
package tmtemplate.databox.tabelle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;

public class TmTabelle {
	public static TabellenModell setTabMod(final Controller controller, final int tabNr, final int variante, final JTable table, final PanelEinstellungListe_Filter_BenDef filter) {
		final TabellenModell modell = new TabellenModell(controller, tabNr, variante, filter);
		table.setModel(modell);
		spaltenAnwenden(modell, table);
		return modell;
	}

	/** Breite und Ausrichtung der sichtbaren Spalten aus dem Layout. */
	private static void spaltenAnwenden(final TabellenModell modell, final JTable table) {
		for (int i = 0; i < modell.getSpalten().size() && i < table.getColumnCount(); i++) {
			final TabellenColumns.Spalte s = modell.getSpalten().get(i);
			final TableColumn tc = table.getColumnModel().getColumn(i);
			tc.setPreferredWidth(s.breite);
			if (s.typ != 5) {
				final DefaultTableCellRenderer r = new DefaultTableCellRenderer();
				r.setHorizontalAlignment(s.ausrichtung);
				tc.setCellRenderer(r);
			}
		}
	}

	public static void refreshTabelle(final TabellenModell modell, final DataboxZeile zeile, final JTable table) {
		modell.laden();
		modell.fireTableDataChanged();
		final int index = zeile == null ? -1 : modell.getIndex(zeile);
		if (index >= 0) {
			table.setRowSelectionInterval(index, index);
			table.scrollRectToVisible(table.getCellRect(index, 0, true));
		}
	}

	/** Das Popup der Tabelleneinstellungen: blendet Spalten ein und aus und speichert das im Layout. */
	public static JPopupMenu initEinstPopup(final Controller controller, final JButton button, final int tabNr, final int variante, final TabellenModell modell, final JTable table) {
		final JPopupMenu popup = new JPopupMenu(controller.s("spalten"));
		popup.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
			@Override
			public void popupMenuWillBecomeVisible(final javax.swing.event.PopupMenuEvent e) {
				popup.removeAll();
				final TabellenColumns cols = modell.getColumns();
				for (final TabellenColumns.Spalte s : cols.getSpalten()) {
					final JCheckBoxMenuItem item = new JCheckBoxMenuItem(controller.s(s.name), s.position >= 0);
					item.addActionListener(a -> {
						s.position = item.isSelected() ? cols.getSpalten().stream().mapToInt(x -> x.position).max().orElse(0) + 1 : -1;
						controller.getData().getTabellenSpalten().set(cols);
						modell.laden();
						modell.fireTableStructureChanged();
						spaltenAnwenden(modell, table);
					});
					popup.add(item);
				}
			}

			@Override
			public void popupMenuWillBecomeInvisible(final javax.swing.event.PopupMenuEvent e) {
			}

			@Override
			public void popupMenuCanceled(final javax.swing.event.PopupMenuEvent e) {
			}
		});
		if (button != null) {
			button.addActionListener(e -> popup.show(button, 0, button.getHeight()));
		}
		return popup;
	}

	/** Doppelklick löst den Ändern-Knopf aus; die rechte Maustaste zeigt die Knöpfe und die Tabelleneinstellungen. */
	public static void setBE_und_DoppelClick(final JTable table, final JPopupMenu einstPopup, final JButton neu, final String neuText, final JButton loeschen, final String loeschenText, final JButton aendern, final String aendernText, final JButton einst, final String einstText) {
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent e) {
				if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && aendern != null) {
					aendern.doClick();
				}
			}

			@Override
			public void mousePressed(final MouseEvent e) {
				zeigen(e);
			}

			@Override
			public void mouseReleased(final MouseEvent e) {
				zeigen(e);
			}

			private void zeigen(final MouseEvent e) {
				if (!e.isPopupTrigger()) {
					return;
				}
				final int row = table.rowAtPoint(e.getPoint());
				if (row >= 0 && !table.isRowSelected(row)) {
					table.setRowSelectionInterval(row, row);
				}
				final JPopupMenu menu = new JPopupMenu();
				eintrag(menu, neu, neuText);
				eintrag(menu, aendern, aendernText);
				eintrag(menu, loeschen, loeschenText);
				if (einstPopup != null) {
					final JMenuItem item = new JMenuItem(einstText);
					item.addActionListener(a -> einstPopup.show(table, e.getX(), e.getY()));
					menu.add(item);
				}
				menu.show(table, e.getX(), e.getY());
			}
		});
	}

	private static void eintrag(final JPopupMenu menu, final JButton button, final String text) {
		if (button != null && button.isVisible()) {
			final JMenuItem item = new JMenuItem(text);
			item.addActionListener(a -> button.doClick());
			menu.add(item);
		}
	}

	public static void setStyle(final JTable table) {
		table.setRowHeight(22);
		table.setShowGrid(true);
		table.setFillsViewportHeight(true);
		table.getTableHeader().setReorderingAllowed(false);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}
}
