// Stand-in for the absent tmtemplate framework: the File menu's backup and exit items.
package tmtemplate.gui.menues;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JMenuItem;

import tmtemplate.Controller;
import tmtemplate.TmTemplate;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmTimestamp;

public class MenuFile {
	/** Datensicherung: der ganze Datenordner in eine ZIP-Datei, die der Benutzer wählt. */
	public static JMenuItem getMenuSicherung(final Controller controller) {
		final JMenuItem item = new JMenuItem(controller.s("sicherung"));
		item.addActionListener(e -> {
			final File datei = TmFileDialog.dialogSpeichern(controller, "reze_sicherung_" + TmTimestamp.getCurTimestampVerzname() + ".zip");
			if (datei == null) {
				return;
			}
			try {
				sichern(TmTemplate.getDataDir().toPath(), datei);
				controller.showBestaetigung(controller.s("datei_gespeichert") + " " + datei);
			} catch (final Exception ex) {
				controller.showFehler(ex);
			}
		});
		return item;
	}

	static void sichern(final Path verz, final File datei) throws Exception {
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(datei)); Stream<Path> dateien = Files.walk(verz)) {
			for (final Path p : (Iterable<Path>) dateien::iterator) {
				if (Files.isRegularFile(p) && !p.toFile().equals(datei.getAbsoluteFile())) {
					zip.putNextEntry(new ZipEntry(verz.relativize(p).toString().replace(File.separatorChar, '/')));
					Files.copy(p, zip);
					zip.closeEntry();
				}
			}
		}
	}

	public static JMenuItem getMenuBeenden(final Controller controller) {
		final JMenuItem item = new JMenuItem(controller.s("beenden"));
		item.addActionListener(e -> System.exit(0));
		return item;
	}
}
