/*
 * Runs an update check on a SwingWorker background thread, passing on the manual flag.
 */
package dravirel.net;

import javax.swing.SwingWorker;

class UpdateCheckTask extends SwingWorker {

	final boolean manual;

	final UpdateChecker updateChecker;

	UpdateCheckTask(UpdateChecker updateChecker, boolean manual) {
		this.updateChecker = updateChecker;
		this.manual = manual;
	}

	protected String runCheck() {
		updateChecker.checkForUpdates(manual);
		// The result is always empty, and done does nothing with it.
		return "";
	}

	@Override
	protected void done() {
	}

	@Override
	protected Object doInBackground() {
		return this.runCheck();
	}
}
