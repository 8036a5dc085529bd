// Stand-in for the absent tmtemplate framework: numbers in the user's format.
package tmtemplate.tmUtils;

import java.text.NumberFormat;
import java.util.Locale;

import tmtemplate.Controller;

public class TmZahl {
	public static String getZahlToString(final Controller controller, final int zahl) {
		return NumberFormat.getIntegerInstance(Locale.forLanguageTag(controller.getFormatZahl())).format(zahl);
	}
}
