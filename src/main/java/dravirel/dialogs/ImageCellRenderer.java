/*
 * Draws a table cell as an image: the cell value is taken as a file name in the controller's image
 * directory, loaded into an icon, and shrunk to fit the row height and a 300-pixel width cap. The
 * image is shown on one shared label whose colours follow the table's selection state.
 */
package dravirel.dialogs;

import java.awt.Component;
import java.awt.Cursor;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import tmtemplate.Controller;

public class ImageCellRenderer extends DefaultTableCellRenderer {

    private Controller controller;
    /**
     * One label is reused for every cell this renderer paints, so each call must reset its text,
     * icon and colours.
     */
    private JLabel lbl = new JLabel();

    public ImageCellRenderer(Controller controller) {
        super();
        this.controller = controller;
        lbl.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        Border b = BorderFactory.createEmptyBorder(0, 5, 0, 5);
        this.setBorder(b);

        // Any value that is not a String, null included, leaves the name empty, so the path is
        // just the directory plus a separator.
        String bild = "";
        if (value instanceof String) {
            bild = (String) value;
        }

        lbl.setText(" ");
        lbl.setOpaque(true);
        String imageToLoad = controller.getImageVerz() + File.separator + bild;
        ImageIcon icon = new ImageIcon(imageToLoad);
        int border = 5;
        // The height is fitted first, keeping the aspect ratio: with row height 25 and a 100x40
        // image, the limit is 20 and the ratio 2.5, so the icon becomes 50x20.
        if (icon.getIconHeight() > (table.getRowHeight() - border)) {
            double breiteZuHoehe = (double) icon.getIconWidth() / (double) icon.getIconHeight();
            int neueBreite = (int) ((table.getRowHeight() - border) * breiteZuHoehe);
            int neueHoehe = (table.getRowHeight() - border);
            icon.setImage(icon.getImage().getScaledInstance(neueBreite, neueHoehe, java.awt.Image.SCALE_DEFAULT));
        }
        // The width is then capped at 295, again keeping the ratio and truncating the height: a
        // 600x20 image passes the height check, has ratio 30 and becomes 295x9.
        if (icon.getIconWidth() > 300 - border) {
            double breiteZuHoehe = (double) icon.getIconWidth() / (double) icon.getIconHeight();
            int neueBreite = 300 - border;
            int neueHoehe = (int) ((300 - border) / breiteZuHoehe);
            icon.setImage(icon.getImage().getScaledInstance(neueBreite, neueHoehe, java.awt.Image.SCALE_DEFAULT));
        }
        lbl.setIcon(icon);

        if (isSelected) {
            lbl.setBackground(table.getSelectionBackground());
            lbl.setForeground(table.getSelectionForeground());
        } else {
            lbl.setBackground(table.getBackground());
            lbl.setForeground(table.getForeground());
        }
        return lbl;
    }

}
