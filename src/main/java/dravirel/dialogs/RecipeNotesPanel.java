/*
 * Edits a recipe's personal notes, which are a favourite check box and a free-text area bound to
 * columns 21 and 22 of a databox row. The constructor builds the widgets, translates the labels,
 * clears the fields and fills them from the given row. It then passes both controls, together with
 * the edit panel, to TmListeners. saveFields writes the controls back into a row, using the same
 * "J"/"N" encoding that fillFields reads.
 */
package dravirel.dialogs;

import javax.swing.JPanel;
import javax.swing.UIManager;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmListeners;

public class RecipeNotesPanel extends JPanel {

    /**
     * Static, so it is shared by all instances and overwritten with the translated title each time
     * one is constructed.
     */
    public static String title;

    private Controller controller;
    private InterfacePanel_Edit editPanel;
    private DataboxZeile recipeRow;
    private String timestamp;
    private String recipeUuid;
    private int index = -1;

    private boolean initialized = false;

    /**
     * Creates new form
     */
    public RecipeNotesPanel(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile zeile, String recipeUuid, String timestamp) {
        // The widgets must exist before resetFields touches them, so this call comes first.
        initComponents();

        this.controller = controller;
        this.editPanel = editPanel;
        this.recipeRow = zeile;
        this.timestamp = timestamp;
        this.recipeUuid = recipeUuid;

        // The fields are filled before the listeners are registered, so the initial load happens
        // before the edit panel is attached to these controls.
        resetFields();

        registerListeners();

        initialized = true;
    }

    private void resetFields() {
        title = controller.s("meine_notizen");
        favoriteCheckBox.setText(controller.s("lieblingsrezept"));

        // reset all fields
        favoriteCheckBox.setSelected(false);
        notesArea.setText("");

        // Without a row the defaults stay: an unchecked box and empty notes.
        if (recipeRow != null) {
            fillFields(recipeRow);
        }
    }

    /**
     * Fill all GUI fields from given row of databox.
     *
     * @param zeile
     */
    public void fillFields(DataboxZeile zeile) {

        if (zeile == null) {
            return;
        }

        // Only the exact value "J" checks the box; "N", an empty string or any other text clears
        // it.
        if (zeile.get(21).equals("J")) {
            favoriteCheckBox.setSelected(true);
        } else {
            favoriteCheckBox.setSelected(false);
        }
        notesArea.setText(zeile.get(22));
    }

    /**
     * Store all GUI fields in given row of databox.
     */
    public void saveFields(DataboxZeile zeile) {

        // Writes "J" or "N" so that a later fillFields on the same row restores the same state.
        if (favoriteCheckBox.isSelected()) {
            zeile.set(21, "J");
        } else {
            zeile.set(21, "N");
        }

        zeile.set(22, notesArea.getText());
    }

    private void registerListeners() {

        // Called once, from the constructor, after the initial values are in place.
        TmListeners.initListener(editPanel, notesArea, 0);
        TmListeners.initListener(editPanel, favoriteCheckBox, 0);
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        favoriteCheckBox = new javax.swing.JCheckBox();
        notesScrollPane = new javax.swing.JScrollPane();
        notesArea = new javax.swing.JTextArea();

        // Placeholder text; resetFields replaces it with the translated label.
        favoriteCheckBox.setText("Lieblingsrezept");

        notesArea.setColumns(20);
        notesArea.setFont(UIManager.getFont("TextField.font"));
        notesArea.setLineWrap(true);
        notesArea.setRows(5);
        notesArea.setWrapStyleWord(true);
        notesScrollPane.setViewportView(notesArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(favoriteCheckBox)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(notesScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 586, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(favoriteCheckBox)
                .addGap(18, 18, 18)
                .addComponent(notesScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 291, Short.MAX_VALUE)
                .addContainerGap())
        );
    }


    private javax.swing.JCheckBox favoriteCheckBox;
    private javax.swing.JTextArea notesArea;
    private javax.swing.JScrollPane notesScrollPane;
}
