// Stand-in for the absent tmtemplate framework: a node of the settings tree, with its page and icon.
package tmtemplate.einstellungen;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

public class MyTreeNode extends DefaultMutableTreeNode {
	JPanel seite;
	String icon;

	public MyTreeNode(final String name) {
		super(name);
	}
}
