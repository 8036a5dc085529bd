/*
 * Swing form for writing a rated comment on a server recipe: a five-step star combo above a
 * wrapping text area. The author is read once in the constructor from the first row of table 2299.
 * When the framework calls setGuiToObj, the comment is uploaded first through CommentUploader,
 * which is handed this panel, and only then are the returned id and the form values written into
 * the row. sindEingabenKorrekt accepts the form as soon as the trimmed comment is non-empty.
 */
package dravirel.comments;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import dravirel.net.CommentUploader;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmTimestamp;

/**
 * Editiermaske eines neuen Kommentars mit Bewertung (Tabelle 2212) zu einem Rezept vom Server.
 * Beim Speichern wird der Kommentar hochgeladen; der Autor ist das eigene Profil (2299).
 */
public class RatingEditPanel extends JPanel implements InterfacePanel_Edit {
    private final Controller controller;
    /**
     * Recipe number as passed in, optionally prefixed by a language code and a dash;
     * getRecipeNumber and getLanguage split it at the first dash.
     */
    private final String recipeNo;
    private final String recipeTitle;
    private final String category;
    /**
     * Fixed at construction; a profile added to table 2299 later is not seen by an open panel.
     */
    private final DataboxZeile author;
    /**
     * Filled from 5 down to 1, so index 0 is the highest rating; getStarValue relies on this
     * order.
     */
    private final JComboBox<String> starsCombo = new JComboBox<>();
    private final JTextArea commentArea = new JTextArea(6, 40);

    public RatingEditPanel(Controller controller, String recipeNo, String recipeTitle, String category) {
        super(new BorderLayout(8, 8));
        this.controller = controller;
        this.recipeNo = recipeNo;
        this.recipeTitle = recipeTitle;
        this.category = category;
        List<DataboxZeile> profile = controller.getData().getTabelle(2299, 0).getZeilen();
        // With no profile row, a fresh empty row from the controller stands in, so the author
        // getters still have a row to read.
        this.author = profile.isEmpty() ? controller.newDto() : profile.get(0);
        // Descending loop puts "5_sterne" first and makes it the initial selection.
        for (int i = 5; i >= 1; i--) {
            starsCombo.addItem(controller.s(i + "_sterne"));
        }
        commentArea.setLineWrap(true);
        commentArea.setWrapStyleWord(true);
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel(controller.s("rezept") + ": " + recipeTitle + "   " + controller.s("bewertung") + ":"));
        top.add(starsCombo);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(commentArea), BorderLayout.CENTER);
    }

    @Override
    public String getPanelTitelEdit() {
        return controller.s("neuer_kommentar");
    }

    @Override
    public String getPanelTitelNew() {
        return controller.s("neuer_kommentar");
    }

    @Override
    public void setObjToGui(DataboxZeile obj) {
    }

    @Override
    public void setGuiToObj(DataboxZeile obj) {
        // Upload runs before any column is set, so the row only receives the server id after the
        // server answered; a null id is stored as an empty string in column 0.
        String id = CommentUploader.uploadComment(controller, this);
        obj.set(0, id == null ? "" : id);
        obj.set(1, recipeNo);
        obj.set(2, TmTimestamp.getCurTimeStamp());
        // Columns 3 and 11 are not written here; the rest mirror the getters below.
        obj.set(4, getStarValue());
        obj.set(5, getComment());
        obj.set(6, getAuthorId());
        obj.set(7, getAuthorName());
        obj.set(8, getAuthorCity());
        obj.set(9, getAuthorRegistered());
        obj.set(10, getAuthorImage());
        obj.set(12, recipeTitle);
        obj.set(13, category);
    }

    @Override
    public boolean sindEingabenKorrekt() {
        FehlerMeldungController fmc = new FehlerMeldungController(controller);
        // Only the comment is mandatory; the rating always has a selection.
        if (commentArea.getText().trim().isEmpty()) {
            fmc.addFehlerLeeresFeld(controller.s("kommentar"));
        }
        if (fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        }
        return true;
    }

    /** Rezept-Id auf dem Server (Rezeptnummer ohne Sprache, "DE-12" wird "12"). */
    public String getRecipeNumber() {
        // With no dash, indexOf gives -1 and the substring starts at 0, so "12" stays "12".
        return recipeNo.substring(recipeNo.indexOf('-') + 1);
    }

    /** Sprache des Rezeptes (aus der Rezeptnummer). */
    public String getLanguage() {
        // "DE-12" yields "de"; "12" falls back to the controller's current language.
        return recipeNo.indexOf('-') < 0 ? controller.getLang() : recipeNo.substring(0, recipeNo.indexOf('-')).toLowerCase();
    }

    /** Bewertung "1".."5". */
    public String getStarValue() {
        // Inverts the descending combo order: index 0 gives "5", index 2 gives "3", index 4 gives
        // "1".
        return "" + (5 - starsCombo.getSelectedIndex());
    }

    public String getComment() {
        return commentArea.getText().trim();
    }

    /** Autor-Id. */
    public String getAuthorId() {
        // Profile columns map as 0 name, 1 city, 2 id, 3 registration date and 6 image.
        return author.get(2);
    }

    /** Autor-Name. */
    public String getAuthorName() {
        return author.get(0);
    }

    /** Autor-Stadt. */
    public String getAuthorCity() {
        return author.get(1);
    }

    /** Autor registriert seit. */
    public String getAuthorRegistered() {
        return author.get(3);
    }

    /** Autor-Bild. */
    public String getAuthorImage() {
        return author.get(6);
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        return true;
    }

    @Override
    public String tabFrageTitle() {
        return "";
    }

    @Override
    public String tabFrageMess() {
        return "";
    }

    @Override
    public boolean tabEscClickSave() {
        return true;
    }

    @Override
    public void tabEscClickCancel() {
    }

    @Override
    public void tabClose(int index) {
    }

    @Override
    public DataboxZeile getObj() {
        return null;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
    }

    @Override
    public boolean isFormInitialisiert() {
        return true;
    }

    @Override
    public void feldeGeaendert(int feldNr) {
    }
}
