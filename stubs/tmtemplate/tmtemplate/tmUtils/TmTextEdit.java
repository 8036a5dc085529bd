// Stand-in for the absent tmtemplate framework: text-field helpers.
package tmtemplate.tmUtils;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class TmTextEdit {
	public static void setEnabled(final JTextField feld, final boolean enabled) {
		feld.setEditable(enabled);
		feld.setBackground(UIManager.getColor(enabled ? "TextField.background" : "Panel.background"));
	}

	public static void setMaxLength(final JTextField feld, final int max) {
		((AbstractDocument) feld.getDocument()).setDocumentFilter(new DocumentFilter() {
			@Override
			public void insertString(final FilterBypass fb, final int off, final String text, final AttributeSet a) throws BadLocationException {
				replace(fb, off, 0, text, a);
			}

			@Override
			public void replace(final FilterBypass fb, final int off, final int len, final String text, final AttributeSet a) throws BadLocationException {
				final int frei = max - (fb.getDocument().getLength() - len);
				if (text != null && text.length() > frei) {
					super.replace(fb, off, len, text.substring(0, Math.max(0, frei)), a);
				} else {
					super.replace(fb, off, len, text, a);
				}
			}
		});
	}
}
