/*
 * Draws each list row as the model element itself, which must be a JCheckBox, so the list shows
 * the same component it stores.
 */
package dravirel.checklist;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

public class CheckBoxCellRenderer implements ListCellRenderer
{
     final CheckList list;
     
     protected CheckBoxCellRenderer(CheckList list)
     {
          this.list = list; 
     }
     
     
     @Override 
     public Component getListCellRendererComponent(JList lst,
     Object value,int index,boolean isSelected,boolean cellHasFocus)
     {
          JCheckBox c = (JCheckBox)value;
          // Only unselected rows are reset to the look-and-feel list background; selected rows
          // keep the checkbox's current background.
          if(!isSelected)
          {
               c.setBackground(UIManager.getColor("List.background"));
          }
          return c;
     }
}
