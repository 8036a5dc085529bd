// Stand-in for the absent tmtemplate framework: a panel that paints the splash image.
package tmtemplate.startfenster;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ImagePanel extends JPanel {
	private final Image bild;

	public ImagePanel(final Image bild) {
		this.bild = new ImageIcon(bild).getImage();
		setPreferredSize(new Dimension(Math.max(1, this.bild.getWidth(null)), Math.max(1, this.bild.getHeight(null))));
	}

	@Override
	protected void paintComponent(final Graphics g) {
		super.paintComponent(g);
		g.drawImage(bild, 0, 0, this);
	}
}
