// Stand-in for the absent tmtemplate framework: dates as Strings, "yyyy-MM-dd" in the Databox, the user's format in the GUI.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tmtemplate.Controller;

public class TmDatum {
	static final String DB_FORMAT = "yyyy-MM-dd";

	public static Date dbToDate(final String db) {
		try {
			final SimpleDateFormat f = new SimpleDateFormat(DB_FORMAT);
			f.setLenient(false);
			return f.parse(db);
		} catch (final Exception ex) {
			return null;
		}
	}

	public static String dbToGui(final Controller controller, final String db) {
		final Date d = dbToDate(db);
		return d == null ? "" : new SimpleDateFormat(controller.getFormatDatum()).format(d);
	}

	public static String getCurDatum(final Controller controller) {
		return new SimpleDateFormat(controller.getFormatDatum()).format(new Date());
	}

	public static String getCurDatumToDb() {
		return new SimpleDateFormat(DB_FORMAT).format(new Date());
	}

	public static Date getDatum_Plus(final Date datum, final int feld, final int anzahl) {
		final Calendar c = Calendar.getInstance();
		c.setTime(datum);
		c.add(feld, anzahl);
		return c.getTime();
	}

	public static String getGuiDatumAusTS(final Controller controller, final String ts) {
		final Date d = TmTimestamp.parse(ts);
		return d == null ? "" : new SimpleDateFormat(controller.getFormatDatum()).format(d);
	}

	/** GUI-Datum in das Datenbox-Format; "" statt null, wenn es keins ist. */
	public static String guiToDb_onheNull(final Controller controller, final String gui) {
		try {
			final SimpleDateFormat f = new SimpleDateFormat(controller.getFormatDatum());
			f.setLenient(false);
			return new SimpleDateFormat(DB_FORMAT).format(f.parse(gui.trim()));
		} catch (final Exception ex) {
			return "";
		}
	}
}
