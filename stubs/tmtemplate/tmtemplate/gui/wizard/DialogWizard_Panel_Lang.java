// Stand-in for the absent tmtemplate framework: the first-start wizard page of the language.
package tmtemplate.gui.wizard;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;

public class DialogWizard_Panel_Lang extends JPanel {
	public DialogWizard_Panel_Lang(final Controller controller) {
		final JComboBox<String> sprache = new JComboBox<>(new String[] {"de", "en", "ru", "fr", "es", "it"});
		sprache.setSelectedItem(controller.getLang());
		sprache.addActionListener(e -> controller.setLang((String) sprache.getSelectedItem()));
		add(new JLabel(controller.s("sprache") + ":"));
		add(sprache);
	}
}
