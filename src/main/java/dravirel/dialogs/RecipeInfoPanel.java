/*
 * Swing form for one recipe row of table 2200: master data, author, description, ingredient table
 * and photo. The constructor builds the widgets, then applyTranslations sets labels, fills the
 * four dictionary combos, loads the author profile, copies the row into the form (or assigns the
 * next free number for a new recipe) and only then registers change listeners on parentPanel.
 * initIngredientTable binds table 2210, filtered by filterValue, to the ingredient JTable. Callers
 * check validateInput before saveToRecord writes the form back into a row; the picker buttons open
 * dictionary dialogs whose refresh listeners write back into the package-visible combos.
 */
package dravirel.dialogs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import dravirel.net.ImageImporter;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.databox.tabelle.TabellenModell;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.PE_TAB_Dict_Combo_Detail;
import tmtemplate.einstellungen.miListe.DialogEinstellungenDict;
import tmtemplate.einstellungen.miListe.InterfacePanelEinstellungen_Detail;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.einstellungen.miListe.PanelEinstellungListeConfig;
import tmtemplate.einstellungen.miListe.PanelEinstellungListe_Filter_BenDef;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.andere.DialogPrintPdf;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmExportTabelle;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;
import tmtemplate.tmUtils.TmZahl;

/**
 * Panel for editing a recipe: master data, author, description, ingredients and photo.
 */
public class RecipeInfoPanel extends javax.swing.JPanel 
										implements InterfaceWaitCursor, TmListenersInterface {

	/**
	 * Static, so it is shared by every instance and holds the translation set by the most recently
	 * constructed panel.
	 */
	public static String title;  
	Controller controller;
	/**
	 * Receives the change events of every registered field and the feldeGeaendert(0) call made
	 * after a photo is chosen.
	 */
	private InterfacePanel_Edit parentPanel;
  /**
   * The row given to the constructor, null for a new recipe; validateInput reads its column 24.
   */
  private DataboxZeile recipeRow;
	/**
	 * Stays false until the constructor has run to its end; isFormInitialisiert reports it.
	 */
	private boolean formInitialised = false;

	/**
	 * Passed as the column-0 condition of the ingredient filter in initIngredientTable.
	 */
	String filterValue;

  /**
   * File name relative to controller.getImageVerz(); empty means no photo, as both
   * showImagePreview and hasImage treat it.
   */
  private String imagePath = "";

  /**
   * Settings key that remembers the last chosen photo file, used as the start location of the next
   * file dialog.
   */
  public static String photoDirSetting = "verz.fotos";
  
  /**
   * Starts as parIndexRecord, is replaced by column 0 of a row when that column is non-empty, and
   * is written back to column 0 by saveToRecord; isNumberTaken uses it to skip this recipe's own
   * row.
   */
  private String recipeId;
 
  /**
   * Defaults to recipeId in applyTranslations and is replaced by column 2 of the loaded row when
   * that column is non-empty.
   */
  private String ownerId;
  
  /**
   * Settings keys for the number prefix and for the last number handed out; fillFromRecord reads
   * both and stores the new counter back.
   */
  public static String prefixSetting = "num.praefix.2200";
  public static String numberSetting = "num.nummer.2200";

  // This is a detail panel for the Ingredients list table
  public static int tableId = 2210;
  
  /**
   * Created in initIngredientTable; holds the column-0 condition that restricts the ingredient
   * rows.
   */
  private PanelEinstellungListe_Filter_BenDef filter;

  /**
   * Model bound to ingredientTable by TmTabelle.setTabMod and reused by the settings popups and by
   * refreshIngredientTable.
   */
  TabellenModell tableModel;

  private ButtonGroup radioGroupPrimary;
  private ButtonGroup radioGroupSecondary;

  private JButton pdfButton;
  private JButton recipeTypePickButton;
  private JButton preparationPickButton;
  private JButton difficultyPickButton;
  private JButton authorRecipesButton;
  private JButton choosePhotoButton;
  private JButton categoryPickButton;
  private JButton printButton;
  private JButton exportButton;
  /**
   * Package-visible so the CategoryComboRefresh, DifficultyComboRefresh and
   * PreparationComboRefresh listeners can select the item chosen in a dictionary dialog.
   */
  JComboBox categoryCombo;
  JComboBox difficultyCombo;
  JComboBox recipeTypeCombo;
  JComboBox preparationCombo;
  private JButton deleteButton;
  private JButton editButton;
  private JButton settingsButton;
  private JButton addButton;
  private JLabel rowCountLabel;
  /**
   * Package-visible; its placeholder model from buildComponents is replaced when
   * initIngredientTable binds table 2210.
   */
  JTable ingredientTable;
  private JLabel titleLabel;
  private JLabel authorNameLabel;
  private JLabel authorIdLabel;
  private JLabel authorCityLabel;
  private JLabel photoLabel;
  private JLabel authorRegisteredLabel;
  private JLabel commentLabel;
  private JLabel recipeTypeLabel;
  private JLabel authorRegisteredDateLabel;
  private JLabel preparationLabel;
  private JLabel numberLabel;
  private JLabel tagsLabel;
  private JLabel createdLabel;
  private JLabel createdValueLabel;
  private JLabel categoryLabel;
  private JLabel cookTimeLabel;
  private JLabel minutesLabel;
  private JLabel difficultyLabel;
  private JLabel caloriesLabel;
  private JPanel descriptionPanel;
  private JPanel rightPanel;
  private JPanel masterDataWrapper;
  private JPanel imagePanel;
  private JPanel masterDataPanel;
  private JPanel authorPanel;
  private JPanel ingredientsPanel;
  private JPanel authorInfoPanel;
  private JPanel photoPanel;
  private JPanel mainPanel;
  private JPanel imageSidePanel;
  private JPanel leftPanel;
  private JScrollPane descriptionScroll;
  private JScrollPane ingredientsScroll;
  private JScrollPane commentScroll;
  private JTextArea descriptionArea;
  private JTextArea commentArea;
  private JTextField titleField;
  private JTextField numberField;
  private JTextField cookTimeField;
  private JTextField caloriesField;
  private JTextField authorNameField;
  private JTextField authorCityField;
  private JTextField authorIdField;
  private JTextField minutesField;


  /** Creates the panel and fills it with a recipe record.
   * @param controller the application-wide context.
   * @param parentPanel the edit panel that is notified of changes.
   * @param parRecipeRow Record to fill form with. Null for a new record.
   * @param parFilterValue the filter for the ingredient table.
   * @param parIndexRecord the key of the recipe.
   */
	public RecipeInfoPanel(
          Controller controller, 
          InterfacePanel_Edit parentPanel, 
					DataboxZeile parRecipeRow,
          String parFilterValue,
					String parIndexRecord) {
//=====================================================================

		buildComponents();

		// buildComponents runs before these assignments because it needs none of them, while every
		// step below reads controller, the row, the id or the filter value.
		this.controller = controller;
		this.parentPanel = parentPanel;
    recipeRow = parRecipeRow;
    recipeId = parIndexRecord;
		filterValue = parFilterValue;

    // Also fills the combos, loads the row and registers listeners, so it must come after the
    // fields above are set and before anything reads the form.
    applyTranslations();
    initLayoutExtras();
    initIngredientTable(); // Field "filter" is initialised here.
    // Puts the fixed profile image into photoPanel, replacing the placeholder photoLabel.
    loadProfilePhoto();

    // Hidden on every construction; the button has no action attached in this class.
    authorRecipesButton.setVisible(false);
    
    // Set last, so isFormInitialisiert is false while the form is still being filled.
    formInitialised = true;
    
	} // RecipeInfoPanel()
//==

  
  /** Initialises labels of this GUI with the corresponding strings, translating if (needed).
   */
  private void applyTranslations() {
//  =============================================
  
  title = controller.s("allgemein"); 
  
  // Panel "Master data" -------------------
  ((javax.swing.border.TitledBorder)masterDataPanel.getBorder()).setTitle(controller.s("stammdaten"));
  
  // Each label gets its translated text plus a colon, replacing the German placeholders set in
  // buildComponents.
  titleLabel.setText(controller.s("bezeichnung") + ":");
  
  numberLabel.setText(controller.s("rezeptnummer") + ":");
  createdLabel.setText(controller.s("createdt") + ":");
  categoryLabel.setText(controller.s("kategorie") + ":");
  recipeTypeLabel.setText(controller.s("rezepttyp") + ":");
  
  preparationLabel.setText(controller.s("vorbereitungsart") + ":");
  difficultyLabel.setText(controller.s("schwierigkeitsgrad") + ":");
  
  tagsLabel.setText(controller.s("tags") + ":");
  cookTimeLabel.setText(controller.s("kochdauer") + ":");
  caloriesLabel.setText(controller.s("kalorien") + ":");
  minutesLabel.setText(controller.s("minuten"));

  categoryPickButton.setToolTipText(controller.s("auswaehlen..."));
  recipeTypePickButton.setToolTipText(controller.s("auswaehlen..."));
  preparationPickButton.setToolTipText(controller.s("auswaehlen..."));
  difficultyPickButton.setToolTipText(controller.s("auswaehlen..."));
  
  // Panel "Author of recipe" -------------------
  ((javax.swing.border.TitledBorder)authorPanel.getBorder()).setTitle(controller.s("autor_des_rezeptes"));
  
  authorNameLabel.setText(controller.s("anzeigename") + ":");
  authorCityLabel.setText(controller.s("stadt") + ":");
  authorIdLabel.setText("ID:");
  authorRegisteredLabel.setText(controller.s("registriert_seit") + ":");

  commentLabel.setText(controller.s("kommentar_vom_autor") + ":");

  // Panel: Description -------------------
  ((javax.swing.border.TitledBorder)descriptionPanel.getBorder()).setTitle(controller.s("beschreibung"));

  // Panel: Ingredients -------------------
  ((javax.swing.border.TitledBorder)ingredientsPanel.getBorder()).setTitle(controller.s("zutaten"));

  addButton.setToolTipText(controller.s("hinzufuegen")); 
  editButton.setToolTipText(controller.s("aendern"));
  deleteButton.setToolTipText(controller.s("loeschen"));
  printButton.setToolTipText(controller.s("tabelle_ausdrucken"));
  exportButton.setToolTipText(controller.s("export_in_csv-format"));
  pdfButton.setToolTipText(controller.s("tabelle_als_pdf-datei_abspeichern"));

  choosePhotoButton.setText(controller.s("bild_auswaehlen..."));
  
  // Default owner is the record key; fillFromRecord overrides it with column 2 when the row
  // supplies one.
  ownerId = recipeId;
  
  // Clears the builder placeholder texts such as "jTextField1" so a new recipe starts blank.
  titleField.setText("");
  numberField.setText("");  
  // The combos are filled from tables 2201 to 2204 before fillFromRecord runs, because that method
  // selects items by value and needs them present.
  Databox_Combobox.fillComboAusDatabox(controller, categoryCombo, 2201, 0, 2);
  Databox_Combobox.fillComboAusDatabox(controller, recipeTypeCombo, 2202, 0, 2);
  Databox_Combobox.fillComboAusDatabox(controller, preparationCombo, 2203, 0, 2);
  Databox_Combobox.fillComboAusDatabox(controller, difficultyCombo, 2204, 0, 2);
  
  minutesField.setText("");
  cookTimeField.setText("");
  caloriesField.setText("");
  descriptionArea.setText("");

  // Author fields first get the profile from table 2299; fillFromRecord may later overwrite them
  // with the row's own author columns.
  loadAuthorInfo();
  // Hidden because loadProfilePhoto shows the profile picture in photoPanel instead.
  photoLabel.setVisible(false);
  // Author fields are read-only; they are filled only from the profile or the loaded row, and
  // saveToRecord copies them back as they are.
  TmTextEdit.setEnabled(authorNameField, false);
  TmTextEdit.setEnabled(authorCityField, false);
  TmTextEdit.setEnabled(authorIdField, false);

  // For the ingredient list         
  TmTabelle.setStyle(ingredientTable);
  // FINALLY FILL WITH VALUES FROM RECORD
  fillFromRecord(recipeRow);
  // Register change event listeners after filling the form.
  registerChangeListeners();
  
  } // applyTranslations()
//===

  
  
  /**
   * Loads the author info from table 2299, or clears the fields if it has no rows.
   */
  public void loadAuthorInfo() {
  //============================  
    if (!controller.getData().getTabelle(2299, 0).getZeilen().isEmpty()) {
      // Only row 0 of table 2299 is used; columns 0 name, 1 city, 2 id and 3 registration date.
      DataboxZeile fz = controller.getData().getTabelle(2299, 0).getZeilen().get(0);
      authorNameField.setText(fz.get(0)); // Name
      authorCityField.setText(fz.get(1));
      authorIdField.setText(fz.get(2)); // Author ID
      // The stored date is converted to the GUI format here; saveToRecord converts the label text
      // back for column 26.
      authorRegisteredDateLabel.setText(TmDatum.dbToGui(controller, fz.get(3)));
    } else {
      // Clearing matters because the method is public and may run again after the fields were
      // filled.
      authorNameField.setText(""); // Name
      authorCityField.setText("");
      authorIdField.setText(""); // Author ID
      authorRegisteredDateLabel.setText("");
    }
    
  } // loadAuthorInfo()
//===
  
  
	/** Fills the this form with data from a record.
   * For a null record, the next free recipe number is assigned.
   */
	public void fillFromRecord(DataboxZeile parRow) {
//=====================================================
		if (parRow == null) {			// Create a new table record.
      // A missing prefix setting becomes an empty prefix, so numbers are then plain digits.
      String numberPrefix = controller.getEinstellung(prefixSetting);
      if (numberPrefix == null) numberPrefix = "";
      // Starts one past the stored counter and skips taken numbers: prefix "R" and counter 41 try
      // "R42"; if another row already holds "R42" the loop moves to "R43" and stores 43.
      int number = controller.getEinstellungInt(numberSetting) + 1;
      
      while (isNumberTaken(numberPrefix + number)) {
        number++;
      }
      // The counter is stored as soon as the form opens for a new recipe, before any save happens.
      controller.setEinstellung(numberSetting, number + "");
      numberField.setText(numberPrefix + number);

      // A new recipe shows today's date; an existing one derives it from recipeId below.
      createdValueLabel.setText(TmDatum.getCurDatum(controller));
      
		} else { // Fill form with data from parameter parRow.
      // A column-24 value of "J" or "j" makes the number read-only; any other value leaves it
      // editable.
      if (parRow.get(24).equalsIgnoreCase("J")) {
        numberField.setEditable(false);
      }
			// Key data is not displayed, but updated after editing.
			if (!parRow.get(0).isEmpty()) {
        // An empty column 0 keeps the parIndexRecord passed to the constructor.
        recipeId = parRow.get(0);
			}
      if (!parRow.get(2).isEmpty()) {
        ownerId = parRow.get(2);
			}

      // Columns 5 to 13 fill the text fields and combos; saveToRecord writes the same columns back
      // in the same mapping.
      titleField.setText(parRow.get(5));
      numberField.setText(parRow.get(6));
      // recipeId is read as a timestamp to produce the created date, so it relies on the id being
      // in that form.
      createdValueLabel.setText(TmDatum.getGuiDatumAusTS(controller, recipeId));
      // Combo items are selected by value; they must already be filled, which applyTranslations
      // does before calling this method.
      TmUtils.setComboItem(parRow.get(7), categoryCombo);
      TmUtils.setComboItem(parRow.get(8), recipeTypeCombo);
      TmUtils.setComboItem(parRow.get(9), preparationCombo);
      TmUtils.setComboItem(parRow.get(10), difficultyCombo);
      minutesField.setText(parRow.get(11));
      cookTimeField.setText(parRow.get(12));
      caloriesField.setText(parRow.get(13));

      // Author columns are taken only when the name in column 17 is set; otherwise the profile
      // values loaded from table 2299 stay.
      if (!parRow.get(17).isEmpty()) {
        authorNameField.setText(parRow.get(17));
        authorCityField.setText(parRow.get(18));
        authorIdField.setText(parRow.get(16));
        authorRegisteredDateLabel.setText(TmDatum.dbToGui(controller, parRow.get(26)));
      }
      
      commentArea.setText(parRow.get(19));
      descriptionArea.setText(parRow.get(14));
      // Path is set before the preview, which reads imagePath.
      imagePath = parRow.get(15);
      showImagePreview();
		}
	} // fillFromRecord()
//===
	

  /**
   * Return true if number is already assigned to a different recipe
   */
  private boolean isNumberTaken(String parNumber) {
//==============================================    
    for (DataboxZeile zeile: controller.getData().getTabelle(2200, 0).getZeilen()) {
      // Exact, case-sensitive match on column 6; the row whose column 0 equals recipeId is
      // ignored, so saving an unchanged number of the current recipe passes. An empty number
      // matches any other row whose number is empty.
      if (zeile.get(6).equals(parNumber) && !zeile.get(0).equals(recipeId)) {
        return true;
      }
    }
    return false;
  } // isNumberTaken()
  
    
	/** Saves the form data to a DataboxZeile record row.
   * This is used when for saving a new row as well as saving updated data to a saved row.
   */
	public void saveToRecord(DataboxZeile parRow) {
//=====================================================------------------
  
      parRow.set(0, recipeId);

      // First save copies the record key into column 2; every later save puts the current
      // timestamp there instead.
      if (parRow.get(2).isEmpty()) {
        parRow.set(2, recipeId);
      } else {
        parRow.set(2, TmTimestamp.getCurTimeStamp());
      }
		
	// Columns 5 to 19 and 26 mirror fillFromRecord; column 24 is left as it is.
	parRow.set(5, titleField.getText());
    parRow.set(6, numberField.getText());
    parRow.set(7, TmUtils.getComboValue(categoryCombo));
    parRow.set(8, TmUtils.getComboValue(recipeTypeCombo));
    parRow.set(9, TmUtils.getComboValue(preparationCombo));
    parRow.set(10, TmUtils.getComboValue(difficultyCombo));
    parRow.set(11, minutesField.getText());
    parRow.set(12, cookTimeField.getText());
    parRow.set(13, caloriesField.getText());
    parRow.set(14, descriptionArea.getText());
  
    parRow.set(15, imagePath);
    // The author fields are disabled, so these values come from the profile or the loaded row, not
    // from typing.
    parRow.set(17, authorNameField.getText());
    parRow.set(18, authorCityField.getText());
    parRow.set(16, authorIdField.getText());
    // Converts the GUI date back to the stored format, the reverse of TmDatum.dbToGui in
    // loadAuthorInfo and fillFromRecord.
    parRow.set(26, TmDatum.guiToDb_onheNull(controller, authorRegisteredDateLabel.getText()));
    parRow.set(19, commentArea.getText()); 
	} // saveToRecord()
//===
 

	/** Performs a validity check of user input. 
   * Returns valid = false if the number is taken or a required field is missing.
   */
	public boolean validateInput() {
//=================================
  
		FehlerMeldungController fmc = new FehlerMeldungController(controller);
    // A taken number shows its own dialog and returns at once, so the title check and the
    // collected messages are skipped.
    if (isNumberTaken(numberField.getText())) {
      JOptionPane.showMessageDialog(
              null, controller.s("die_nummer_ist_bereits_vergeben._bitte_waehlen_sie_eine_andere_nummer_aus."), controller.s("fehler"), JOptionPane.ERROR_MESSAGE);
      return false;
    }
    
		// Errors are collected in fmc and shown together below.
		if (titleField.getText().trim().isEmpty()) {
			fmc.addFehlerLeeresFeld(controller.s("bezeichnung"));
		}

		// The remaining fields are optional; no error is reported for them.
		if (recipeRow != null && recipeRow.get(24).isEmpty()) {
		}

		if (numberField.getText().trim().isEmpty()) {
		}
			
		if (categoryCombo.getSelectedItem().toString().isEmpty()) {
		} 
  
		if (recipeTypeCombo.getSelectedItem().toString().isEmpty()) {
		}   
    
		if (preparationCombo.getSelectedItem().toString().isEmpty()) {
		} 
    
		if (difficultyCombo.getSelectedItem().toString().isEmpty()) {
		}
    
		if (minutesField.getText().trim().isEmpty()) {
		} 
    
		if (cookTimeField.getText().trim().isEmpty()) {
		} 
    
		if (caloriesField.getText().trim().isEmpty()) {
		}     

		if (descriptionArea.getText().trim().isEmpty()) {
		}     
    
    
		// Any collected error is shown in one message and the input is rejected.
		if (fmc.istFehlerhaft()) { // Wrong values
			fmc.showFehlermeldung();
			return false;
		}

		return true;
	} // validateInput()
//===


  private void registerChangeListeners() {
//  ===================================  
    TmListeners.initListener(parentPanel, titleField, 0);
    // Every field reports with field number 0; the image path has no listener and is reported by
    // chooseImageFile calling feldeGeaendert(0).
    TmListeners.initListener(parentPanel, numberField, 0);
    TmListeners.initListener(parentPanel, categoryCombo, 0);
    TmListeners.initListener(parentPanel, recipeTypeCombo, 0);
    TmListeners.initListener(parentPanel, preparationCombo, 0);
    TmListeners.initListener(parentPanel, difficultyCombo, 0);
    TmListeners.initListener(parentPanel, minutesField, 0);
    TmListeners.initListener(parentPanel, cookTimeField, 0);
    TmListeners.initListener(parentPanel, caloriesField, 0);
    TmListeners.initListener(parentPanel, descriptionArea, 0);
    TmListeners.initListener(parentPanel, commentArea, 0);
  } // registerChangeListeners()
//===
  

  private void buildComponents() {
//  =============================

    radioGroupPrimary = new ButtonGroup();
    // All widgets are created before any layout below refers to them.
    radioGroupSecondary = new ButtonGroup();
    mainPanel = new JPanel();
    leftPanel = new JPanel();
    masterDataWrapper = new JPanel();
    masterDataPanel = new JPanel();
    titleLabel = new JLabel();
    titleField = new JTextField();
    numberLabel = new JLabel();
    numberField = new JTextField();
    createdLabel = new JLabel();
    createdValueLabel = new JLabel();
    categoryLabel = new JLabel();
    categoryCombo = new JComboBox();
    recipeTypeLabel = new JLabel();
    recipeTypeCombo = new JComboBox();
    preparationLabel = new JLabel();
    preparationCombo = new JComboBox();
    difficultyLabel = new JLabel();
    difficultyCombo = new JComboBox();
    tagsLabel = new JLabel();
    cookTimeLabel = new JLabel();
    caloriesLabel = new JLabel();
    minutesField = new JTextField();
    cookTimeField = new JTextField();
    caloriesField = new JTextField();
    minutesLabel = new JLabel();
    categoryPickButton = new JButton();
    recipeTypePickButton = new JButton();
    preparationPickButton = new JButton();
    difficultyPickButton = new JButton();
    authorPanel = new JPanel();
    authorInfoPanel = new JPanel();
    authorNameLabel = new JLabel();
    authorNameField = new JTextField();
    authorCityLabel = new JLabel();
    authorCityField = new JTextField();
    authorIdLabel = new JLabel();
    authorIdField = new JTextField();
    authorRegisteredLabel = new JLabel();
    authorRegisteredDateLabel = new JLabel();
    authorRecipesButton = new JButton();
    photoPanel = new JPanel();
    photoLabel = new JLabel();
    commentLabel = new JLabel();
    commentScroll = new JScrollPane();
    commentArea = new JTextArea();
    rightPanel = new JPanel();
    ingredientsPanel = new JPanel();
    ingredientsScroll = new JScrollPane();
    ingredientTable = new JTable();
    rowCountLabel = new JLabel();
    settingsButton = new JButton();
    addButton = new JButton();
    editButton = new JButton();
    deleteButton = new JButton();
    printButton = new JButton();
    exportButton = new JButton();
    pdfButton = new JButton();
    descriptionPanel = new JPanel();
    descriptionScroll = new JScrollPane();
    descriptionArea = new JTextArea();
    imageSidePanel = new JPanel();
    choosePhotoButton = new JButton();
    imagePanel = new JPanel();

    // Two equal columns: leftPanel on the left and imageSidePanel on the right, added at the end
    // of this method.
    mainPanel.setLayout(new java.awt.GridLayout(1, 2));

    // Splits the left half again into masterDataWrapper and rightPanel with the ingredients and
    // description.
    leftPanel.setLayout(new java.awt.GridLayout(1, 2));

    // The Master data Panel -------------------
    masterDataPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Stammdaten"));

    // German placeholder texts; applyTranslations replaces them with translated strings.
    titleLabel.setText("Bezeichnung:");

    titleField.setText("jTextField1");

    numberLabel.setText("Rezeptnummer:");

    createdLabel.setText("Erstellt am:");

    createdValueLabel.setText("jLabel4");

    categoryLabel.setText("Kategorie:");

    categoryCombo.setMaximumRowCount(20);
    // Placeholder items, replaced by Databox_Combobox.fillComboAusDatabox in applyTranslations.
    categoryCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    recipeTypeLabel.setText("Rezepttyp:");

    recipeTypeCombo.setMaximumRowCount(20);
    recipeTypeCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    preparationLabel.setText("Zubereitungsart:");

    preparationCombo.setMaximumRowCount(20);
    preparationCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    difficultyLabel.setText("Schwierigkeitsgrad:");

    difficultyCombo.setMaximumRowCount(20);
    difficultyCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

    tagsLabel.setText("Tags:");

    cookTimeLabel.setText("Kochdauer:");

    caloriesLabel.setText("Kalorien:");

    minutesField.setText("jTextField8");

    cookTimeField.setText("jTextField3");

    caloriesField.setText("jTextField4");

    minutesLabel.setText("Minuten");

    // Each pick button opens the dictionary dialog of the table that fills the combo next to it.
    categoryPickButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png")));
    categoryPickButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        openCategoryDialog(evt);
      }
    });

    recipeTypePickButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png")));
    recipeTypePickButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        openRecipeTypeDialog(evt);
      }
    });

    preparationPickButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png")));
    preparationPickButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        openPreparationDialog(evt);
      }
    });

    difficultyPickButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder16.png")));
    difficultyPickButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        openDifficultyDialog(evt);
      }
    });

    javax.swing.GroupLayout masterDataPanelLayout = new javax.swing.GroupLayout(masterDataPanel);
    masterDataPanel.setLayout(masterDataPanelLayout);
    // Labels form one right-aligned column; fields, combos and the picker buttons sit to their
    // right.
    masterDataPanelLayout.setHorizontalGroup(
      masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(masterDataPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(caloriesLabel)
          .addComponent(cookTimeLabel)
          .addComponent(tagsLabel)
          .addComponent(difficultyLabel)
          .addComponent(preparationLabel)
          .addComponent(recipeTypeLabel)
          .addComponent(categoryLabel)
          .addComponent(createdLabel)
          .addComponent(numberLabel)
          .addComponent(titleLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(minutesField)
          .addComponent(titleField)
          .addGroup(masterDataPanelLayout.createSequentialGroup()
            .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addComponent(createdValueLabel)
              .addComponent(caloriesField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addComponent(cookTimeField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(minutesLabel)))
            .addGap(0, 0, Short.MAX_VALUE))
          .addGroup(masterDataPanelLayout.createSequentialGroup()
            .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
              .addComponent(preparationCombo, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addComponent(recipeTypeCombo, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addComponent(difficultyCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addComponent(categoryCombo, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addComponent(categoryPickButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addComponent(recipeTypePickButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addComponent(preparationPickButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addComponent(difficultyPickButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))))
        .addContainerGap())
      );
    // One row per label, with each combo row also aligned to its picker button.
    masterDataPanelLayout.setVerticalGroup(
      masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(masterDataPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(titleLabel)
          .addComponent(titleField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(numberLabel)
          .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(createdLabel)
          .addComponent(createdValueLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addGroup(masterDataPanelLayout.createSequentialGroup()
            .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
              .addGroup(masterDataPanelLayout.createSequentialGroup()
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                  .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(categoryLabel)
                    .addComponent(categoryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                  .addComponent(categoryPickButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                  .addComponent(recipeTypeLabel)
                  .addComponent(recipeTypeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
              .addComponent(recipeTypePickButton))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(preparationLabel)
                .addComponent(preparationCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
              .addComponent(preparationPickButton, javax.swing.GroupLayout.Alignment.TRAILING))
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
              .addComponent(difficultyLabel)
              .addComponent(difficultyCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
          .addComponent(difficultyPickButton))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(tagsLabel)
          .addComponent(minutesField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(cookTimeLabel)
          .addComponent(cookTimeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(minutesLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(masterDataPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(caloriesLabel)
          .addComponent(caloriesField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap()
      )
    );

    // Panel "Author of recipe" -------------------
    authorPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Autor des Rezeptes"));

    authorNameLabel.setText("Name:");

    authorNameField.setText("jTextField5");

    authorCityLabel.setText("Stadt:");

    authorCityField.setText("jTextField6");

    authorIdLabel.setText("ID:");

    authorIdField.setText("jTextField7");

    authorRegisteredLabel.setText("Registriert seit:");

    // Placeholder date, overwritten by loadAuthorInfo or fillFromRecord.
    authorRegisteredDateLabel.setText("01.03.2015");

    // Hidden again by the constructor right after construction.
    authorRecipesButton.setText("Rezepte vom Autor");

    javax.swing.GroupLayout authorInfoPanelLayout = new javax.swing.GroupLayout(authorInfoPanel);
    authorInfoPanel.setLayout(authorInfoPanelLayout);
    authorInfoPanelLayout.setHorizontalGroup(
      authorInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(authorInfoPanelLayout.createSequentialGroup()
        .addGroup(authorInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(authorRegisteredLabel)
          .addComponent(authorIdLabel)
          .addComponent(authorCityLabel)
          .addComponent(authorNameLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(authorInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(authorNameField, javax.swing.GroupLayout.DEFAULT_SIZE, 139, Short.MAX_VALUE)
          .addComponent(authorCityField)
          .addGroup(authorInfoPanelLayout.createSequentialGroup()
            .addComponent(authorRegisteredDateLabel)
            .addGap(0, 57, Short.MAX_VALUE))
          .addComponent(authorIdField)
        )
      )
      .addGroup(authorInfoPanelLayout.createSequentialGroup()
        .addGap(0, 0, Short.MAX_VALUE)
        .addComponent(authorRecipesButton)
      )
    );
    authorInfoPanelLayout.setVerticalGroup(
      authorInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(authorInfoPanelLayout.createSequentialGroup()
        .addGroup(authorInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(authorNameLabel)
          .addComponent(authorNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(authorInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(authorCityLabel)
          .addComponent(authorCityField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(authorInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(authorIdLabel)
          .addComponent(authorIdField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(authorInfoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(authorRegisteredLabel)
          .addComponent(authorRegisteredDateLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(authorRecipesButton)
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      )
    );

    photoPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

    // photoLabel is removed again when loadProfilePhoto clears photoPanel and sets a BorderLayout.
    photoLabel.setText("Foto?");

    javax.swing.GroupLayout photoPanelLayout = new javax.swing.GroupLayout(photoPanel);
    photoPanel.setLayout(photoPanelLayout);
    photoPanelLayout.setHorizontalGroup(
      photoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(photoPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(photoLabel)
        .addContainerGap(33, Short.MAX_VALUE))
    );
    photoPanelLayout.setVerticalGroup(
      photoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(photoPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(photoLabel)
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    commentLabel.setText("Kommentar vom Autor:");

    commentArea.setColumns(20);
    // The comment area uses the text field font so it matches the single-line fields.
    commentArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
    commentArea.setLineWrap(true);
    commentArea.setRows(5);
    commentArea.setWrapStyleWord(true);
    commentScroll.setViewportView(commentArea);

    javax.swing.GroupLayout authorPanelLayout = new javax.swing.GroupLayout(authorPanel);
    authorPanel.setLayout(authorPanelLayout);
    // Author info and photo share the first row; the comment label and its scroll pane follow
    // below at full width.
    authorPanelLayout.setHorizontalGroup(
      authorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(authorPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(authorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(authorPanelLayout.createSequentialGroup()
            .addComponent(authorInfoPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(photoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
          .addGroup(authorPanelLayout.createSequentialGroup()
            .addComponent(commentLabel)
            .addGap(0, 0, Short.MAX_VALUE))
          .addComponent(commentScroll))
        .addContainerGap())
    );
    authorPanelLayout.setVerticalGroup(
      authorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(authorPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(authorPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
          .addComponent(photoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(authorInfoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(commentLabel)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(commentScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 79, Short.MAX_VALUE)
        .addContainerGap()
      )
    );

    javax.swing.GroupLayout masterDataWrapperLayout = new javax.swing.GroupLayout(masterDataWrapper);
    masterDataWrapper.setLayout(masterDataWrapperLayout);
    masterDataWrapperLayout.setHorizontalGroup(
      masterDataWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(masterDataWrapperLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(masterDataWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(masterDataPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(authorPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    masterDataWrapperLayout.setVerticalGroup(
      masterDataWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(masterDataWrapperLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(masterDataPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(authorPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    leftPanel.add(masterDataWrapper);

    // Panel: Ingredients ------------------------------------------------------    
    ingredientsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Zutaten"));

    // Placeholder model; initIngredientTable replaces it with the model of table 2210.
    ingredientTable.setModel(new javax.swing.table.DefaultTableModel(new Object [][] {
        {"1", "Морковка", "3", "Штук"},
        {"2", "Вода", "1", "Литр"},
        {"3", "Перец", null, null},
        {"4", "Соль", null, null}
      },
      new String [] {
        "Nr.", "Bezeichnung", "Anzahl", "Einheit"
      }
    ));
    // Auto-resize off gives each column its own width, and the scroll pane scrolls horizontally
    // when the columns are wider.
    ingredientTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    ingredientTable.setRowHeight(20);
    ingredientsScroll.setViewportView(ingredientTable);

    rowCountLabel.setText("[0]");

    settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png")));
    settingsButton.setToolTipText("");
    settingsButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onSettingsAction(evt);
      }
    });

    addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png")));
    addButton.setToolTipText("");
    // onAddAction has an empty body; initIngredientTable attaches a second listener to this button
    // that handles the table row.
    addButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onAddAction(evt);
      }
    });

    editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
    editButton.setToolTipText("");
    // Same pattern as the add button: onEditAction is empty and initIngredientTable adds the
    // listener for the table row.
    editButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onEditAction(evt);
      }
    });

    deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png")));
    deleteButton.setToolTipText("");
    // onDeleteAction is empty too; the row action comes from the listener added in
    // initIngredientTable.
    deleteButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onDeleteAction(evt);
      }
    });

    printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png")));
    printButton.setToolTipText("Drucken");
    printButton.setFocusPainted(false);
    // Fixed 57x33 size, so the print button does not grow with the layout.
    printButton.setMaximumSize(new java.awt.Dimension(57, 33));
    printButton.setMinimumSize(new java.awt.Dimension(57, 33));
    printButton.setPreferredSize(new java.awt.Dimension(57, 33));
    printButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        printIngredients(evt);
      }
    });

    exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png")));
    exportButton.setToolTipText("Exportieren");
    exportButton.setFocusPainted(false);
    
    exportButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        exportIngredients(evt);
      }
    });

    pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png")));
    pdfButton.setToolTipText("Als pdf-Datei speichern");
    pdfButton.setFocusPainted(false);
    
    pdfButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        saveIngredientsAsPdf(evt);
      }
    });

    javax.swing.GroupLayout ingredientsPanelLayout = new javax.swing.GroupLayout(ingredientsPanel);
    ingredientsPanel.setLayout(ingredientsPanelLayout);
    // The six action buttons sit left, a stretchable gap of at least 65 pushes the row count and
    // settings button to the right, and the table fills the width below.
    ingredientsPanelLayout.setHorizontalGroup(
      ingredientsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(ingredientsPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(ingredientsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(ingredientsScroll, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
          .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, ingredientsPanelLayout.createSequentialGroup()
            .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 65, Short.MAX_VALUE)
            .addComponent(rowCountLabel)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)))
        .addContainerGap())
    );
    // Buttons share one row at height 33; the table scroll pane below takes the remaining height,
    // at least 328.
    ingredientsPanelLayout.setVerticalGroup(
      ingredientsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, ingredientsPanelLayout.createSequentialGroup()
        .addGap(5, 5, 5)
        .addGroup(ingredientsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(ingredientsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
            .addComponent(settingsButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(ingredientsPanelLayout.createSequentialGroup()
              .addGap(5, 5, 5)
              .addComponent(rowCountLabel)))
          .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addGroup(ingredientsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
            .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, ingredientsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(ingredientsScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 328, Short.MAX_VALUE)
        .addContainerGap())
    );

    // Panel: Description -----------------------------------------------------
    descriptionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Beschreibung"));

    // Tab size 3 and word wrapping keep long descriptions within the panel width.
    descriptionArea.setColumns(10);
    descriptionArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
    descriptionArea.setLineWrap(true);
    descriptionArea.setRows(3);
    descriptionArea.setTabSize(3);
    descriptionArea.setWrapStyleWord(true);
    descriptionScroll.setViewportView(descriptionArea);

    javax.swing.GroupLayout descriptionPanelLayout = new javax.swing.GroupLayout(descriptionPanel);
    descriptionPanel.setLayout(descriptionPanelLayout);
    descriptionPanelLayout.setHorizontalGroup(
      descriptionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(descriptionPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(descriptionScroll)
        .addContainerGap())
    );
    descriptionPanelLayout.setVerticalGroup(
      descriptionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(descriptionPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(descriptionScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
        .addContainerGap())
    );

    // Ingredients etc. -------------------
    javax.swing.GroupLayout rightPanelLayout = new javax.swing.GroupLayout(rightPanel);
    rightPanel.setLayout(rightPanelLayout);
    // Description above ingredients; only the ingredients panel grows vertically.
    rightPanelLayout.setHorizontalGroup(
      rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(ingredientsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addComponent(descriptionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    rightPanelLayout.setVerticalGroup(
      rightPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, rightPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(descriptionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(ingredientsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      )
    );

    leftPanel.add(rightPanel);

    mainPanel.add(leftPanel);

    choosePhotoButton.setText("Bild auswählen...");

    choosePhotoButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        onChooseImageAction(evt);
      }
    });

    // Empty placeholder layout with a minimum height of 604; showImagePreview replaces it with a
    // BorderLayout.
    javax.swing.GroupLayout imagePanelLayout = new javax.swing.GroupLayout(imagePanel);
    imagePanel.setLayout(imagePanelLayout);
    imagePanelLayout.setHorizontalGroup(
      imagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 0, Short.MAX_VALUE)
    );
    imagePanelLayout.setVerticalGroup(
      imagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 604, Short.MAX_VALUE)
    );

    javax.swing.GroupLayout imageSidePanelLayout = new javax.swing.GroupLayout(imageSidePanel);
    imageSidePanel.setLayout(imageSidePanelLayout);
    // The choose button sits above the image panel, which fills the rest of the right half.
    imageSidePanelLayout.setHorizontalGroup(
      imageSidePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(imageSidePanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(imageSidePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(imageSidePanelLayout.createSequentialGroup()
            .addComponent(choosePhotoButton)
            .addGap(0, 614, Short.MAX_VALUE))
          .addComponent(imagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    imageSidePanelLayout.setVerticalGroup(
      imageSidePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(imageSidePanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(choosePhotoButton)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(imagePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
    );

    mainPanel.add(imageSidePanel);

    // The whole panel is mainPanel stretched in both directions.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(mainPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
  } // buildComponents()

  /**
   * Both bodies are empty; the ingredient rows are edited and deleted through the listeners
   * initIngredientTable attaches.
   */
  void onEditAction(ActionEvent evt) {
  }

  void onDeleteAction(ActionEvent evt) {
  }


  // Ingredient table actions >--------------------------------------------------

  /**
   * Prints the ingredient table.
   */
  final void printIngredients (ActionEvent evt) {
    //===========================
    String druckbereichId = controller.s("zutaten");
    // The translated "zutaten" text names the printed area and is used as its title.
    new DialogPrintPdf(controller, 
            ingredientTable, 
            druckbereichId, 
            this).drucken();
  } // printIngredients()
  //======

  final void exportIngredients (ActionEvent evt) {
    //===========================
    String druckbereichId = controller.s("zutaten");
    // Default file name is that text plus the current date, joined by one space.
    String defaultDatName = druckbereichId + " " + TmDatum.getCurDatum(controller);
    TmExportTabelle.export(controller, 
            ingredientTable, 
            defaultDatName);
  } // exportIngredients()
  //======

  final void saveIngredientsAsPdf (ActionEvent evt) {
    //===========================
    String druckbereichId = controller.s("zutaten");
    // Same dialog as printing, but speichernAlsPdf writes a file instead of printing.
    new DialogPrintPdf(controller, 
            ingredientTable, 
            druckbereichId, 
            this).speichernAlsPdf();
  } // saveIngredientsAsPdf()
  //======

  
  final void onSettingsAction(ActionEvent evt) {
  }

	/**
	 * Shows a file chooser for the photo file and imports the chosen image.
	 */
	public void chooseImageFile() {
		// The stored path of the previous choice is the start location of the file dialog.
		String oldDir = controller.getData().getEinstellungen().getEinstellung(photoDirSetting);
		File file = TmFileDialog.dialogVerz(controller, 0, 0, oldDir, "", false, false, true);
		// A null result leaves the photo, the settings and the parent panel untouched.
		if (file != null) {
			String datNameQuelle = file.toString();
			// The imported name, not the source path, is kept in imagePath, and showImagePreview
			// resolves it against the image directory.
			String datName = ImageImporter.importImage(controller, datNameQuelle);

      // Set before the preview, which reads imagePath.
      imagePath = datName;
			
			// Shows the photo
      showImagePreview();

			// Remembers the chosen file path for the next file dialog
			controller.getData().getEinstellungen().setEinstellung(photoDirSetting, datNameQuelle);
			// The image has no change listener, so the parent is told here with the same field
			// number 0 as the other fields.
			parentPanel.feldeGeaendert(0);
		}

  } // chooseImageFile()
	//=======

  
  // COMBO BUTTON METHODS

  final void onChooseImageAction(ActionEvent evt) {
    chooseImageFile();
  }

  final void onAddAction(ActionEvent evt) {
  }

  /**
   * Same table 2201 that fills categoryCombo; with the detail panel hidden the 550x600 dialog
   * shows only the list, and CategoryComboRefresh selects the chosen row's column 2 in the combo.
   */
  final void openCategoryDialog (ActionEvent evt) {
    //====================
    
    InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_Combo_Detail(controller, controller.s("kategorie"), 
            2201, 
            0, null);
    PanelEinstellungListeConfig config = detail.getConfig();

    config.setPanelDetailHide(true);
    config.setDialogSize(new Dimension(550, 600));
    DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, 
            new PE_TAB(controller, 
							detail, null), new CategoryComboRefresh(this));
    dialog.setVisible(true);    

  } // openCategoryDialog()
  //======

  final void openRecipeTypeDialog (ActionEvent evt) {
    //====================
    
    InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_Combo_Detail(controller, controller.s("rezepttyp"), 
            2202, 
            0, null);
    // Same pattern for table 2202; RecipeTypeComboRefresh receives the row chosen in the dialog.
    PanelEinstellungListeConfig config = detail.getConfig();

    config.setPanelDetailHide(true);
    
    config.setDialogSize(new Dimension(550, 600));
    DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, 
            new PE_TAB(controller, detail, null), new RecipeTypeComboRefresh(this));
    dialog.setVisible(true);    

  } // openRecipeTypeDialog()
  //======

  final void openPreparationDialog (ActionEvent evt) {
    //====================
    
    InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_Combo_Detail(controller, controller.s("vorbereitungsart"), 
            2203, 
            0, null);
    // Same pattern for table 2203, the table that fills preparationCombo, with
    // PreparationComboRefresh selecting the chosen row's column 2.
    PanelEinstellungListeConfig config = detail.getConfig();

    config.setPanelDetailHide(true);
    
    config.setDialogSize(new Dimension(550, 600));
    DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, 
            new PE_TAB(controller, detail, null), new PreparationComboRefresh(this));
    dialog.setVisible(true);

  } // openPreparationDialog()
  //======
  
  final void openDifficultyDialog (ActionEvent evt) {
    //====================
    
    InterfacePanelEinstellungen_Detail detail = new PE_TAB_Dict_Combo_Detail(controller, controller.s("schwierigkeitsgrad"), 
            2204, 
            0, null);
    // Same pattern for table 2204, the table that fills difficultyCombo, with
    // DifficultyComboRefresh selecting the chosen row's column 2.
    PanelEinstellungListeConfig config = detail.getConfig();

    config.setPanelDetailHide(true);
    
    config.setDialogSize(new Dimension(550, 600));
    DialogEinstellungenDict dialog = new DialogEinstellungenDict(controller, 
            new PE_TAB(controller, 
            detail, null), new DifficultyComboRefresh(this));
    dialog.setVisible(true);

  } // openDifficultyDialog()
  //======
  
  
	/**
	 * Loads the recipe photo from the image directory and shows it. 
	 */
	private void showImagePreview () {
		try {
      // Resetting layout and contents first means an empty path leaves the panel cleared rather
      // than showing the previous photo.
      imagePanel.setLayout(new BorderLayout());
      imagePanel.removeAll();
      if (imagePath == null || imagePath.isEmpty()) {
        return;
      }
      // The file name is joined to the image directory with the platform separator, for example
      // directory "img" and name "r12.jpg" give "img/r12.jpg" on Unix.
      String photoPath = controller.getImageVerz() + File.separator + imagePath;
      // A missing file raises an IOException, which the catch below prints; the panel then stays
      // empty.
      BufferedImage img = ImageIO.read(new File(photoPath));
      ScalablePane dp = new ScalablePane(img);

      // Added without a constraint, the pane takes BorderLayout's center and is stretched over the
      // panel; 30x100 is only its preferred size.
      dp.setPreferredSize(new Dimension(30, 100));
      imagePanel.add(dp);
      // Repaint, UI update and paintAll are all called so the new image appears straight away.
      imagePanel.repaint();
      imagePanel.updateUI();
      imagePanel.paintAll(imagePanel.getGraphics());
      
		} catch (Exception e1) {
			// Errors are printed and swallowed; the form keeps working without a preview.
			e1.printStackTrace();
		}
	} // showImagePreview()
   
  private void initLayoutExtras () {
    //=============================
  } // initLayoutExtras()
  

  public String getTitle() {
    //=========================
    return titleField.getText();
  } // getTitle()

  public boolean isFormInitialisiert() {
    //=================================
    return formInitialised;
  } // isFormInitialisiert()
  
  /**
   * Change notifications are not handled in this panel.
   */
  @Override
  public void feldeGeaendert(int parTabNr) {
  }

  
  /**
   * Creates the Ingredient table. 
   * Takes "button" field values.
   */
  private void initIngredientTable () {
  //=================================
  
    int localTabId = tableId; // Tab.id for this table.
    // Table number 0 of table 2210 is used here, passed to both setTabMod and the popups.
    int localTableNr = 0; // table number: usually 0

    // Local aliases of the fields, passed to the TmTabelle helpers below.
    JTable localJtab = ingredientTable; 
    JButton localAddButton = addButton; 
    String addButtonText = controller.s("hinzufuegen");
    JButton localDeleteButton = deleteButton;
    String deleteButtonText = controller.s("loeschen");
    JButton localEditButton = editButton;
    String editButtonText = controller.s("aendern");
    JButton localSettingsButton = settingsButton;
    String settingsButtonText = controller.s("einstellungen");
    JLabel rowCountLabel2 = rowCountLabel;

    filter = new PanelEinstellungListe_Filter_BenDef(controller);

    // filterValue is added as the condition on column 0, so the model is built with only the
    // matching rows.
    filter.addBedingung(0, filterValue);
    // Replaces the placeholder model from buildComponents; the returned model is kept for
    // refreshIngredientTable and the popups.
    tableModel = TmTabelle.setTabMod(controller, localTabId, localTableNr, localJtab, 
            filter);

    // Row nr label
    if (rowCountLabel2 != null) {
      // Count is shown in brackets, for example four rows give "[4]".
      rowCountLabel2.setText("[" + TmZahl.getZahlToString(controller, localJtab.getRowCount()) + "]");
    }

    // Add button
    localAddButton.addActionListener(new IngredientAddAction(this, localJtab, rowCountLabel2));
    // Delete button
    localDeleteButton.addActionListener(new RowDeleteAction(this, localTabId, localJtab, rowCountLabel2));
    // Edit button
    localEditButton.addActionListener(new RowEditAction(this, localJtab, rowCountLabel2));

    // Settings popup on the settings button; a second popup without button is used for the table
    TmTabelle.initEinstPopup(controller, localSettingsButton, localTabId, localTableNr, tableModel, localJtab);
      
    // Receives the table, a second settings popup built with a null button, and each button with
    // its translated text.
    TmTabelle.setBE_und_DoppelClick(localJtab, 
            TmTabelle.initEinstPopup(controller, null, localTabId, localTableNr, tableModel, localJtab), 
            localAddButton, addButtonText, 
            localDeleteButton, deleteButtonText,
            localEditButton, editButtonText,
            localSettingsButton, settingsButtonText);
    
  } // initIngredientTable()
  

  /** Reloads the ingredient table and its row count.
   */
  public void refreshIngredientTable() {
    //================================
		TmTabelle.refreshTabelle(tableModel, null, ingredientTable);

		// Runs after refreshTabelle, so the count reflects the reloaded rows.
		rowCountLabel.setText("[" + TmZahl.getZahlToString(controller, ingredientTable.getRowCount()) + "]");
  } // refreshIngredientTable()
  //======

  
  public boolean hasImage() {
    // False only for a null or empty path; a path whose file is missing still counts as an image.
    boolean hasImage = true;
    if (imagePath == null || imagePath.isEmpty()) {
      hasImage = false;
    }
    return hasImage;
  } // hasImage()

  @Override
  public void setCursorWait() {
  }

  @Override
  public void setCursorDefault() {
  }

  /**
   * Returns the current field text, which may differ from the saved row until saveToRecord runs.
   */
  public String getNumber() {
    return numberField.getText();
  } // getNumber()

  public String getRecipeTitle() {
    return titleField.getText();
  } // getRecipeTitle()

  public String getCategoryValue() {
    return (TmUtils.getComboValue(categoryCombo));
  } // getCategoryValue()

  
  boolean hasAuthorName() {
    // No trim, so a name of only spaces counts as present.
    if (authorNameField.getText().isEmpty()) {
      return false;
    } else {
      return true;
    }
  } // hasAuthorName()

  
  /**
   * photoPanel's GroupLayout is replaced by a BorderLayout and emptied, which removes photoLabel.
   */
  private void loadProfilePhoto() {
    try {
      photoPanel.setLayout(new BorderLayout());
      photoPanel.removeAll();
      // The profile image comes from the classpath; if the resource is absent the read fails and
      // the catch below prints the error.
      BufferedImage img = ImageIO.read(Controller.class.getResource("/profil.png"));
      ScalablePane dp = new ScalablePane(img);
      // A 24x24 preferred size, stretched over photoPanel by the BorderLayout center.
      dp.setPreferredSize(new Dimension(24, 24));
      photoPanel.add(dp);
      photoPanel.repaint();
      photoPanel.updateUI();
      photoPanel.paintAll(photoPanel.getGraphics());
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  } // loadProfilePhoto()
  
}
