// Stand-in for the absent tmtemplate framework: a list page in a modal dialog; the row the user picks goes to the listener.
package tmtemplate.einstellungen.miListe;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;

public class DialogEinstellungenDict extends JDialog {
	public DialogEinstellungenDict(final Controller controller, final PE_TAB seite, final IListener listener) {
		super(controller.getGui(), seite.getName(), true);
		final JButton auswaehlen = new JButton(controller.s("ok"));
		final JButton abbrechen = new JButton(controller.s("abbrechen"));
		auswaehlen.addActionListener(e -> {
			final DataboxZeile zeile = seite.getAusgewaehlt();
			dispose();
			if (zeile != null) {
				listener.updateListener(zeile);
			}
		});
		abbrechen.addActionListener(e -> dispose());
		final JPanel knoepfe = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		knoepfe.add(auswaehlen);
		knoepfe.add(abbrechen);
		add(seite, BorderLayout.CENTER);
		add(knoepfe, BorderLayout.SOUTH);
		setSize(seite.config.dialogSize);
		setLocationRelativeTo(controller.getGui());
	}
}
