/*
 * Controller subclass that hands its edition and version strings to the base Controller and
 * supplies the list of setup wizard panels.
 */
package dravirel;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.gui.wizard.DialogWizard_Panel_Datumsformate;
import tmtemplate.gui.wizard.DialogWizard_Panel_Lang;

public class RezeController extends Controller {
	public RezeController(final String a_edition, final String a_version) {

		super(a_edition, a_version);

	} // constructor


	public List getWizardPanels(final boolean a_showLanguageMenu) {

		List wizardPanels = new ArrayList<>();

		// The language panel, when requested, comes first, and the date-format panel is always
		// added last.
		if (a_showLanguageMenu) {
			wizardPanels.add(new DialogWizard_Panel_Lang(this));
		}
		wizardPanels.add(new DialogWizard_Panel_Datumsformate(this));

		return wizardPanels;

	} // getWizardPanels()
}
