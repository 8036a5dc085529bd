// Stand-in for the absent tmtemplate framework: the settings tab, a tree of pages with the chosen page beside it.
package tmtemplate.einstellungen;

import java.awt.BorderLayout;
import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import tmtemplate.Controller;
import tmtemplate.einstellungen.miListe.PE_TAB;

public abstract class P extends JPanel {
	public static String K_NAME;
	protected Controller controller;
	protected MyTreeNode topTreeNode;
	private final InterfaceOpenEinstellungenTab tabOpener;
	private final List<MyTreeNode> seiten = new ArrayList<>();
	private final JTree tree;
	private final JPanel seitePanel = new JPanel(new BorderLayout());

	public P(final Controller controller, final InterfaceOpenEinstellungenTab tabOpener, final List menuKomponenten) {
		super(new BorderLayout());
		this.controller = controller;
		this.tabOpener = tabOpener;
		K_NAME = controller.s("einstellungen");
		tree = new JTree(createNodes());
		tree.setCellRenderer(new DefaultTreeCellRenderer() {
			@Override
			public Component getTreeCellRendererComponent(final JTree t, final Object value, final boolean sel, final boolean exp, final boolean leaf, final int row, final boolean focus) {
				super.getTreeCellRendererComponent(t, value, sel, exp, leaf, row, focus);
				final URL icon = ((MyTreeNode) value).icon == null ? null : P.class.getResource("/" + ((MyTreeNode) value).icon);
				if (icon != null) {
					setIcon(new ImageIcon(icon));
				}
				return this;
			}
		});
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
		tree.addTreeSelectionListener(e -> {
			final MyTreeNode node = (MyTreeNode) tree.getLastSelectedPathComponent();
			if (node != null && node.seite != null) {
				seitePanel.removeAll();
				seitePanel.add(new JLabel(node.toString()), BorderLayout.NORTH);
				seitePanel.add(node.seite, BorderLayout.CENTER);
				seitePanel.revalidate();
				seitePanel.repaint();
			}
		});
		add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), seitePanel), BorderLayout.CENTER);
	}

	protected abstract DefaultMutableTreeNode createNodes();

	protected MyTreeNode addEinstellungenPanelGroup(final MyTreeNode parent, final String name) {
		final MyTreeNode node = new MyTreeNode(name);
		parent.add(node);
		return node;
	}

	protected MyTreeNode addEinstellungenPanelGroup(final MyTreeNode parent, final JPanel seite) {
		final MyTreeNode node = new MyTreeNode(seite.getName());
		node.seite = seite;
		if (seite instanceof PE_TAB) {
			node.icon = ((PE_TAB) seite).getIcon();
		}
		parent.add(node);
		seiten.add(node);
		return node;
	}

	/** Das Menü "einstellungen": ein Eintrag je Seite. */
	public JMenu getMenu() {
		final JMenu menu = new JMenu(controller.s("einstellungen"));
		for (int i = 0; i < seiten.size(); i++) {
			final int nr = i;
			final JMenuItem item = new JMenuItem(seiten.get(i).toString());
			item.addActionListener(e -> tabOpener.showEinstellungenTab(nr));
			menu.add(item);
		}
		return menu;
	}

	public void selectInJTree1(final int nr) {
		if (nr >= 0 && nr < seiten.size()) {
			final TreePath path = new TreePath(seiten.get(nr).getPath());
			tree.setSelectionPath(path);
			tree.scrollPathToVisible(path);
		}
	}
}
