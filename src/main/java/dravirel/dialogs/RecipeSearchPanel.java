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

public class RecipeSearchPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface {
// <editor-fold defaultstate="collapsed" desc="Definitionen">

    public static String TAB_NAME_LISTE;
    protected Controller cont;
    InterfaceOpenReiter _reiterListener;
    private boolean formularfelderInitialisiert = false; // Kennzeichen, wenn die Initialisierung der Formularfelder vollständig war. Ohne vollständige Initialisierung, wird bei Änderung kein Event ausgelöst.
    private PanelEinstellungListe_Filter_BenDef filterBedingungen;
    TabellenModell tModellListe = null;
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
    private javax.swing.JButton jButtonDelete;
    private javax.swing.JButton jButtonDeleteIngredient;
    private javax.swing.JButton jButtonEdit;
    private javax.swing.JButton jButtonNewFilter1;
    private javax.swing.JButton jButtonNewFilter2;
    private javax.swing.JButton jButtonNewTab;
    private javax.swing.JButton jButtonNewTab1;
    private javax.swing.JButton jButtonNewFilter4;
    private javax.swing.JLabel labelAnzahl;
    private javax.swing.JTable jTableIngredients;
    private javax.swing.JLabel labelCookTime9;
    private javax.swing.JLabel labelCookTime7;
    private javax.swing.JLabel labelCookTime8;
    private javax.swing.JLabel labelCookTime4;
    private javax.swing.JLabel labelCookTime5;
    private javax.swing.JLabel labelSearchTerm;
    private javax.swing.JLabel jLabelAnzahl;
    private javax.swing.JLabel labelCookTime1;
    private javax.swing.JLabel labelCookTime6;
    private javax.swing.JLabel labelCookTime2;
    private javax.swing.JLabel labelCookTime3;
    private javax.swing.JPanel panelAnzahlIngredients;
    private javax.swing.JPanel panelFiltern;
    private javax.swing.JPanel panelTableMenu;
    private javax.swing.JPanel panelZusatz3;
    private javax.swing.JScrollPane scrollPlan;
    private javax.swing.JScrollPane scrollListe;
    private javax.swing.JTable tabTabelle1;
    private javax.swing.JTextField textFieldTags;
    private javax.swing.JTextField textContain;
    private javax.swing.JTextField textFieldCookTimeMin;
    private javax.swing.JTextField textFieldCookTimeMax;
    private javax.swing.JTextField textFieldCalMin;
    private javax.swing.JTextField textFieldCalMax;
    private javax.swing.JTextField textFieldAutor;
// </editor-fold>

    public RecipeSearchPanel(Controller pCont, InterfaceOpenReiter reiterListener) {
        initComponents();
        cont = pCont;
        _reiterListener = reiterListener;
        setLabelTxt();
        initFilterFelder();

        initReserved();

        ingredientTableInit();
        refreshIngredientList();

        initTabAllgemein();
        registerListeners();
        formularfelderInitialisiert = true;
    }

    private void setLabelTxt() {
        TAB_NAME_LISTE = cont.s("tabellarische_darstellung");
        // <editor-fold defaultstate="collapsed" desc="Tab 1">
        this.jButtonNewTab.setToolTipText(null);
        this.jButtonNewTab.setText(cont.s("anlegen"));
        this.jButtonEdit.setToolTipText(cont.s("aendern"));
        this.jButtonDelete.setToolTipText(cont.s("loeschen"));
        this.buttonRefresh.setToolTipText(cont.s("aktualisieren"));
        this.buttonPrint.setToolTipText(cont.s("tabelle_ausdrucken"));
        this.buttonExport.setToolTipText(cont.s("exportieren"));
        this.buttonPdf.setToolTipText(cont.s("tabelle_als_pdf-datei_abspeichern"));
        this.jButtonNewTab1.setToolTipText(cont.s("tabelleneinstellungen"));
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Filter">
        ((TitledBorder) this.panelFiltern.getBorder()).setTitle(cont.s("anzeigeparameter"));
        this.labelSearchTerm.setText(cont.s("filterbegriff") + ":");
        this.jLabelAnzahl.setText(cont.s("kategorie") + ":");
        this.labelCookTime1.setText(cont.s("rezepttyp") + ":");
        this.labelCookTime2.setText(cont.s("vorbereitungsart") + ":");
        this.labelCookTime3.setText(cont.s("schwierigkeitsgrad") + ":");
        this.labelCookTime9.setText(cont.s("tags") + ":");
        this.labelCookTime4.setText(cont.s("kochdauer") + ":");
        this.labelCookTime5.setText(cont.s("kalorien") + ":");
        this.labelCookTime6.setText(cont.s("autor_des_rezeptes") + ":");
        this.jButtonNewFilter1.setText(cont.s("vorschau_aktualisieren"));
        this.jButtonNewFilter2.setToolTipText(cont.s("filter_loeschen"));
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="Zutaten">
        ((TitledBorder) this.panelAnzahlIngredients.getBorder()).setTitle(cont.s("verwendete_zutaten"));
        this.checkOnlySpecifiedIngredients.setText(cont.s("nur_angegebene_zutaten"));
        this.jTableIngredients.getColumnModel().getColumn(0).setHeaderValue(cont.s("zutaten"));
        // </editor-fold>
    }

    private void initFilterFelder() {
        this.textContain.setText("");
        Databox_Combobox.fillComboAusDatabox(cont, this.comboCategory, 2201, 0, 2);
        Databox_Combobox.fillComboAusDatabox(cont, this.comboPurpose, 2202, 0, 2);
        Databox_Combobox.fillComboAusDatabox(cont, this.comboPreparationMethod, 2203, 0, 2);
        Databox_Combobox.fillComboAusDatabox(cont, this.comboDifficulty, 2204, 0, 2);
        this.textFieldTags.setText("");
        this.textFieldCookTimeMin.setText("");
        this.textFieldCookTimeMax.setText("");
        this.textFieldCalMin.setText("");
        this.textFieldCalMax.setText("");
        this.textFieldAutor.setText("");
    }

    private void registerListeners() {
        TmListeners.initListener(this, this.comboCategory, 0);
        TmListeners.initListener(this, this.comboPurpose, 0);
        TmListeners.initListener(this, this.comboPreparationMethod, 0);
        TmListeners.initListener(this, this.comboDifficulty, 0);
        TmListeners.initEnterListener(this, this.textFieldTags, 0);
        TmListeners.initEnterListener(this, this.textContain, 0);
        TmListeners.initEnterListener(this, this.textFieldCookTimeMin, 0);
        TmListeners.initEnterListener(this, this.textFieldCookTimeMax, 0);
        TmListeners.initEnterListener(this, this.textFieldCalMin, 0);
        TmListeners.initEnterListener(this, this.textFieldCalMax, 0);
        TmListeners.initEnterListener(this, this.textFieldAutor, 0);
        TmListeners.initListener(this, this.checkOnlySpecifiedIngredients, 0);
    }
    // <editor-fold defaultstate="collapsed" desc="GUI">

    @SuppressWarnings("unchecked")
    private void initComponents() {
        this.buttonGroup0 = new javax.swing.ButtonGroup();
        this.scrollPlan = new javax.swing.JScrollPane();
        this.tabTabelle1 = new javax.swing.JTable();
        this.panelTableMenu = new javax.swing.JPanel();
        this.buttonPdf = new javax.swing.JButton();
        this.buttonExport = new javax.swing.JButton();
        this.buttonPrint = new javax.swing.JButton();
        this.jButtonDelete = new javax.swing.JButton();
        this.jButtonEdit = new javax.swing.JButton();
        this.jButtonNewTab = new javax.swing.JButton();
        this.jButtonNewTab1 = new javax.swing.JButton();
        this.labelAnzahl = new javax.swing.JLabel();
        this.buttonRefresh = new javax.swing.JButton();
        this.panelFiltern = new javax.swing.JPanel();
        this.panelZusatz3 = new javax.swing.JPanel();
        this.labelSearchTerm = new javax.swing.JLabel();
        this.textContain = new javax.swing.JTextField();
        this.jLabelAnzahl = new javax.swing.JLabel();
        this.labelCookTime1 = new javax.swing.JLabel();
        this.labelCookTime2 = new javax.swing.JLabel();
        this.labelCookTime3 = new javax.swing.JLabel();
        this.comboCategory = new javax.swing.JComboBox<>();
        this.comboPurpose = new javax.swing.JComboBox<>();
        this.comboPreparationMethod = new javax.swing.JComboBox<>();
        this.comboDifficulty = new javax.swing.JComboBox<>();
        this.labelCookTime9 = new javax.swing.JLabel();
        this.labelCookTime4 = new javax.swing.JLabel();
        this.labelCookTime5 = new javax.swing.JLabel();
        this.labelCookTime6 = new javax.swing.JLabel();
        this.textFieldTags = new javax.swing.JTextField();
        this.textFieldCookTimeMin = new javax.swing.JTextField();
        this.labelCookTime7 = new javax.swing.JLabel();
        this.textFieldCookTimeMax = new javax.swing.JTextField();
        this.textFieldCalMin = new javax.swing.JTextField();
        this.labelCookTime8 = new javax.swing.JLabel();
        this.textFieldCalMax = new javax.swing.JTextField();
        this.textFieldAutor = new javax.swing.JTextField();
        this.jButtonNewFilter1 = new javax.swing.JButton();
        this.jButtonNewFilter2 = new javax.swing.JButton();
        this.panelAnzahlIngredients = new javax.swing.JPanel();
        this.scrollListe = new javax.swing.JScrollPane();
        this.jTableIngredients = new javax.swing.JTable();
        this.jButtonNewFilter4 = new javax.swing.JButton();
        this.jButtonDeleteIngredient = new javax.swing.JButton();
        this.checkOnlySpecifiedIngredients = new javax.swing.JCheckBox();

        this.tabTabelle1.setModel(new javax.swing.table.DefaultTableModel(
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
        this.tabTabelle1.setRowHeight(20);
        this.tabTabelle1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        this.scrollPlan.setViewportView(this.tabTabelle1);

        this.buttonPdf.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));
        this.buttonPdf.setToolTipText("");
        this.buttonPdf.setFocusPainted(false);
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

        this.jButtonDelete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        this.jButtonDelete.setToolTipText("Exportieren");
        this.jButtonDelete.addActionListener(new dravirel.dialogs.DeleteButtonAction(this));

        this.jButtonEdit.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        this.jButtonEdit.setToolTipText("Show treaty");
        this.jButtonEdit.addActionListener(new dravirel.dialogs.EditButtonAction(this));

        this.jButtonNewTab.setText("Anlegen");
        this.jButtonNewTab.setToolTipText("");
        this.jButtonNewTab.addActionListener(new dravirel.dialogs.NewButtonAction(this));

        this.jButtonNewTab1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        this.jButtonNewTab1.setToolTipText("Columns setup");
        this.jButtonNewTab1.addActionListener(new dravirel.dialogs.TableSettingsButtonAction(this));

        this.labelAnzahl.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        this.labelAnzahl.setText("[5.444]");

        this.buttonRefresh.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        this.buttonRefresh.setToolTipText("Show treaty");
        this.buttonRefresh.addActionListener(new dravirel.dialogs.RefreshTableAction(this));

        javax.swing.GroupLayout panelTableMenuLayout = new javax.swing.GroupLayout(this.panelTableMenu);
        this.panelTableMenu.setLayout(panelTableMenuLayout);
        panelTableMenuLayout.setHorizontalGroup(
                panelTableMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelTableMenuLayout.createSequentialGroup()
                        .addComponent(this.jButtonNewTab)
                        .addGap(7, 7, 7)
                        .addComponent(this.jButtonEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.jButtonDelete, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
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
                        .addComponent(this.jButtonNewTab1, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );
        panelTableMenuLayout.setVerticalGroup(
                panelTableMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelTableMenuLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelTableMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(this.jButtonNewTab1)
                                .addGroup(panelTableMenuLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(this.buttonRefresh, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jButtonNewTab, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jButtonEdit, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jButtonDelete, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.buttonPrint, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.buttonExport, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.labelAnzahl)
                                        .addComponent(this.buttonPdf, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        this.panelFiltern.setBorder(javax.swing.BorderFactory.createTitledBorder("Filter"));

        this.labelSearchTerm.setText("Suchbegriff:");

        this.textContain.setText("jTextField2");

        this.jLabelAnzahl.setText("Kategorie:");

        this.labelCookTime1.setText("Zweck:");

        this.labelCookTime2.setText("Zubereitungsart:");

        this.labelCookTime3.setText("Schwierigkeitsgrad:");

        this.comboCategory.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.comboCategory.addActionListener(new dravirel.dialogs.CategoryComboListener(this));

        this.comboPurpose.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.comboPurpose.addActionListener(new dravirel.dialogs.PurposeComboListener(this));

        this.comboPreparationMethod.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.comboPreparationMethod.addActionListener(new dravirel.dialogs.PreparationMethodComboListener(this));

        this.comboDifficulty.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        this.comboDifficulty.addActionListener(new dravirel.dialogs.DifficultyComboListener(this));

        this.labelCookTime9.setText("Tags:");

        this.labelCookTime4.setText("Kochdauer:");

        this.labelCookTime5.setText("Kalorien:");

        this.labelCookTime6.setText("Autor des Rezepts:");

        this.textFieldTags.setText("jTextField1");

        this.textFieldCookTimeMin.setText("jTextField3");

        this.labelCookTime7.setText("-");

        this.textFieldCookTimeMax.setText("jTextField4");

        this.textFieldCalMin.setText("jTextField5");

        this.labelCookTime8.setText("-");

        this.textFieldCalMax.setText("jTextField6");

        this.textFieldAutor.setText("jTextField7");

        this.jButtonNewFilter1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        this.jButtonNewFilter1.setText("Vorschau aktualisieren");
        this.jButtonNewFilter1.setToolTipText("");
        this.jButtonNewFilter1.addActionListener(new dravirel.dialogs.RefreshPreviewListener(this));

        this.jButtonNewFilter2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        this.jButtonNewFilter2.setToolTipText("Filter löschen");
        this.jButtonNewFilter2.addActionListener(new dravirel.dialogs.ClearFilterListener(this));

        javax.swing.GroupLayout panelFiltern1Layout = new javax.swing.GroupLayout(this.panelZusatz3);
        this.panelZusatz3.setLayout(panelFiltern1Layout);
        panelFiltern1Layout.setHorizontalGroup(
                panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelFiltern1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(panelFiltern1Layout.createSequentialGroup()
                                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(this.labelCookTime6)
                                                .addComponent(this.labelCookTime5)
                                                .addComponent(this.labelCookTime4)
                                                .addComponent(this.labelCookTime9)
                                                .addComponent(this.labelCookTime3)
                                                .addComponent(this.labelCookTime2)
                                                .addComponent(this.labelCookTime1)
                                                .addComponent(this.jLabelAnzahl)
                                                .addComponent(this.labelSearchTerm))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(this.textContain)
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
                                                                        .addComponent(this.labelCookTime7)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(this.textFieldCookTimeMax, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                                .addGroup(panelFiltern1Layout.createSequentialGroup()
                                                                        .addComponent(this.textFieldCalMin, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(this.labelCookTime8)
                                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addComponent(this.textFieldCalMax, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                        .addGap(0, 0, Short.MAX_VALUE))
                                                .addComponent(this.textFieldAutor)))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelFiltern1Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(this.jButtonNewFilter2, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jButtonNewFilter1)))
                        .addContainerGap())
        );
        panelFiltern1Layout.setVerticalGroup(
                panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelFiltern1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelSearchTerm)
                                .addComponent(this.textContain, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.jLabelAnzahl)
                                .addComponent(this.comboCategory, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelCookTime1)
                                .addComponent(this.comboPurpose, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelCookTime2)
                                .addComponent(this.comboPreparationMethod, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelCookTime3)
                                .addComponent(this.comboDifficulty, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelCookTime9)
                                .addComponent(this.textFieldTags, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelCookTime4)
                                .addComponent(this.textFieldCookTimeMin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.labelCookTime7)
                                .addComponent(this.textFieldCookTimeMax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelCookTime5)
                                .addComponent(this.textFieldCalMin, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.labelCookTime8)
                                .addComponent(this.textFieldCalMax, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(this.labelCookTime6)
                                .addComponent(this.textFieldAutor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelFiltern1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(this.jButtonNewFilter1, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.jButtonNewFilter2, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        this.panelAnzahlIngredients.setBorder(javax.swing.BorderFactory.createTitledBorder("Verwendete Zutaten"));

        this.jTableIngredients.setModel(new dravirel.dialogs.IngredientFilterTableModel(this,
            new Object [][] { {null}, {null}, {null}, {null}},
            new String [] {
                "Zutaten"
            }
        ));
        this.jTableIngredients.setRowHeight(20);
        this.jTableIngredients.getTableHeader().setReorderingAllowed(false);
        this.scrollListe.setViewportView(this.jTableIngredients);

        this.jButtonNewFilter4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        this.jButtonNewFilter4.setToolTipText("");
        this.jButtonNewFilter4.addActionListener(new dravirel.dialogs.IngredientPickerListener(this));

        this.jButtonDeleteIngredient.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        this.jButtonDeleteIngredient.setToolTipText("");
        this.jButtonDeleteIngredient.addActionListener(new dravirel.dialogs.RemoveIngredientListener(this));

        this.checkOnlySpecifiedIngredients.setText("Nur angegebene Zutaten");

        javax.swing.GroupLayout panelAnzahlArtikelLayout = new javax.swing.GroupLayout(this.panelAnzahlIngredients);
        this.panelAnzahlIngredients.setLayout(panelAnzahlArtikelLayout);
        panelAnzahlArtikelLayout.setHorizontalGroup(
                panelAnzahlArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelAnzahlArtikelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panelAnzahlArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(this.scrollListe, javax.swing.GroupLayout.DEFAULT_SIZE, 369, Short.MAX_VALUE)
                                .addGroup(panelAnzahlArtikelLayout.createSequentialGroup()
                                        .addGroup(panelAnzahlArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(this.checkOnlySpecifiedIngredients)
                                                .addGroup(panelAnzahlArtikelLayout.createSequentialGroup()
                                                        .addComponent(this.jButtonNewFilter4, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(this.jButtonDeleteIngredient, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                        .addGap(0, 0, Short.MAX_VALUE)))
                        .addContainerGap())
        );
        panelAnzahlArtikelLayout.setVerticalGroup(
                panelAnzahlArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelAnzahlArtikelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(this.checkOnlySpecifiedIngredients)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(panelAnzahlArtikelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(this.jButtonDeleteIngredient, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.jButtonNewFilter4, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.scrollListe, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout panelFilternLayout = new javax.swing.GroupLayout(this.panelFiltern);
        this.panelFiltern.setLayout(panelFilternLayout);
        panelFilternLayout.setHorizontalGroup(
                panelFilternLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelFilternLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addGroup(panelFilternLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(this.panelZusatz3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(this.panelAnzahlIngredients, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        panelFilternLayout.setVerticalGroup(
                panelFilternLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panelFilternLayout.createSequentialGroup()
                        .addComponent(this.panelZusatz3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.panelAnzahlIngredients, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );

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
        String t = cont.s("rezepte");
        new DialogPrintPdf(cont, tabTabelle1, t, this).speichernAlsPdf();
    }

    /**
     * Exportiert die Tabelle.
     */
    final void exportTable(ActionEvent evt) {
        String t = cont.s("rezepte") + " "
                + TmDatum.getCurDatum(cont);
        TmExportTabelle.export(cont, tabTabelle1, t);
    }

    /**
     * Erzeugt einen Ausdruck der Tabelle.
     */
    final void printTable(ActionEvent evt) {
        String t = cont.s("rezepte");
        new DialogPrintPdf(cont, tabTabelle1, t, this).drucken();
    }

    final void onSearchTermAction(ActionEvent evt) {

    }

    final void onAuthorAction(ActionEvent evt) {

    }

    final void onTagsAction(ActionEvent evt) {

    }

    final void onTableAction(ActionEvent evt) {

    }

    final void onPdfRefresh(ActionEvent evt) {
        refreshTable();
    }

    final void onRefresh(ActionEvent evt) {
        refreshTable();
    }

    final void onFilterClear(ActionEvent evt) {
        initFilterFelder();
        ingredientTableInit();
        refreshIngredientList();
        refreshTable();
    }

    final void openColumnSettings(ActionEvent evt) {
        PanelEinstellungListe_Filter_BenDef filter = new PanelEinstellungListe_Filter_BenDef(cont);
        InterfacePanelEinstellungen_Detail detailFenster = new IngredientListPanel(cont, "");
        PanelEinstellungListeConfig einstellungen = detailFenster.getConfig();
        einstellungen.setPanelDetailHide(true);
        einstellungen.setDialogSize(new Dimension(650, 600));
        einstellungen.setButtonExportHide(true);
        einstellungen.setButtonDublHide(true);
        einstellungen.setButtonPDFHide(true);
        einstellungen.setButtonPrintHide(true);
        new DialogEinstellungenDict(cont, new PE_TAB(cont, detailFenster, filter), new FilterIngredientSelectionListener(this)).setVisible(true);
    }

    final void removeIngredient(ActionEvent evt) {
        int[] selRow = jTableIngredients.getSelectedRows();
        if (selRow.length == 0) {
            return;
        }
        // Es muss von unten nach oben gelöscht werden, da sofort auf die
        // Datenbox zugeriffen wird.
        for (int i = selRow.length - 1; i >= 0; i--) {
            int row1 = selRow[i];
            // Ist der Eintrag in den sichtbaren Bereich gefiltert ?
            if (row1 > cont.getData().getTabelle(2205, 0).getZeilen().size() - 1) {
                continue;
            }
            DataboxZeile line = cont.getData().getTabelle(2205, 0).getZeilen().get(row1);
            cont.getData().remove(2205, line);
            refreshIngredientList();
            refreshTable();
        }

        refreshTable();
    }

    final void onClearFilter(ActionEvent evt) {

    }

    final void onPurposeAction(ActionEvent evt) {

    }

    final void onDifficultyAction(ActionEvent evt) {

    }

    final void onCategoryAction(ActionEvent evt) {

    }

    @Override
    public void setCursorWait() {
        applyCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    @Override
    public void setCursorDefault() {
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
        int subnr = 0;
        JTable tab = tabTabelle1;
        JButton tb1 = this.jButtonNewTab;
        String tb1hint = cont.s("anlegen");
        tb1.setToolTipText(tb1hint);
        JButton tb2 = this.jButtonDelete;
        String tb2hint = cont.s("loeschen");
        tb2.setToolTipText(tb2hint);
        JButton tb3 = this.jButtonEdit;
        String tb3hint = cont.s("aendern");
        tb3.setToolTipText(tb3hint);
        JButton tb4 = this.jButtonNewTab1;
        String tb4hint = cont.s("tabelleneinstellungen");
        tb4.setToolTipText(tb4hint);
        JLabel anzLabel = this.labelAnzahl;
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc=" Filter ">
        filterBedingungen = new PanelEinstellungListe_Filter_BenDef(this.cont);
        applyFilter();
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc=" Initialisierung ">
        tModellListe = TmTabelle.setTabMod(cont, datenboxNr, subnr, tab, filterBedingungen);

        tb1.addActionListener(new OpenEditListener(this)); // Dient dem Anlage eines neuen Datensatzes
        tb2.addActionListener(new DeleteAction(this, tab));// Dient zum Löschen von Daten in der Datenbox
        tb3.addActionListener(new OpenAction(this, tab)); // Dient dem Ändern eines bestehenden Datensatzes
        TmTabelle.initEinstPopup(cont, tb4, datenboxNr, subnr, tModellListe, tab);

        TmTabelle.setBE_und_DoppelClick(tab, TmTabelle.initEinstPopup(cont, null, datenboxNr, subnr, tModellListe, tab), tb1, tb1hint, tb2, tb2hint, tb3, tb3hint, tb4, tb4hint);
        if (anzLabel != null) {
            String zahl = TmZahl.getZahlToString(cont, tab.getRowCount());
            anzLabel.setText("[" + zahl + "]");
        }
    }

    /**
     * Gibt die angegebenen Informationen in der Tabelle aus
     */
    public void refreshTable() {
        if (!formularfelderInitialisiert) {
            return;
        }
        applyFilter();
        if (tModellListe == null) {
            return;
        }
        TmTabelle.refreshTabelle(tModellListe, null, tabTabelle1);
        labelAnzahl.setText("[" + TmZahl.getZahlToString(cont, tabTabelle1.getRowCount()) + "]");
    }

    private void applyFilter() {
        setCursorWait();
        filterBedingungen.removeAllBedingungen();
        List<String> idList = new ArrayList<>();
        for (DataboxZeile record : cont.getData().getTabelle(2200, 0).getZeilen()) {
            // <editor-fold defaultstate="collapsed" desc="Process all entries regarding specifications (continue if not match)">
            if (!textContain.getText().isEmpty()) {
                if (!record.getAlleWerte(cont, 2200, 0).toUpperCase().contains(textContain.getText().toUpperCase())) {
                    continue;
                }
            }
            String selectedCategory = TmUtils.getComboValue(this.comboCategory);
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
            String selectedDiffiulty = TmUtils.getComboValue(this.comboDifficulty);
            if (doesNotContain(selectedDiffiulty, record.get(10))) {
                continue;
            }
            if (!textFieldTags.getText().isEmpty()) {
                String[] searchTags = this.textFieldTags.getText().trim().replaceAll(",", " ").replaceAll(";", " ").split(" ");
                boolean found = false;
                for (int i = 0; i < searchTags.length; ++i) {
                    String tagName = searchTags[i];
                    if (tagName.isEmpty()) {
                        continue;
                    }
                    if (record.get(11).toUpperCase().contains(tagName.toUpperCase())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    continue;
                }
            }
            String minTime = this.textFieldCookTimeMin.getText().replaceAll("\\.", "");
            String maxTime = this.textFieldCookTimeMax.getText().replaceAll("\\.", "");
            String typicalCookTime = record.get(12).replaceAll("\\.", "");
            if (isOutsideRange(minTime, maxTime, typicalCookTime)) {
                continue;
            }
            String minCal = this.textFieldCalMin.getText().replaceAll("\\.", "");
            String maxCal = this.textFieldCalMax.getText().replaceAll("\\.", "");
            String typicalCal = record.get(13).replaceAll("\\.", "");
            if (isOutsideRange(minCal, maxCal, typicalCal)) {
                continue;
            }
            String authorName = this.textFieldAutor.getText();
            String author = record.get(16) + "#" + record.get(17);
            if (doesNotContain(authorName, author)) {
                continue;
            }
// </editor-fold>
            // Only filter for ingredient list if there is an ingredient list
            if (!cont.getData().getTabelle(2205, 0).getZeilen().isEmpty()) {
                String recipeId = record.get(4);
                if (checkOnlySpecifiedIngredients.isSelected()) {
                    // <editor-fold defaultstate="collapsed" desc="Process all entries regarding specified Ingredients">
                    boolean allIngredientsOfThisTablesAreIncludedInList = true;
                    for (DataboxZeile ingredient : cont.getData().getTabelle(2210, 0).getZeilen()) {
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
                    for (DataboxZeile ingredient : cont.getData().getTabelle(2205, 0).getZeilen()) {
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
            String recipeId = "" + record.getId();
            idList.add(recipeId);
        }
        this.filterBedingungen.addBedingung(-1, idList);
        setCursorDefault();
    }

    private boolean isIngredientsPresentInRecord(String recipeId, String ingredientCategoryToCheck) {
        for (DataboxZeile combinationOfRecipeAndIngredient : cont.getData().getTabelle(2210, 0).getZeilen()) {
            if (!combinationOfRecipeAndIngredient.get(0).equals(recipeId)) {
                continue;
            }
            if (combinationOfRecipeAndIngredient.get(1).equalsIgnoreCase(ingredientCategoryToCheck)) {
                return true;
            }
        }
        return false;
    }

    private boolean isIngredientSelected(String ingredientCategoryToCheck) {
        for (DataboxZeile selectd : cont.getData().getTabelle(2205, 0).getZeilen()) {
            String selectedId = selectd.get(0);
            if (selectedId.equalsIgnoreCase(ingredientCategoryToCheck)) {
                return true;
            }
        }
        return false;
    }

    private void initReserved() {
        String placeholder = "";
    }

    private void applyCursor(Cursor c) {
        setCursor(c);
        tabTabelle1.setCursor(c);
        jTableIngredients.setCursor(c);
    }

    private boolean isOutsideRange(String min, String max, String value) {
        if (min.isEmpty() && max.isEmpty()) {
            // No specification, valid entry
            return false;
        }
        TmBetrag t = null;
        try {
            t = TmBetrag.getDbToTmbetrag(value);
        } catch (Exception ex) {
            return true;
        }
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
        return this.formularfelderInitialisiert;
    }

    @Override
    public void feldeGeaendert(int subid) {
        if (subid == 0) {
            refreshTable();
        }
    }

    private void ingredientTableInit() {
        TmTabelle.setStyle(this.jTableIngredients);
        // Clear table
        cont.getData().removeAlleZeilen(2205);
    }

    final void refreshIngredientList() {
        DefaultTableModel modell = (DefaultTableModel) jTableIngredients.getModel();
        // Clear table
        for (int j = modell.getRowCount() - 1; j >= 0; j--) {
            modell.removeRow(j);
        }
        // Enter values
        for (DataboxZeile datenzeile : cont.getData().getTabelle(2205, 0).getZeilen()) {
            String[] row = new String[1];
            row[0] = " " + datenzeile.get(0);
            modell.addRow(row);
        }
    }
}// RecipeSearchPanel
