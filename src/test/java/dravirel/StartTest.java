/*
 * Runs the real program entry point on a background thread and drives the first-start wizard, the
 * profile dialog and the main window, while one web service serves the whole class. The wizard and
 * the profile dialog are modal, so main stays blocked inside them while the test thread finds
 * windows through Gui and clicks their buttons. Once the main window appears, start.join with a
 * timeout lets main return. Stored profiles are checked in table 2299 through a fresh controller
 * on the same data folder. Windows are cleaned up after each test, and the web service is stopped
 * after the last one.
 */
package dravirel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dravirel.profile.ProfilePanel;
import dravirel.update.MainFrame;
import webservice.WebService;
import tmtemplate.databox.DataboxZeile;

/** Der Programmstart: Assistent, Profil beim Webservice (Stand-in über den Proxy), Hauptfenster. */
class StartTest {
    static WebService webService;

    @BeforeAll
    static void webService() throws Exception {
        webService = Gui.webService();
    }

    @AfterEach
    void fensterZu() throws Exception {
        Gui.aufraeumen();
    }

    @AfterAll
    static void ende() {
        Gui.webServiceStoppen(webService);
    }

    /** Startet DraviRel.main im Hintergrund: Assistent und Profildialog sind modal. */
    static Thread starten() {
        Thread t = new Thread(() -> DraviRel.main(new String[] {"de"}));
        t.start();
        return t;
    }

    static MainFrame hauptfenster() throws Exception {
        return (MainFrame) Gui.fenster(w -> w instanceof MainFrame);
    }

    static JDialog profilDialog() throws Exception {
        // The profile dialog is matched by its exact title, so both tests depend on that text.
        return (JDialog) Gui.fenster(w -> w instanceof JDialog && "Benutzerprofil festlegen".equals(((JDialog) w).getTitle()));
    }

    static void felder(Container dialog, String... werte) throws Exception {
        // Values go into the text fields in the order Gui.alle returns them; only the first
        // werte.length fields are set, and passing more values than there are fields throws
        // IndexOutOfBoundsException.
        List<JTextField> f = Gui.alle(dialog, JTextField.class, x -> true);
        Gui.imEdt(() -> {
            for (int i = 0; i < werte.length; i++) {
                f.get(i).setText(werte[i]);
            }
        });
    }

    @Test
    void firstStartShowsWizardCreatesProfileAndOpensMainWindow() throws Exception {
        Gui.neuerDatenordner(false);
        new File(tmtemplate.TmTemplate.getDataDir(), "einstellungen.properties").delete();
        Thread start = starten();
        // The wizard is the dialog that has a "Weiter" button; the two clicks below move past its
        // pages to the profile dialog.
        Window wizard = Gui.fenster(w -> w instanceof JDialog && !Gui.alle((Container) w, javax.swing.AbstractButton.class, b -> "Weiter".equals(b.getText())).isEmpty());
        Gui.klick(Gui.knopf((Container) wizard, "Weiter"));
        Gui.klick(Gui.knopf((Container) wizard, "Weiter"));

        JDialog profil = profilDialog();
        // JPasswordField extends JTextField, so felder also fills the password fields at their
        // place in the field order.
        assertEquals(2, Gui.alle(profil, javax.swing.JPasswordField.class, x -> true).size());
        // Each round refills all four fields: the empty second value must be refused with a
        // message about the city, the address without "@" with a message about the e-mail, and the
        // third round is accepted.
        felder(profil, "Anna", "", "anna@example.org", "geheim");
        Gui.klick(Gui.knopf(profil, "Weiter"));
        assertTrue(Gui.meldung().contains("Stadt"));
        felder(profil, "Anna", "Berlin", "anna.example.org", "geheim");
        Gui.klick(Gui.knopf(profil, "Weiter"));
        assertTrue(Gui.meldung().contains("E-Mail"));
        felder(profil, "Anna", "Berlin", "anna@example.org", "geheim");
        Gui.klick(Gui.knopf(profil, "Weiter"));

        MainFrame frame = hauptfenster();
        // join returns once main has finished, or after 20 seconds at most.
        start.join(20000);
        JTabbedPane tabs = Gui.finde(frame.getContentPane(), JTabbedPane.class, x -> true);
        // The main window has four tabs, and index 2 is the profile tab.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Mein Profil", tabs.getTitleAt(2));
        Gui.imEdt(() -> tabs.setSelectedIndex(2));
        // The short pause gives the profile tab time to fill its fields after it is selected.
        Thread.sleep(300);
        ProfilePanel profilPanel = (ProfilePanel) tabs.getComponentAt(2);
        assertTrue(Gui.alle(profilPanel, JTextField.class, f -> "Anna".equals(f.getText())).size() == 1);
        DataboxZeile zeile = new RezeController("tm12_reze", "V2.01.13").getData().getTabelle(2299, 0).getZeilen().get(0);
        assertEquals("anna@example.org", zeile.get(4));
        // Column 4 of the stored profile holds the address, and column 2 must parse as a positive
        // number.
        assertTrue(Integer.parseInt(zeile.get(2)) > 0);
    }

    @Test
    void existingProfileIsReadBackOnlyWithTheRightPassword() throws Exception {
        Gui.neuerDatenordner(true);
        fremdesProfilAnlegen();
        Thread start = starten();
        JDialog profil = profilDialog();
        // Switching to the existing-profile mode comes before the fields are collected, so indexes
        // 4 and 5 refer to the address and password fields of that layout.
        Gui.imEdt(() -> Gui.finde(profil, JRadioButton.class, r -> r.getText().startsWith("Existierendes")).doClick());
        List<JTextField> f = Gui.alle(profil, JTextField.class, x -> true);
        Gui.imEdt(() -> {
            f.get(4).setText("bert@example.org");
            f.get(5).setText("falsch");
        });
        Gui.klick(Gui.knopf(profil, "Weiter"));
        // A wrong password must give exactly this message, and the dialog stays open for a second
        // attempt.
        assertEquals("Das Benutzerprofil konnte nicht gefunden werden.", Gui.meldung());
        Gui.imEdt(() -> f.get(5).setText("richtig"));
        Gui.klick(Gui.knopf(profil, "Weiter"));
        MainFrame frame = hauptfenster();
        start.join(20000);
        DataboxZeile zeile = new RezeController("tm12_reze", "V2.01.13").getData().getTabelle(2299, 0).getZeilen().get(0);
        assertEquals("Bert", zeile.get(0));
        // Name and city come back from the web service into columns 0 and 1 of the local profile.
        assertEquals("Hamburg", zeile.get(1));
    }

    /** Ein Profil, das ein anderer Rechner beim Webservice angelegt hat. */
    static void fremdesProfilAnlegen() throws Exception {
        // Registers a profile directly at the service with the MD5 hash of the password, so the
        // later lookup with the plain password succeeds only if the program hashes it the same
        // way; readAllBytes makes sure the request has completed.
        new java.net.URL("http://webservice.example/web-services/rezepte_profil_anlegen.php?n=Bert&s=Hamburg&m=bert@example.org&p="
                + tmtemplate.tmUtils.TmUtils.getMD5Hash("richtig") + "&").openStream().readAllBytes();
    }
}
