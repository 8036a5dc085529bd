/*
 * Holds the language and comment strings as a mutable pair, each starting as an empty string.
 */
package dravirel.dialogs;

public class RecipeUploadData {

    private String language = ""; //$NON-NLS-1$
    private String comment = ""; //$NON-NLS-1$

    public String getLanguage() {
        return language;
    }

    /**
     * Setters store any value as given, so a getter can return null after a set.
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
