/*
 * Read-only detail view and list configuration for rows of data table 2221, built on the
 * PanelEinstellungListe framework. The constructor fills a PanelEinstellungListeConfig, which
 * getConfig exposes. getPanelEinstellung_Edit returns a new IngredientEditPanel on each call, and
 * showDataboxZeile takes the current selection and shows its columns 0 and 1 in two non-editable
 * text fields. The preset string is forwarded to every edit panel, where a non-empty value locks
 * its combo box.
 */
package dravirel.ingredients;

import java.util.List;

import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;

public class IngredientListPanel extends javax.swing.JPanel implements InterfacePanelEinstellungen_Detail {

    private Controller controller;
    private PanelEinstellungListe listPanel;
    /**
     * Created with the object, so getConfig returns the same instance that configure fills.
     */
    private PanelEinstellungListeConfig config = new PanelEinstellungListeConfig();
    private DataboxZeile row;
    /**
     * Passed unchanged to each IngredientEditPanel. It must not be null, because that panel calls
     * isEmpty on it.
     */
    private String preset;
    private boolean initialised = false;

    /**
     * Creates new form
     */
    public IngredientListPanel(Controller ctrl, String preset) {
        // The controller is stored first, because configure below asks it for the tree caption.
        controller = ctrl;
        this.preset = preset;
        // The widgets must exist before resetFields clears their placeholder text.
        initComponents();
        resetFields();
        configure();
        initialised = true;
    }

    /**
     * Komponente konfigurieren
     */
    private void configure() {
        // The tree caption is looked up by key through the controller.
        config.setJtreeName(controller.s("zutaten"));
        config.setJtreeIcon("16_16/zutaten16.png");

        // Filter
        config.setTabelleNummer(2221);
        config.setTabellenVariante(0);
        config.setFilter1Hide(false);
        config.setFilter2Hide(true);

        // Tabelle
        config.setMultiSelect(false);
        config.setFeldNoDel(1);
        
        // buttonPanel
        config.setButtonRefreshHide(true);
        
        config.setPanelDetailHide(true);
    }

    /**
     * Eingabe Panel
     */
    @Override
    public InterfacePanel_Edit getPanelEinstellung_Edit() {
        // A fresh edit panel is built on each call, so no input state carries over from one edit
        // to the next. The preset decides whether its combo box is locked.
        return new IngredientEditPanel(controller, preset);
    }

    /**
     * Die einzelnen Felder initialisieren
     */
    private void resetFields() {
        // Clears the placeholder texts from initComponents. During construction, row is still
        // null, so the fields stay empty.
        nameField.setText("");
        descField.setText("");

        if (row != null) {
            fillFields(row);
        }
    }

    /**
     * Die Felder mit den Daten der Datenbox füllen
     */
    private void fillFields(DataboxZeile zeile) {
        // A null row leaves the fields as they are; showDataboxZeile calls resetFields for that
        // case instead.
        if (zeile == null) {
            return;
        }

        // Column 0 goes to the upper field and column 1 to the lower one.
        nameField.setText(zeile.get(0));
        descField.setText(zeile.get(1));
    }

    /**
     * Initialises the form components and their layout.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        iconLabel = new javax.swing.JLabel();
        descField = new javax.swing.JTextField();

        nameLabel.setText("jLabel1");

        // Both text fields are display-only; values change only through showDataboxZeile.
        nameField.setEditable(false);
        nameField.setText("jTextField1");

        iconLabel.setText("jLabel2");

        descField.setEditable(false);
        descField.setText("jTextField2");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Each row is a label followed by a field that stretches with the panel width. The upper
        // field asks for 616 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(nameLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(nameField, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(iconLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(descField)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(iconLabel)
                    .addComponent(descField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Eigenes Panel.
     *
     * @return Panel
     */
    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public PanelEinstellungListeConfig getConfig() {
        return config;
    }

    @Override
    public void setPanelTabelle(PanelEinstellungListe panelTabelle) {
        // Stores the table panel reference handed in by the caller.
        listPanel = panelTabelle;
    }

    /**
     * Die Anzeigefelder mit den Informationen der Databox aktualisieren
     */
    @Override
    public void showDataboxZeile(List databoxen) {

        // The list must not be null. Only its first element is used, which matches the single
        // selection set in configure; a list of three rows shows the first.
        if (databoxen.isEmpty()) {
            row = null;
        } else {
            // Elements are cast unchecked, so anything other than a DataboxZeile throws
            // ClassCastException here.
            row = (DataboxZeile) databoxen.get(0);
        }

        // An empty list clears both fields, so the previously shown row is not left on screen.
        if (row == null) {
            resetFields();
        } else {
            fillFields(row);
        }
    }

    // Form components
    private javax.swing.JTextField descField;
    private javax.swing.JLabel iconLabel;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;

}
