/*
 * Deletes the rows selected in the owner's table once the user confirms, and cancels the whole
 * deletion if any selected row carries "A" in column 21. Selected view indices are mapped to row
 * objects through the owner's table model. The column-5 values of those rows form the confirmation
 * text. Each confirmed row is then removed from the controller's data under 2200 and from the tab
 * listener, and the table is refreshed.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class DeleteAction implements ActionListener
{
	final JTable table;
	final RecipeSearchPanel owner;
	
	DeleteAction(RecipeSearchPanel owner, JTable table)
	{
		this.owner = owner;
		this.table = table;
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) 
	{
        int[] irow = table.getSelectedRows();
        List<DataboxZeile> objs = new ArrayList<DataboxZeile>();
        
        String msg = "";
        for (int i=0;i<irow.length;i++)
        {
             DataboxZeile obj = owner.tableModel.getObjNachIndex(irow[i]);
             if (obj != null)
             {
                  // entries marked "A" in column 21 must not be deleted
                  String art = obj.get(21);
                  if (art.equals("A"))
                  {
                     	String msg1 = owner.controller.s("dieser_eintrag_kann_nicht_geloescht_werden.");
                       owner.controller.showFehler(msg1);
                       // Returning here aborts before any removal, so a single protected row
                       // cancels the deletion of every selected row.
                       return;
                  }
                  objs.add(obj);
                  // Each entry gets its own leading newline; for rows named X and Y, msg becomes
                  // "\nX\nY".
                  msg = msg + "\n" + obj.get(5);
             }
        }
        
        String msg2 = owner.controller.s("wollen_sie_wirklich_folgende_objekte_loeschen");
        int dialogResult = JOptionPane.showConfirmDialog(null, msg2 + "\n" + msg,owner.controller.s("bestaetigung"),JOptionPane.YES_NO_OPTION);
        // Choosing No or closing the dialog leaves all data untouched.
        if(dialogResult != JOptionPane.YES_OPTION)
        {
             return;
        }
        
        // Only non-null rows were collected, so every object here came from the selection.
        for (DataboxZeile obj : objs)
        {
            owner.controller.getData().remove(2200,obj);
            owner.reiterListener.deleteObjGui(obj);
        }
        
        owner.refreshTable();
	}
}
