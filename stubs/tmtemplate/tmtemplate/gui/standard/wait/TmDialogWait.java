// Stand-in for the absent tmtemplate framework: a modal "please wait" dialog that a worker thread closes.
package tmtemplate.gui.standard.wait;

import tmtemplate.Controller;

public class TmDialogWait extends TmDialogProgress {
	private TmDialogWait(final Controller controller) {
		super(controller.getGui(), "Reze", 1);
		balken.setIndeterminate(true);
	}

	public static TmDialogWait getInstance(final Controller controller) {
		return new TmDialogWait(controller);
	}
}
