/*
 * Modal dialog for creating or editing one recipe step: an image, a free-text description and a
 * checklist of names taken from rows of table 2210 whose column 0 equals the recipe id. The
 * constructor builds the Swing layout, replaces its texts with localized strings, fills the
 * checklist and then copies an existing step row into the fields. Saving checks that a description
 * and an image are set. It then writes the fields into a row (columns 0 to 4: recipe id, step
 * number, image path, newline-joined checked names, description) and adds or updates that row in
 * table 2211. Finally it passes the row to the caller's IListener and hides the dialog. The image
 * path is stored relative to the controller's image directory and shown scaled in the picture
 * panel.
 */
package dravirel.dialogs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import dravirel.checklist.CheckList;
import dravirel.checklist.CheckListItem;

import dravirel.net.ImageImporter;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.einstellungen.IListener;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.gui.fileDialogs.TmFileDialog;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;

@SuppressWarnings("serial")
public class RecipeStepDialog extends JDialog implements TmListenersInterface {

    /**
     * Written to column 0 of saved step rows, and used to pick this recipe's rows out of table
     * 2210.
     */
    private String recipeId = ""; //id des Rezepts
    /**
     * Null when a new step is being created; save stores the newly added row here, so later saves
     * update it instead of adding another.
     */
    private DataboxZeile stepRow; //der Datensatz für den zu bearbeitenden Schritt
    /**
     * Written as text into column 1 by fillRow.
     */
    private int stepNumber = 0; //Nummer des Schritts
    /**
     * Receives the written step row at the end of a successful save.
     */
    IListener listener;
    private String note = "";
    /**
     * False while the constructor runs and while feldeGeaendert saves; reported through
     * isFormInitialisiert.
     */
    private boolean formInitialised = false;
    private Controller controller;
    /**
     * Replaced by each loadIngredients call; buildIngredientString reads its checked labels.
     */
    private CheckList ingredientList;
    /**
     * Table that saved step rows are added to or updated in.
     */
    private int tableId = 2211;
    /**
     * Path returned by ImageImporter, joined to controller.getImageVerz() for display; empty means
     * no image and fails validation.
     */
    private String imagePath = "";
    /**
     * isIngredientSelected treats this label as checked in addition to the stored selection;
     * onAddIngredient clears it before opening the ingredient dialog.
     */
    String selectedIngredient = "";

    /**
     * Order matters here. The components must exist before initWindow centres the packed window.
     * The controller must be set before any text or data lookup. stepRow must be assigned before
     * loadIngredients so that stored selections come out checked. formInitialised turns true only
     * after all loading.
     */
    public RecipeStepDialog(Controller controller, String recipeId,
            DataboxZeile stepRow, int stepNumber, IListener listener) {
        super(controller.getGui(), true);
        initComponents();
        initWindow();
        this.controller = controller;
        this.recipeId = recipeId;
        this.stepRow = stepRow;
        this.stepNumber = stepNumber;
        this.listener = listener;
        applyTexts();
        loadIngredients();
        loadStep(stepRow);
        initState();
        formInitialised = true;
    }

    /**
     * Overwrites the default labels from initComponents with the controller's localized strings;
     * the casts rely on the titled borders created there.
     */
    private void applyTexts() {
        setTitle(controller.s("rezeptschritt"));
        ((TitledBorder) picturePanel.getBorder()).setTitle(controller.s("bild"));
        this.pictureButton.setText(controller.s("bild_auswaehlen..."));
        ((TitledBorder) descriptionPanel.getBorder()).setTitle(controller.s("beschreibung"));
        ((TitledBorder) ingredientsPanel.getBorder()).setTitle(controller.s("zutaten"));
        this.saveButton.setText(controller.s("speichern"));
        this.cancelButton.setText(controller.s("abbrechen"));

        TmTextArea.turnOffTabs(this.descriptionArea);
    }

    /**
     * Rebuilds the checklist from scratch. Each table 2210 row whose column 0 equals recipeId adds
     * its column 1 as an item, checked if isIngredientSelected agrees. The new list then replaces
     * whatever ingredientListPanel held, so unsaved checks from an earlier list are recomputed
     * only from stepRow and selectedIngredient.
     */
    final void loadIngredients() {
        DefaultListModel model = new DefaultListModel();
        ingredientList = new CheckList();
        ingredientList.setModel(model);

        List<DataboxZeile> zeilen = controller.getData().getTabelle(2210, 1).getZeilen();
        for (DataboxZeile z : zeilen) {
            // Rows of other recipes are skipped.
            if (!z.get(0).equals(this.recipeId)) {
                continue;
            }
            CheckListItem item = new CheckListItem(z.get(1));
            item.setSelected(isIngredientSelected(z.get(1)));
            item.setEnabled(true);
            model.addElement(item);
        }

        JPanel panel = new JPanel();
        JScrollPane scrollPane = new JScrollPane(panel,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Makes each scroll unit step move 24 pixels.
        scrollPane.getVerticalScrollBar().setUnitIncrement(24);
        panel.setLayout(new BorderLayout());
        panel.add(ingredientList);
        // removeAll drops the zero-size placeholder from initComponents, or the list from an
        // earlier call; revalidate and repaint make the new content appear on an already visible
        // dialog.
        this.ingredientListPanel.removeAll();
        this.ingredientListPanel.setLayout(new BorderLayout());
        this.ingredientListPanel.add(scrollPane);
        this.ingredientListPanel.revalidate();
        this.ingredientListPanel.repaint();
    }

    /**
     * Checks a label against the stored selection in column 3 of stepRow, split on newlines, and
     * then against selectedIngredient. For example, column 3 "A\nB" splits into ["A", "B"], so "B"
     * is checked, while "C" is checked only if selectedIngredient is "C". Matching is exact and
     * case-sensitive.
     */
    private boolean isIngredientSelected(String bezeichnung) {
        //geerbte Auswahl:
        if (stepRow != null) {
            //gespeicherte:
            String zutaten = this.stepRow.get(3);
            String[] zutatenStrA = zutaten.split("\\n");
            for (int i = 0; i < zutatenStrA.length; i++) {
                String zu1 = zutatenStrA[i];
                if (bezeichnung.equals(zu1)) {
                    return true;
                }//endif
            }//end for
        }

        if (this.selectedIngredient.equals(bezeichnung)) {
            return true;

        }
        return false;
    }

    /**
     * Copies the image path (column 2) and description (column 4) and shows the image; a null row
     * means a new step and leaves the fields empty. Ingredient checks come from stepRow in
     * loadIngredients, not from here.
     */
    public void loadStep(DataboxZeile row) {
        if (row == null) {
            return;
        }

        this.imagePath = row.get(2);
        this.descriptionArea.setText(row.get(4));

        showImage();
    }

    /**
     * Writes all five step columns from the dialog state; the step number is stored as text, so 3
     * becomes "3".
     */
    public void fillRow(DataboxZeile row) {
        row.set(0, recipeId);
        row.set(1, "" + stepNumber);
        row.set(2, imagePath);
        row.set(3, buildIngredientString());
        row.set(4, this.descriptionArea.getText());
    }

    /**
     * Die Bezeichnungen der ausgewaehlten Zutaten wird in einem String
     * gespeichert
     */
    private String buildIngredientString() {
        // Walks table 2210 in row order, not in the order items were checked, so the result
        // follows table order. For example, rows A, B and C with C and A checked give "A\nC". If
        // nothing is checked the result is empty, and a name that appears in two of the recipe's
        // rows is appended twice.
        String zutaten = "";
        List<String> ausgewaehlteZutaten = ingredientList.getSelectedTexts();
        List<DataboxZeile> zeilen = controller.getData().getTabelle(2210, 1).getZeilen();
        for (DataboxZeile z : zeilen) {
            if (!z.get(0).equals(recipeId)) {
                continue;
            }
            String bez = z.get(1);
            if (containsString(ausgewaehlteZutaten, bez)) {
                if (zutaten.isEmpty()) {
                    zutaten = bez;
                } else {
                    zutaten = zutaten + "\n" + bez;
                }
            }
        }

        return zutaten;
    }

    /**
     * Exact, case-sensitive membership test, the same check as List.contains for non-null entries.
     */
    private boolean containsString(List<String> ausgewaehlteZutaten, String bez) {
        for (String zutat : ausgewaehlteZutaten) {
            if (zutat.equals(bez)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects every empty-field error first, so one message names both the description and the
     * image when both are missing. A description of only spaces counts as filled. Returning false
     * makes save stop before anything is written.
     */
    public boolean validateInput() {

        FehlerMeldungController fehler = new FehlerMeldungController(controller);

        if (this.descriptionArea.getText().isEmpty()) {
            fehler.addFehlerLeeresFeld(controller.s("beschreibung"));
        }
        if (this.imagePath.isEmpty()) {
            fehler.addFehlerLeeresFeld(controller.s("bild"));
        }
        if (fehler.istFehlerhaft()) {
            fehler.showFehlermeldung();
            return false;
        }

        return true;
    }

    private void initState() {
    }

    /**
     * Builds the component tree and its GroupLayouts. The texts set here are defaults that
     * applyTexts overwrites, and the closing pack gives the window the size that initWindow
     * centres.
     */
    private void initComponents() {

        saveButton = new JButton();
        cancelButton = new JButton();
        mainPanel = new JPanel();
        picturePanel = new JPanel();
        pictureButton = new JButton();
        imageDisplayPanel = new JPanel();
        ingredientsPanel = new JPanel();
        addButton = new JButton();
        ingredientListPanel = new JPanel();
        descriptionPanel = new JPanel();
        descriptionScroll = new JScrollPane();
        descriptionArea = new JTextArea();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Rechnungsposition ändern");

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        // Save, cancel, picture and add buttons each delegate to a listener object that is handed
        // this dialog.
        saveButton.addActionListener(new SaveStepListener(this));

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelStepListener(this));

        picturePanel.setBorder(BorderFactory.createTitledBorder("Bild"));

        pictureButton.setText("Bild auswählen...");
        pictureButton.addActionListener(new ChoosePictureListener(this));

        // Empty area with a preferred size of 597 by 286 that reserves room for the picture;
        // showImage switches it to BorderLayout.
        GroupLayout imageDisplayPanelLayout = new GroupLayout(imageDisplayPanel);
        imageDisplayPanel.setLayout(imageDisplayPanelLayout);
        imageDisplayPanelLayout.setHorizontalGroup(
                imageDisplayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 597, Short.MAX_VALUE)
        );
        imageDisplayPanelLayout.setVerticalGroup(
                imageDisplayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 286, Short.MAX_VALUE)
        );

        GroupLayout picturePanelLayout = new GroupLayout(picturePanel);
        picturePanel.setLayout(picturePanelLayout);
        picturePanelLayout.setHorizontalGroup(
                picturePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(picturePanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(picturePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(picturePanelLayout.createSequentialGroup()
                                        .addComponent(pictureButton)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addComponent(imageDisplayPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
        );
        picturePanelLayout.setVerticalGroup(
                picturePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(picturePanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(pictureButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(imageDisplayPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );

        ingredientsPanel.setBorder(BorderFactory.createTitledBorder("Zutaten"));

        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setToolTipText("");
        addButton.addActionListener(new AddIngredientListener(this));

        // Zero-size placeholder; loadIngredients replaces this layout and content with the
        // scrolling checklist.
        GroupLayout ingredientListPanelLayout = new GroupLayout(ingredientListPanel);
        ingredientListPanel.setLayout(ingredientListPanelLayout);
        ingredientListPanelLayout.setHorizontalGroup(
                ingredientListPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );
        ingredientListPanelLayout.setVerticalGroup(
                ingredientListPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE)
        );

        GroupLayout ingredientsPanelLayout = new GroupLayout(ingredientsPanel);
        ingredientsPanel.setLayout(ingredientsPanelLayout);
        ingredientsPanelLayout.setHorizontalGroup(
                ingredientsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(ingredientsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(ingredientsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(ingredientsPanelLayout.createSequentialGroup()
                                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addGap(0, 274, Short.MAX_VALUE))
                                .addComponent(ingredientListPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
        );
        ingredientsPanelLayout.setVerticalGroup(
                ingredientsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(ingredientsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ingredientListPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );

        descriptionPanel.setBorder(BorderFactory.createTitledBorder("Beschreibung"));

        descriptionArea.setColumns(20);
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        // One row and 20 columns only set the area's own preferred size; the description panel's
        // vertical group lets the scroll pane grow from 63 pixels.
        descriptionArea.setRows(1);
        descriptionArea.setWrapStyleWord(true);
        descriptionScroll.setViewportView(descriptionArea);

        GroupLayout descriptionPanelLayout = new GroupLayout(descriptionPanel);
        descriptionPanel.setLayout(descriptionPanelLayout);
        descriptionPanelLayout.setHorizontalGroup(
                descriptionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(descriptionPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(descriptionScroll)
                        .addContainerGap())
        );
        descriptionPanelLayout.setVerticalGroup(
                descriptionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(descriptionPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(descriptionScroll, GroupLayout.DEFAULT_SIZE, 63, Short.MAX_VALUE)
                        .addContainerGap())
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Picture and description stack on the left and stretch, while the ingredient panel sits
        // on the right at its preferred width.
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(picturePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(descriptionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(ingredientsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(ingredientsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                        .addComponent(picturePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(descriptionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(737, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap())
        );

        pack();
    }

    /**
     * Only hides the dialog: nothing is written and the caller's listener is not notified. Hiding
     * this modal dialog returns control to the code that showed it.
     */
    void onCancel(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Binds Escape, for the whole focused window, to CloseActionListener, then centres the dialog
     * using the size set by pack. For example, a 1920×1080 screen and a 900×500 dialog give
     * location (510, 290).
     */
    private void initWindow() {
        CloseActionListener actionListener = new CloseActionListener(this);
        KeyStroke key = javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().registerKeyboardAction(actionListener, key, JComponent.WHEN_IN_FOCUSED_WINDOW);

        //Bildschirmgröße ermitteln
        Toolkit kit = Toolkit.getDefaultToolkit();
        Dimension screenSize = kit.getScreenSize();
        int screenHeight = screenSize.height;
        int screenWidth = screenSize.width;
        //Fenster zentrieren
        setLocation((screenWidth - this.getWidth()) / 2,
                (screenHeight - this.getHeight()) / 2);
    }// end of initWindow

    /**
     * Runs save, which keeps the dialog open if validation fails.
     */
    void onSave(java.awt.event.ActionEvent evt) {
        save();
    }

    /**
     * Clears selectedIngredient so that a choice from an earlier call is not treated as checked,
     * then opens the ingredient dialog in create mode for this recipe with
     * IngredientSelectionListener attached.
     */
    final void onAddIngredient(ActionEvent evt) {
        selectedIngredient = "";
        new IngredientDialog(controller, recipeId, null, new IngredientSelectionListener(this)).setVisible(true);
    }

    /**
     * Starts the file dialog in the directory stored under RecipeInfoPanel.photoDirSetting, and a
     * null result (cancel) changes nothing. Otherwise the file is imported, the returned path
     * replaces imagePath and is displayed, and the chosen path is stored as the start for the next
     * call.
     */
    final void onChoosePicture(ActionEvent evt) {
         //den Standardpfad aus den Einstellungen holen:
         String sStandardPfad = controller.getData().getEinstellungen().getEinstellung(RecipeInfoPanel.photoDirSetting);

         File datei = TmFileDialog.dialogVerz(controller, 0, 0, sStandardPfad, "",
                 false, false, true );
         if (datei != null) {
             String sPfad = datei.toString();

             imagePath = ImageImporter.importImage(this.controller, sPfad);
             
        	 showImage();

             //merken als Start für dem nächsten Aufruf:
             controller.getData().getEinstellungen().setEinstellung(RecipeInfoPanel.photoDirSetting, sPfad);
         }//endif
     }
    
    /**
     * Clears the picture panel before checking the path, so a null or empty imagePath leaves it
     * blank. Otherwise it reads the file at the image directory joined with imagePath and shows it
     * in a ScalablePane. Exceptions, such as one from reading a missing file, are printed and not
     * rethrown.
     */
    private void showImage() {
    	
    	try {
			imageDisplayPanel.setLayout(new BorderLayout());
			imageDisplayPanel.removeAll();
			
			if(this.imagePath == null || this.imagePath.isEmpty())
				return;
						
			String path = controller.getImageVerz() + File.separator + this.imagePath;
			BufferedImage b = ImageIO.read(new File(path));
			
			ScalablePane scalable = new ScalablePane(b);
			// The small preferred size keeps the picture's own dimensions from deciding the
			// panel's preferred size; BorderLayout stretches the pane to fill the panel.
			scalable.setPreferredSize(new Dimension(30, 100));
			
			imageDisplayPanel.add(scalable);
			imageDisplayPanel.repaint();
			imageDisplayPanel.updateUI();
			imageDisplayPanel.paintAll(imageDisplayPanel.getGraphics());
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
    }

    /**
     * False during construction and during a save started by feldeGeaendert.
     */
    @Override
    public boolean isFormInitialisiert() {
        return formInitialised;
    }

    /**
     * Code 0 is the only one acted on and starts a save. The flag is false meanwhile and true
     * afterwards, even when save stopped on invalid input.
     */
    @Override
    public void feldeGeaendert(int tableCode) {
        formInitialised = false;
        //Speichern
        if (tableCode == 0) {
            this.save();
        }
        formInitialised = true;
    }

    /**
     * Validation runs before the wait cursor is set, so an early return never leaves that cursor
     * showing. A null stepRow means a new step: a fresh row from controller.newDto is filled,
     * added to table 2211 and kept as stepRow, so saving again updates that same row. The listener
     * then receives the written row, the dialog hides and the cursor is reset.
     */
    private void save() {
        if (!this.validateInput()) {
            return;
        }
        controller.setCursorWait();
        //neu anhängen
        if (stepRow == null) {
            DataboxZeile newRow = controller.newDto();
            this.fillRow(newRow);
            controller.getData().add(tableId, newRow);
            stepRow = newRow;
        } //änderung
        else {
            this.fillRow(stepRow);
            controller.getData().updateTabelle(tableId, stepRow);
        }
        listener.updateListener(stepRow);
        setVisible(false);
        controller.setCursorDefault();
    }

    /**
     * These are created in initComponents and stay null until it runs, so the constructor calls it
     * first.
     */
    private JButton pictureButton;
    private JButton addButton;
    private JButton cancelButton;
    private JButton saveButton;
    private JPanel descriptionPanel;
    private JTextArea descriptionArea;
    private JPanel picturePanel;
    private JScrollPane descriptionScroll;
    private JPanel ingredientsPanel;
    private JPanel ingredientListPanel;
    private JPanel imageDisplayPanel;
    private JPanel mainPanel;
    // End of variables declaration

}
