/*
 * Turns the row picked in an ingredient chooser into a new filter entry: column 1 becomes column 0
 * of a new row in table 2205, then the panel reloads.
 */
package dravirel.dialogs;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

class FilterIngredientSelectionListener implements IListener {
   final RecipeSearchPanel panel;

   FilterIngredientSelectionListener(RecipeSearchPanel panel) {
      this.panel = panel;
   }

   @Override
   public void updateListener(Object obj) {
      DataboxZeile editedRecipeRow = (DataboxZeile)obj;
      String newRecipeName = editedRecipeRow.get(1);
      DataboxZeile newRecipe = this.panel.controller.newDto();
      newRecipe.set(0, newRecipeName);
      // The row is added before both refreshes, so the rebuilt ingredient list and table already
      // contain it.
      this.panel.controller.getData().add(2205, newRecipe);
      this.panel.refreshIngredientList();
      this.panel.refreshTable();
   }
}
