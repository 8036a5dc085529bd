// Stand-in for the absent tmtemplate framework: the program log (standard output and log.txt in the data folder).
package tmtemplate.tmUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class TmLog {
	private static File datei;

	public static void setDatei(final File logDatei) {
		datei = logDatei;
	}

	public static synchronized void log(final String text) {
		final String zeile = TmTimestamp.getCurTimeStamp() + " " + text;
		System.out.println(zeile);
		if (datei != null) {
			try (FileWriter w = new FileWriter(datei, true)) {
				w.write(zeile + System.lineSeparator());
			} catch (final IOException ex) {
				System.err.println("Log: " + ex);
			}
		}
	}
}
