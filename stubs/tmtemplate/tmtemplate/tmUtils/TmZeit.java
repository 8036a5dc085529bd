// Stand-in for the absent tmtemplate framework: the time part of a timestamp in the user's format.
package tmtemplate.tmUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TmZeit {
	public static String getGuiZeitAusTS(final String format, final String ts) {
		final Date d = TmTimestamp.parse(ts);
		return d == null ? "" : new SimpleDateFormat(format).format(d);
	}
}
