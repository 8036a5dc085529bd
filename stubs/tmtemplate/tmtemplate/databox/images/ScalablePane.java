// Stand-in for the absent tmtemplate framework: a picture scaled to its panel, keeping its proportions.
package tmtemplate.databox.images;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ScalablePane extends JPanel {
	private final Image bild;

	public ScalablePane(final Image bild) {
		this.bild = bild;
	}

	@Override
	protected void paintComponent(final Graphics g) {
		super.paintComponent(g);
		final int bw = bild.getWidth(null);
		final int bh = bild.getHeight(null);
		if (bw <= 0 || bh <= 0) {
			return;
		}
		final double f = Math.min((double) getWidth() / bw, (double) getHeight() / bh);
		final int w = (int) (bw * f);
		final int h = (int) (bh * f);
		g.drawImage(bild, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, this);
	}
}
