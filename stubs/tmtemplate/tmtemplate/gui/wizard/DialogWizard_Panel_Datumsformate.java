// Stand-in for the absent tmtemplate framework: the first-start wizard page of the date and number formats.
package tmtemplate.gui.wizard;

import tmtemplate.Controller;
import tmtemplate.einstellungen.PanelEinstellungenFormate;

public class DialogWizard_Panel_Datumsformate extends PanelEinstellungenFormate {
	public DialogWizard_Panel_Datumsformate(final Controller controller) {
		super(controller);
	}
}
