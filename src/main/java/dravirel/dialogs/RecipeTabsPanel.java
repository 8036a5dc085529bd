/*
 * Hosts a tabbed pane whose first tab is a fixed RecipeSearchPanel and whose later tabs are
 * RecipeEditPanel instances opened for data rows. Opening, renaming and deleting edit tabs is
 * handed to TmTabReiter together with the shared openPanels list, the pane and tabOffset, while
 * tabClose keeps that list in step when a tab closes. The constructor also sets the static title
 * from the controller's text lookup.
 */
package dravirel.dialogs;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfaceOpenReiter;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.reiter.TmTabReiter;

public class RecipeTabsPanel extends JPanel implements InterfaceOpenReiter {
   /**
    * Static, so every instance shares it and each constructor call overwrites it with the same
    * lookup.
    */
   public static String title;
   protected Controller controller;
   private boolean initialized = false;
   private RecipeSearchPanel journalPanel;
   /**
    * tabClose reads this list on the basis that the panel at list index i sits at tab index i +
    * tabOffset.
    */
   private List openPanels = new ArrayList<>();
   /**
    * One fixed tab, the journal added in the constructor, comes before any edit tab.
    */
   private int tabOffset = 1;
   private JTabbedPane tabbedPane;

   public RecipeTabsPanel(Controller controller) {
      // Must run first because it creates tabbedPane, which the add below needs; controller is set
      // before the journal panel, which receives it.
      this.initComponents();
      this.controller = controller;
      this.journalPanel = new RecipeSearchPanel(this.controller, this);
      this.tabbedPane.add(this.controller.s("journal"), this.journalPanel);
      title = this.controller.s("rezepte");
      this.initialized = true;
   }

   private InterfacePanel_Edit createEditPanel(DataboxZeile rowdata) {
      return new RecipeEditPanel(this.controller, this, rowdata);
   }

   private void initComponents() {
      this.tabbedPane = new JTabbedPane();
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // A minimum of -1 is GroupLayout's default size, the preferred size is 400 by 300, and the
      // 32767 maximum lets the pane stretch with the panel.
      layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.tabbedPane, -1, 400, 32767));
      layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.tabbedPane, -1, 300, 32767));
   }

   @Override
   public void openTab(DataboxZeile row) {
      // A new edit panel is built for the row on every call and passed to TmTabReiter with the
      // shared list and offset.
      InterfacePanel_Edit editPanel = this.createEditPanel(row);
      TmTabReiter.openTab(this.controller, row, this.openPanels, this.tabbedPane, editPanel, this.tabOffset);
   }

   @Override
   public void refreshTabName(Component panel, String name) {
      TmTabReiter.refreshTabName(panel, name, this.tabbedPane);
   }

   @Override
   public void refreshTabelle(DataboxZeile rowData) {
      // rowData is not used; the whole journal table is refreshed.
      this.journalPanel.refreshTable();
   }

   @Override
   public void tabClose(int tabIndex) {
      // Converts the tab index to a list index, so closing tab 2 removes list entry 1; removal is
      // then by object, not by position.
      InterfacePanel_Edit editPanel = (InterfacePanel_Edit)this.openPanels.get(tabIndex - this.tabOffset);
      this.openPanels.remove(editPanel);
   }

   @Override
   public void deleteObjGui(DataboxZeile rowData) {
      TmTabReiter.deleteObjGui(rowData, this.openPanels, this.tabbedPane, this.tabOffset);
   }
}
