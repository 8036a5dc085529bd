/*
 * Shows comments and ratings in a filterable table with a details area below it, either for all
 * recipes (mode 0) or for one recipe (mode 1, when a RecipeEditPanel is given). The constructor
 * builds and localizes the widgets and picks the mode. Then setupTable creates the filter panel,
 * fills it through applyFilter and builds the table model from it. Afterwards, edits to the filter
 * controls and refresh clicks re-run applyFilter, which rebuilds the conditions and reloads the
 * table. Selecting one row fills the read-only detail fields from its columns, and small listener
 * classes forward Swing events to the package-private handlers.
 */
package dravirel.comments;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import dravirel.dialogs.RecipeEditPanel;
import dravirel.update.MainFrame;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;
import tmtemplate.tmUtils.TmZahl;
import tmtemplate.tmUtils.TmZeit;

public class RecipeCommentsPanel extends JPanel implements InterfaceWaitCursor, TmListenersInterface
{
    /**
     * Localized heading, static and so shared by every instance; each constructor call overwrites
     * it in localizeTexts.
     */
    public static String title;
    protected Controller controller;
    RecipeEditPanel recipe;
    IListener listener;

    /**
     * Becomes true only as the constructor's last step and is reported by isFormInitialisiert.
     */
    private boolean initialized = false;
    /**
     * Table id handed to TmTabelle for the model, the settings popup and the edit dialog; static
     * and mutable, so a change reaches only panels constructed afterwards.
     */
    public static int tableId = 2212;
    
    /**
     * Set in the constructor from whether a recipe was passed and captured once by setupTable, so
     * changing it later reaches neither the table model nor the edit dialog.
     */
    public int mode = 0;    // 0: alle Kommentare, 1: Kommentare zu einem Rezept
    /**
     * Holds the conditions that applyFilter rebuilds; created in setupTable before the table
     * model, which receives it.
     */
    private PanelEinstellungListe_Filter_BenDef filterPanel;
    /**
     * Null until setupTable calls TmTabelle.setTabMod; applyFilter skips the reload while it is
     * null.
     */
    TabellenModell tableModel;
    
    private List entries = new ArrayList();

    public RecipeCommentsPanel(Controller controller, RecipeEditPanel recipeEditPanel, IListener listener)
    {
        // Every widget must exist before the steps below touch it.
        initComponents();

        this.controller = controller;
        this.recipe = recipeEditPanel;
        this.listener = listener;
        
        // Needs controller for the text lookups. It also blanks recipeNumberField, so it must run
        // before the mode-1 branch writes the recipe number there.
        localizeTexts();
        
        // Without a recipe, the panel lists all comments and hides the new-comment button, whose
        // listener reads the recipe. With a recipe, its number becomes a hidden, fixed filter
        // value, and the filter controls and open-recipe button are hidden.
        if (recipeEditPanel == null) {
            newCommentButton.setVisible(false);
            this.mode = 0;
        } else {
            this.mode = 1;
            recipeNumberField.setText(recipeEditPanel.getNumber());
            recipeNumberLabel.setVisible(false);
            recipeNumberField.setVisible(false);
            openRecipeButton.setVisible(false);
        }

        // Runs after mode and the recipe number are set, because it captures mode and its first
        // applyFilter reads recipeNumberField.
        setupTable();

        // Attached last, so the setText calls above do not reach the field listeners; those
        // listeners lead to applyFilter, which needs filterPanel from setupTable.
        registerListeners();
        
        initialized = true;
    }

    /**
     * Replaces the placeholder texts from initComponents with strings looked up through
     * controller.s, then sets the starting state: an empty filter field, a read-only comment area,
     * a disabled open-recipe button and blank detail fields.
     */
    private void localizeTexts() {
        title = controller.s("kommentare_und_bewertungen");
        newCommentButton.setText(controller.s("neuer_kommentar"));
        newCommentButton.setToolTipText(null);
        refreshButton.setToolTipText(controller.s("aktualisieren"));
        openRecipeButton.setText(controller.s("rezept_oeffnen"));
        openRecipeButton.setToolTipText(null);
        recipeNumberLabel.setText(controller.s("rezeptnummer") + ":");
        onlyNewCheck.setText(controller.s("nur_neue_kommentare_anzeigen"));
        settingsButton.setToolTipText(controller.s("tabelleneinstellungen"));
        ((TitledBorder) detailsPanel.getBorder()).setTitle(controller.s("details"));
        createdLabel.setText(controller.s("createdt") + ":");
        timeLabel.setText(controller.s("createtime") + ":");
        recipeLabel.setText(controller.s("rezept") + ":");
        categoryLabel.setText(controller.s("kategorie") + ":");
        userLabel.setText(controller.s("benutzer") + ":");
        cityLabel.setText(controller.s("stadt") + ":");
        registeredLabel.setText(controller.s("registriert_seit") + ":");
        ratingLabel.setText(controller.s("bewertung") + ":");
        commentLabel.setText(controller.s("kommentar") + ":");
        
        recipeNumberField.setText("");
        TmTextArea.setEnabled(commentArea, false);
        // Stays disabled until RowSelectionListener sees exactly one selected row.
        openRecipeButton.setEnabled(false);
        
        clearFields();
    }

    /**
     * Blanks every detail field, at start and whenever the selection is not exactly one row; the
     * filter field and the table are left alone.
     */
    private void clearFields() {
        ratingField.setText("");
        createdField.setText("");
        timeField.setText("");
        recipeField.setText("");
        categoryField.setText("");
        
        userField.setText("");
        cityField.setText("");
        registeredField.setText("");
        
        commentArea.setText("");
    }

    /**
     * Wires both filter controls to feldeGeaendert through TmListeners. The table's selection
     * model goes to RowSelectionListener, which refills the details and toggles the open-recipe
     * button on each selection change.
     */
    private void registerListeners() {
        // Filter-Felder
        TmListeners.initListener(this, recipeNumberField, 0);
        TmListeners.initListener(this, onlyNewCheck, 0);
        
        // Tabelle
        commentTable.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
    }

    /**
     * Builds the widget tree: a main panel holding a toolbar row, the comment table and a details
     * panel, each laid out with GroupLayout. Placeholder texts set here are replaced by
     * localizeTexts and clearFields, and the action listeners are this package's forwarding
     * classes.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        newCommentButton = new javax.swing.JButton();
        tableScroll = new javax.swing.JScrollPane();
        commentTable = new javax.swing.JTable();
        countLabel = new javax.swing.JLabel();
        settingsButton = new javax.swing.JButton();
        recipeNumberLabel = new javax.swing.JLabel();
        recipeNumberField = new javax.swing.JTextField();
        refreshButton = new javax.swing.JButton();
        detailsPanel = new javax.swing.JPanel();
        detailsColumn = new javax.swing.JPanel();
        recipePanel = new javax.swing.JPanel();
        createdLabel = new javax.swing.JLabel();
        timeLabel = new javax.swing.JLabel();
        recipeLabel = new javax.swing.JLabel();
        categoryLabel = new javax.swing.JLabel();
        createdField = new javax.swing.JTextField();
        timeField = new javax.swing.JTextField();
        recipeField = new javax.swing.JTextField();
        categoryField = new javax.swing.JTextField();
        userPanel = new javax.swing.JPanel();
        userLabel = new javax.swing.JLabel();
        cityLabel = new javax.swing.JLabel();
        registeredLabel = new javax.swing.JLabel();
        userField = new javax.swing.JTextField();
        cityField = new javax.swing.JTextField();
        registeredField = new javax.swing.JTextField();
        commentPanel = new javax.swing.JPanel();
        ratingLabel = new javax.swing.JLabel();
        ratingField = new javax.swing.JTextField();
        commentLabel = new javax.swing.JLabel();
        commentScroll = new javax.swing.JScrollPane();
        commentArea = new javax.swing.JTextArea();
        onlyNewCheck = new javax.swing.JCheckBox();
        openRecipeButton = new javax.swing.JButton();

        // ImageIcon throws on a null URL, so each icon path must exist on the classpath or
        // construction fails.
        newCommentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        newCommentButton.setText("Neuer Kommentar");
        newCommentButton.setToolTipText("");
        newCommentButton.setName(""); // NOI18N
        // setupTable later adds an EditDialogListener to this button as well, so both listeners
        // run on each click.
        newCommentButton.addActionListener(new NewCommentListener(this));

        // Four-by-four placeholder model; setupTable passes the table to TmTabelle.setTabMod for
        // its real content.
        commentTable.setModel(new javax.swing.table.DefaultTableModel(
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
        commentTable.setRowHeight(20);
        // Mouse presses refill the details too, in addition to the selection listener added in
        // registerListeners.
        commentTable.addMouseListener(new TableMouseListener(this));
        tableScroll.setViewportView(commentTable);

        // Bracketed row count, overwritten by setupTable, refreshTable and TableRefreshListener
        // with the same formula.
        countLabel.setText("[0]");

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("");
        settingsButton.addActionListener(new SettingsButtonListener(this));

        recipeNumberLabel.setText("Rezeptnummer:");

        recipeNumberField.setText("jTextField1");

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.setToolTipText("");
        refreshButton.addActionListener(new RefreshButtonListener(this));

        // localizeTexts casts this border to TitledBorder to retitle it, so the border type must
        // stay.
        detailsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Details"));
        // Two equal cells: detailsColumn, itself split into the recipe and user panels, then
        // commentPanel.
        detailsPanel.setLayout(new java.awt.GridLayout(1, 2));

        detailsColumn.setLayout(new java.awt.GridLayout(1, 2));

        createdLabel.setText("Createdt:");

        timeLabel.setText("Zeit:");

        recipeLabel.setText("Rezept:");

        categoryLabel.setText("Kategorie:");

        // Detail fields are read-only; they only mirror the selected row.
        createdField.setEditable(false);
        createdField.setText("jTextField3");

        timeField.setEditable(false);
        timeField.setText("jTextField4");

        recipeField.setEditable(false);
        recipeField.setText("jTextField5");

        categoryField.setEditable(false);
        categoryField.setText("jTextField6");

        javax.swing.GroupLayout recipePanelLayout = new javax.swing.GroupLayout(recipePanel);
        recipePanel.setLayout(recipePanelLayout);
        recipePanelLayout.setHorizontalGroup(
            recipePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(recipePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(recipePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(categoryLabel)
                    .addComponent(recipeLabel)
                    .addComponent(timeLabel)
                    .addComponent(createdLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(recipeField, javax.swing.GroupLayout.DEFAULT_SIZE, 177, Short.MAX_VALUE)
                    .addComponent(categoryField)
                    .addGroup(recipePanelLayout.createSequentialGroup()
                        .addGroup(recipePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(timeField, javax.swing.GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                            .addComponent(createdField))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        recipePanelLayout.setVerticalGroup(
            recipePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(recipePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(recipePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(createdLabel)
                    .addComponent(createdField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(timeLabel)
                    .addComponent(timeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(recipeLabel)
                    .addComponent(recipeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(categoryLabel)
                    .addComponent(categoryField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        detailsColumn.add(recipePanel);

        userLabel.setText("Benutzer:");

        cityLabel.setText("Stadt:");

        registeredLabel.setText("Registriert seit:");

        userField.setEditable(false);
        userField.setText("jTextField7");

        cityField.setEditable(false);
        cityField.setText("jTextField8");

        registeredField.setEditable(false);
        registeredField.setText("jTextField9");

        javax.swing.GroupLayout userPanelLayout = new javax.swing.GroupLayout(userPanel);
        userPanel.setLayout(userPanelLayout);
        userPanelLayout.setHorizontalGroup(
            userPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(userPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(userPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(registeredLabel)
                    .addComponent(cityLabel)
                    .addComponent(userLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(userPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(userField)
                    .addComponent(cityField)
                    .addGroup(userPanelLayout.createSequentialGroup()
                        .addComponent(registeredField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 52, Short.MAX_VALUE)))
                .addContainerGap())
        );
        userPanelLayout.setVerticalGroup(
            userPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(userPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(userPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(userLabel)
                    .addComponent(userField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(userPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cityLabel)
                    .addComponent(cityField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(userPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(registeredLabel)
                    .addComponent(registeredField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(43, Short.MAX_VALUE))
        );

        detailsColumn.add(userPanel);

        detailsPanel.add(detailsColumn);

        ratingLabel.setText("Bewertung:");

        ratingField.setEditable(false);
        ratingField.setText("jTextField2");

        commentLabel.setText("Kommentar:");

        commentArea.setEditable(false);
        commentArea.setColumns(20);
        // Uses the text-field font so the comment matches the single-line detail fields.
        commentArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        // Long comments wrap at word boundaries inside the scroll pane instead of scrolling
        // sideways.
        commentArea.setLineWrap(true);
        commentArea.setRows(2);
        commentArea.setWrapStyleWord(true);
        commentScroll.setViewportView(commentArea);

        javax.swing.GroupLayout commentPanelLayout = new javax.swing.GroupLayout(commentPanel);
        commentPanel.setLayout(commentPanelLayout);
        commentPanelLayout.setHorizontalGroup(
            commentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(commentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(commentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(commentLabel)
                    .addComponent(ratingLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(commentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(commentPanelLayout.createSequentialGroup()
                        .addComponent(ratingField, javax.swing.GroupLayout.PREFERRED_SIZE, 245, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(commentScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 438, Short.MAX_VALUE))
                .addContainerGap())
        );
        commentPanelLayout.setVerticalGroup(
            commentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(commentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(commentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(ratingLabel)
                    .addComponent(ratingField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(commentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(commentPanelLayout.createSequentialGroup()
                        .addComponent(commentLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(commentScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 88, Short.MAX_VALUE))
                .addContainerGap())
        );

        detailsPanel.add(commentPanel);

        onlyNewCheck.setText("Nur neue Kommentare anzeigen");

        openRecipeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zoom24-24.png"))); // NOI18N
        openRecipeButton.setText("Rezept öffnen");
        openRecipeButton.setToolTipText("");
        openRecipeButton.setName(""); // NOI18N
        openRecipeButton.addActionListener(new OpenRecipeListener(this));

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Horizontally, the buttons and filter controls sit left, and a growing gap pushes the
        // count label and settings button to the right edge.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tableScroll)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(newCommentButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(openRecipeButton)
                        .addGap(18, 18, 18)
                        .addComponent(recipeNumberLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(recipeNumberField, javax.swing.GroupLayout.PREFERRED_SIZE, 108, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(onlyNewCheck)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(detailsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, the toolbar row sits above the table, which grows from its 236-pixel
        // preferred height to take all spare space, while the details panel stays fixed at 184
        // pixels.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(settingsButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                            .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(newCommentButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addGap(6, 6, 6)
                                    .addComponent(countLabel)))
                            .addGap(2, 2, 2)))
                    .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(recipeNumberLabel)
                        .addComponent(recipeNumberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(onlyNewCheck))
                    .addComponent(openRecipeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 184, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The panel itself holds only mainPanel, stretched in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    void onNewComment(java.awt.event.ActionEvent evt) {
        
    }

    final void onSettingsClicked(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Fills the detail fields from the single selected row, or blanks them when zero or several
     * rows are selected. The event is never read, which is why RowSelectionListener can pass null.
     */
    void onTableSelection(MouseEvent event) {
        int[] selectedRows = commentTable.getSelectedRows();
        if (selectedRows.length != 1) {
            clearFields();
            return;
        }
        
        int selectedRow = selectedRows[0];
        DataboxZeile obj = tableModel.getObjNachIndex(selectedRow);
        
        // Spalte 4: Bewertung in Sternen
        if (obj.get(4).equals("")) {
            ratingField.setText("");
        } else if (obj.get(4).equals("1")) {
            ratingField.setText(controller.s("1_sterne"));
        } else if (obj.get(4).equals("2")) {
            ratingField.setText(controller.s("2_sterne"));
        } else if (obj.get(4).equals("3")) {
            ratingField.setText(controller.s("3_sterne"));
        } else if (obj.get(4).equals("4")) {
            ratingField.setText(controller.s("4_sterne"));
        } else if (obj.get(4).equals("5")) {
            ratingField.setText(controller.s("5_sterne"));
        }
        
        // Column 2 is one timestamp that feeds both the date field and, in the controller's long
        // time format, the time field.
        createdField.setText(TmDatum.getGuiDatumAusTS(controller, obj.get(2)));
        timeField.setText(TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), obj.get(2)));
        // Columns 12 and 13 are shown as stored, without formatting.
        recipeField.setText(obj.get(12));
        categoryField.setText(obj.get(13));
        
        // Columns 7 and 8 go in as stored; column 9 passes through TmDatum.dbToGui first.
        userField.setText(obj.get(7));
        cityField.setText(obj.get(8));
        registeredField.setText(TmDatum.dbToGui(controller, obj.get(9)));
        
        // Column 5 is the comment text.
        commentArea.setText(obj.get(5));
    }

    /**
     * Rebuilds the filter from the current control values and reloads the table, the same path a
     * filter-control edit takes.
     */
    final void onRefreshClicked(java.awt.event.ActionEvent evt) {
        applyFilter();
    }

    /**
     * Looks up the recipe behind the single selected comment and opens it through the main window,
     * which must be a MainFrame since the GUI is cast to it. With zero or several rows selected,
     * it does nothing.
     */
    final void onOpenRecipe(java.awt.event.ActionEvent evt) {
        int[] selectedRows = commentTable.getSelectedRows();
        if (selectedRows.length != 1) {
            return;
        }
        int selectedRow = selectedRows[0];
        
        DataboxZeile obj = tableModel.getObjNachIndex(selectedRow);
        
        // Searches table 2200, mode 0, for the row whose column 6 equals this comment's column 1,
        // the same comment column the recipe-number filter uses.
        DataboxZeile result = controller.getData().getTabelle(2200, 0).suchen(6, obj.get(1));
        // With no match, a localized error is shown and nothing opens.
        if (result == null) {
            controller.showFehler(controller.s("das_objekt_ist_nicht_gefunden."));
            return;
        }
        
        ((MainFrame) controller.getGui()).openRecipe(result);
    }

    /**
     * Creates the filter panel, loads the first conditions, builds the table model from them and
     * wires the buttons, popups and double-click. The order matters: applyFilter needs filterPanel
     * but runs before the model exists, so it only sets conditions, and setTabMod then receives
     * the filled filter panel.
     */
    private void setupTable() {
        // Snapshot of tableId and mode; later changes to either reach neither the model nor the
        // edit dialog wired here.
        final int localTableId = tableId; 
        final int localMode = this.mode;
        final JTable localTable = commentTable;
        final JButton localNewButton = newCommentButton;
        // Localized labels handed to setBE_und_DoppelClick below.
        final String newLabel = controller.s("ausgabe_hinzufuegen");
        final String deleteLabel = controller.s("loeschen");
        final String editLabel = controller.s("aendern");
        final JButton settingsBtn = settingsButton;
        final String settingsToolTip = controller.s("einstellungen");
        final JLabel localCountLabel = countLabel;
        
        this.filterPanel = new PanelEinstellungListe_Filter_BenDef(controller);
        // tableModel is still null here, so this only sets conditions. In mode 1, that means
        // column 1 equals the recipe number the constructor wrote.
        applyFilter();
        
        this.tableModel = TmTabelle.setTabMod(controller, localTableId, localMode, localTable, filterPanel);
        
        if (localCountLabel != null) {
            localCountLabel.setText("[" + TmZahl.getZahlToString(controller, localTable.getRowCount())+"]");
        }
        
        // Second listener on the new-comment button. It opens the edit dialog, whose refresh
        // callback reloads this table and updates the count.
        localNewButton.addActionListener(new EditDialogListener(this, localTableId, localMode, localTable, localCountLabel));

        // Called twice: here bound to the settings button, and again below without a button so
        // that its result can go to setBE_und_DoppelClick.
        TmTabelle.initEinstPopup(controller, settingsBtn, localTableId, localMode, tableModel, localTable);

        TmTabelle.setBE_und_DoppelClick(localTable, TmTabelle.initEinstPopup(controller, null, localTableId, localMode, tableModel, localTable), localNewButton, newLabel, null, deleteLabel, null, editLabel, settingsBtn, settingsToolTip);        
    }
    
    /**
     * Sets the wait cursor both application-wide through the controller and on the table itself.
     */
    @Override
    public void setCursorWait() {
        controller.setCursorWait();
        commentTable.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Undoes setCursorWait on both the controller and the table.
     */
    @Override
    public void setCursorDefault() {
        controller.setCursorDefault();
        commentTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * True only once the constructor has finished, since initialized is set as its last step.
     */
    @Override
    public boolean isFormInitialisiert() {
        if (initialized)
            return true;
        return false;
    }

    /**
     * Receives change notices from the filter controls; detail id 0, the id both were registered
     * with, re-runs applyFilter.
     */
    @Override
    public void feldeGeaendert(int detailId) {
        if (detailId == 0) {
            applyFilter();
        }
    }

    /**
     * Starts from an empty condition set on every call. Column 1 gets the trimmed recipe number if
     * there is one (for example, " 42 " becomes "42"), and column 15 gets "J" while the only-new
     * box is checked.
     */
    private void applyFilter() {
        filterPanel.removeAllBedingungen();   
        
        // A blank or whitespace-only entry adds no condition, so comments on all recipes are
        // shown.
        if (!recipeNumberField.getText().trim().isEmpty()) {
            filterPanel.addBedingung(1, recipeNumberField.getText().trim());
        }
        
        if (onlyNewCheck.isSelected()) {
            filterPanel.addBedingung(15, "J");
        }
        
        // During setupTable the model does not exist yet, so only the conditions are set; after
        // that, every call also reloads the table.
        if (tableModel != null) {
            refreshTable();
        }
    }
    
    /**
     * Reloads the table with null where TableRefreshListener passes the edited row, then rewrites
     * the bracketed row count; public so other code can trigger a reload.
     */
    public void refreshTable() {
        TmTabelle.refreshTabelle(tableModel, null, commentTable);
        
        if (countLabel != null) {
            countLabel.setText("[" + TmZahl.getZahlToString(controller, commentTable.getRowCount())+"]");
        }
    }

    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JLabel categoryLabel;
    private javax.swing.JTextField categoryField;
    private javax.swing.JLabel cityLabel;
    private javax.swing.JTextField cityField;
    private javax.swing.JTextArea commentArea;
    private javax.swing.JLabel commentLabel;
    private javax.swing.JPanel commentPanel;
    private javax.swing.JScrollPane commentScroll;
    /**
     * Package-private because RowSelectionListener reads its selected-row count.
     */
    JTable commentTable;
    private javax.swing.JLabel countLabel;
    private javax.swing.JLabel createdLabel;
    private javax.swing.JTextField createdField;
    private javax.swing.JPanel detailsColumn;
    private javax.swing.JPanel detailsPanel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JButton newCommentButton;
    private javax.swing.JCheckBox onlyNewCheck;
    /**
     * Package-private because RowSelectionListener enables and disables it.
     */
    javax.swing.JButton openRecipeButton;
    private javax.swing.JLabel ratingLabel;
    private javax.swing.JTextField ratingField;
    private javax.swing.JLabel recipeLabel;
    private javax.swing.JTextField recipeField;
    private javax.swing.JLabel recipeNumberLabel;
    private javax.swing.JTextField recipeNumberField;
    private javax.swing.JPanel recipePanel;
    private javax.swing.JButton refreshButton;
    private javax.swing.JLabel registeredLabel;
    private javax.swing.JTextField registeredField;
    private javax.swing.JButton settingsButton;
    private javax.swing.JScrollPane tableScroll;
    private javax.swing.JLabel timeLabel;
    private javax.swing.JTextField timeField;
    private javax.swing.JPanel userPanel;
    private javax.swing.JLabel userLabel;
    private javax.swing.JTextField userField;
}
