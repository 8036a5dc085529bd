// Stand-in for the absent tmtemplate framework: small helpers for combos, hashes, numbers and files.
package tmtemplate.tmUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import javax.swing.JComboBox;

public class TmUtils {
	public static String getComboValue(final JComboBox combo) {
		final Object o = combo.getSelectedItem();
		return o == null ? "" : o.toString();
	}

	/** Wählt den Wert in der Combobox aus; ein fehlender Wert wird aufgenommen, "" als erster Eintrag. */
	public static void setComboItem(final String wert, final JComboBox combo) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (wert.equals(String.valueOf(combo.getItemAt(i)))) {
				combo.setSelectedIndex(i);
				return;
			}
		}
		if (wert.isEmpty()) {
			combo.insertItemAt(wert, 0);
		} else {
			combo.addItem(wert);
		}
		combo.setSelectedItem(wert);
	}

	public static String getMD5Hash(final String text) {
		try {
			final StringBuilder sb = new StringBuilder();
			for (final byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (final Exception ex) {
			throw new IllegalStateException(ex);
		}
	}

	public static int pars(final String text, final int standard) {
		try {
			return Integer.parseInt(text.trim());
		} catch (final Exception ex) {
			return standard;
		}
	}

	public static void writeFile(final String datei, final String text) {
		try {
			Files.write(Paths.get(datei), text.getBytes(StandardCharsets.UTF_8));
		} catch (final Exception ex) {
			TmLog.log("writeFile " + datei + ": " + ex);
		}
	}
}
