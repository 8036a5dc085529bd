/*
 * Builds a single-selection JList of CheckListItem checkboxes, drawn by CheckBoxCellRenderer and
 * toggled on click by CheckListMouseHandler. The model must hold only CheckListItem objects, since
 * setEnabled and getSelectedTexts cast each element.
 */
package dravirel.checklist;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

public class CheckList extends JList
{
	public CheckList()
	{
		setCellRenderer(new dravirel.checklist.CheckBoxCellRenderer(this));
		addMouseListener(new CheckListMouseHandler(this));
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	
	
	@Override
	public void setEnabled(boolean enable)
	{
	     // The list's own enabled state is not changed; each item is set instead, so the mouse
	     // handler ignores disabled items.
	     for(int i=0;i<getModel().getSize();i++)
	     {
	          CheckListItem item = (CheckListItem)getModel().getElementAt(i);
	          item.setEnabled(enable);
	     }
	     // Items are painted only through the renderer, so the list must repaint to show the
	     // change.
	     repaint();
	}
	
	public List getSelectedTexts()
	{
	     List names = new ArrayList();
	     
	     for(int i=0;i<this.getModel().getSize();i++)
          {
               CheckListItem item = (CheckListItem)getModel().getElementAt(i);
               // This is the checkbox's checked state, not row selection; names keep model order
               // and the list is empty when nothing is checked.
               if(item.isSelected())
               {
                    names.add(item.getText());
               }
          }
	     
	     return names;
	}
}
