/*
 * Starts the owning panel's upload with the language and comment carried by a notified upload data
 * object.
 */
package dravirel.dialogs;

import tmtemplate.einstellungen.IListener;

class UploadResultListener implements IListener {
    final RecipeEditPanel owner;

    UploadResultListener(RecipeEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void updateListener(Object obj) {
        // Any other object, including null, is reported as an unexpected error instead.
        if (obj instanceof RecipeUploadData) {
            RecipeUploadData data = (RecipeUploadData) obj;
            owner.uploadRecipe(data.getLanguage(), data.getComment());
        }
        else owner.controller.showUnerwartetenFehler();
    }
}
