/*
 * Stores column 1 of the row picked in an ingredient chooser as the dialog's selected ingredient,
 * reloads the ingredients and notifies the dialog's listener.
 */
package dravirel.dialogs;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class IngredientSelectionListener implements IListener {

    final RecipeStepDialog d;

    IngredientSelectionListener(RecipeStepDialog d) {
        this.d = d;
    }

    @Override
    public void updateListener(Object zeile) {
        DataboxZeile z = (DataboxZeile)zeile;
        // Set before loadIngredients and the listener call, so both run with the new selection
        // already in place.
        d.selectedIngredient
                = z.get(1);
        d.loadIngredients();
        d.listener.updateListener(null);
    }

}
