/*
 * Flips the checked state of the clicked item in a CheckList, skipping disabled items.
 */
package dravirel.checklist;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

class CheckListMouseHandler extends MouseAdapter 
{
     final CheckList list;
     CheckListMouseHandler(CheckList list)
     {
          this.list = list;
     }
     
     @Override
     public void mousePressed(MouseEvent e)
     {
          // Returns -1 only for an empty list; a click below the last row maps to the last row.
          int index = list.locationToIndex(e.getPoint());
          if(index!=-1)
          {
               JCheckBox checkbox = (JCheckBox)(list.getModel().getElementAt(index));
               if(checkbox.isEnabled())
               {
                    checkbox.setSelected(!checkbox.isSelected());
                    // The checkbox is not a live child component, so the list must repaint to show
                    // the toggle.
                    list.repaint();
               }
          }
     }
}
