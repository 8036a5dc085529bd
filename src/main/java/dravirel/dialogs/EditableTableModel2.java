package dravirel.dialogs;

import javax.swing.table.DefaultTableModel;

class EditableTableModel2 extends DefaultTableModel {
   boolean[] columnEditables = new boolean[]{false};
   final RecipeSearchPanel panel;

   EditableTableModel2(RecipeSearchPanel panel, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.panel = panel;
   }

   @Override
   public boolean isCellEditable(int row, int column) {
      return this.columnEditables[column];
   }
}
