/*
 * Forwards an action event unchanged to the owning RecipeSearchPanel's printTable method.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintTableAction implements ActionListener {
     
     final RecipeSearchPanel owner;
     PrintTableAction(RecipeSearchPanel owner)
     {
          this.owner = owner;
     }

     @Override
     public void actionPerformed(ActionEvent arg0) {
          owner.printTable(arg0);
     }
}
