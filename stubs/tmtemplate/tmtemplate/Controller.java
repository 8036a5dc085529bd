// Stand-in for the absent tmtemplate framework: the program controller (data, settings, texts, messages, main window).
package tmtemplate;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tmtemplate.databox.Databox;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmLog;

public class Controller {
	private final String edition;
	private final String version;
	private final Databox data;
	private final Properties texte = new Properties();
	private JFrame gui;

	public Controller(final String edition, final String version) {
		this.edition = edition;
		this.version = version;
		final File dir = TmTemplate.getDataDir();
		final boolean erstStart = !new File(dir, "einstellungen.properties").exists();
		data = new Databox(dir);
		if (!TmTemplate.langAusArgs && getEinstellung("sprache") != null) {
			TmTemplate.ARGS_LANG = getEinstellung("sprache");
		}
		ladeTexte();
		data.getInstallation().start(version);
		if (erstStart) {
			setEinstellung("sprache", getLang());
			if (!GraphicsEnvironment.isHeadless()) {
				showWizard(getWizardPanels(!TmTemplate.langAusArgs));
			}
		}
	}

	/** Die Seiten des Assistenten beim ersten Start; das Programm gibt seine eigenen. */
	public List getWizardPanels(final boolean a_showLanguageMenu) {
		return List.of();
	}

	private void showWizard(final List seiten) {
		if (seiten.isEmpty()) {
			return;
		}
		final JDialog dialog = new JDialog((JFrame) null, s("tm12_reze"), true);
		final CardLayout karten = new CardLayout();
		final JPanel inhalt = new JPanel(karten);
		for (final Object seite : seiten) {
			inhalt.add((JPanel) seite, "" + inhalt.getComponentCount());
		}
		final JButton weiter = new JButton(s("weiter"));
		final int[] nr = {0};
		weiter.addActionListener(e -> {
			if (++nr[0] >= seiten.size()) {
				dialog.dispose();
			} else {
				karten.next(inhalt);
			}
		});
		dialog.add(inhalt, BorderLayout.CENTER);
		dialog.add(weiter, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	private void ladeTexte() {
		texte.clear();
		final String datei = "/lang/texte_" + ("de".equals(getLang()) ? "de" : "en") + ".properties";
		try (InputStream in = Controller.class.getResourceAsStream(datei)) {
			texte.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (final Exception ex) {
			TmLog.log("Texte nicht lesbar: " + datei + " " + ex);
		}
	}

	/** Die Sprache der Oberfläche wechseln (Assistent). */
	public void setLang(final String lang) {
		TmTemplate.ARGS_LANG = lang;
		setEinstellung("sprache", lang);
		ladeTexte();
	}

	public String s(final String key) {
		return texte.getProperty(key, key);
	}

	public String getLang() {
		return TmTemplate.ARGS_LANG;
	}

	public String getProgramVersion() {
		return version;
	}

	public String getEdition() {
		return edition;
	}

	public Databox getData() {
		return data;
	}

	public DataboxZeile newDto() {
		return new DataboxZeile();
	}

	public String getDBEinstellung(final String key) {
		return data.getEinstellungen().getEinstellung(key);
	}

	public int getDBEinstellungInt(final String key) {
		return data.getEinstellungen().getEinstellungInt(key);
	}

	public void setDBEinstellung(final String key, final String wert) {
		data.getEinstellungen().setEinstellung(key, wert);
	}

	public void setDBEinstellung(final String key, final int wert) {
		setDBEinstellung(key, "" + wert);
	}

	public String getEinstellung(final String key) {
		return getDBEinstellung(key);
	}

	public int getEinstellungInt(final String key) {
		return getDBEinstellungInt(key);
	}

	public void setEinstellung(final String key, final String wert) {
		setDBEinstellung(key, wert);
	}

	public String getImageVerz() {
		final File verz = new File(data.getVerz(), "bilder");
		verz.mkdirs();
		return verz.getPath();
	}

	public String getFormatDatum() {
		final String f = getEinstellung("format.datum");
		return f == null ? "dd.MM.yyyy" : f;
	}

	public String getFormatZahl() {
		final String f = getEinstellung("format.zahl");
		return f == null ? getLang() : f;
	}

	public String getFormatTmZeitLang() {
		return "HH:mm:ss";
	}

	public static boolean isMacOs() {
		return System.getProperty("os.name", "").toLowerCase().contains("mac");
	}

	public JFrame getGui() {
		return gui;
	}

	public void setGui(final JFrame gui) {
		this.gui = gui;
	}

	public void setCursorWait() {
		if (gui != null) {
			gui.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	public void setCursorDefault() {
		if (gui != null) {
			gui.setCursor(Cursor.getDefaultCursor());
		}
	}

	public void showFehler(final String text) {
		TmLog.log("Fehler: " + text);
		JOptionPane.showMessageDialog(gui, text, s("fehler"), JOptionPane.ERROR_MESSAGE);
	}

	public void showFehler(final Exception ex) {
		showFehler(s("es_ist_ein_fehler_aufgetreten") + "\n" + ex);
	}

	public void showFehler() {
		showFehler(s("es_ist_ein_fehler_aufgetreten"));
	}

	public void showUnerwartetenFehler() {
		showFehler(s("unerwarteter_fehler"));
	}

	public void showBestaetigung(final String text) {
		JOptionPane.showMessageDialog(gui, text, s("bestaetigung"), JOptionPane.INFORMATION_MESSAGE);
	}

	public boolean showOtherFonts() {
		return false;
	}

	public Font getOtherFont() {
		return new Font(Font.DIALOG, Font.PLAIN, 12);
	}

	public void openUrlInBrowser(final String url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(new URI(url));
				return;
			}
		} catch (final Exception ex) {
			TmLog.log("Browser: " + ex);
		}
		TmLog.log("URL im Browser öffnen: " + url);
	}
}
