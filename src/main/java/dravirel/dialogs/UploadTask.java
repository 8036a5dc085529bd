/*
 * Runnable that runs the panel's upload with the given language and comment, passing it the
 * progress dialog, then closes that dialog.
 */
package dravirel.dialogs;

import tmtemplate.gui.standard.wait.TmDialogProgress;

class UploadTask implements Runnable {
    final String language;
    final String comment;
    final TmDialogProgress progressDialog;
    final RecipeEditPanel owner;

    UploadTask(RecipeEditPanel owner, String language, String comment, TmDialogProgress progressDialog) {
        this.owner = owner;
        this.language = language;
        this.comment = comment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {

        // The dialog is closed only after doUpload returns; if doUpload throws, the progress
        // dialog stays open.
        owner.doUpload(language, comment, progressDialog);

        // Schließen des Dialoges für die Anzeige des Fortschritts
        progressDialog.setVisible(false);
        progressDialog.dispose();
    }
}
