// Stand-in for the absent tmtemplate framework: the settings store, a properties file in the data folder.
package tmtemplate.einstellungen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import tmtemplate.tmUtils.TmLog;

public class Einstellungen {
	private final File datei;
	private final Properties werte = new Properties();

	public Einstellungen(final File datei) {
		this.datei = datei;
		if (datei.exists()) {
			try (Reader r = new InputStreamReader(new FileInputStream(datei), StandardCharsets.UTF_8)) {
				werte.load(r);
			} catch (final Exception ex) {
				TmLog.log("Einstellungen nicht lesbar: " + ex);
			}
		}
	}

	public synchronized String getEinstellung(final String key) {
		return werte.getProperty(key);
	}

	public int getEinstellungInt(final String key) {
		try {
			return Integer.parseInt(getEinstellung(key));
		} catch (final NumberFormatException ex) {
			return 0;
		}
	}

	public synchronized void setEinstellung(final String key, final String wert) {
		werte.setProperty(key, wert == null ? "" : wert);
		try (Writer w = new OutputStreamWriter(new FileOutputStream(datei), StandardCharsets.UTF_8)) {
			werte.store(w, null);
		} catch (final Exception ex) {
			TmLog.log("Einstellungen nicht schreibbar: " + ex);
		}
	}
}
