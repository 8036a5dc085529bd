// Stand-in for the absent tmtemplate framework: program start helpers (arguments, data folder, language, edition).
package tmtemplate;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;

public class TmTemplate {
	public static String DEMO_PRO = "demo";
	public static String ARGS_LANG = "de";
	static final List<String> SPRACHEN = Arrays.asList("de", "en", "ru", "fr", "es", "it");
	static boolean langAusArgs = false;
	private static File dataDir;

	/** Datenordner = user.home + installPath; eine Sprache (de, en, ru, fr, es, it) unter den Argumenten gilt. */
	public static void parseArgs(final String[] args, final String installPath) {
		dataDir = new File(System.getProperty("user.home"), installPath);
		for (final String arg : args) {
			final String lang = arg.replaceFirst("^-*(lang=)?", "").toLowerCase();
			if (SPRACHEN.contains(lang)) {
				ARGS_LANG = lang;
				langAusArgs = true;
			}
		}
	}

	public static File getDataDir() {
		if (dataDir == null) {
			dataDir = new File(System.getProperty("user.home"), "Temia" + File.separator + "reze");
		}
		return dataDir;
	}

	public static void initStandard(final String programm) {
		getDataDir().mkdirs();
		TmLog.setDatei(new File(getDataDir(), "log.txt"));
		TmLog.log("Start " + programm + ", Daten: " + getDataDir());
	}

	public static boolean isUwpStart() {
		return false;
	}

	public static void selectLang(final List<String> langs) {
		if (GraphicsEnvironment.isHeadless() || langAusArgs) {
			return;
		}
		final Object lang = JOptionPane.showInputDialog(null, "Sprache / Language", "Reze", JOptionPane.QUESTION_MESSAGE, null, langs.toArray(), ARGS_LANG);
		if (lang != null) {
			ARGS_LANG = lang.toString();
			langAusArgs = true;
		}
	}

	/** Übersetzt den Schlüssel jeder Zeile (Spalte keyCol) in die Spalte textCol. */
	public static void translateDataboxTabelle(final Controller controller, final int tabNr, final int variante, final int keyCol, final int textCol) {
		final DataboxTabelle tabelle = controller.getData().getTabelle(tabNr, variante);
		for (final DataboxZeile zeile : tabelle.getZeilen()) {
			if (!zeile.get(keyCol).isEmpty()) {
				zeile.set(textCol, controller.s(zeile.get(keyCol)));
			}
		}
		controller.getData().updateTabelle(tabNr, null);
	}

	/** Diese Ausgabe ist die Demo: sie ist immer eine Testversion. */
	public static boolean istTestVersion(final Controller controller) {
		return true;
	}
}
