/*
 * Table model over a fixed data array whose cells are editable column by column according to the
 * ok flags, all false by default.
 */
package dravirel.dialogs;

import javax.swing.table.DefaultTableModel;

class StepPlaceholderTableModel extends DefaultTableModel{
    /**
     * One flag per column index 0 to 3.
     */
    boolean [] ok = {false, false, false, false};
    final RecipeStepsPanel owner;
    
    StepPlaceholderTableModel(RecipeStepsPanel owner, Object[][] data, Object[] columnNames){
        super(data, columnNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int colIndex) {
        return ok[colIndex]; 
    }
    
}// end of StepPlaceholderTableModel
