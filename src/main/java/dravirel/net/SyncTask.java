/*
 * Runs one recipe sync with the given new-recipe and new-comment counts, then hides and disposes
 * the progress dialog.
 */
package dravirel.net;

import tmtemplate.gui.standard.wait.TmDialogProgress;

class SyncTask implements Runnable {

	final int neuRezepte;
	final int neuKomment;
	final TmDialogProgress dlg;

	final RecipeSync sync;

	SyncTask(RecipeSync sync, int neuRezepte, int neuKomment, TmDialogProgress dlg) {
		this.sync = sync;
		this.neuRezepte = neuRezepte;
		this.neuKomment = neuKomment;
		this.dlg = dlg;
	}

	@Override
	public void run() {
		sync.runSync(neuRezepte, neuKomment, dlg);
		// Reached only if runSync returns normally.
		dlg.setVisible(false);
		dlg.dispose();
	}
}
