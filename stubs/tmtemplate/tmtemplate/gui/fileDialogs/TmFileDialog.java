// Stand-in for the absent tmtemplate framework: the file chooser.
package tmtemplate.gui.fileDialogs;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

import tmtemplate.Controller;

public class TmFileDialog {
	/**
	 * Eine Datei zum Öffnen wählen, im Ordner verz (oder dem Heimatordner) beginnend.
	 *
	 * @param nurBilder nur Bilder anbieten
	 * @return die Datei, null bei Abbruch
	 */
	public static File dialogVerz(final Controller controller, final int a, final int b, final String verz, final String name, final boolean c, final boolean d, final boolean nurBilder) {
		final JFileChooser chooser = new JFileChooser(verz);
		if (!name.isEmpty()) {
			chooser.setSelectedFile(new File(name));
		}
		if (nurBilder) {
			chooser.setFileFilter(new FileNameExtensionFilter(controller.s("bild"), "jpg", "jpeg", "png", "gif", "bmp"));
		}
		return chooser.showOpenDialog(controller.getGui()) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}

	/** Eine Datei zum Speichern wählen; null bei Abbruch. */
	public static File dialogSpeichern(final Controller controller, final String name) {
		final JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), name));
		return chooser.showSaveDialog(controller.getGui()) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
	}
}
