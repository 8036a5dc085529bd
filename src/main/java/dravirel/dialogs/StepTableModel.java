/*
 * Shows the steps of one recipe as a four-column table read straight from data table 2211, variant
 * 0: the rows whose field 0 equals recipeUuid, in stored order. getRowCount and getRowData each
 * scan the whole table on every call, so the model keeps no copy of the rows. getValueAt maps a
 * row's fields 1 to 4 to number, image, ingredients and description, turning the last two into
 * HTML.
 */
package dravirel.dialogs;

import javax.swing.table.AbstractTableModel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;

public class StepTableModel extends AbstractTableModel {

    private Controller controller;
    private String recipeUuid = "";
    private int tabelleId = 2211;

    public StepTableModel(Controller controller, String recipeUuid) {
        super();
        this.controller = controller;
        this.recipeUuid = recipeUuid;
    }

    @Override
    public String getColumnName(int col) {

        if (col == 0) {
            return controller.s("nummer");
        } else if (col == 1) {
            return controller.s("bild");
        } else if (col == 2) {
            return controller.s("zutaten");
        } else if (col == 3) {
            return controller.s("beschreibung");
        }

        return "";
    }

    @Override
    public int getRowCount() {

        int rowCount = 0;
        // Uses the same filter as getRowData, so indexes below this count always find a row.
        for (DataboxZeile z : controller.getData().getTabelle(tabelleId, 0).getZeilen()) {
            if (!z.get(0).equals( recipeUuid )) {
                continue;
            }
            rowCount++;
        }
        return rowCount;
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {

        // rowIndex must be below getRowCount.
        DataboxZeile row = getRowData(rowIndex);
        if (columnIndex == 0) {
            return row.get(1);
        } else if (columnIndex == 1) {
            return row.get(2);
        } else if (columnIndex == 2) { // zutaten
            if (row.get(3).isEmpty()) {
                return "";
            }
            // split drops trailing empty strings, so a value made only of newlines such as "\n\n"
            // gives an empty array, which the next check catches.
            String[] zeilen = row.get(3).split("\n");
            if (zeilen.length == 0) {
                return "";
            }
            // Each line becomes one list item, so "Mehl\nEi" turns into
            // "<html><ul><li>Mehl</li><li>Ei</li></ul></html>".
            String s = "<html><ul>";
            for (int i = 0; i < zeilen.length; i++) {
                s += "<li>" + zeilen[i] + "</li>";
            }
            s += "</ul></html>";
            return s;
        } else if (columnIndex == 3) {
            return "<html>" + row.get(4) + "</html>";
        }

        return "";
    }

    /**
     * Counts only this recipe's rows, so rowIndex 1 returns its second step even when other
     * recipes' rows lie between; returns null when fewer rows match.
     */
    public DataboxZeile getRowData(int rowIndex) {
        DataboxZeile returnRow = null;
        int i = 0;
        for (DataboxZeile z : controller.getData().getTabelle(tabelleId, 0).getZeilen()) {
            if (!z.get(0).equals( recipeUuid )) {
                continue;
            }
            if (rowIndex == i) {
                returnRow = z;
                break;
            }
            i++;
        }
        return returnRow;
    }

}
