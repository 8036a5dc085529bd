// Stand-in for the absent tmtemplate framework: the plainest "Programm" menu, an about item.
package tmtemplate.gui.menues;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

public class MenuProgram {
	public static JMenu getMenu(final Controller controller, final JTabbedPane tabs) {
		final JMenu menu = new JMenu(controller.s("programm"));
		final JMenuItem ueber = new JMenuItem(controller.s("ueber"));
		ueber.addActionListener(e -> JOptionPane.showMessageDialog(controller.getGui(), controller.s("tm12_reze") + "\n" + controller.s("version") + " " + controller.getProgramVersion() + "\n" + controller.getEdition() + " (" + TmTemplate.DEMO_PRO + ")", controller.s("ueber"), JOptionPane.INFORMATION_MESSAGE));
		menu.add(ueber);
		return menu;
	}
}
