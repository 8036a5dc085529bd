// Stand-in for the absent tmtemplate framework: an edit form hosted in a tab or a dialog.
package tmtemplate.einstellungen.miListe;

import javax.swing.JPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmListenersInterface;

public interface InterfacePanel_Edit extends TmListenersInterface {
	String getPanelTitelEdit();

	String getPanelTitelNew();

	void setObjToGui(DataboxZeile obj);

	void setGuiToObj(DataboxZeile obj);

	boolean sindEingabenKorrekt();

	JPanel getPanel();

	boolean tabEscFragen();

	String tabFrageTitle();

	String tabFrageMess();

	boolean tabEscClickSave();

	void tabEscClickCancel();

	void tabClose(int index);

	DataboxZeile getObj();

	void setEnterKeyListener(IListener listener);
}
