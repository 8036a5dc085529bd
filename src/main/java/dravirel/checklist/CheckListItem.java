/*
 * Labels a checkbox with an object's toString, keeping the object privately.
 */
package dravirel.checklist;

import javax.swing.JCheckBox;

public class CheckListItem extends JCheckBox
{
	private Object value;
	public CheckListItem(Object obj)
	{
		super();
		value = obj;
		setText(obj.toString());
	}
}
