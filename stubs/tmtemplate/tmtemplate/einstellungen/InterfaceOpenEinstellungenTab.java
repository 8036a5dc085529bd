// Stand-in for the absent tmtemplate framework: asks the host to show a settings page.
package tmtemplate.einstellungen;

public interface InterfaceOpenEinstellungenTab {
	void showEinstellungenTab(int nr);
}
