/*
 * Builds a recipe search screen: a filter form with an ingredient list on the left, and on the
 * right a table of the rows of databox table 2200 with a toolbar. Each filter pass walks every row
 * of table 2200 and drops a row as soon as one filter rejects it. It collects the ids of the rows
 * that remain and stores them as the single condition in filterBedingungen, which TmTabelle uses
 * when it redraws tableRecipes. The chosen ingredients are kept as rows of databox table 2205,
 * shown in jTableIngredients, and compared against the pairs in table 2210. The flag
 * formularfelderInitialisiert blocks every table refresh until the constructor has finished its
 * fixed sequence of setup steps.
 */
package dravirel.dialogs;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import dravirel.ingredients.IngredientListPanel;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

/**
 * Implements InterfaceWaitCursor so that dialogs such as DialogPrintPdf can switch the cursor. It
 * implements TmListenersInterface so that the TmListeners helpers can ask isFormInitialisiert and
 * report field changes through feldeGeaendert.
 */
public class RecipeSearchPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {
// <editor-fold defaultstate="collapsed" desc="Definitionen">

    public static String TAB_NAME_LISTE;
    /**
     * Supplies both the localized texts, through s(key), and the databox tables, through
     * getData(); every filter pass and every ingredient change reads and writes data through this
     * object.
     */
    protected Controller controller;
    InterfaceOpenReiter reiterListener;
    private boolean formularfelderInitialisiert = false; // Kennzeichen, wenn die Initialisierung der Formularfelder vollständig war. Ohne vollständige Initialisierung, wird bei Änderung kein Event ausgelöst.
    /**
     * Holds exactly one condition: the list of matching ids, stored under key -1 and rebuilt by
     * each applyFilter call. The same object is handed to TmTabelle.setTabMod, so a later
     * refreshTabelle works with the current list. It must exist before applyFilter runs, which is
     * why initTabAllgemein creates it first.
     */
    private PanelEinstellungListe_Filter_BenDef filterBedingungen;
    /**
     * Stays null until TmTabelle.setTabMod returns in initTabAllgemein; refreshTable skips the
     * redraw while it is null.
     */
    TabellenModell tableModel = null;
    private javax.swing.ButtonGroup buttonGroup0;
    private javax.swing.JButton buttonPdf;
    private javax.swing.JButton buttonRefresh;
    private javax.swing.JButton buttonPrint;
    private javax.swing.JButton buttonExport;
    private javax.swing.JCheckBox checkOnlySpecifiedIngredients;
    private javax.swing.JComboBox<String> comboPurpose;
    private javax.swing.JComboBox<String> comboPreparationMethod;
    private javax.swing.JComboBox<String> comboDifficulty;
    private javax.swing.JComboBox<String> comboCategory;
    private javax.swing.JButton buttonDelete;
    private javax.swing.JButton buttonRemoveIngredient;
    private javax.swing.JButton buttonEdit;
    private javax.swing.JButton buttonRefreshPreview;
    private javax.swing.JButton buttonClearFilter;
    private javax.swing.JButton buttonNew;
    private javax.swing.JButton buttonTableSettings;
    private javax.swing.JButton buttonAddIngredient;
    /**
     * Shows the current row count of tableRecipes in square brackets; initTabAllgemein and
     * refreshTable overwrite its placeholder text.
     */
    private javax.swing.JLabel labelAnzahl;
    /**
     * Holds one view row per row of table 2205, in the same order, because refreshIngredientList
     * rebuilds it that way. removeIngredient depends on this, since it uses a selected view index
     * directly as an index into table 2205.
     */
    private javax.swing.JTable jTableIngredients;
    private javax.swing.JLabel labelTags;
    private javax.swing.JLabel labelCookTimeDash;
    private javax.swing.JLabel labelCaloriesDash;
    private javax.swing.JLabel labelCookTime;
    private javax.swing.JLabel labelCalories;
    private javax.swing.JLabel labelSearchTerm;
    private javax.swing.JLabel labelCategory;
    private javax.swing.JLabel labelPurpose;
    private javax.swing.JLabel labelAuthor;
    private javax.swing.JLabel labelPreparationMethod;
    private javax.swing.JLabel labelDifficulty;
    private javax.swing.JPanel panelIngredients;
    private javax.swing.JPanel panelFiltern;
    private javax.swing.JPanel panelTableMenu;
    private javax.swing.JPanel panelZusatz3;
    private javax.swing.JScrollPane scrollPlan;
    private javax.swing.JScrollPane scrollListe;
    /**
     * Shows the filtered rows of table 2200 and allows a single selected row. Its model is
     * replaced in initTabAllgemein by the one built by TmTabelle.
     */
    private javax.swing.JTable tableRecipes;
    private javax.swing.JTextField textFieldTags;
    private javax.swing.JTextField textSearchTerm;
    private javax.swing.JTextField textFieldCookTimeMin;
    private javax.swing.JTextField textFieldCookTimeMax;
    private javax.swing.JTextField textFieldCalMin;
    private javax.swing.JTextField textFieldCalMax;
    private javax.swing.JTextField textFieldAutor;
// </editor-fold>

    public RecipeSearchPanel(Controller controller, InterfaceOpenReiter reiterListener) {
        // Must run first, because every later step dereferences the components it creates. It only
        // builds widgets, so the controller being assigned afterwards does no harm.
        initComponents();
        this.controller = controller;
        this.reiterListener = reiterListener;
        // Needs the controller for controller.s, so it has to run after the assignment above. It
        // replaces the builder's placeholder captions.
        setLabelTxt();
        // Fills the four combos from their databox tables and blanks the text fields. A blank
        // field means "no restriction" in applyFilter, so the first filter pass lets every row
        // through these checks.
        initFilterFelder();

        initReserved();

        // Empties table 2205, so each new panel starts with no ingredient restriction, and then
        // mirrors the empty list into jTableIngredients.
        ingredientTableInit();
        refreshIngredientList();

        // Creates filterBedingungen, runs the first filter pass and builds tableModel. Listeners
        // are registered only after this, so no field event can reach refreshTable before the
        // model exists.
        initTabAllgemein();
        registerListeners();
        // From here on, refreshTable really filters. Any change events fired during the setup
        // above, such as those caused by filling the combos, were ignored by the guard in
        // refreshTable.
        formularfelderInitialisiert = true;
    }

    private void setLabelTxt() {
        // This field is static, so every instance writes to it and the panel built most recently
        // decides its value.
        TAB_NAME_LISTE = controller.s("tabellarische_darstellung");
        // <editor-fold defaultstate="collapsed" desc="Tab 1">
        this.buttonNew.setToolTipText(null);
        // buttonNew gets a visible caption, while the other toolbar buttons carry only icons and
        // tooltips.
        this.buttonNew.setText(controller.s("anlegen"));
        this.buttonEdit.setToolTipText(controller.s("aendern"));
        this.buttonDelete.setToolTipText(controller.s("loeschen"));
        this.buttonRefresh.setToolTipText(controller.s("aktualisieren"));
        this.buttonPrint.setToolTipText(controller.s("tabelle_ausdrucken"));
        this.buttonExport.setToolTipText(controller.s("exportieren"));
        this.buttonPdf.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));
        this.buttonTableSettings.setToolTipText(controller.s("tabelleneinstellungen"));
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Filter">
        ((TitledBorder) this.panelFiltern.getBorder()).setTitle(controller.s("anzeigeparameter"));
        // Each label text is the localized string followed by a colon; the placeholder texts from
        // initComponents are overwritten here.
        this.labelSearchTerm.setText(controller.s("filterbegriff") + ":");
        this.labelCategory.setText(controller.s("kategorie") + ":");
        this.labelPurpose.setText(controller.s("rezepttyp") + ":");
        this.labelPreparationMethod.setText(controller.s("vorbereitungsart") + ":");
        this.labelDifficulty.setText(controller.s("schwierigkeitsgrad") + ":");
        this.labelTags.setText(controller.s("tags") + ":");
        this.labelCookTime.setText(controller.s("kochdauer") + ":");
        this.labelCalories.setText(controller.s("kalorien") + ":");
        this.labelAuthor.setText(controller.s("autor_des_rezeptes") + ":");
        this.buttonRefreshPreview.setText(controller.s("vorschau_aktualisieren"));
        this.buttonClearFilter.setToolTipText(controller.s("filter_loeschen"));
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Zutaten">
        ((TitledBorder) this.panelIngredients.getBorder()).setTitle(controller.s("verwendete_zutaten"));
        // The header of column 0 is replaced directly on the column model, because the model built
        // in initComponents carries a fixed German title.
        this.checkOnlySpecifiedIngredients.setText(controller.s("nur_angegebene_zutaten"));
        this.jTableIngredients.getColumnModel().getColumn(0).setHeaderValue(controller.s("zutaten"));
        // </editor-fold>
    }

    private void initFilterFelder() {
        // Blanking the search text makes the case-insensitive search check in applyFilter pass
        // every row.
        this.textSearchTerm.setText("");
        // The combo is refilled from databox table 2201 with the arguments 0 and 2, as are the
        // other three combos from tables 2202 to 2204. applyFilter treats an empty combo value as
        // no restriction.
        Databox_Combobox.fillComboAusDatabox(controller, this.comboCategory, 2201, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, this.comboPurpose, 2202, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, this.comboPreparationMethod, 2203, 0, 2);
        Databox_Combobox.fillComboAusDatabox(controller, this.comboDifficulty, 2204, 0, 2);
        this.textFieldTags.setText("");
        // Both bounds of each range are left empty, which makes isOutsideRange accept every value
        // without parsing it.
        this.textFieldCookTimeMin.setText("");
        this.textFieldCookTimeMax.setText("");
        this.textFieldCalMin.setText("");
        this.textFieldCalMax.setText("");
        this.textFieldAutor.setText("");
    }

    private void registerListeners() {
        // Every field is registered with sub-id 0, the only value that feldeGeaendert reacts to.
        // Combos and the check box use initListener, while text fields use initEnterListener, so
        // typed filters apply when Enter is pressed.
        TmListeners.initListener(this, this.comboCategory, 0);
        TmListeners.initListener(this, this.comboPurpose, 0);
        TmListeners.initListener(this, this.comboPreparationMethod, 0);
        TmListeners.initListener(this, this.comboDifficulty, 0);
        TmListeners.initEnterListener(this, this.textFieldTags, 0);
        TmListeners.initEnterListener(this, this.textSearchTerm, 0);
        TmListeners.initEnterListener(this, this.textFieldCookTimeMin, 0);
        TmListeners.initEnterListener(this, this.textFieldCookTimeMax, 0);
        TmListeners.initEnterListener(this, this.textFieldCalMin, 0);
        TmListeners.initEnterListener(this, this.textFieldCalMax, 0);
        TmListeners.initEnterListener(this, this.textFieldAutor, 0);
        // Toggling the check box switches applyFilter between its two ingredient rules, so it
        // takes part in the same refresh path as the other fields.
        TmListeners.initListener(this, this.checkOnlySpecifiedIngredients, 0);
    }
    // <editor-fold defaultstate="collapsed" desc="GUI">

    @SuppressWarnings("unchecked")
    private void initComponents() {
        // GUI-builder code: it creates every component, then sets placeholder texts and models,
        // and finally builds GroupLayouts for the toolbar, the filter form, the ingredient box and
        // the whole panel.
        this.buttonGroup0 = new javax.swing.ButtonGroup();
        this.scrollPlan = new javax.swing.JScrollPane();
        this.tableRecipes = new javax.swing.JTable();
        this.panelTableMenu = new javax.swing.JPanel();
        this.buttonPdf = new javax.swing.JButton();
        this.buttonExport = new javax.swing.JButton();
        this.buttonPrint = new javax.swing.JButton();
        this.buttonDelete = new javax.swing.JButton();
        this.buttonEdit = new javax.swing.JButton();
        this.buttonNew = new javax.swing.JButton();
        this.buttonTableSettings = new javax.swing.JButton();
        this.labelAnzahl = new javax.swing.JLabel();
        this.buttonRefresh = new javax.swing.JButton();
        this.panelFiltern = new javax.swing.JPanel();
        this.panelZusatz3 = new javax.swing.JPanel();
        this.labelSearchTerm = new javax.swing.JLabel();
        this.textSearchTerm = new javax.swing.JTextField();
        this.labelCategory = new javax.swing.JLabel();
        this.labelPurpose = new javax.swing.JLabel();
        this.labelPreparationMethod = new javax.swing.JLabel();
        this.labelDifficulty = new javax.swing.JLabel();
        this.comboCategory = new javax.swing.JComboBox<>();
        this.comboPurpose = new javax.swing.JComboBox<>();
        this.comboPreparationMethod = new javax.swing.JComboBox<>();
        this.comboDifficulty = new javax.swing.JComboBox<>();
        this.labelTags = new javax.swing.JLabel();
        this.labelCookTime = new javax.swing.JLabel();
        this.labelCalories = new javax.swing.JLabel();
        this.labelAuthor = new javax.swing.JLabel();
        this.textFieldTags = new javax.swing.JTextField();
        this.textFieldCookTimeMin = new javax.swing.JTextField();
        this.labelCookTimeDash = new javax.swing.JLabel();
        this.textFieldCookTimeMax = new javax.swing.JTextField();
        this.textFieldCalMin = new javax.swing.JTextField();
        this.labelCaloriesDash = new javax.swing.JLabel();
        this.textFieldCalMax = new javax.swing.JTextField();
        this.textFieldAutor = new javax.swing.JTextField();
        this.buttonRefreshPreview = new javax.swing.JButton();
        this.buttonClearFilter = new javax.swing.JButton();
        this.panelIngredients = new javax.swing.JPanel();
        this.scrollListe = new javax.swing.JScrollPane();
        this.jTableIngredients = new javax.swing.JTable();
        this.buttonAddIngredient = new javax.swing.JButton();
        this.buttonRemoveIngredient = new javax.swing.JButton();
        this.checkOnlySpecifiedIngredients = new javax.swing.JCheckBox();

        // Placeholder model with four empty rows; initTabAllgemein passes the table to
        // TmTabelle.setTabMod, which builds the real model.
        this.tableRecipes.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        this.tableRecipes.setRowHeight(20);
        this.tableRecipes.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        this.scrollPlan.setViewportView(this.tableRecipes);

        // getResource returns null when the image is not on the classpath, and the ImageIcon
        // constructor then throws a NullPointerException, so each icon file named here must be
        // shipped with the application.
        this.buttonPdf.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));
        this.buttonPdf.setToolTipText("");
        this.buttonPdf.setFocusPainted(false);
        // Each button hands this panel to a listener object, which is given the panel so that it
        // can call back into it.
        this.buttonPdf.addActionListener(new dravirel.dialogs.SavePdfListener(this));

        this.buttonExport.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        this.buttonExport.setToolTipText("Exportieren");
        this.buttonExport.setFocusPainted(false);
        this.buttonExport.addActionListener(new dravirel.dialogs.ExportTableListener(this));

        this.buttonPrint.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        this.buttonPrint.setToolTipText("Drucken");
        this.buttonPrint.setFocusPainted(false);
        this.buttonPrint.setMaximumSize(new java.awt.Dimension(57, 33));
        this.buttonPrint.setMinimumSize(new java.awt.Dimension(57, 33));
        this.buttonPrint.setPreferredSize(new java.awt.Dimension(57, 33));
        this.buttonPrint.addActionListener(new dravirel.dialogs.PrintTableAction(this));

        this.buttonDelete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        this.buttonDelete.setToolTipText("Exportieren");
        this.buttonDelete.addActionListener(new dravirel.dialogs.DeleteButtonAction(this));

        this.buttonEdit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        this.buttonEdit.setToolTipText("Show treaty");
        this.buttonEdit.addActionListener(new dravirel.dialogs.EditButtonAction(this));

        this.buttonNew.setText("Anlegen");
        this.buttonNew.setToolTipText("");
        this.buttonNew.addActionListener(new dravirel.dialogs.NewButtonAction(this));

        this.buttonTableSettings.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        this.buttonTableSettings.setToolTipText("Columns setup");
        this.buttonTableSettings.addActionListener(new dravirel.dialogs.TableSettingsButtonAction(this));

        this.labelAnzahl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Placeholder count; the real value is written once the table has been built.
        this.labelAnzahl.setText("[5.444]");

        this.buttonRefresh.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        this.buttonRefresh.setToolTipText("Show treaty");
        this.buttonRefresh.addActionListener(new dravirel.dialogs.RefreshTableAction(this));

        javax.swing.GroupLayout panelTableMenuLayout = new javax.swing.GroupLayout(this.panelTableMenu);
        this.panelTableMenu.setLayout(panelTableMenuLayout);
        // The toolbar is laid out left to right: new, edit, delete, refresh, print, export and
        // PDF, then a stretchable gap, the count label and the settings button on the far right.
        panelTableMenuLayout.setHorizontalGroup(
                panelTableMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelTableMenuLayout.createSequentialGroup()
                        .addComponent(this.buttonNew)
                        .addGap(7, 7, 7)
                        .addComponent(this.buttonEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.buttonDelete, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.buttonRefresh, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.buttonPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(this.buttonExport, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(this.buttonPdf, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(this.labelAnzahl, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(9, 9, 9)
                        .addComponent(this.buttonTableSettings, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );
        panelTableMenuLayout.setVerticalGroup(
                panelTableMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelTableMenuLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelTableMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(this.buttonTableSettings)
                                .addGroup(panelTableMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(this.buttonRefresh, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.buttonNew, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.buttonEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.buttonDelete, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.buttonPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.buttonExport, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.labelAnzahl)
                                        .addComponent(this.buttonPdf, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        this.panelFiltern.setBorder(javax.swing.BorderFactory.createTitledBorder("Filter"));

        this.labelSearchTerm.setText("Suchbegriff:");

        // The placeholder texts of all text fields are overwritten by initFilterFelder before the
        // first filter pass; left in place, they would act as search terms.
        this.textSearchTerm.setText("jTextField2");

        this.labelCategory.setText("Kategorie:");

        this.labelPurpose.setText("Zweck:");

        this.labelPreparationMethod.setText("Zubereitungsart:");

        this.labelDifficulty.setText("Schwierigkeitsgrad:");

        // The dummy items are replaced by Databox_Combobox.fillComboAusDatabox in
        // initFilterFelder.
        this.comboCategory.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.comboCategory.addActionListener(new dravirel.dialogs.CategoryComboListener(this));

        this.comboPurpose.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.comboPurpose.addActionListener(new dravirel.dialogs.PurposeComboListener(this));

        this.comboPreparationMethod.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.comboPreparationMethod.addActionListener(new dravirel.dialogs.PreparationMethodComboListener(this));

        this.comboDifficulty.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.comboDifficulty.addActionListener(new dravirel.dialogs.DifficultyComboListener(this));

        this.labelTags.setText("Tags:");

        this.labelCookTime.setText("Kochdauer:");

        this.labelCalories.setText("Kalorien:");

        this.labelAuthor.setText("Autor des Rezepts:");

        this.textFieldTags.setText("jTextField1");

        this.textFieldCookTimeMin.setText("jTextField3");

        this.labelCookTimeDash.setText("-");

        this.textFieldCookTimeMax.setText("jTextField4");

        this.textFieldCalMin.setText("jTextField5");

        this.labelCaloriesDash.setText("-");

        this.textFieldCalMax.setText("jTextField6");

        this.textFieldAutor.setText("jTextField7");

        this.buttonRefreshPreview.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        this.buttonRefreshPreview.setText("Vorschau aktualisieren");
        this.buttonRefreshPreview.setToolTipText("");
        this.buttonRefreshPreview.addActionListener(new dravirel.dialogs.RefreshPreviewListener(this));

        this.buttonClearFilter.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        this.buttonClearFilter.setToolTipText("Filter löschen");
        this.buttonClearFilter.addActionListener(new dravirel.dialogs.ClearFilterListener(this));

        // Lays out the filter form as a right-aligned column of labels next to a column of fields.
        // The cook-time and calorie rows each hold two 75-pixel fields with a dash between them.
        // The clear and preview buttons sit right-aligned at the bottom.
        javax.swing.GroupLayout panelFiltern1Layout = new javax.swing.GroupLayout(this.panelZusatz3);
        this.panelZusatz3.setLayout(panelFiltern1Layout);
        panelFiltern1Layout.setHorizontalGroup(
                panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelFiltern1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(panelFiltern1Layout.createSequentialGroup()
                                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(this.labelAuthor)
                                                .addComponent(this.labelCalories)
                                                .addComponent(this.labelCookTime)
                                                .addComponent(this.labelTags)
                                                .addComponent(this.labelDifficulty)
                                                .addComponent(this.labelPreparationMethod)
                                                .addComponent(this.labelPurpose)
                                                .addComponent(this.labelCategory)
                                                .addComponent(this.labelSearchTerm))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(this.textSearchTerm)
                                                .addComponent(this.comboCategory, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(this.comboPurpose, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(this.comboPreparationMethod, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(this.comboDifficulty, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(this.textFieldTags)
                                                .addGroup(panelFiltern1Layout.createSequentialGroup()
                                                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addGroup(panelFiltern1Layout.createSequentialGroup()
                                                                        .addComponent(this.textFieldCookTimeMin, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(this.labelCookTimeDash)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(this.textFieldCookTimeMax, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(panelFiltern1Layout.createSequentialGroup()
                                                                        .addComponent(this.textFieldCalMin, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(this.labelCaloriesDash)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(this.textFieldCalMax, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                        .addGap(0, 0, Short.MAX_VALUE))
                                                .addComponent(this.textFieldAutor)))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelFiltern1Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(this.buttonClearFilter, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.buttonRefreshPreview)))
                        .addContainerGap())
        );
        panelFiltern1Layout.setVerticalGroup(
                panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelFiltern1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelSearchTerm)
                                .addComponent(this.textSearchTerm, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelCategory)
                                .addComponent(this.comboCategory, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelPurpose)
                                .addComponent(this.comboPurpose, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelPreparationMethod)
                                .addComponent(this.comboPreparationMethod, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelDifficulty)
                                .addComponent(this.comboDifficulty, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelTags)
                                .addComponent(this.textFieldTags, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelCookTime)
                                .addComponent(this.textFieldCookTimeMin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.labelCookTimeDash)
                                .addComponent(this.textFieldCookTimeMax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelCalories)
                                .addComponent(this.textFieldCalMin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.labelCaloriesDash)
                                .addComponent(this.textFieldCalMax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelAuthor)
                                .addComponent(this.textFieldAutor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(this.buttonRefreshPreview, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.buttonClearFilter, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        this.panelIngredients.setBorder(javax.swing.BorderFactory.createTitledBorder("Verwendete Zutaten"));

        // IngredientFilterTableModel starts with four empty placeholder rows;
        // refreshIngredientList removes them on construction. refreshIngredientList casts this
        // model to DefaultTableModel, so the class must stay assignable to it.
        this.jTableIngredients.setModel(new dravirel.dialogs.IngredientFilterTableModel(this,
            new Object [][] { {null}, {null}, {null}, {null}},
            new String [] {
                "Zutaten"
            }
        ));
        this.jTableIngredients.setRowHeight(20);
        // Column reordering is switched off, so column 0 always stays the ingredient column whose
        // header setLabelTxt renames.
        this.jTableIngredients.getTableHeader().setReorderingAllowed(false);
        this.scrollListe.setViewportView(this.jTableIngredients);

        this.buttonAddIngredient.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        this.buttonAddIngredient.setToolTipText("");
        this.buttonAddIngredient.addActionListener(new dravirel.dialogs.IngredientPickerListener(this));

        this.buttonRemoveIngredient.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        this.buttonRemoveIngredient.setToolTipText("");
        this.buttonRemoveIngredient.addActionListener(new dravirel.dialogs.RemoveIngredientListener(this));

        this.checkOnlySpecifiedIngredients.setText("Nur angegebene Zutaten");

        javax.swing.GroupLayout panelIngredientsLayout = new javax.swing.GroupLayout(this.panelIngredients);
        this.panelIngredients.setLayout(panelIngredientsLayout);
        panelIngredientsLayout.setHorizontalGroup(
                panelIngredientsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelIngredientsLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelIngredientsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(this.scrollListe, javax.swing.GroupLayout.DEFAULT_SIZE, 369, Short.MAX_VALUE)
                                .addGroup(panelIngredientsLayout.createSequentialGroup()
                                        .addGroup(panelIngredientsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(this.checkOnlySpecifiedIngredients)
                                                .addGroup(panelIngredientsLayout.createSequentialGroup()
                                                        .addComponent(this.buttonAddIngredient, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(this.buttonRemoveIngredient, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        // The ingredient box stacks the check box, the add and remove buttons and the list from
        // top to bottom; the list's minimum height is 0, so it shrinks first when space runs out.
        panelIngredientsLayout.setVerticalGroup(
                panelIngredientsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelIngredientsLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.checkOnlySpecifiedIngredients)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(panelIngredientsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(this.buttonRemoveIngredient, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.buttonAddIngredient, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.scrollListe, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
        );

        // The outer filter panel stacks the form above the ingredient box; only the ingredient box
        // grows vertically.
        javax.swing.GroupLayout panelFilternLayout = new javax.swing.GroupLayout(this.panelFiltern);
        this.panelFiltern.setLayout(panelFilternLayout);
        panelFilternLayout.setHorizontalGroup(
                panelFilternLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelFilternLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(panelFilternLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(this.panelZusatz3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(this.panelIngredients, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        panelFilternLayout.setVerticalGroup(
                panelFilternLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelFilternLayout.createSequentialGroup()
                        .addComponent(this.panelZusatz3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.panelIngredients, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );

        // The whole panel puts the filter panel at its preferred width on the left. The toolbar
        // and the recipe table share the remaining width on the right, with the table taking the
        // extra height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addComponent(this.panelFiltern, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(this.panelTableMenu, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(this.scrollPlan, javax.swing.GroupLayout.DEFAULT_SIZE, 738, Short.MAX_VALUE)
                                        .addContainerGap())))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(this.panelTableMenu, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.scrollPlan, javax.swing.GroupLayout.DEFAULT_SIZE, 729, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.panelFiltern, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="Action Handler">
    /**
     * Speichert die Tabelle als PDF-Datei ab.
     */
    void savePdf(ActionEvent evt) {
        // The localized key "rezepte" serves as the document title. DialogPrintPdf works on
        // tableRecipes as currently shown, so only the filtered rows are written.
        String t = controller.s("rezepte");
        new DialogPrintPdf(controller, tableRecipes, t, this).speichernAlsPdf();
    }

    /**
     * Exportiert die Tabelle.
     */
    final void exportTable(ActionEvent evt) {
        // The current date from TmDatum is appended to the title, so exports made on different
        // days carry different titles.
        String t = controller.s("rezepte") + " "
                + TmDatum.getCurDatum(controller);
        TmExportTabelle.export(controller, tableRecipes, t);
    }

    /**
     * Erzeugt einen Ausdruck der Tabelle.
     */
    final void printTable(ActionEvent evt) {
        // Uses the same title and table as savePdf, but sends the result to the printer instead of
        // a file.
        String t = controller.s("rezepte");
        new DialogPrintPdf(controller, tableRecipes, t, this).drucken();
    }

    final void onDeleteButton(ActionEvent evt) {

    }

    final void onEditButton(ActionEvent evt) {

    }

    final void onNewButton(ActionEvent evt) {

    }

    final void onTableSettingsButton(ActionEvent evt) {

    }

    final void onRefreshTable(ActionEvent evt) {
        // Runs a complete filter pass over all rows of table 2200 before redrawing, not just a
        // repaint.
        refreshTable();
    }

    final void onRefreshPreview(ActionEvent evt) {
        // Behaves exactly like the toolbar refresh button, so both buttons apply all current
        // filter values.
        refreshTable();
    }

    final void onFilterClear(ActionEvent evt) {
        // The order matters. Fields and combos are reset first, then table 2205 is emptied, then
        // the list view is rebuilt from the now empty table 2205, and only then does the filter
        // pass run. Reversed, the pass would still see the old restrictions.
        initFilterFelder();
        ingredientTableInit();
        refreshIngredientList();
        refreshTable();
    }

    final void openIngredientPicker(ActionEvent evt) {
        // Opens the ingredient list dialog in selection mode. The detail panel and the export,
        // duplicate, PDF and print buttons are hidden, and the dialog size is 650 by 600.
        // FilterIngredientSelectionListener is given this panel for handling the choice made in
        // the dialog.
        PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(controller);
        InterfacePanelEinstellungen_Detail detailFenster = new IngredientListPanel(controller, "");
        PanelEinstellungListeConfig einstellungen = detailFenster.getConfig();
        einstellungen.setPanelDetailHide(true);
        einstellungen.setDialogSize(new Dimension(650, 600));
        einstellungen.setButtonExportHide(true);
        einstellungen.setButtonDublHide(true);
        einstellungen.setButtonPDFHide(true);
        einstellungen.setButtonPrintHide(true);
        new DialogEinstellungenDict(controller, new PE_TAB(controller, detailFenster, filter), new FilterIngredientSelectionListener(this)).setVisible(true);
    }

    final void removeIngredient(ActionEvent evt) {
        // Indices are view rows of jTableIngredients, which match the row order of table 2205
        // because refreshIngredientList rebuilds the view in that order.
        int[] selRow = jTableIngredients.getSelectedRows();
        // With nothing selected there is nothing to remove and no refresh is needed.
        if (selRow.length == 0) {
            return;
        }
        // Es muss von unten nach oben gelöscht werden, da sofort auf die
        // Datenbox zugeriffen wird.
        for (int i = selRow.length - 1; i >= 0; i--) {
            // Example: with rows 1 and 3 selected, row 3 is removed first and row 1 second, so
            // both still refer to the intended entries. Going top-down, removing row 1 would move
            // the old row 4 to index 3.
            int row1 = selRow[i];
            // Ist der Eintrag in den sichtbaren Bereich gefiltert ?
            if (row1 > controller.getData().getTabelle(2205, 0).getZeilen().size() - 1) {
                continue;
            }
            DataboxZeile line = controller.getData().getTabelle(2205, 0).getZeilen().get(row1);
            controller.getData().remove(2205, line);
            // Rebuilding the view right after each removal keeps view rows and table 2205 aligned
            // for the next iteration.
            refreshIngredientList();
            refreshTable();
        }

        refreshTable();
    }

    final void onPreparationMethodAction(ActionEvent evt) {

    }

    final void onPurposeAction(ActionEvent evt) {

    }

    final void onDifficultyAction(ActionEvent evt) {

    }

    final void onCategoryAction(ActionEvent evt) {

    }

    @Override
    public void setCursorWait() {
        // A new Cursor is built on every call and handed to applyCursor, which sets it on the
        // panel and on both tables.
        applyCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    @Override
    public void setCursorDefault() {
        // Resets the same three components that setCursorWait changed.
        applyCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    // </editor-fold>

    /**
     * JTabel erzeugen und initialisieren.
     */
    private void initTabAllgemein() {
// <editor-fold defaultstate="collapsed" desc=" Erklärung ">
        // Variablen um den Code zu verkürzen
        int datenboxNr = 2200;
        // Local aliases: tb1 to tb4 and their hint texts are passed together to
        // TmTabelle.setBE_und_DoppelClick below, which needs each button paired with its tooltip.
        int subnr = 0;
        JTable tab = tableRecipes;
        JButton tb1 = this.buttonNew;
        String tb1hint = controller.s("anlegen");
        tb1.setToolTipText(tb1hint);
        JButton tb2 = this.buttonDelete;
        String tb2hint = controller.s("loeschen");
        tb2.setToolTipText(tb2hint);
        JButton tb3 = this.buttonEdit;
        String tb3hint = controller.s("aendern");
        tb3.setToolTipText(tb3hint);
        JButton tb4 = this.buttonTableSettings;
        String tb4hint = controller.s("tabelleneinstellungen");
        tb4.setToolTipText(tb4hint);
        JLabel anzLabel = this.labelAnzahl;
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc=" Filter ">
        filterBedingungen = new PanelEinstellungListe_Filter_BenDef(this.controller);
        // Running the filter pass before setTabMod means the first model is already built with the
        // filtered id list.
        applyFilter();
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc=" Initialisierung ">
        tableModel = TmTabelle.setTabMod(controller, datenboxNr, subnr, tab, filterBedingungen);

        tb1.addActionListener(new OpenEditListener(this)); // Dient dem Anlage eines neuen Datensatzes
        tb2.addActionListener(new DeleteAction(this, tab));// Dient zum Löschen von Daten in der Datenbox
        tb3.addActionListener(new OpenAction(this, tab)); // Dient dem Ändern eines bestehenden Datensatzes
        // Attaches the column-settings popup to the settings button. The second call with a null
        // button builds another popup, which setBE_und_DoppelClick receives together with the four
        // buttons and their hints.
        TmTabelle.initEinstPopup(controller, tb4, datenboxNr, subnr, tableModel, tab);

        TmTabelle.setBE_und_DoppelClick(tab, TmTabelle.initEinstPopup(controller, null, datenboxNr, subnr, tableModel, tab), tb1, tb1hint, tb2, tb2hint, tb3, tb3hint, tb4, tb4hint);
        // Writes the initial row count through TmZahl, giving the same bracketed format that
        // refreshTable uses later.
        if (anzLabel != null) {
            String zahl = TmZahl.getZahlToString(controller, tab.getRowCount());
            anzLabel.setText("[" + zahl + "]");
        }
    }

    /**
     * Gibt die angegebenen Informationen in der Tabelle aus
     */
    public void refreshTable() {
        // Field events fired during construction arrive here before the panel is ready; returning
        // early prevents a filter pass against a half-built form.
        if (!formularfelderInitialisiert) {
            return;
        }
        // The filter pass runs even when tableModel is null, so filterBedingungen is always
        // current when the model appears.
        applyFilter();
        if (tableModel == null) {
            return;
        }
        // Redraws tableRecipes from tableModel, which reads the id list just stored by
        // applyFilter; the count label is then updated from the visible row count.
        TmTabelle.refreshTabelle(tableModel, null, tableRecipes);
        labelAnzahl.setText("[" + TmZahl.getZahlToString(controller, tableRecipes.getRowCount()) + "]");
    }

    private void applyFilter() {
        // The wait cursor stays on for the whole pass over table 2200, whose run time grows with
        // the number of rows and, in the ingredient checks, with the size of tables 2205 and 2210.
        setCursorWait();
        // The old id list is dropped first, so each pass starts from an empty condition and adds
        // exactly one new list at the end.
        filterBedingungen.removeAllBedingungen();
        List<String> idList = new ArrayList<>();
        // Each filter below ends with continue when it rejects the row, so a row reaches idList
        // only if it passes every check. An empty field or combo skips its check entirely.
        for (DataboxZeile record : controller.getData().getTabelle(2200, 0).getZeilen()) {
            // <editor-fold defaultstate="collapsed" desc="Process all entries regarding specifications (continue if not match)">
            if (!textSearchTerm.getText().isEmpty()) {
                // Compares getAlleWerte of the row, in upper case, with the search term in upper
                // case, so "nudel" matches "Nudelauflauf". It is a substring match over all values
                // of the row, not a match against any single column.
                if (!record.getAlleWerte(controller, 2200, 0).toUpperCase().contains(textSearchTerm.getText().toUpperCase())) {
                    continue;
                }
            }
            String selectedCategory = TmUtils.getComboValue(this.comboCategory);
            // Column 7 is compared with the category combo by case-insensitive substring match
            // (see doesNotContain), so a selected value matches any column value that contains it.
            // Columns 8, 9 and 10 are checked against the other three combos in the same way.
            if (doesNotContain(selectedCategory, record.get(7))) {
                continue;
            }
            String selectedPurpose = TmUtils.getComboValue(this.comboPurpose);
            if (doesNotContain(selectedPurpose, record.get(8))) {
                continue;
            }
            String selectedPreparationMethod = TmUtils.getComboValue(this.comboPreparationMethod);
            if (doesNotContain(selectedPreparationMethod, record.get(9))) {
                continue;
            }
            String selectedDifficulty = TmUtils.getComboValue(this.comboDifficulty);
            if (doesNotContain(selectedDifficulty, record.get(10))) {
                continue;
            }
            if (!textFieldTags.getText().isEmpty()) {
                // Commas and semicolons become spaces before the split. For example, "pasta,
                // vegan" becomes "pasta  vegan" and splits into "pasta", "" and "vegan"; the empty
                // piece is skipped below.
                String[] searchTags = this.textFieldTags.getText().trim().replaceAll(",", " ").replaceAll(";", " ").split(" ");
                boolean found = false;
                for (int i = 0; i < searchTags.length; ++i) {
                    String tagName = searchTags[i];
                    if (tagName.isEmpty()) {
                        continue;
                    }
                    // A row passes if column 11 contains any one of the tags, ignoring case.
                    // Several tags therefore widen the result instead of narrowing it.
                    if (record.get(11).toUpperCase().contains(tagName.toUpperCase())) {
                        found = true;
                        break;
                    }
                }
                // No tag matched column 11, so the row is dropped.
                if (!found) {
                    continue;
                }
            }
            // Dots are stripped from the bounds and from the row value before parsing, so an input
            // of "1.200" is compared as 1200.
            String minTime = this.textFieldCookTimeMin.getText().replaceAll("\\.", "");
            String maxTime = this.textFieldCookTimeMax.getText().replaceAll("\\.", "");
            String typicalCookTime = record.get(12).replaceAll("\\.", "");
            // Column 12 is tested against the cook-time bounds; isOutsideRange accepts every row
            // when both bounds are empty.
            if (isOutsideRange(minTime, maxTime, typicalCookTime)) {
                continue;
            }
            String minCal = this.textFieldCalMin.getText().replaceAll("\\.", "");
            String maxCal = this.textFieldCalMax.getText().replaceAll("\\.", "");
            String typicalCal = record.get(13).replaceAll("\\.", "");
            // Column 13 is tested against the calorie bounds with the same rules as the cook time.
            if (isOutsideRange(minCal, maxCal, typicalCal)) {
                continue;
            }
            String authorName = this.textFieldAutor.getText();
            // Columns 16 and 17 are joined with "#" so a single substring search covers both of
            // them. A search term without "#" cannot form a match from the end of one value and
            // the start of the next.
            String author = record.get(16) + "#" + record.get(17);
            if (doesNotContain(authorName, author)) {
                continue;
            }
// </editor-fold>
            // Only filter for ingredient list if there is an ingredient list
            if (!controller.getData().getTabelle(2205, 0).getZeilen().isEmpty()) {
                // Column 4 is the key that table 2210 uses in its column 0 to link ingredients to
                // this row. It is not the same as record.getId(), which is what goes into idList.
                String recipeId = record.get(4);
                // Example: the selection is Ei and Mehl. A recipe with Ei, Mehl and Milch passes
                // when the box is unchecked but fails when it is checked, because of Milch. A
                // recipe with only Ei fails when unchecked, because Mehl is missing, but passes
                // when checked.
                if (checkOnlySpecifiedIngredients.isSelected()) {
                    // <editor-fold defaultstate="collapsed" desc="Process all entries regarding specified Ingredients">
                    boolean allIngredientsOfThisTablesAreIncludedInList = true;
                    // Checked mode: every row of table 2210 for this recipe must name a chosen
                    // ingredient. A recipe with no rows in table 2210 passes, because the loop
                    // never sets the flag to false.
                    for (DataboxZeile ingredient : controller.getData().getTabelle(2210, 0).getZeilen()) {
                        if (!ingredient.get(0).equals(recipeId)) {
                            continue;
                        }
                        String tagName = ingredient.get(1);
                        if (!isIngredientSelected(tagName)) {
                            allIngredientsOfThisTablesAreIncludedInList = false;
                            break;
                        }
                    }
                    if (!allIngredientsOfThisTablesAreIncludedInList) {
                        continue;
                    }
                    // </editor-fold>
                } else {
                    // <editor-fold defaultstate="collapsed" desc="Process all entries regarding minimum specified tags">
                    boolean allTagsOfThisTablesAreIncludedInRecord = true;
                    // Unchecked mode: every chosen ingredient must appear among this recipe's rows
                    // in table 2210. Each check rescans table 2210 in full.
                    for (DataboxZeile ingredient : controller.getData().getTabelle(2205, 0).getZeilen()) {
                        // If the ingredient is not included, mark as not found and break
                        String tagName = ingredient.get(0);
                        if (!isIngredientsPresentInRecord(recipeId, tagName)) {
                            allTagsOfThisTablesAreIncludedInRecord = false;
                            break;
                        }
                    }
                    if (!allTagsOfThisTablesAreIncludedInRecord) {
                        continue;
                    }
                    // </editor-fold>
                }
            }
            // The row id from getId, not column 4, is what filterBedingungen matches rows against.
            String recipeId = "" + record.getId();
            idList.add(recipeId);
        }
        // All surviving ids are stored under key -1 in one step; an empty list is stored as well
        // when no row matched.
        this.filterBedingungen.addBedingung(-1, idList);
        setCursorDefault();
    }

    /**
     * Scans all of table 2210 and returns true at the first pair whose column 0 equals recipeId
     * exactly and whose column 1 equals the ingredient, ignoring case. It returns false when there
     * is no such pair.
     */
    private boolean isIngredientsPresentInRecord(String recipeId, String ingredientCategoryToCheck) {
        for (DataboxZeile combinationOfRecipeAndIngredient : controller.getData().getTabelle(2210, 0).getZeilen()) {
            if (!combinationOfRecipeAndIngredient.get(0).equals(recipeId)) {
                continue;
            }
            if (combinationOfRecipeAndIngredient.get(1).equalsIgnoreCase(ingredientCategoryToCheck)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when column 0 of any row in table 2205 equals the given name, ignoring case.
     * The list of chosen ingredients therefore works as a case-insensitive set.
     */
    private boolean isIngredientSelected(String ingredientCategoryToCheck) {
        for (DataboxZeile selected : controller.getData().getTabelle(2205, 0).getZeilen()) {
            String selectedId = selected.get(0);
            if (selectedId.equalsIgnoreCase(ingredientCategoryToCheck)) {
                return true;
            }
        }
        return false;
    }

    private void initReserved() {
    }

    private void applyCursor(Cursor c) {
        // The cursor is set on both tables as well as on the panel, so the wait cursor also
        // appears while the mouse is over a table.
        setCursor(c);
        tableRecipes.setCursor(c);
        jTableIngredients.setCursor(c);
    }

    /**
     * Returns true when the row must be excluded. With both bounds empty it returns false without
     * parsing anything. If the value or a given bound fails to parse, the row is excluded.
     * Otherwise it excludes the value when istKleiner against the minimum or istGroesse against
     * the maximum reports true.
     */
    private boolean isOutsideRange(String min, String max, String value) {
        if (min.isEmpty() && max.isEmpty()) {
            // No specification, valid entry
            return false;
        }
        TmBetrag t = null;
        try {
            // The value is parsed only once at least one bound is set, so a row with an unparsable
            // value is dropped only while a range is active.
            t = TmBetrag.getDbToTmbetrag(value);
        } catch (Exception ex) {
            return true;
        }
        // Each bound is optional on its own: with only the minimum filled in, only the istKleiner
        // test runs.
        if (!min.isEmpty()) {
            TmBetrag tMin = null;
            try {
                tMin = TmBetrag.getDbToTmbetrag(min);
            } catch (Exception ex) {
                return true;
            }
            if (t.istKleiner(tMin)) {
                return true;
            }
        }
        if (!max.isEmpty()) {
            TmBetrag tMax = null;
            try {
                tMax = TmBetrag.getDbToTmbetrag(max);
            } catch (Exception ex) {
                return true;
            }
            if (t.istGroesse(tMax)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true, meaning "reject", only when the filter text is not empty and is not a
     * case-insensitive substring of the row value. For example, a filter of "kuchen" keeps a value
     * of "Obstkuchen", and an empty filter keeps every row.
     */
    private boolean doesNotContain(String category, String actualCategory) {
        if (category.isEmpty()) {
            return false;
        }
        if (!actualCategory.toUpperCase().contains(category.toUpperCase())) {
            return true;
        }
        // All other cases: valid entry
        return false;
    }

    @Override
    public boolean isFormInitialisiert() {
        // Lets the TmListeners helpers see whether construction has finished; the value is the
        // same flag that guards refreshTable.
        return this.formularfelderInitialisiert;
    }

    @Override
    public void feldeGeaendert(int subid) {
        // Every field is registered with sub-id 0, so every registered change ends in a full
        // filter pass and redraw; other sub-ids are ignored.
        if (subid == 0) {
            refreshTable();
        }
    }

    private void ingredientTableInit() {
        // Applies the shared TmTabelle style to the ingredient list, then empties table 2205.
        // Clearing the data here is what resets the ingredient filter on construction and in
        // onFilterClear.
        TmTabelle.setStyle(this.jTableIngredients);
        // Clear table
        controller.getData().removeAlleZeilen(2205);
    }

    final void refreshIngredientList() {
        // The cast requires the model set in initComponents to be a DefaultTableModel.
        DefaultTableModel modell = (DefaultTableModel) jTableIngredients.getModel();
        // Clear table
        for (int j = modell.getRowCount() - 1; j >= 0; j--) {
            modell.removeRow(j);
        }
        // Enter values
        for (DataboxZeile datenzeile : controller.getData().getTabelle(2205, 0).getZeilen()) {
            String[] row = new String[1];
            // Each row shows column 0 of a row of table 2205 with a leading space. The list keeps
            // the order of table 2205, which removeIngredient depends on.
            row[0] = " " + datenzeile.get(0);
            modell.addRow(row);
        }
    }
}// RecipeSearchPanel
