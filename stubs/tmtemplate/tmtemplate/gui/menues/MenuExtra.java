// Stand-in for the absent tmtemplate framework: the Extras menu's screenshot item (the main window as PNG).
package tmtemplate.gui.menues;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import tmtemplate.Controller;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmTimestamp;

public class MenuExtra {
	public static JMenuItem getMenuScreenshot(final Controller controller) {
		final JMenuItem item = new JMenuItem(controller.s("bildschirmfoto"));
		item.addActionListener(e -> {
			final JFrame gui = controller.getGui();
			final BufferedImage bild = new BufferedImage(gui.getWidth(), gui.getHeight(), BufferedImage.TYPE_INT_RGB);
			gui.paint(bild.getGraphics());
			final File datei = TmFileDialog.dialogSpeichern(controller, "reze_" + TmTimestamp.getCurTimestampVerzname() + ".png");
			if (datei == null) {
				return;
			}
			try {
				ImageIO.write(bild, "png", datei);
			} catch (final Exception ex) {
				controller.showFehler(ex);
			}
		});
		return item;
	}
}
