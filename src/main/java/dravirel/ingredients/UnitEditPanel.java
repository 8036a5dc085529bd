/*
 * Edit form for one two-column data row: a combo box filled from data table 2221, the table
 * IngredientListPanel lists, plus a free-text field. setObjToGui loads a row into the widgets,
 * sindEingabenKorrekt validates them, and setGuiToObj writes them back. Column 0 is the combo
 * value and column 1 is the text in both directions. A non-empty default value from the
 * constructor preselects the combo box and disables it.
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

public class UnitEditPanel extends javax.swing.JPanel implements InterfacePanel_Edit {

    private Controller controller;
    private DataboxZeile row;
    /**
     * Combo value to preselect and lock. A null value would fail at the isEmpty call in
     * setObjToGui; an empty string keeps the combo box selectable.
     */
    private String defaultValue;
    private boolean initialised = false;

    /**
     * Creates new form
     */
    public UnitEditPanel(Controller ctrl, String defaultValue) {
        // Components are created before anything else, because fillForm sets their texts and
        // items.
        initComponents();
        controller = ctrl;
        // Both the controller and the default must be stored before fillForm, which uses the
        // controller for its label lookups.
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
        // Captions come from the controller's text lookup with a colon added, replacing the fixed
        // "Zutat:" and "Einheit:" from initComponents.
        zutatLabel.setText(controller.s("zutat") + ":");
        einheitLabel.setText(controller.s("einheit") + ":");

        // Removes the "jTextField1" placeholder.
        einheitField.setText("");

        // Loads the combo entries from table 2221 in place of the four placeholder items.
        Databox_Combobox.fillComboAusDatabox(controller, comboBox, 2221, 1, 1);

        if (row != null) {
            setObjToGui(row);
        }
    }

    @Override
    public void setObjToGui(DataboxZeile obj) {
        // Runs before the null check, so even without a row the default is selected and the combo
        // box locked.
        if (!defaultValue.isEmpty()) {
            comboBox.setEnabled(false);
            TmUtils.setComboItem(defaultValue, comboBox);
        }

        if (obj == null) {
            return;
        }

        // Combobox setzen
        TmUtils.setComboItem(obj.get(0), comboBox);
        
        // A given row's column 0 replaces the default selection, while a disabled combo box
        // remains disabled.
        einheitField.setText(obj.get(1));
    }

    @Override
    public void setGuiToObj(DataboxZeile obj) {
        // Mirrors setObjToGui column for column. The unit text is saved untrimmed, even though
        // validation trims it.
        obj.set(0, TmUtils.getComboValue(comboBox));
        obj.set(1, einheitField.getText());
    }

    @Override
    public boolean sindEingabenKorrekt() {
        // Both checks run before any message appears, so two empty fields produce a single
        // showFehlermeldung call that lists both.
        FehlerMeldungController fmc = new FehlerMeldungController(controller);

        if (TmUtils.getComboValue(comboBox).isEmpty()) {
            fmc.addFehlerLeeresFeld(controller.s("zutat"));
        }
        // Whitespace-only input is rejected: "  " is empty after trim, while "g " is accepted.
        if (einheitField.getText().trim().isEmpty()) {
            fmc.addFehlerLeeresFeld(controller.s("einheit"));
        }

        // Shows the collected errors and reports false; true means neither field was reported.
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

        einheitField = new javax.swing.JTextField();
        zutatLabel = new javax.swing.JLabel();
        einheitLabel = new javax.swing.JLabel();
        comboBox = new javax.swing.JComboBox<>();

        // Placeholder texts and items here are replaced by fillForm during construction.
        einheitField.setText("jTextField1");

        zutatLabel.setText("Zutat:");

        einheitLabel.setText("Einheit:");

        // Up to 16 entries are visible before the drop-down list scrolls.
        comboBox.setMaximumRowCount(16);
        comboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The labels align right in one column, and the widgets align left in a second column that
        // widens with the panel. The text field asks for 321 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(einheitLabel)
                    .addComponent(zutatLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(einheitField, javax.swing.GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE)
                    .addComponent(comboBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The two rows are baseline-aligned pairs, and the final flexible gap keeps them at the
        // top when the panel is taller.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(zutatLabel)
                    .addComponent(comboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(einheitLabel)
                    .addComponent(einheitField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    @Override
    public JPanel getPanel() {
        // This panel is itself the component to display.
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
        // The Enter listener is attached to the unit text field alone; the combo box receives
        // none.
        TmListeners.initEnterListener(listener, einheitField);
    }

    // Form components
    private javax.swing.JComboBox comboBox;
    private javax.swing.JTextField einheitField;
    private javax.swing.JLabel einheitLabel;
    private javax.swing.JLabel zutatLabel;
}
