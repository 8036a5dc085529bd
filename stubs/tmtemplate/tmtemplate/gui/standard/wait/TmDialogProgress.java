// Stand-in for the absent tmtemplate framework: a modal progress dialog that a worker thread advances and closes.
package tmtemplate.gui.standard.wait;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class TmDialogProgress extends JDialog {
	final JProgressBar balken;
	private volatile boolean beendet;

	public TmDialogProgress(final JFrame owner, final String titel, final int schritte) {
		super(owner, titel, true);
		balken = new JProgressBar(0, Math.max(1, schritte));
		balken.setStringPainted(true);
		add(balken, BorderLayout.CENTER);
		setSize(400, 90);
		setLocationRelativeTo(owner);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	public void incProgress() {
		SwingUtilities.invokeLater(() -> balken.setValue(balken.getValue() + 1));
	}

	/** Schließt der Worker den Dialog, bevor er gezeigt wird, bleibt er zu. */
	@Override
	public void setVisible(final boolean b) {
		synchronized (this) {
			if (b && beendet) {
				return;
			}
			beendet |= !b;
		}
		super.setVisible(b);
	}

	@Override
	public void dispose() {
		beendet = true;
		super.dispose();
	}
}
