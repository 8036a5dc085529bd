// Stand-in for the absent tmtemplate framework: opens and closes edit tabs.
package tmtemplate.einstellungen.miListe;

import java.awt.Component;

import tmtemplate.databox.DataboxZeile;

public interface InterfaceOpenReiter {
	void openTab(DataboxZeile zeile);

	void refreshTabName(Component panel, String name);

	void refreshTabelle(DataboxZeile zeile);

	void tabClose(int index);

	void deleteObjGui(DataboxZeile zeile);
}
