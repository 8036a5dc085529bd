// Stand-in for the absent tmtemplate framework: wires Swing fields to the form-change callbacks.
package tmtemplate.tmUtils;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import tmtemplate.einstellungen.IListener;

public class TmListeners {
	public static void initListener(final TmListenersInterface listener, final JComponent feld, final int feldNr) {
		final Runnable geaendert = () -> {
			if (listener.isFormInitialisiert()) {
				listener.feldeGeaendert(feldNr);
			}
		};
		if (feld instanceof JTextComponent) {
			((JTextComponent) feld).getDocument().addDocumentListener(new DocumentListener() {
				@Override
				public void insertUpdate(final DocumentEvent e) {
					geaendert.run();
				}

				@Override
				public void removeUpdate(final DocumentEvent e) {
					geaendert.run();
				}

				@Override
				public void changedUpdate(final DocumentEvent e) {
					geaendert.run();
				}
			});
		} else if (feld instanceof JComboBox) {
			((JComboBox<?>) feld).addActionListener(e -> geaendert.run());
		} else if (feld instanceof AbstractButton) {
			((AbstractButton) feld).addItemListener(e -> geaendert.run());
		}
	}

	public static void initEnterListener(final TmListenersInterface listener, final JTextField feld, final int feldNr) {
		feld.addActionListener(e -> {
			if (listener.isFormInitialisiert()) {
				listener.feldeGeaendert(feldNr);
			}
		});
	}

	public static void initEnterListener(final IListener listener, final JTextField feld) {
		feld.addActionListener(e -> listener.updateListener(null));
	}
}
