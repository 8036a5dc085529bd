// Stand-in for the absent tmtemplate framework: a generic callback.
package tmtemplate.einstellungen;

public interface IListener {
	void updateListener(Object obj);
}
