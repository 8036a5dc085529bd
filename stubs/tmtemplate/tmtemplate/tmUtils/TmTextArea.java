// Stand-in for the absent tmtemplate framework: text-area helpers.
package tmtemplate.tmUtils;

import java.awt.KeyboardFocusManager;
import java.util.Collections;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class TmTextArea {
	public static void setEnabled(final JTextArea area, final boolean enabled) {
		area.setEditable(enabled);
		area.setBackground(UIManager.getColor(enabled ? "TextArea.background" : "Panel.background"));
	}

	/** Tab und Shift-Tab wechseln das Feld, statt ein Tabzeichen einzufügen. */
	public static void turnOffTabs(final JTextArea area) {
		area.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
		area.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
	}
}
