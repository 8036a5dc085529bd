// Stand-in for the absent tmtemplate framework: one sort key (field and its type).
package tmtemplate.databox.tabelle;

import java.io.Serializable;

public class TabellenSortierungsFeld implements Serializable {
	private static final long serialVersionUID = 1L;
	final int feld;
	final int typ;

	public TabellenSortierungsFeld(final int feld, final int typ) {
		this.feld = feld;
		this.typ = typ;
	}
}
