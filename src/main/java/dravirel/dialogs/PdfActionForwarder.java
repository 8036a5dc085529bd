/*
 * Forwards each action event unchanged to the owning RecipeInfoPanel's saveIngredientsAsPdf, which
 * writes the ingredient table to a PDF file.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfActionForwarder implements ActionListener{

    final RecipeInfoPanel owner;
    
    PdfActionForwarder(RecipeInfoPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.saveIngredientsAsPdf(ae);
    }

}// end of PdfActionForwarder
