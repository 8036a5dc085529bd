// Stand-in for the absent tmtemplate framework: the wait-cursor callback.
package tmtemplate.gui.andere;

public interface InterfaceWaitCursor {
	void setCursorWait();

	void setCursorDefault();
}
