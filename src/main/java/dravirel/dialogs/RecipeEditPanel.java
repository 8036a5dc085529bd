/*
 * Shows one recipe row in a tabbed editor and handles storing it in the local recipe table and
 * uploading it to a server. The constructor only builds the buttons. The tabs (info, steps, notes,
 * then comments or a new-recipe panel) are built by setObjToGui, so every method that delegates to
 * infoTab needs that call first. Edits reach a row through setGuiToObj, which lets each tab write
 * its own fields; save and tabEscClickSave then add or update that row in table 2200. For
 * uploading, the input is checked, the recipe is saved and an upload dialog is opened;
 * uploadRecipe starts an UploadTask thread behind a progress dialog, and doUpload writes and sends
 * the recipe files and marks the row as uploaded.
 */
package dravirel.dialogs;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import dravirel.update.ProfileDialog;
import dravirel.comments.RecipeCommentsPanel;
import dravirel.net.RecipeImageUploader;
import dravirel.net.RezeUtils;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.dto.DtoUtils;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.standard.wait.TmDialogProgress;
import tmtemplate.gui.standard.wait.TmDialogWait;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUUID;
import tmtemplate.tmUtils.TmUtils;

/**
 * Diese Dialogbox wird verwendet um ein Rezept anzuzeigen, zu bearbeiten, ein Rezept hochzuladen oder ein neues
 * Rezept anzulegen.
 */
public class RecipeEditPanel extends javax.swing.JPanel  implements InterfacePanel_Edit {
    /**
     * Source of the data tables, the texts looked up by key through s(), the image directory and
     * the message dialogs.
     */
    Controller controller;

    /**
     * The row being edited. It is null for a recipe that has not been saved yet, until save() adds
     * a new row and stores it here.
     */
    private DataboxZeile recipeRow;
    /**
     * UUID kept in column 4 of the recipe row; step rows in table 2211 point to it through their
     * column 0. It is empty until setObjToGui assigns it.
     */
    private String recipeUuid = "";
    /**
     * Set only at the end of the constructor, so isFormInitialisiert reports false while the
     * components and button texts are being set up.
     */
    private boolean formInitialized = false;

    /**
     * The tabs stay null until setObjToGui builds them; getPanelTitelEdit, getNumber,
     * getRecipeTitle, getCategoryValue and setGuiToObj all read them.
     */
    RecipeInfoPanel infoTab;
    private RecipeStepsPanel stepsTab;
    private RecipeNotesPanel notesTab;
    private RecipeCommentsPanel commentsTab;
    private NewRecipePanel alternativePanel;

    private InterfaceOpenReiter tabOpener;
    /**
     * Table that save() and tabEscClickSave add to or update; findRecipeRow searches the same
     * table through its literal id.
     */
    private int tableId = 2200;
    private int currentIndex = 0;

    /**
     * Creates new form
     */
    public RecipeEditPanel(Controller controller, InterfaceOpenReiter tabOpener, DataboxZeile recipeRow) {

        // initComponents must run first, because it creates the buttons that updateButtonTexts
        // changes.
        initComponents();

        this.controller = controller;
        this.tabOpener = tabOpener;
        this.recipeRow = recipeRow;

        // Replaces the fixed texts from initComponents with the controller's texts and hides the
        // upload button until setObjToGui decides whether to offer it.
        updateButtonTexts();
        formInitialized = true;
    }

    @Override
    public String getPanelTitelEdit() {
        // Needs infoTab, so this works only after setObjToGui has run.
        return infoTab.getTitle();
    }

    /**
     * Beim Anlegen eines neuen Recipes ist der Titel "Neues Recipe".
     */
    @Override
    public String getPanelTitelNew() {
        return controller.s("neues_rezept");
    }

    private void updateButtonTexts (){
        save_button.setText(controller.s("speichern"));
        upload_button.setText(controller.s("rezept_hochladen"));
        upload_button.setVisible(false);
    }

    /**
     * Infofelder werden im ersten Tab angezeigt.
     */
    @Override
    public void setObjToGui(DataboxZeile row) {

        // A null row means a new recipe. It gets a fresh UUID, and save is enabled at once so the
        // empty recipe can be stored; upload is offered as well.
        if (row == null) {
            recipeUuid = TmUUID.getUUID();
            save_button.setEnabled(true);
            upload_button.setVisible(true);
        } else{
            // An existing recipe keeps the UUID from column 4 of the passed row.
            recipeUuid = row.get(4);
            // Hochladen nur anbieten, wenn Feld 24 leer ist und das Rezept noch nicht hochgeladen wurde:
            if (row.get(24).isEmpty() && !row.get(23).equals("J"))
            upload_button.setVisible(true);
        }

        // One timestamp is taken here and shared by the info tab and the notes tab.
        String timestamp = TmTimestamp.getCurTimeStamp();

        // A recipe row whose column 24 equals "J" in any case takes two extra paths: missing
        // images are downloaded here, and the real comments tab is built further down.
        if (recipeRow != null && recipeRow.get(24).equalsIgnoreCase("J")) {

            // Kontrolle welche Bilder nicht vorhanden sind:
            List<String> fileNames = new ArrayList<>();

            // The server id is column 6 of the passed row with its first three characters removed.
            String serverRecipeId = row.get(6).substring(3);

            String hauptbildFileName = recipeRow.get(15);
            String path = controller.getImageVerz() + File.separator + hauptbildFileName;
            File file = new File(path);
            // A file counts as missing when it does not exist or has zero length, so an empty
            // leftover file is downloaded again.
            if (!file.exists() || file.length() == 0L) fileNames.add(hauptbildFileName);

            // Step images come from the rows of table 2211 whose column 0 equals column 4 of the
            // recipe row; the file name is in column 2.
            for (DataboxZeile row1 : controller.getData().getTabelle(2211, 0).getZeilen()) {
                if (row1.get(0).equals(recipeRow.get(4))) {
                    String schrittBildFileName = row1.get(2);
                    String path1 = controller.getImageVerz() + File.separator + schrittBildFileName;
                    File file1 = new File(path1);
                    if (!file1.exists() || file1.length() == 0L) fileNames.add(schrittBildFileName);
                }
            }

            // Downloads are started only when at least one file is missing.
            if (!fileNames.isEmpty()) {
                RezeUtils.startDownloads(controller, serverRecipeId, fileNames, controller.getImageVerz());
            }
        }

        // Tabs are added in a fixed order (info, steps, notes, comments or its replacement), and
        // updateTabColors relies on the positions 0 to 3.
        infoTab = new RecipeInfoPanel(controller, this, recipeRow, recipeUuid, timestamp);
        jTabbedPane1.add(RecipeInfoPanel.title, infoTab);

        // The steps tab gets a TabRefreshListener on this panel so it can report changes back.
        stepsTab = new RecipeStepsPanel(controller, this, recipeRow, recipeUuid, new TabRefreshListener(this));
        jTabbedPane1.add(RecipeStepsPanel.title, stepsTab);

        notesTab = new RecipeNotesPanel(controller, this, recipeRow, recipeUuid, timestamp);
        jTabbedPane1.add(RecipeNotesPanel.title, notesTab);

        // Only a recipe with column 24 "J" gets RecipeCommentsPanel. Any other recipe gets
        // NewRecipePanel under the same title, so there are always four tabs.
        if (recipeRow != null && recipeRow.get(24).equalsIgnoreCase("J")) {
            commentsTab = new RecipeCommentsPanel(controller, this, new TabColorListener(this));
            jTabbedPane1.add(RecipeCommentsPanel.title, commentsTab);
        } else {
            alternativePanel = new NewRecipePanel(controller);
            jTabbedPane1.add(RecipeCommentsPanel.title, alternativePanel);
        }

        // Colours are set last, after all four tabs exist, because setForegroundAt needs valid
        // indices.
        updateTabColors();
    }

    /**
     * Die Eingaben aller Tabs werden in die Zeile übertragen.
     */
    @Override
    public void setGuiToObj(DataboxZeile row) {
        // The UUID is written first so a new row has its key; the comments tab takes no part in
        // saving.
        row.set(4, recipeUuid);
        infoTab.saveToRecord(row);
        stepsTab.saveFields(row);
        notesTab.saveFields(row);
    }

    /**
     * In dieser Methode werden alle Eingaben geprüft.
     */
    @Override
    public boolean sindEingabenKorrekt() {

        // Prüfen aller Eingaben
        if (!infoTab.validateInput()) {
            // Field checks in the info tab run first; the general error check runs only if they
            // pass.
            return false;
        }

        // Prüfen auf fehlerhafte Inhalte
        FehlerMeldungController fehler = new FehlerMeldungController(controller);
        // FehlerMeldungController runs a further error check and shows its own message when it
        // finds a fault.
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }

        return true;
    }



    /**
     * Die Farben der Tabs richten sich nach den Inhalten.
     * Ist kein Inhalt vorhanden, ist die Schrift grau.
     */
    final void updateTabColors() {
        // The normal colour is the default foreground of a fresh JPanel, so tabs that are no
        // longer gray match the current look and feel.
        Color normalForegroundColor = new JPanel().getForeground();
        Color grayed = Color.GRAY;

        // Index 0: Recipeseite
        int stepsTabIndex = 1;
        int notesTabIndex = 2;
        int commentsTabIndex = 3;

        // Without a stored row, all three tabs 1 to 3 are gray; save() calls this method again
        // once the row exists.
        if (recipeRow == null) {
            jTabbedPane1.setForegroundAt(stepsTabIndex, grayed);
            jTabbedPane1.setForegroundAt(notesTabIndex, grayed);
            jTabbedPane1.setForegroundAt(commentsTabIndex, grayed);
        } else {
            if (!hasSteps()) {
                jTabbedPane1.setForegroundAt(stepsTabIndex, grayed);
            } else {
                jTabbedPane1.setForegroundAt(stepsTabIndex, normalForegroundColor);
            }

            // The notes tab is gray only when column 21 is not "J" and column 22 is empty; either
            // one alone gives it the normal colour.
            if (!recipeRow.get(21).equals("J") && recipeRow.get(22).isEmpty()) {
                jTabbedPane1.setForegroundAt(notesTabIndex, grayed);
            } else {
                jTabbedPane1.setForegroundAt(notesTabIndex, normalForegroundColor);
            }

            if (!hasComments()) {
                jTabbedPane1.setForegroundAt(commentsTabIndex, grayed);
            } else {
                jTabbedPane1.setForegroundAt(commentsTabIndex, normalForegroundColor);
            }
        }

    }

    private boolean hasSteps() {
        // Returns true as soon as one row in table 2211 has this recipe's UUID in column 0.
        for (DataboxZeile row : controller.getData().getTabelle(2211, 0).getZeilen()) {
            if (row.get(0).equals(recipeUuid)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasComments() {
        // Matches column 1 of table 2212 against the info tab's number, not against the UUID.
        for (DataboxZeile row : controller.getData().getTabelle(2212, 0).getZeilen()) {
            if (row.get(1).equals(getNumber())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jTabbedPane1 = new javax.swing.JTabbedPane();
        save_button = new javax.swing.JButton();
        upload_button = new javax.swing.JButton();
        jButton_player = new javax.swing.JButton();

        save_button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        save_button.setText("Speichern");
        // Save stays disabled until feldeGeaendert(0) or setObjToGui(null) enables it; save() and
        // tabEscClickSave disable it again.
        save_button.setEnabled(false);
        // Each button gets a relay object holding this panel, which passes the click on to the
        // matching on...Click method.
        save_button.addActionListener(new SaveClickRelay(this));

        upload_button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        upload_button.setText("Rezept hochladen");
        upload_button.addActionListener(new UploadClickRelay(this));

        jButton_player.setIcon(new javax.swing.ImageIcon(getClass().getResource("/play24.png"))); // NOI18N
        jButton_player.setText("Player");
        jButton_player.addActionListener(new PlayerClickRelay(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(save_button)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(upload_button)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton_player)
                                .addContainerGap(479, Short.MAX_VALUE))
                        .addComponent(jTabbedPane1)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(save_button)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(upload_button)
                                                .addComponent(jButton_player)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE))
        );
    }// </editor-fold>

    final void onSaveClick(ActionEvent evt) {
       save();
    }

    final void onUploadClick(ActionEvent evt) {
        // The checks run in this order, and each failure returns, so the user has to click again
        // after fixing the problem: input validation, then main image, then author name.
        if (!sindEingabenKorrekt()) {
            return;
        }

        // With no image, the info tab is brought to the front and its file chooser is opened.
        if (!infoTab.hasImage()) {
            controller.showFehler(controller.s("rezepte_ohne_bilder_koennen_nicht_hochgeladen_werden."));
            jTabbedPane1.setSelectedComponent(infoTab);
            infoTab.chooseImageFile();
            return;
        }

        if (!infoTab.hasAuthorName()) {
            controller.showFehler(controller.s("benutzerprofil_festlegen"));
            // The author data are reloaded into the info tab after the profile dialog has been
            // shown, and the upload stops here.
            ProfileDialog p = new ProfileDialog(controller);
            p.setVisible(true);
            infoTab.loadAuthorInfo();
            return;
        }

        // Vor dem Hochladen wird das Rezept gespeichert.
        save();

        // The preceding save() stores a new recipe in recipeRow, which countStepRows and doUpload
        // read.
        RecipeUploadDialog d = new RecipeUploadDialog(controller, new UploadResultListener(this));
        d.setVisible(true);
    }

    final void onPlayerClick(ActionEvent evt) {

        openPlayer();

    }

    private void openPlayer() {

        // Pairs of image file name and a second row field, passed to the player in display order.
        List<TmString> list = new ArrayList<>();

        // Hauptphoto hinzufügen
        DataboxZeile row = findRecipeRow();
        // findRecipeRow has already shown an error message when it returns null.
        if (row == null) {
            return;
        }
        // The main image from column 15 comes first, paired with column 5; step images follow in
        // table order, each paired with column 4. Entries with an empty file name are skipped.
        if (!row.get(15).isEmpty()) {
            list.add(new TmString(row.get(15), row.get(5)));
        }

        // Bilder der Schritte hinzufügen:
        for (DataboxZeile row1 : controller.getData().getTabelle(2211, 0).getZeilen()) {
            if (row1.get(0).equals(recipeUuid)) {
                if (!row1.get(2).isEmpty()) {
                    list.add(new TmString(row1.get(2), row1.get(4)));
                }
            }
        }

        // Start
        TmDialogWait wait = TmDialogWait.getInstance(controller);
        // The player task gets its own thread, started before the wait dialog is shown.
        new Thread(new PlayerStartTask(this, list, wait)).start();
        wait.setVisible(true);

    }

    private DataboxZeile findRecipeRow (){
        // Looks up the stored row in table 2200 by UUID. If none matches, for example for a recipe
        // never saved, it shows an unexpected-error message and returns null.
        for (DataboxZeile row : controller.getData().getTabelle(2200, 0).getZeilen()) {
            if (row.get(4).equals(recipeUuid)) {
                return row;
            }
        }
        controller.showUnerwartetenFehler();
        return null;
    }

    final void uploadRecipe(String language, String comment) {

        // One progress step each for upload.xml, the main image and info.txt, plus one per step
        // row. For example, 2 step rows give 5, which matches the five incProgress calls in
        // doUpload when every upload succeeds.
        int steps = 3 + countStepRows(); // upload.xml, Hauptbild, info.txt + Schrittbilder
        TmDialogProgress progress = new TmDialogProgress(controller.getGui(), controller.s("rezept_hochladen"), steps);

        // The worker thread is started before the progress dialog is shown.
        Thread t = new Thread(new UploadTask(this, language, comment, progress));
        t.start();

        progress.setVisible(true);
    }

    private int countStepRows() {
        int steps = 0;
        // Reads recipeRow, so the recipe must already be saved; this local hides the field of the
        // same name.
        String recipeUuid = recipeRow.get(4); // Aktuell geladenes Recipe
        for (DataboxZeile row : controller.getData().getTabelle(2211, 0).getZeilen()) {
            if (row.get(0).equals(recipeUuid)) {
                steps++;
            }
        }
        return steps;
    }

    final void doUpload(String language, String kommentar, TmDialogProgress progress) {

        // The key comes from recipeRow, which must be non-null; onUploadClick saves before any
        // upload starts.
        String recipeUUID = recipeRow.get(4); // Aktuell geladenes Recipe

        // Daten für den Upload erstellen:
        StringBuilder text = new StringBuilder();
        text.append("<TMFILE><REZEPT_UPLOAD>\n");

        // Rezeptdaten:
        for (int i = 0; i <= 26; i++) {
            // Each of the 27 columns 0 to 26 becomes an element named by its index, for example
            // <3>value</3>.
            text.append("<"+i+">");

            String v = recipeRow.get(i);
            // In the output, column 25 is replaced by the chosen language; the row itself is not
            // changed.
            if (i == 25) v = language;

            // Angle brackets are removed from each value so that no value can open or close an
            // element.
            text.append(v.replaceAll("<", "").replaceAll(">", ""));
            text.append("</"+i+">\n");
        }
        text.append("\n");
        text.append("</REZEPT_UPLOAD>\n");

        // Zutaten
        text.append("<REZEPT_ZUTATEN>\n\n");
        // Ingredient rows from table 2210 that belong to this recipe through column 0; for each
        // one, columns 0 to 4 are written.
        for (DataboxZeile row : controller.getData().getTabelle(2210, 0).getZeilen()) {
            if (row.get(0).equals(recipeUUID)) {
                text.append("<REZEPT_ZUTAT_ITEM>\n");
                for (int i = 0; i <= 4; i++) {
                    text.append("<"+i+">");
                    text.append(row.get(i).replaceAll("<", "").replaceAll(">", ""));
                    text.append("</"+i+">\n");
                }
                text.append("</REZEPT_ZUTAT_ITEM><br />\n\n");
            }
        }
        text.append("</REZEPT_ZUTATEN>\n");

        // Schritte
        text.append("<REZEPT_SCHRITTE>\n\n");

        // steps counts the matching step rows, and imageList collects their column-2 file names in
        // table order for the image uploads further down.
        int steps = 0;
        List<String> imageList = new ArrayList<>();

        for (DataboxZeile row : controller.getData().getTabelle(2211, 0).getZeilen()) {
            if (row.get(0).equals(recipeUUID)) {
                steps++;
                text.append("<REZEPT_SCHRITT_ITEM>\n");
                for (int i = 0; i <= 4; i++) {
                    text.append("<"+i+">");
                    text.append(row.get(i).replaceAll("<", "").replaceAll(">", ""));
                    text.append("</"+i+">\n");
                }
                text.append("</REZEPT_SCHRITT_ITEM><br />\n\n");

                imageList.add(row.get(2));
            }
        }
        text.append("</REZEPT_SCHRITTE>\n");

        text.append("<REZEPT_SCHRITTE_ANZ>");
        text.append(steps+"");
        text.append("</REZEPT_SCHRITTE_ANZ>");

        text.append("</TMFILE>");

        // MainVerzeichnis/upload/erzeugungszeitpunkt/upload.xml wird erstellt. Beim Hochladen wird der Name aus dem Erzeugungszeitpunkt gemeldet.
        String verz = DtoUtils.getDataDir() + File.separator + "upload";
        String serverVerzName = TmTimestamp.getCurTimestampVerzname();
        String verz2 = DtoUtils.getDataDir() + File.separator + "upload" + File.separator + serverVerzName;
        String fileName = verz2 + File.separator + "upload.xml";
        String uploadBestFileName = verz2 + File.separator + "info.txt";
        try {
            (new File(verz)).mkdirs();
            (new File(verz2)).mkdirs();
        } catch (Exception e) {
            // Bei Fehler besteht der Fehler an anderer Stelle weiter
        }
        // upload.xml is written before anything is sent, because the first upload reads it from
        // disk.
        TmUtils.writeFile(fileName, text.toString());


        // Eine Datei des Recipes wird hochgeladen. Ist ein Syncfehler vorhanden, wird eine Meldung ausgegeben.
        String verzeichnis = verz2 + File.separator;
        String fileName2 = "upload.xml";

        // A non-zero result from RecipeImageUploader.upload means failure. An error is shown and
        // the method returns, so the remaining files are not sent and the row is not marked as
        // uploaded.
        if (0 != RecipeImageUploader.upload(controller, verzeichnis, fileName2, serverVerzName)) {
            controller.showFehler("Bitte versuchen Sie es später noch einmal.");
            return; // kein Erfolg
        }
        progress.incProgress();

        // Das Hauptbild wird hochgeladen.
        if (!recipeRow.get(15).isEmpty()) {
            if (0 != RecipeImageUploader.upload(controller, controller.getImageVerz() + File.separator, recipeRow.get(15), serverVerzName)) {
                controller.showFehler("Bitte versuchen Sie es später noch einmal.");
                return; // kein Erfolg
            }
        }
        // Progress moves on even when there is no main image, so the total stays at 3 plus the
        // number of steps.
        progress.incProgress();


        // Bilder der Schritte hinzufügen:
        for (String imageFileName : imageList) {
            if (0 != RecipeImageUploader.upload(controller, controller.getImageVerz() + File.separator, imageFileName, serverVerzName)) {
                controller.showFehler("Bitte versuchen Sie es später noch einmal.");
                return; // kein Erfolg
            }
            progress.incProgress();
        }

        // Erzeugen einer Datei mit Angaben zum Recipe. Diese Datei wird dann hochgeladen.

        StringBuilder send = new StringBuilder();
        // info.txt holds the UUID, the language, the comment and the step count; it is built and
        // sent only after every image has been uploaded.
        send.append("<TMFILE><REZEPT_UPLOAD_BEST>\n");
        send.append("<REZEPT_UUID>");
        send.append(recipeRow.get(4));
        send.append("</REZEPT_UUID>\n");

        send.append("<LANG>");
        send.append(language);
        send.append("</LANG>\n");

        send.append("<KOMMENT>");
        // A null comment is written as empty; otherwise the angle brackets are removed as in
        // upload.xml.
        send.append(kommentar == null ? "" : kommentar.replaceAll("<", "").replaceAll(">", ""));
        send.append("</KOMMENT>\n");

        send.append("<SCHRITTE>");
        send.append(steps);
        send.append("</SCHRITTE>\n");


        // Ende und in Datei ablegen:
        send.append("\n");
        send.append("</REZEPT_UPLOAD_BEST>");
        send.append("</TMFILE>");
        TmUtils.writeFile(uploadBestFileName, send.toString());


        if (0 != RecipeImageUploader.upload(controller, verzeichnis, "info.txt", serverVerzName)) {
            controller.showFehler("Bitte versuchen Sie es später noch einmal.");
            return; // kein Erfolg
        }
        progress.incProgress();


        // Im Controller wird vermerkt, daß das Recipe hochgeladen ist.
        recipeRow.set(23, "J");
        controller.getData().updateTabelle(tableId, recipeRow);

        upload_button.setEnabled(false);

        controller.showBestaetigung(controller.s("rezept_ist_erfolgreich_hochgeladen."));
    }

    public void save() {

        // Prüfen aller Eingaben
        if (!sindEingabenKorrekt()) {
            return;
        }

        // The wait cursor is set only after validation, so a failed check leaves the cursor as it
        // was.
        controller.setCursorWait();

        if (recipeRow == null) {
            // Neuer Record im Bestand muss erzeugt werden
            DataboxZeile neu = controller.newDto();
            setGuiToObj(neu);
            controller.getData().add(tableId, neu);
            // Keeping the new row means the next save updates it instead of adding a second row.
            recipeRow = neu;
        } else {
            setGuiToObj(recipeRow);
            controller.getData().updateTabelle(tableId, recipeRow);
        }

        // The recipe list and this tab's title are refreshed so they show the saved values.
        tabOpener.refreshTabelle(null);
        tabOpener.refreshTabName(this, getPanelTitelEdit());

        save_button.setEnabled(false);
        controller.setCursorDefault();

        updateTabColors();
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        // Returns the opposite of the save button's enabled state; save() and tabEscClickSave
        // disable the button after storing.
        return !save_button.isEnabled();
    }

    @Override
    public String tabFrageTitle() {
        return controller.s("bestaetigung");
    }

    @Override
    public String tabFrageMess() {
        return controller.s("moechten_sie_die_vorgenommenen_aenderungen_speichern");
    }

    @Override
    public boolean tabEscClickSave() {
        // Prüfen aller Eingaben
        if (!sindEingabenKorrekt()) {
            return false;
        }

        // Stores the row the same way as save(), but a new row is not kept in recipeRow, and the
        // tab title, tab colours and cursor are not updated.
        if (recipeRow == null) {
            // Neuer Record im Bestand muss erzeugt werden
            DataboxZeile neu = controller.newDto();
            setGuiToObj(neu);
            controller.getData().add(tableId, neu);
        } else {
            setGuiToObj(recipeRow);
            controller.getData().updateTabelle(tableId, recipeRow);
        }

        tabOpener.refreshTabelle(null);
        save_button.setEnabled(false);

        return true;
    }

    @Override
    public void tabEscClickCancel() {
    }


    @Override
    public void feldeGeaendert(int idx) {
        // Index 0 enables saving and index 10 refreshes the tab title; any other index has no
        // effect here.
        if (idx == 0) {
            save_button.setEnabled(true);
        }
        else if (idx == 10) {
            // tabOpener is checked for null here, while the other methods that use it call it
            // directly.
            if (tabOpener != null) {
                tabOpener.refreshTabName(this.getPanel(), getPanelTitelEdit());
            }

        }

    }

    @Override
    public boolean isFormInitialisiert() {
        return formInitialized;
    }

    @Override
    public void tabClose (int modus) {
        tabOpener.tabClose(modus);
    }

    @Override
    public DataboxZeile getObj() {
        return this.recipeRow;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
    }

    // Methoden für den Upload eines Recipes
    public String getNumber() {
        // The upload and comment helpers delegate to the info tab and need setObjToGui to have
        // run.
        return infoTab.getNumber();
    }

    public String getRecipeTitle() {
        return infoTab.getRecipeTitle();
    }



    // Variables declaration
    private javax.swing.JButton jButton_player;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JButton save_button;
    private javax.swing.JButton upload_button;
    // End of variables declaration

    public String getCategoryValue() {
        // Delegates to the info tab, like the other getters, and needs setObjToGui to have run
        // first.
        return infoTab.getCategoryValue();
    }


}
