// Stand-in for the absent tmtemplate framework: main-window helpers.
package tmtemplate.gui;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;

public class TmMainFrame {
	/** Titel, Größe und Lage des Hauptfensters. */
	public static void initStandard(final Controller controller) {
		final JFrame gui = controller.getGui();
		gui.setTitle(controller.s("tm12_reze") + " " + controller.getProgramVersion() + " (" + TmTemplate.DEMO_PRO + ")");
		gui.setSize(1100, 750);
		gui.setLocationRelativeTo(null);
	}

	public static void setIcon(final Image image, final JFrame frame) {
		frame.setIconImage(image);
	}

	public static JMenuItem createQuickMenuItem(final Controller controller, final String text, final String icon, final KeyStroke key, final ActionListener listener) {
		final JMenuItem item = new JMenuItem(text);
		final URL url = TmMainFrame.class.getResource(icon);
		if (url != null) {
			item.setIcon(new ImageIcon(url));
		}
		item.setAccelerator(key);
		item.addActionListener(listener);
		return item;
	}
}
