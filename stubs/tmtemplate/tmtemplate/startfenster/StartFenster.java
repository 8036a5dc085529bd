// Stand-in for the absent tmtemplate framework: the splash window with the version, shown at once.
package tmtemplate.startfenster;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;

import javax.swing.JLabel;
import javax.swing.JWindow;

public class StartFenster {
	private JWindow fenster;

	public StartFenster(final String version, final ImagePanel bild) {
		if (GraphicsEnvironment.isHeadless()) {
			return;
		}
		fenster = new JWindow();
		fenster.add(bild, BorderLayout.CENTER);
		fenster.add(new JLabel(version, JLabel.RIGHT), BorderLayout.SOUTH);
		fenster.pack();
		fenster.setLocationRelativeTo(null);
		fenster.setVisible(true);
	}

	public void hideStartFenster() {
		if (fenster != null) {
			fenster.dispose();
		}
	}
}
