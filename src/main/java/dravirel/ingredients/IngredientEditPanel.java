/*
 * Edit form for one two-column data row: a combo box filled from data table 2220 and a free-text
 * field. The caller pushes a row into the widgets with setObjToGui, checks the input with
 * sindEingabenKorrekt, and copies the widgets back with setGuiToObj. Column 0 maps to the combo
 * value and column 1 to the text field in both directions. A non-empty default value given to the
 * constructor preselects the combo box and locks it.
 */
package dravirel.ingredients;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

public class IngredientEditPanel extends javax.swing.JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private DataboxZeile row;
    /**
     * Combo value to preselect and lock. It must not be null, because setObjToGui calls isEmpty on
     * it; an empty string leaves the combo box free.
     */
    private String defaultValue;
    private boolean initialised = false;

    /**
     * Creates new form
     */
    public IngredientEditPanel(Controller ctrl, String defaultValue) {
        // The widgets are built first, because fillForm writes into the labels and the combo box
        // and would hit null components otherwise.
        initComponents();
        controller = ctrl;
        // The controller must be set before fillForm, which asks it for the localized label texts.
        this.defaultValue = defaultValue;
        fillForm();
        initialised = true;
    }

    @Override
    public String getPanelTitelEdit() {
        return "";
    }

    @Override
    public String getPanelTitelNew() {
        return "";
    }

    /**
     * Gui fuellen
     */
    private void fillForm() {
        // Each caption is looked up by key through the controller and gets a colon appended,
        // replacing the fixed captions set in initComponents.
        kategorieLabel.setText(controller.s("kategorie") + ":");
        zutatLabel.setText(controller.s("bezeichnung") + ":");

        // Clears the "jTextField1" placeholder set in initComponents.
        zutatField.setText("");

        // Replaces the four placeholder items with entries read from table 2220.
        Databox_Combobox.fillComboAusDatabox(controller, comboBox, 2220, 0, 2);

        if (row != null) {
            setObjToGui(row);
        }
    }

    @Override
    public void setObjToGui(DataboxZeile obj) {
        // The lock is applied before the null check, so the default shows even when no row is
        // given, as for a new entry.
        if (!defaultValue.isEmpty()) {
            comboBox.setEnabled(false);
            TmUtils.setComboItem(defaultValue, comboBox);
        }

        if (obj == null) {
            return;
        }

        // Combobox setzen
        TmUtils.setComboItem(obj.get(0), comboBox);
        
        // For an existing row, column 0 overrides any default chosen above, and the combo box
        // stays disabled if the default disabled it.
        zutatField.setText(obj.get(1));
    }

    @Override
    public void setGuiToObj(DataboxZeile obj) {
        // Writes the same two columns that setObjToGui reads. The text is stored as typed, without
        // the trim used during validation.
        obj.set(0, TmUtils.getComboValue(comboBox));
        obj.set(1, zutatField.getText());
    }

    @Override
    public boolean sindEingabenKorrekt() {
        // Errors are collected for both fields before anything is shown, so a form with both
        // fields empty gets one showFehlermeldung call covering both.
        FehlerMeldungController fmc = new FehlerMeldungController(controller);

        if (TmUtils.getComboValue(comboBox).isEmpty()) {
            fmc.addFehlerLeeresFeld(controller.s("kategorie"));
        }
        // Because of the trim, a text of only spaces counts as empty: "   " fails, while " Salz"
        // passes.
        if (zutatField.getText().trim().isEmpty()) {
            fmc.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }

        // Returns false after showing the collected messages; true means neither field was
        // reported.
        if (fmc.istFehlerhaft()) {
            fmc.showFehlermeldung();
            return false;
        }

        return true;
    }

    /**
     * Initialises the form components and their layout.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        zutatField = new javax.swing.JTextField();
        kategorieLabel = new javax.swing.JLabel();
        zutatLabel = new javax.swing.JLabel();
        comboBox = new javax.swing.JComboBox<>();

        // These placeholder texts and items are overwritten by fillForm in the constructor.
        zutatField.setText("jTextField1");

        kategorieLabel.setText("Kategorie:");

        zutatLabel.setText("Zutat:");

        // Up to 16 entries are visible before the drop-down list scrolls.
        comboBox.setMaximumRowCount(16);
        comboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The labels share a right-aligned column, and the widgets share a left-aligned column
        // that grows with the panel. The text field asks for 305 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(zutatLabel)
                    .addComponent(kategorieLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(zutatField, javax.swing.GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE)
                    .addComponent(comboBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Each label sits on the baseline of its widget, and the last gap absorbs extra height so
        // both rows stay at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(kategorieLabel)
                    .addComponent(comboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(zutatLabel)
                    .addComponent(zutatField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    @Override
    public JPanel getPanel() {
        // The panel itself is the component handed out for display.
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageMess() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean tabEscClickSave() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabEscClickCancel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void feldeGeaendert(int FeldNr) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isFormInitialisiert() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabClose(final int tabNr) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataboxZeile getObj() {
        return row;
    }

    @Override
    public void setEnterKeyListener(IListener listener) {
        // Only the text field receives the Enter listener here; the combo box gets none.
        TmListeners.initEnterListener(listener, zutatField);
    }

    // Form components
    private javax.swing.JComboBox comboBox;
    private javax.swing.JLabel kategorieLabel;
    private javax.swing.JLabel zutatLabel;
    private javax.swing.JTextField zutatField;
}
