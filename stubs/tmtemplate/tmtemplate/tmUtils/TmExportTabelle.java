// Stand-in for the absent tmtemplate framework: writes a JTable as a CSV file where the user picks.
package tmtemplate.tmUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.gui.fileDialogs.TmFileDialog;

public class TmExportTabelle {
	public static void export(final Controller controller, final JTable table, final String name) {
		final File datei = TmFileDialog.dialogSpeichern(controller, name + ".csv");
		if (datei == null) {
			return;
		}
		final StringBuilder sb = new StringBuilder();
		for (int c = 0; c < table.getColumnCount(); c++) {
			sb.append(c > 0 ? ";" : "").append(csv(table.getColumnName(c)));
		}
		sb.append("\r\n");
		for (int r = 0; r < table.getRowCount(); r++) {
			for (int c = 0; c < table.getColumnCount(); c++) {
				sb.append(c > 0 ? ";" : "").append(csv(text(controller, table.getValueAt(r, c))));
			}
			sb.append("\r\n");
		}
		try {
			Files.write(datei.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
		} catch (final Exception ex) {
			controller.showFehler(ex);
		}
	}

	/** Der Zellwert als Text: Häkchen als ja/nein. */
	public static String text(final Controller controller, final Object wert) {
		if (wert instanceof Boolean) {
			return controller.s((Boolean) wert ? "ja" : "nein");
		}
		return wert == null ? "" : wert.toString();
	}

	private static String csv(final String s) {
		return "\"" + s.replace("\"", "\"\"") + "\"";
	}
}
