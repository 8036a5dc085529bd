// Stand-in for the absent tmtemplate framework: the settings page of the date and number formats.
package tmtemplate.einstellungen;

import java.awt.GridLayout;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tmtemplate.Controller;

public class PanelEinstellungenFormate extends JPanel {
	static final String[] DATUMSFORMATE = {"dd.MM.yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd"};
	static final String[] ZAHLENFORMATE = {"de", "en", "fr", "ru", "es", "it"};

	public PanelEinstellungenFormate(final Controller controller) {
		super(new GridLayout(0, 2, 8, 8));
		setName(controller.s("formate"));
		final JComboBox<String> datum = new JComboBox<>(DATUMSFORMATE);
		datum.setSelectedItem(controller.getFormatDatum());
		datum.addActionListener(e -> controller.setEinstellung("format.datum", (String) datum.getSelectedItem()));
		final JComboBox<String> zahl = new JComboBox<>(ZAHLENFORMATE);
		zahl.setSelectedItem(controller.getFormatZahl());
		zahl.addActionListener(e -> controller.setEinstellung("format.zahl", (String) zahl.getSelectedItem()));
		add(new JLabel(controller.s("datumsformat") + " (" + new SimpleDateFormat(controller.getFormatDatum()).format(new Date()) + ")"));
		add(datum);
		add(new JLabel(controller.s("zahlenformat") + " (" + NumberFormat.getIntegerInstance(Locale.forLanguageTag(controller.getFormatZahl())).format(5444) + ")"));
		add(zahl);
	}
}
