// Stand-in for the absent tmtemplate framework: called after a row was saved.
package tmtemplate.databox.tabelle;

import tmtemplate.databox.DataboxZeile;

public interface TabellenRefreshListener {
	void refreshTabelle(DataboxZeile zeile);
}
