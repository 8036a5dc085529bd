/*
 * Table model for the search panel's ingredient filter list whose cells cannot be edited in place;
 * it keeps a reference to the owning panel.
 */
package dravirel.dialogs;

import javax.swing.table.DefaultTableModel;

class IngredientFilterTableModel extends DefaultTableModel {
   /**
    * Holds one entry, for column 0, which isCellEditable reports as read-only.
    */
   boolean[] columnEditables = new boolean[]{false};
   final RecipeSearchPanel panel;

   IngredientFilterTableModel(RecipeSearchPanel panel, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.panel = panel;
   }

   @Override
   public boolean isCellEditable(int row, int column) {
      return this.columnEditables[column];
   }
}
