// Stand-in for the absent tmtemplate framework: the form-change callback.
package tmtemplate.tmUtils;

public interface TmListenersInterface {
	boolean isFormInitialisiert();

	void feldeGeaendert(int feldNr);
}
