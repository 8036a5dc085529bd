/*
 * Builds a panel that lists one recipe's steps in a four-column table, with buttons to add, edit
 * and delete steps and to change the row height. The constructor runs in a fixed order:
 * initComponents creates the widgets and layout, then the fields are stored, then initTexts sets
 * localized labels, and initTable swaps the placeholder model for a StepTableModel tied to
 * recipeUuid. Adding and editing open a RecipeStepDialog with a step number and a refresh
 * listener. Deleting removes the confirmed rows through the controller's data store, then
 * refreshes the table and the count label and notifies changeListener. The zoom handlers save the
 * row height as a setting, and initTable reads that setting back.
 */
package dravirel.dialogs;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TmTabelle;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.tmUtils.TmZahl;

public class RecipeStepsPanel extends JPanel {
   /**
    * Static and set by initTexts on every construction, so all instances share the last localized
    * title.
    */
   public static String title;
   Controller controller;
   private InterfacePanel_Edit editPanel;
   private DataboxZeile rowData;
   private String recipeUuid;
   /**
    * Bound in initTable and read by the delete and edit handlers to turn selected row indexes into
    * row data.
    */
   StepTableModel tableModel;
   /**
    * Called with null after a confirmed delete so the owner can react to the changed step list.
    */
   IListener changeListener;
   private boolean initialized = false;
   private JButton zoomInButton;
   private JButton zoomOutButton;
   private JButton deleteButton;
   private JButton editButton;
   private JButton settingsButton;
   private JButton addButton;
   /**
    * Shows the row count in brackets, for example [3]; it starts at [0] and onDeleteSteps rewrites
    * it.
    */
   JLabel countLabel;
   JTable stepTable;
   private JScrollPane scrollPane;

   /**
    * initComponents must run first because initTexts and initTable use the buttons and table it
    * creates, and the controller must be stored before them because both read settings and strings
    * through it.
    */
   public RecipeStepsPanel(Controller controller, InterfacePanel_Edit editPanel, DataboxZeile rowData, String recipeUuid, IListener changeListener) {
      this.initComponents();
      this.controller = controller;
      this.editPanel = editPanel;
      this.rowData = rowData;
      this.recipeUuid = recipeUuid;
      this.changeListener = changeListener;
      this.initTexts();
      this.bindListeners();
      this.initTable();
      this.initialized = true;
   }

   private void initTable() {
      TmTabelle.setStyle(this.stepTable);
      // setModel rebuilds the table's columns from the new model, so the widths and renderers
      // below must be applied after it, not before.
      this.tableModel = new StepTableModel(this.controller, this.recipeUuid);
      this.stepTable.setModel(this.tableModel);
      TableColumnModel column_model = this.stepTable.getColumnModel();
      // With a 1920-pixel-wide screen, the last column gets 1920 - 50 - 500 - 250 - 120 = 1000
      // pixels.
      int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
      // the last column takes the screen width left over by the fixed columns
      int restBreit = screenWidth - 50 - 500 - 250 - 120;
      // Column 0 is centred horizontally; columns 2 and 3 share a top-aligned renderer, so text in
      // tall rows starts at the top of the cell.
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      tcr.setHorizontalAlignment(SwingConstants.CENTER);
      column_model.getColumn(0).setPreferredWidth(50);
      column_model.getColumn(0).setCellRenderer(tcr);
      column_model.getColumn(1).setPreferredWidth(500);
      column_model.getColumn(2).setPreferredWidth(250);
      column_model.getColumn(3).setPreferredWidth(restBreit);
      // Column 1 uses the image renderer, and onTableClick treats a single click on this column as
      // a request to edit.
      ImageCellRenderer iconRenderer = new ImageCellRenderer(this.controller);
      column_model.getColumn(1).setCellRenderer(iconRenderer);
      DefaultTableCellRenderer vcr = new DefaultTableCellRenderer();
      vcr.setVerticalAlignment(SwingConstants.TOP);
      column_model.getColumn(2).setCellRenderer(vcr);
      column_model.getColumn(3).setCellRenderer(vcr);
      // A stored height of 0 falls back to 200, the same height that initComponents gives the
      // placeholder table.
      int rowHeight = this.controller.getDBEinstellungInt("einstellung.rezepte.schritte.tab.height");
      if (rowHeight == 0) {
         rowHeight = 200;
      }

      this.stepTable.setRowHeight(rowHeight);
   }

   private void initTexts() {
      title = this.controller.s("rezeptschritte");
      this.addButton.setText(this.controller.s("rezeptschritt"));
      this.addButton.setToolTipText(this.controller.s("rezeptschritt_hinzufuegen"));
      if (this.rowData != null) {
         this.showRow(this.rowData);
      }

   }

   public void showRow(DataboxZeile rowdata) {
      if (rowdata != null) {
      }
   }

   public void saveFields(DataboxZeile rowData) {
   }

   private void bindListeners() {
   }

   private void initComponents() {
      this.addButton = new JButton();
      this.deleteButton = new JButton();
      this.editButton = new JButton();
      this.scrollPane = new JScrollPane();
      this.stepTable = new JTable();
      this.countLabel = new JLabel();
      this.settingsButton = new JButton();
      this.zoomInButton = new JButton();
      this.zoomOutButton = new JButton();
      // Icons load from the classpath root; getResource returns null for a missing file, and the
      // ImageIcon constructor then throws, so construction fails.
      this.addButton.setIcon(new ImageIcon(this.getClass().getResource("/add 24-24.png")));
      // These German defaults are replaced by initTexts with the controller's strings.
      this.addButton.setText("Rezeptschritt");
      this.addButton.setToolTipText("Rezeptschritt hinzufügen");
      this.addButton.setName("");
      this.addButton.addActionListener(new AddStepListener(this));
      this.deleteButton.setIcon(new ImageIcon(this.getClass().getResource("/delete_24-24.png")));
      this.deleteButton.setToolTipText("");
      this.deleteButton.addActionListener(new DeleteStepButtonListener(this));
      this.editButton.setIcon(new ImageIcon(this.getClass().getResource("/Edit 24-24.png")));
      this.editButton.setToolTipText("");
      this.editButton.addActionListener(new EditStepButtonListener(this));
      // Placeholder model with four empty rows and four columns; initTable replaces it.
      this.stepTable.setModel(new StepPlaceholderTableModel(this, new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
      // With auto-resize off, the preferred widths set in initTable are kept as they are, and the
      // scroll pane scrolls horizontally when the columns are wider than the view.
      this.stepTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      this.stepTable.setRowHeight(200);
      // Fixed column order keeps view column indexes equal to model indexes, which initTable's
      // renderers and onTableClick's column test rely on.
      this.stepTable.getTableHeader().setReorderingAllowed(false);
      this.stepTable.addMouseListener(new MouseReleaseHandler(this));
      this.scrollPane.setViewportView(this.stepTable);
      this.stepTable.getAccessibleContext().setAccessibleName("");
      this.countLabel.setText("[0]");
      this.settingsButton.setIcon(new ImageIcon(this.getClass().getResource("/einst24.png")));
      this.settingsButton.setToolTipText("");
      this.settingsButton.addActionListener(new SettingsButtonListener(this));
      this.zoomInButton.setIcon(new ImageIcon(this.getClass().getResource("/zoomplus24.png")));
      this.zoomInButton.addActionListener(new ZoomInListener(this));
      this.zoomOutButton.setIcon(new ImageIcon(this.getClass().getResource("/zoomminus24.png")));
      this.zoomOutButton.addActionListener(new ZoomOutListener(this));
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // The flexible gap before countLabel pushes it and the settings button to the right edge;
      // the scroll pane has a preferred width of 1034 and can grow without limit.
      layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 1034, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addComponent(this.addButton).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.zoomInButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.zoomOutButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.countLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.settingsButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
      // A 14-pixel top gap, then the button row, then the scroll pane, which has a preferred
      // height of 289 and takes the remaining height.
      layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addGap(14, 14, 14).addGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createParallelGroup(Alignment.LEADING, false).addComponent(this.addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.settingsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGap(9, 9, 9).addComponent(this.countLabel))).addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(this.zoomInButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE).addComponent(this.zoomOutButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.scrollPane, GroupLayout.DEFAULT_SIZE, 289, Short.MAX_VALUE).addContainerGap()));
   }

   void onAddStep(ActionEvent e) {
      // The new step number is the current row count plus one, so with 3 rows the dialog receives
      // step 4 and a null row.
      int thisrow = this.stepTable.getRowCount();
      RecipeStepDialog dialog = new RecipeStepDialog(this.controller, this.recipeUuid, null, thisrow + 1, new AddStepRefreshListener(this));
      dialog.setVisible(true);
   }

   void onDeleteSteps(ActionEvent e) {
      // Rows are collected before the confirmation is shown, and their column-1 values are listed
      // one per line in the question.
      int[] rows = this.stepTable.getSelectedRows();
      List<DataboxZeile> dtoListe = new ArrayList<>();
      String objectName = "";

      for(int i = 0; i < rows.length; ++i) {
         int selectedRow = rows[i];
         DataboxZeile row = this.tableModel.getRowData(selectedRow);
         // Indexes for which the model returns no row are skipped.
         if (row != null) {
            dtoListe.add(row);
            objectName = objectName + "\n" + row.get(1) + " ";
         }
      }

      String question = this.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
      // If nothing is selected, the question still appears with an empty list; answering yes then
      // removes nothing but still refreshes the table and notifies the listener.
      int opt = JOptionPane.showConfirmDialog(null, question + "\n" + objectName, this.controller.s("bestaetigung"), JOptionPane.YES_NO_OPTION);
      if (opt == JOptionPane.YES_OPTION) {
         for (DataboxZeile selected : dtoListe) {
            this.controller.getData().remove(2211, selected);
         }

         // The model is refreshed after all removals, so the count label reads the new row count.
         this.tableModel.fireTableDataChanged();
         this.countLabel.setText("[" + TmZahl.getZahlToString(this.controller, this.stepTable.getRowCount()) + "]");
         this.changeListener.updateListener(null);
      }

   }

   final void onEditStep(ActionEvent e) {
      this.editSelectedStep();
   }

   private void editSelectedStep() {
      int[] rows = this.stepTable.getSelectedRows();
      // Editing needs exactly one selected row; with no selection or several selected rows,
      // nothing happens.
      if (rows.length != 1) {
         return;
      }

      int selectedRow = rows[0];
      DataboxZeile row = this.tableModel.getRowData(selectedRow);
      // Step numbers start at 1, so selected row 0 is edited as step 1.
      int stepNumber = selectedRow + 1;
      RecipeStepDialog dialog = new RecipeStepDialog(this.controller, this.recipeUuid, row, stepNumber, new EditStepRefreshListener(this));
      dialog.setVisible(true);
   }

   final void onSettings(ActionEvent e) {
   }

   void onTableClick(MouseEvent e) {
      if (e.getClickCount() == 2) {
         this.editSelectedStep();
      }

      // The second check excludes a click count of 2, so a double click on column 1 does not also
      // trigger the single-click edit in the same event.
      int column = this.stepTable.columnAtPoint(e.getPoint());
      if (column == 1 && e.getClickCount() != 2) {
         this.editSelectedStep();
      }

   }

   final void onIncreaseHeight(ActionEvent e) {
      int rowHeight = this.stepTable.getRowHeight();
      // The check runs before adding 40, so a height of exactly 1000 can still grow to 1040;
      // starting from 200, that is the largest height reached.
      if (rowHeight > 1000) {
         return;
      }

      rowHeight += 40;
      // The new height is saved, so initTable restores it the next time a panel is built.
      this.controller.setDBEinstellung("einstellung.rezepte.schritte.tab.height", rowHeight);
      this.stepTable.setRowHeight(rowHeight);
   }

   final void onDecreaseHeight(ActionEvent e) {
      int rowHeight = this.stepTable.getRowHeight();
      // The check runs before subtracting 40, so 60 can still drop to 20; starting from 200, the
      // steps are 160, 120, 80 and 40, and 40 is the last.
      if (rowHeight < 60) {
         return;
      }

      rowHeight -= 40;
      this.controller.setDBEinstellung("einstellung.rezepte.schritte.tab.height", rowHeight);
      this.stepTable.setRowHeight(rowHeight);
   }
}
