// Stand-in for the absent tmtemplate framework: a decimal amount.
package tmtemplate.tmUtils;

import java.math.BigDecimal;

public class TmBetrag {
	private final BigDecimal wert;

	public TmBetrag() {
		this(BigDecimal.ZERO);
	}

	private TmBetrag(final BigDecimal wert) {
		this.wert = wert;
	}

	/** Eine Zahl der Datenbox ("1.5" oder "1,5"); wirft bei allem anderen. */
	public static TmBetrag getDbToTmbetrag(final String db) throws Exception {
		return new TmBetrag(new BigDecimal(db.trim().replace(',', '.')));
	}

	public static TmBetrag parseDbToTmbetrag_OhneException(final String db) {
		try {
			return getDbToTmbetrag(db);
		} catch (final Exception ex) {
			return new TmBetrag();
		}
	}

	public boolean istGroesse(final TmBetrag b) {
		return wert.compareTo(b.wert) > 0;
	}

	public boolean istKleiner(final TmBetrag b) {
		return wert.compareTo(b.wert) < 0;
	}
}
