/*
 * Collects a language and a comment for uploading a recipe, then hands them to a listener supplied
 * by the caller. The constructor builds and packs the modal dialog, centres it, binds Escape, and
 * then fills the language combo box with translated names, preselecting the one for the
 * controller's current language. upload maps the selected translated name back to a two-letter
 * code and packs it with the comment into a RecipeUploadData. It then passes this to the
 * listener's updateListener and hides the dialog. Language names go through controller.s in both
 * directions, so the list and the reverse mapping must use the same keys.
 */
package dravirel.dialogs;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmUtils;

public class RecipeUploadDialog extends JDialog {

    private Controller controller;
    private IListener listener;

    private boolean initialized = false;

    public RecipeUploadDialog(Controller controller, IListener listener) {
        // Modal and owned by the controller's main window; the caller shows it, and a modal
        // setVisible(true) blocks until upload hides it or the window is closed.
        super(controller.getGui(), true);
        initComponents();

        this.controller = controller;
        this.listener = listener;

        // Must follow initComponents, whose pack() gives the size used for centring.
        centerDialog();

        // Runs after controller is assigned, since every label and list entry is translated
        // through it.
        populateControls();

        initialized = true;
    }

    /**
     * Replaces the designer placeholders with translated text and fills the language list.
     */
    private void populateControls() {

        // Translate shown strings
        this.setTitle(controller.s("rezept_hochladen")); //$NON-NLS-1$
        languageLabel.setText(controller.s("sprache") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
        commentLabel.setText(controller.s("kommentar") + ":"); //$NON-NLS-1$ //$NON-NLS-2$
        uploadButton.setText(controller.s("rezept_hochladen")); //$NON-NLS-1$

        // Eighteen languages; the trailing comments give the code that upload produces for each
        // entry.
        List<String> liste = new ArrayList<>();
        liste.add(controller.s("deutsch")); // "de"
        liste.add(controller.s("englisch")); // "en"
        liste.add(controller.s("spanisch")); // "es"
        liste.add(controller.s("franzoesisch")); // "fr"
        liste.add(controller.s("italienisch")); // "it"
        liste.add(controller.s("japanisch")); // "ja"
        liste.add(controller.s("portugiesisch")); // "pt"
        liste.add(controller.s("russisch")); // "ru"
        liste.add(controller.s("chinesisch")); // "zh"
        liste.add(controller.s("arabisch")); // "ar"
        liste.add(controller.s("tuerkisch")); // "tr"
        liste.add(controller.s("polnisch")); // "pl"
        liste.add(controller.s("indisch")); // "hi"
        liste.add(controller.s("koreanisch")); // "ko"
        liste.add(controller.s("daenisch")); // "dk"
        liste.add(controller.s("finnisch")); // "fi"
        liste.add(controller.s("norwegisch")); // "no"
        liste.add(controller.s("schwedisch")); // "se"
        // Sorted by the translated names in String's natural order (by character code, not locale
        // collation), so the list order depends on the UI language.
        Collections.sort(liste);
        
        // Drops the four placeholder items set in initComponents.
        languageBox.removeAllItems();
        for (String s : liste) {
            languageBox.addItem(s);
        }
        // Preselects the current UI language; a null code, or one not listed below such as "nl",
        // falls back to English. The codes matched here, including "dk" and "se", are the same
        // ones upload emits.
        String lang = controller.getLang();
        if (lang == null) {
            TmUtils.setComboItem(controller.s("englisch"), languageBox);
        } else if (lang.equals("de")) {
            TmUtils.setComboItem(controller.s("deutsch"), languageBox);
        } else if (lang.equals("en")) {
            TmUtils.setComboItem(controller.s("englisch"), languageBox);
        } else if (lang.equals("ru")) {
            TmUtils.setComboItem(controller.s("russisch"), languageBox);
        } else if (lang.equals("fr")) {
            TmUtils.setComboItem(controller.s("franzoesisch"), languageBox);
        } else if (lang.equals("es")) {
            TmUtils.setComboItem(controller.s("spanisch"), languageBox);
        } else if (lang.equals("pt")) {
            TmUtils.setComboItem(controller.s("portugiesisch"), languageBox);
        } else if (lang.equals("it")) {
            TmUtils.setComboItem(controller.s("italienisch"), languageBox);
        } else if (lang.equals("pl")) {
            TmUtils.setComboItem(controller.s("polnisch"), languageBox);
        } else if (lang.equals("zh")) {
            TmUtils.setComboItem(controller.s("chinesisch"), languageBox);
        } else if (lang.equals("hi")) {
            TmUtils.setComboItem(controller.s("indisch"), languageBox);
        } else if (lang.equals("ar")) {
            TmUtils.setComboItem(controller.s("arabisch"), languageBox);
        } else if (lang.equals("ja")) {
            TmUtils.setComboItem(controller.s("japanisch"), languageBox);
        } else if (lang.equals("ko")) {
            TmUtils.setComboItem(controller.s("koreanisch"), languageBox);
        } else if (lang.equals("tr")) {
            TmUtils.setComboItem(controller.s("tuerkisch"), languageBox);
        } else if (lang.equals("dk")) {
            TmUtils.setComboItem(controller.s("daenisch"), languageBox);
        } else if (lang.equals("fi")) {
            TmUtils.setComboItem(controller.s("finnisch"), languageBox);
        } else if (lang.equals("no")) {
            TmUtils.setComboItem(controller.s("norwegisch"), languageBox);
        } else if (lang.equals("se")) {
            TmUtils.setComboItem(controller.s("schwedisch"), languageBox);
        } else {
            TmUtils.setComboItem(controller.s("englisch"), languageBox);
        }
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        languageLabel = new javax.swing.JLabel();
        languageBox = new javax.swing.JComboBox<>();
        uploadButton = new javax.swing.JButton();
        commentLabel = new javax.swing.JLabel();
        commentScrollPane = new javax.swing.JScrollPane();
        commentArea = new javax.swing.JTextArea();

        // Closing through the window frame disposes the dialog, while upload only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        languageLabel.setText("Sprache:");

        // Placeholder model; populateControls replaces its items.
        languageBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        // The icon is loaded from the classpath root.
        uploadButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/correct_24.png"))); // NOI18N
        uploadButton.setText("Rezept hochladen");
        uploadButton.addActionListener(new UploadActionListener(this));

        commentLabel.setText("Kommentar:");

        commentArea.setColumns(20);
        commentArea.setFont(UIManager.getFont("TextField.font"));
        commentArea.setLineWrap(true);
        commentArea.setRows(5);
        commentArea.setWrapStyleWord(true);
        commentScrollPane.setViewportView(commentArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(uploadButton))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(commentLabel)
                            .addComponent(languageLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(languageBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(commentScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 293, Short.MAX_VALUE))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(languageLabel)
                    .addComponent(languageBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(commentLabel)
                    .addComponent(commentScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(uploadButton)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to its preferred layout; centerDialog reads this size.
        pack();
    }

    /**
     * Maps the selected translated name back to a code by comparing it with the same controller.s
     * strings used to fill the list, so both sides stay in step. A null or empty selection, or a
     * name matching no entry, yields "en"; for example, a selection equal to
     * controller.s("schwedisch") yields "se".
     */
    final void upload(java.awt.event.ActionEvent evt) {

        String langAsLocalizedString = TmUtils.getComboValue(languageBox);
        String languageCode = "en";
        if (langAsLocalizedString == null || langAsLocalizedString.isEmpty()) {
            languageCode = "en";
        } else {
            if (langAsLocalizedString.equals(controller.s("deutsch"))) {
                languageCode = "de";
            } else if (langAsLocalizedString.equals(controller.s("englisch"))) { // "en"
                languageCode = "en";
            } else if (langAsLocalizedString.equals(controller.s("russisch"))) {
                languageCode = "ru";
            } else if (langAsLocalizedString.equals(controller.s("franzoesisch"))) {
                languageCode = "fr";
            } else if (langAsLocalizedString.equals(controller.s("spanisch"))) {
                languageCode = "es";
            } else if (langAsLocalizedString.equals(controller.s("portugiesisch"))) {
                languageCode = "pt";
            } else if (langAsLocalizedString.equals(controller.s("italienisch"))) {
                languageCode = "it";
            } else if (langAsLocalizedString.equals(controller.s("polnisch"))) {
                languageCode = "pl";
            } else if (langAsLocalizedString.equals(controller.s("chinesisch"))) {
                languageCode = "zh";
            } else if (langAsLocalizedString.equals(controller.s("indisch"))) {
                languageCode = "hi";
            } else if (langAsLocalizedString.equals(controller.s("arabisch"))) {
                languageCode = "ar";
            } else if (langAsLocalizedString.equals(controller.s("japanisch"))) {
                languageCode = "ja";
            } else if (langAsLocalizedString.equals(controller.s("koreanisch"))) {
                languageCode = "ko";
            } else if (langAsLocalizedString.equals(controller.s("tuerkisch"))) {
                languageCode = "tr";
            } else if (langAsLocalizedString.equals(controller.s("daenisch"))) {
                languageCode = "dk";
            } else if (langAsLocalizedString.equals(controller.s("finnisch"))) {
                languageCode = "fi";
            } else if (langAsLocalizedString.equals(controller.s("norwegisch"))) {
                languageCode = "no";
            } else if (langAsLocalizedString.equals(controller.s("schwedisch"))) {
                languageCode = "se";
            } else {
                languageCode = "en";
            }
        }

        // Only the language code and the raw comment text are sent; an empty comment is passed as
        // an empty string.
        RecipeUploadData data = new RecipeUploadData();
        data.setLanguage(languageCode);
        data.setComment(commentArea.getText());

        // The wait cursor spans the listener call, which runs synchronously on this thread; if
        // updateListener throws, the default cursor is not restored and the dialog stays visible.
        controller.setCursorWait();
        listener.updateListener(data);
        controller.setCursorDefault();

        // Hides without disposing, so the caller's modal setVisible(true) returns and the dialog
        // object stays usable.
        setVisible(false);
    }

    private void centerDialog() {

        // The Escape binding is set up here as part of placing the dialog.
        registerEscapeKey();

        // Place it relative to screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres on the screen size: a 400x300 dialog on a 1920x1080 screen lands at (760, 390).
        setLocation((screenSize.width - getWidth()) / 2, (screenSize.height - getHeight()) / 2);
    }

    private void registerEscapeKey() {

        // Fenster per Escape schliessen
        ActionListener escapeListener = new EscapeKeyListener(this);
        // Plain Escape with no modifiers.
        KeyStroke escapeKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                0);
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child component has focus, as long as
        // the dialog's window is focused.
        this.getRootPane().registerKeyboardAction(
                escapeListener, // ActionListener invoked when key is pressed
                escapeKey, // KeyStroke that identifies a key press to match
                JComponent.WHEN_IN_FOCUSED_WINDOW); // Condition whether to receive key press
    }

    /**
     * Free-text comment, sent as typed in RecipeUploadData.
     */
    private javax.swing.JTextArea commentArea;
    private javax.swing.JLabel commentLabel;
    private javax.swing.JScrollPane commentScrollPane;
    /**
     * Holds translated language names, not codes; upload converts them back.
     */
    private javax.swing.JComboBox<String> languageBox;
    private javax.swing.JLabel languageLabel;
    private javax.swing.JButton uploadButton;
}
