// Stand-in for the absent tmtemplate framework: timestamps as Strings ("yyyy-MM-dd HH:mm:ss.S").
package tmtemplate.tmUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TmTimestamp {
	public static String getCurTimeStamp() {
		return new Timestamp(System.currentTimeMillis()).toString();
	}

	public static String getCurTimestampVerzname() {
		return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
	}

	public static Date getDateFromTimeStamp(final String ts, final String format) {
		try {
			return new SimpleDateFormat(format).parse(ts);
		} catch (final Exception ex) {
			return null;
		}
	}

	/** Der Timestamp der Datenbox als Date, null wenn er keiner ist. */
	static Date parse(final String ts) {
		try {
			return Timestamp.valueOf(ts.trim());
		} catch (final Exception ex) {
			return null;
		}
	}
}
