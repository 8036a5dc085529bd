// Stand-in for the absent tmtemplate framework: collects the empty and invalid fields of a form and shows one message.
package tmtemplate.gui;

import java.util.ArrayList;
import java.util.List;

import tmtemplate.Controller;

public class FehlerMeldungController {
	private final Controller controller;
	private final List<String> fehler = new ArrayList<>();

	public FehlerMeldungController(final Controller controller) {
		this.controller = controller;
	}

	public void addFehlerLeeresFeld(final String feld) {
		fehler.add(controller.s("feld_ist_leer") + " " + feld);
	}

	public void addFehlerInkorrektesFeld(final String feld) {
		fehler.add(controller.s("feld_ist_ungueltig") + " " + feld);
	}

	public boolean istFehlerhaft() {
		return !fehler.isEmpty();
	}

	public void showFehlermeldung() {
		controller.showFehler(String.join("\n", fehler));
	}
}
