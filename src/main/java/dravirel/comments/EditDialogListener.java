/*
 * Builds a new rating entry prefilled from the panel's recipe and hands it, with the table id and
 * mode, to DialogEinstellung_Edit, whose refresh callback is a TableRefreshListener wrapping this
 * listener.
 */
package dravirel.comments;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTable;

import tmtemplate.einstellungen.DialogEinstellung_Edit;

class EditDialogListener implements ActionListener {
    final int tableId;
    final int mode;
    final JTable table;
    final JLabel countLabel;
    final RecipeCommentsPanel owner;

    EditDialogListener(RecipeCommentsPanel owner, int tableId, int mode, JTable table, JLabel countLabel) {
        this.owner = owner;
        this.tableId = tableId;
        this.mode = mode;
        this.table = table;
        this.countLabel = countLabel;
    }

    public void actionPerformed(ActionEvent e) {
        // neue Tabellenzeile erstellen
        String rezeptNr = this.owner.recipe.getNumber();
        String rezeptTitel = this.owner.recipe.getRecipeTitle();
        String kategName = this.owner.recipe.getCategoryValue();
        RatingEditPanel neuerEintrag = new RatingEditPanel(owner.controller, rezeptNr, rezeptTitel, kategName);

        // Editiermaske öffnen
        new DialogEinstellung_Edit(owner.controller, neuerEintrag, tableId, mode, new TableRefreshListener(this), null, null);
    }
}
