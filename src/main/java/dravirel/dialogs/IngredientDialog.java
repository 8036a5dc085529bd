/*
 * Edits one ingredient row of a recipe in a modal dialog: the constructor builds the Swing form,
 * fills the category combo, and either loads an existing row or, for a new one, opens the
 * ingredient picker straight away. Choosing a category rebuilds the name combo from table 2221,
 * and choosing a name rebuilds the unit combo from table 2222 and preselects a default unit. The
 * three pickers for category, ingredient and unit are opened with selection listeners built on
 * this dialog. Saving, by button or by Enter in the amount field, validates, writes combos and
 * amount into a row of table 2210, hands that row to the caller's IListener and hides the dialog.
 */
package dravirel.dialogs;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import dravirel.ingredients.IngredientListPanel;
import dravirel.ingredients.UnitListPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;

/**
 * Hinzufügen und Bearbeiten einer Zutat. 
 */
public class IngredientDialog extends javax.swing.JDialog implements TmListenersInterface {

    /**
     * Recipe id written to column 0 of every row this dialog saves.
     */
    private String rezId = "";
    /**
     * Row being edited; null means a new ingredient, and save replaces it with the freshly added
     * row, so a later save updates that row instead of adding another.
     */
    private DataboxZeile entity;
    /**
     * Receives the saved row after each successful save.
     */
    private IListener listener;
    /**
     * False while the constructor runs, while a combo is being rebuilt and while a save started by
     * Enter is underway; other code reads it through isFormInitialisiert.
     */
    private boolean formInitialisiert = false;

    private Controller controller;
    /**
     * Table that save adds new ingredient rows to or updates existing ones in.
     */
    private int tabId = 2210;
    private javax.swing.JButton buttonOk;
    private javax.swing.JButton buttonAbbrechen;
    private javax.swing.JButton buttonKateg;
    private javax.swing.JButton buttonName;
    private javax.swing.JButton buttonEinheit;
    /**
     * Package-private, unlike the other components, so other classes in this package can read
     * these three combos.
     */
    JComboBox categoryCombo;
    JComboBox nameCombo;
    JComboBox unitCombo;
    private javax.swing.JLabel labelKategorie;
    private javax.swing.JLabel labelAnzahl;
    private javax.swing.JLabel labelName;
    private javax.swing.JPanel panel;
    private javax.swing.JTextField tfAnzahl;

    /**
     * Order matters: initComponents must run first because every later step touches its
     * components, and initWindow centres the dialog using the size that pack sets at the end of
     * initComponents. The controller is assigned only after these two but before initSprachen,
     * which needs it for texts and the category list. loadEntry comes after initSprachen because
     * initSprachen clears the name, amount and unit fields that loadEntry then fills.
     */
    public IngredientDialog(Controller controller, String rezId, DataboxZeile entity, IListener listener) {
        super(controller.getGui(), true);
        initComponents();
        initWindow();
        this.controller = controller;
        this.rezId = rezId;
        this.entity = entity;
        this.listener = listener;
        initSprachen();
        loadEntry(entity);
        // initialisiere Enter Button
        enterButtonVerbinden();
        formInitialisiert = true;
    }

    /**
     * Replaces the placeholder texts from initComponents with texts from controller.s, fills the
     * category combo from table 2220, and empties the name combo, amount field and unit combo,
     * removing their placeholder items and text.
     */
    private void initSprachen() {
        this.setTitle(controller.s("zutat"));
        labelKategorie.setText(controller.s("kategorie") + ":");
        labelName.setText(controller.s("bezeichnung") + ":");
        labelAnzahl.setText(controller.s("anzahl") + ":");
        buttonKateg.setText(controller.s("auswaehlen..."));
        buttonName.setText(controller.s("auswaehlen..."));
        buttonEinheit.setText(controller.s("auswaehlen..."));
        buttonOk.setText(controller.s("speichern"));
        buttonAbbrechen.setText(controller.s("abbrechen"));
        Databox_Combobox.fillComboAusDatabox(controller, categoryCombo, 2220, 0, 2);
        nameCombo.removeAllItems();
        tfAnzahl.setText("");
        unitCombo.removeAllItems();
    }

    /**
     * Column mapping mirrors storeEntry: 2 category, 1 name, 3 amount, 4 unit; column 0 is not
     * read back, since save writes rezId from the constructor instead.
     */
    public void loadEntry(DataboxZeile entity) {
        if (entity == null) {
            // neue Zutat --> Auswahldialog öffnen
            openNameEditor(null);
            return;
        }
        // vorhandene Datensatz bearbeiten --> fülle alle Felder
        TmUtils.setComboItem(entity.get(2), categoryCombo);
        TmUtils.setComboItem(entity.get(1), nameCombo);
        tfAnzahl.setText(entity.get(3));
        TmUtils.setComboItem(entity.get(4), unitCombo);
    }

    /**
     * Writes the form into the row in the column order loadEntry reads; the amount is stored as
     * the raw text of the field, unparsed, because validateInput only checks it.
     */
    public void storeEntry(DataboxZeile entry) {
        entry.set(0, rezId);
        entry.set(1, TmUtils.getComboValue(nameCombo));
        entry.set(2, TmUtils.getComboValue(categoryCombo));
        entry.set(3, tfAnzahl.getText());
        entry.set(4, TmUtils.getComboValue(unitCombo));
    }

    /**
     * Collects every problem in one FehlerMeldungController and shows them together, so the user
     * sees all failing fields at once; on any error it returns false and the dialog stays open.
     * Only the name and the amount can produce errors here.
     */
    public boolean validateInput() {
        FehlerMeldungController fehler = new FehlerMeldungController(controller);
        if (TmUtils.getComboValue(nameCombo).isEmpty()) {
            fehler.addFehlerLeeresFeld(controller.s("zutat"));
        }
        // The amount text is parsed without throwing; the result must pass istGroesse against a
        // new TmBetrag, otherwise the amount field is reported as incorrect.
        if (!TmBetrag.parseDbToTmbetrag_OhneException(tfAnzahl.getText()).istGroesse(new TmBetrag())) {
            fehler.addFehlerInkorrektesFeld(controller.s("anzahl"));
        }
        if (TmUtils.getComboValue(categoryCombo).isEmpty()) {
            // optionales Feld, darf leer sein
        }
        if (tfAnzahl.getText().trim().isEmpty()) {
            // optionales Feld, darf leer sein
        }
        if (TmUtils.getComboValue(unitCombo).isEmpty()) {
            // optionales Feld, darf leer sein
        }
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }

        return true;
    }

    /**
     * The 0 passed here is the column id that feldeGeaendert tests to save when Enter is pressed
     * in the amount field.
     */
    private void enterButtonVerbinden() {
        TmListeners.initEnterListener(this, tfAnzahl, 0);
    }

    public boolean isFormInitialisiert() {
        return formInitialisiert;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">    
    private void initComponents() {
        buttonOk = new javax.swing.JButton();
        buttonAbbrechen = new javax.swing.JButton();
        panel = new javax.swing.JPanel();
        labelKategorie = new javax.swing.JLabel();
        tfAnzahl = new javax.swing.JTextField();
        labelAnzahl = new javax.swing.JLabel();
        labelName = new javax.swing.JLabel();
        categoryCombo = new javax.swing.JComboBox<>();
        nameCombo = new javax.swing.JComboBox<>();
        buttonKateg = new javax.swing.JButton();
        buttonName = new javax.swing.JButton();
        unitCombo = new javax.swing.JComboBox<>();
        buttonEinheit = new javax.swing.JButton();

        // The window's close button disposes the dialog, whereas Cancel and Escape only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Zutat");

        // Icon paths are absolute classpath resources, looked up from the root of the classpath.
        buttonOk.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        buttonOk.setText("Speichern");
        buttonOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSave(evt);
            }
        });

        buttonAbbrechen.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        buttonAbbrechen.setText("Abbrechen");
        // Listener objects are built on this dialog; the package-private handlers further down are
        // what they can reach.
        buttonAbbrechen.addActionListener(new dravirel.dialogs.CancelIngredientListener(this));

        labelKategorie.setText("Kategorie:");

        // Placeholder text; initSprachen replaces it with an empty string.
        tfAnzahl.setText("jTextField2");
        tfAnzahl.addFocusListener(new dravirel.dialogs.FocusGainedListener(this));
        tfAnzahl.addKeyListener(new dravirel.dialogs.KeyPressedListener(this));

        labelAnzahl.setText("Anzahl:");

        labelName.setText("Bezeichnung:");

        categoryCombo.setMaximumRowCount(20);
        // Placeholder items shown until initSprachen and the refresh methods repopulate the
        // combos.
        categoryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        categoryCombo.addActionListener(new dravirel.dialogs.CategoryChangeListener(this));

        nameCombo.setMaximumRowCount(20);
        nameCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        nameCombo.addActionListener(new dravirel.dialogs.NameChangeListener(this));

        buttonKateg.setText("auswählen...");
        buttonKateg.addActionListener(new dravirel.dialogs.CategoryButtonListener(this));

        buttonName.setText("auswählen...");
        buttonName.addActionListener(new dravirel.dialogs.NameButtonListener(this));

        unitCombo.setMaximumRowCount(20);
        // Unlike category and name, the unit combo has no change listener; refreshUnits refills it
        // whenever the name changes.
        unitCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        buttonEinheit.setText("auswählen...");
        buttonEinheit.setToolTipText("");
        buttonEinheit.addActionListener(new dravirel.dialogs.UnitButtonListener(this));

        // Inner panel: labels right-aligned in one column, combos and the amount field in a
        // stretchable middle column, picker buttons on the right; amount and unit share the third
        // row.
        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(labelKategorie)
                .addComponent(labelAnzahl)
                .addComponent(labelName))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addComponent(tfAnzahl, javax.swing.GroupLayout.PREFERRED_SIZE, 78, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(unitCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(nameCombo, javax.swing.GroupLayout.Alignment.TRAILING, 0, 233, Short.MAX_VALUE)
                .addComponent(categoryCombo, javax.swing.GroupLayout.Alignment.TRAILING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(buttonKateg, javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(buttonName, javax.swing.GroupLayout.Alignment.TRAILING))
                .addComponent(buttonEinheit, javax.swing.GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelKategorie)
                .addComponent(categoryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(buttonKateg))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelName)
                .addComponent(nameCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(buttonName))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(labelAnzahl)
                .addComponent(tfAnzahl, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(unitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(buttonEinheit))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Content pane: the form panel on top and the save and cancel buttons right-aligned below
        // it at a fixed height of 33.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(panel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(buttonOk)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buttonAbbrechen)
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(buttonOk, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(buttonAbbrechen, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack fixes the dialog's size, which initWindow then uses for centring.
        pack();
    }
    // </editor-fold>

    void onCancel(ActionEvent evt) {
        // Hides without saving anything; the dialog is not disposed here.
        this.setVisible(false);
    }

    /**
     * Binds Escape to hide the dialog from anywhere inside its window, then centres it on the
     * screen. Example: a 1920 by 1080 screen and a 400 by 200 dialog give the location (760, 440).
     */
    private void initWindow() {
        // Verlinke ESC key, um den Dialog zu schließen
        ActionListener al = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setVisible(false);
            }
        };
        KeyStroke ctrlC = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.getRootPane().registerKeyboardAction(al, ctrlC, JComponent.WHEN_IN_FOCUSED_WINDOW);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int screenWidth = screenSize.width;
        int screenHeight = screenSize.height;

        this.setLocation((screenWidth - getWidth()) / 2, (screenHeight - getHeight()) / 2);
    }

    /**
     * Save button handler; all work happens in save.
     */
    private void onSave(ActionEvent evt) {
        save();
    }

    void onAmountKey(KeyEvent evt) {
    }

    /**
     * Selects the whole amount so typing replaces it instead of appending to it.
     */
    void selectAmountText(FocusEvent evt) {
        tfAnzahl.selectAll();
    }

    /**
     * Opens the category list of table 2220 with the detail panel hidden and no filter conditions;
     * a CategorySelectionListener built on this dialog is passed to the picker dialog.
     */
    final void openCategoryEditor(ActionEvent evt) {
        InterfacePanelEinstellungen_Detail panel = new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorie"), 2220, 0, null);
        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, null), new CategorySelectionListener(this));
        dialog.setVisible(true);

    }

    /**
     * A category change rebuilds the name list.
     */
    final void onCategoryChanged(ActionEvent evt) {
        refreshNames();
    }

    /**
     * A name change rebuilds the unit list and preselects a default unit.
     */
    final void onNameChanged(ActionEvent evt) {
        refreshUnits();
    }

    /**
     * Opens the unit list for the current ingredient: a condition on column 0 with the ingredient
     * id narrows the rows, and UnitListPanel receives the same id. Detail panel, export,
     * duplicate, PDF and print buttons and the first filter are hidden.
     */
    final void openUnitEditor(ActionEvent evt) {
        PanelEinstellungListe_Filter_BenDef bedingungen = new PanelEinstellungListe_Filter_BenDef(controller);
        String zutatId = TmUtils.getComboValue(nameCombo);
        bedingungen.addBedingung(0, zutatId);
        InterfacePanelEinstellungen_Detail panel = new UnitListPanel(controller, zutatId);
        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(550, 600));
        config.setButtonExportHide(true);
        config.setButtonDublHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);
        config.setFilter1Hide(true);

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, bedingungen), new UnitSelectionListener(this));
        dialog.setVisible(true);

    }

    /**
     * Opens the ingredient picker, also called from loadEntry for a new row. With a category
     * selected, a column 0 condition narrows the list to that category; with none selected, no
     * condition is added. The category id also goes to IngredientListPanel and
     * NameSelectionListener, and the dialog is wider (650) than the unit picker (550).
     */
    final void openNameEditor(ActionEvent evt) {
        PanelEinstellungListe_Filter_BenDef bedingungen = new PanelEinstellungListe_Filter_BenDef(controller);
        String katId = TmUtils.getComboValue(categoryCombo);
        if (!katId.isEmpty()) {
            bedingungen.addBedingung(0, katId);
        }
        InterfacePanelEinstellungen_Detail panel = new IngredientListPanel(controller, katId);
        PanelEinstellungListeConfig config = panel.getConfig();
        config.setPanelDetailHide(true);
        config.setDialogSize(new Dimension(650, 600));
        config.setButtonExportHide(true);
        config.setButtonDublHide(true);
        config.setButtonPDFHide(true);
        config.setButtonPrintHide(true);

        DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, new PE_TAB(controller, panel, bedingungen), new NameSelectionListener(this, katId));
        dialog.setVisible(true);
    }

    /**
     * Field-event callback; colId 0 comes from the Enter binding made in enterButtonVerbinden. The
     * flag stays false while save runs and is set back to true afterwards, also when validation
     * fails and the dialog stays open.
     */
    public void feldeGeaendert(int colId) {
        formInitialisiert = false;
        if (colId == 0) {
            // Feld 0: Enter im Feld Anzahl --> speichern
            this.save();
        }
        formInitialisiert = true;
    }

    /**
     * Lists each name from table 2221 whose column 0 equals the selected category, in table order,
     * replacing whatever the combo held before.
     */
    final void refreshNames() {
        // Felder müssen zwsichengespeichert werden, damit diese nicht immer wieder ausgelöst werden
        formInitialisiert = false;
        String katId = TmUtils.getComboValue(categoryCombo);
        nameCombo.removeAllItems();
        for (DataboxZeile zeile : controller.getData().getTabelle(2221, 0).getZeilen()) {
            if (!zeile.get(0).equals(katId)) {
                continue;
            }
            nameCombo.addItem(zeile.get(1));
        }
        // The selection is then reset by passing an empty value to setComboItem.
        TmUtils.setComboItem("", nameCombo);

        formInitialisiert = true;
    }

    /**
     * Fills the unit combo in three steps: the units listed for the ingredient in table 2222; if
     * there are none, every distinct unit in that table; then the default unit from the first 2221
     * row matching both category and name, or controller.s("g") when no row matches. Example:
     * ingredient X with 2222 rows (X, g) and (X, ml) lists g and ml; an ingredient with no rows
     * lists all distinct units, say g, ml and kg.
     */
    final void refreshUnits() {
        // Felder müssen zwsichengespeichert werden, damit diese nicht immer wieder ausgelöst werden
        formInitialisiert = false;
        String katId = TmUtils.getComboValue(categoryCombo);
        String ingredientId = TmUtils.getComboValue(nameCombo);
        unitCombo.removeAllItems();
        for (DataboxZeile zeile : controller.getData().getTabelle(2222, 0).getZeilen()) {
            if (!zeile.get(0).equals(ingredientId)) {
                continue;
            }
            unitCombo.addItem(zeile.get(1));
        }
        // Fallback so the unit combo is not left empty while table 2222 has any rows.
        if (unitCombo.getItemCount() == 0) {
            List liste = new ArrayList();
            for (DataboxZeile zeile : controller.getData().getTabelle(2222, 0).getZeilen()) {
                if (containsString(liste, zeile.get(1))) {
                    continue;
                }
                // nur die Einheiten, allerdings keine dopoplten Einheiten!
                liste.add(zeile.get(1));
                // The list and the combo grow together; containsString on the list keeps
                // duplicates out, at one linear scan per row.
                unitCombo.addItem(zeile.get(1));
            }
        }
        // suche Einheiten raus
        String einheit = controller.s("g");
        // The first 2221 row matching both category and name wins; its column 2 holds the default
        // unit.
        for (DataboxZeile zeile : controller.getData().getTabelle(2221, 0).getZeilen()) {
            if (!zeile.get(0).equals(katId)) {
                continue;
            }
            if (!zeile.get(1).equals(ingredientId)) {
                continue;
            }
            einheit = zeile.get(2);
            break;
        }
        TmUtils.setComboItem(einheit, unitCombo);

        // Focus moves to the amount so the quantity can be typed right after picking a name.
        tfAnzahl.requestFocus();
        formInitialisiert = true;
    }

    /**
     * Linear equals-based search; a null suchStr never matches, since equals returns false for
     * null.
     */
    private boolean containsString(List liste, String suchStr) {
        for (String str : (List<String>) liste) {
            if (str.equals(suchStr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is written unless validateInput passes, and on failure the dialog stays open. A new
     * row comes from controller.newDto, is filled, added to table tabId and kept as entity; an
     * existing row is filled in place and updated. The listener gets the row before the dialog
     * hides, and the wait cursor set at the start is reset at the end.
     */
    private void save() {
        if (!validateInput()) {
            return;
        }
        controller.setCursorWait();
        if (entity == null) {
            DataboxZeile zeile = controller.newDto();
            storeEntry(zeile);
            controller.getData().add(tabId, zeile);
            this.entity = zeile;
        } else {
            storeEntry(entity);
            controller.getData().updateTabelle(tabId, entity);
        }
        listener.updateListener(entity);
        this.setVisible(false);
        controller.setCursorDefault();
    }
}
