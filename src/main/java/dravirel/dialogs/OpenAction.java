/*
 * Opens the table row the user selected in a tab, and does nothing unless exactly one row is
 * selected.
 */
package dravirel.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import tmtemplate.databox.DataboxZeile;

class OpenAction implements ActionListener
{
	final JTable table;
	final RecipeSearchPanel owner;
	
	OpenAction(RecipeSearchPanel owner, JTable table)
	{
		this.owner = owner;
		this.table = table;
	}
	
	@Override
	public void actionPerformed(ActionEvent arg0) 
	{
        int[] irow = table.getSelectedRows();

        if(irow.length!=1)
        {
             return;
        }
        
        
        DataboxZeile obj = owner.tableModel.getObjNachIndex(irow[0]);
        
        
        // The wait cursor shows while openTab runs and is reset after it returns.
        owner.setCursorWait();
        owner.reiterListener.openTab(obj);
        owner.setCursorDefault();
	}
}
