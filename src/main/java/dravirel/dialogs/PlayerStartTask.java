/*
 * Runnable that builds a photo viewer for the given texts, then hides and disposes the wait dialog
 * and requests focus for the viewer.
 */
package dravirel.dialogs;

import java.util.List;

import tmtemplate.gui.standard.wait.TmDialogWait;

class PlayerStartTask implements Runnable {
    final List texts;
    final TmDialogWait waitDialog;
    final RecipeEditPanel owner;

    PlayerStartTask(RecipeEditPanel owner, List texts, TmDialogWait waitDialog) {
        this.owner = owner;
        this.texts = texts;
        this.waitDialog = waitDialog;
    }

    @Override
    public void run() {

        PhotoViewer pv = new PhotoViewer(owner.controller, texts);

        // The wait dialog is closed only after the viewer has been constructed, so it stays
        // visible throughout that setup.
        waitDialog.setVisible(false);
        waitDialog.dispose();

        pv.requestFocus();
    }
}
