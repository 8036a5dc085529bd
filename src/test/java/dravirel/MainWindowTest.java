/*
 * Runs the whole program in this JVM against a prepared data folder and a local web service, then
 * drives the main window the way a user would. Each test gets a fresh data folder with a profile,
 * two recipes and three comments, written through a separate controller before DraviRel.main
 * starts. The web service is started once for the class and is reached through the JVM proxy
 * settings. Tests find components by type, text or private field name, act on the event thread,
 * and close every window afterwards.
 */
package dravirel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dravirel.comments.RecipeCommentsPanel;
import dravirel.dialogs.RecipeEditPanel;
import dravirel.net.RecipeUpdateDialog;
import dravirel.profile.ProfilePanel;
import dravirel.update.MainFrame;
import webservice.WebService;

/** Das Hauptfenster: der Reiter Kommentare und Bewertungen, das Profil nach einem Neustart und die Menüs. */
class MainWindowTest {
    /**
     * Shared by all tests in the class; it is started before the first test and stopped after the
     * last.
     */
    static WebService webService;
    File daten;
    MainFrame frame;
    JTabbedPane tabs;

    @BeforeAll
    static void webService() throws Exception {
        webService = Gui.webService();
    }

    @AfterAll
    static void ende() {
        Gui.webServiceStoppen(webService);
    }

    /** Ein Datenordner wie nach früheren Starts: Profil, zwei Rezepte vom Server, drei Kommentare. */
    static File vorbereiten() throws Exception {
        File daten = Gui.neuerDatenordner(true);
        // A controller separate from the program's own, so the rows it writes are already in the
        // folder when DraviRel.main starts and reads it.
        RezeController c = new RezeController("tm12_reze", "V2.01.13");
        WebServiceJobsTest.zeile(c, 2299, "Anna", "Berlin", "7", "2026-01-02", "anna@example.org", "x", "");
        WebServiceJobsTest.zeile(c, 2200, "", "", "", "", "uuid-5", "Tomatensuppe", "DE-5", "Suppen");
        WebServiceJobsTest.zeile(c, 2200, "", "", "", "", "uuid-6", "Gulasch", "DE-6", "Hauptspeisen");
        // The three comment rows carry timestamps on 1, 2 and 3 December. Comments 11 and 12
        // belong to recipe DE-5 and comment 13 to DE-6, and only 11 has an empty last value.
        WebServiceJobsTest.zeile(c, 2212, "11", "DE-5", "2026-12-01 18:30:00.0", "", "4", "Lecker", "3", "Bert", "Hamburg", "2026-01-01", "", "", "Tomatensuppe", "Suppen", "J", "");
        WebServiceJobsTest.zeile(c, 2212, "12", "DE-5", "2026-12-02 09:15:00.0", "", "2", "Zu salzig", "4", "Cem", "Köln", "2026-02-01", "", "", "Tomatensuppe", "Suppen", "J", "J");
        WebServiceJobsTest.zeile(c, 2212, "13", "DE-6", "2026-12-03 12:00:00.0", "", "5", "Super", "3", "Bert", "Hamburg", "2026-01-01", "", "", "Gulasch", "Hauptspeisen", "J", "J");
        return daten;
    }

    @BeforeEach
    void starten() throws Exception {
        daten = vorbereiten();
        // The program starts on its own thread, so this thread can keep polling for the main
        // window instead of blocking in main.
        new Thread(() -> DraviRel.main(new String[] {"de"})).start();
        frame = (MainFrame) Gui.fenster(w -> w instanceof MainFrame);
        tabs = Gui.finde(frame.getContentPane(), JTabbedPane.class, x -> true);
        Thread.sleep(1000);
    }

    @AfterEach
    void zu() throws Exception {
        Gui.aufraeumen();
    }

    List<String> kommentare(JTable t) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < t.getRowCount(); i++) {
            l.add(t.getValueAt(i, 6).toString());
        }
        return l;
    }

    JMenu menu(String text) {
        JMenuBar bar = frame.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++) {
            if (bar.getMenu(i).getText().equals(text)) {
                return bar.getMenu(i);
            }
        }
        throw new AssertionError(text);
    }

    AbstractButton eintrag(String menu, String text) {
        return Gui.knopf(menu(menu).getPopupMenu(), text);
    }

    @Test
    void commentsAreBrowsedFilteredShownInDetailAndOpenTheirRecipe() throws Exception {
        Gui.imEdt(() -> tabs.setSelectedIndex(1));
        RecipeCommentsPanel panel = (RecipeCommentsPanel) tabs.getComponentAt(1);
        JTable t = Gui.feld(panel, "commentTable");
        // Newest first: 13 (3 December), then 12, then 11.
        assertEquals(List.of("Super", "Zu salzig", "Lecker"), kommentare(t));
        // Row 2 is comment 11, whose stored "2026-12-01 18:30:00.0" is split into a date column
        // and a time column.
        assertEquals("01.12.2026", t.getValueAt(2, 0));
        assertEquals("18:30:00", t.getValueAt(2, 1));
        assertEquals("Tomatensuppe", t.getValueAt(2, 7));

        Gui.imEdt(() -> Gui.<JTextField>feldOhneFehler(panel, "recipeNumberField").setText("DE-5"));
        assertEquals(List.of("Zu salzig", "Lecker"), kommentare(t));
        // Of the two DE-5 comments, only 11 has an empty last value, and it is the one the
        // only-new filter drops.
        Gui.imEdt(() -> Gui.<JCheckBox>feldOhneFehler(panel, "onlyNewCheck").doClick());
        assertEquals(List.of("Zu salzig"), kommentare(t));

        RezeController c = WebServiceJobsTest.controllerVon(frame);
        // Row 14 is written straight into the program's own controller, so the table shows it only
        // after the refresh button.
        WebServiceJobsTest.zeile(c, 2212, "14", "DE-5", "2026-12-04 08:00:00.0", "", "3", "Neu dazu", "3", "Bert", "Hamburg", "2026-01-01", "", "", "Tomatensuppe", "Suppen", "J", "J");
        Gui.klick(Gui.feld(panel, "refreshButton"));
        assertEquals(List.of("Neu dazu", "Zu salzig"), kommentare(t));

        Gui.imEdt(() -> {
            t.setRowSelectionInterval(1, 1);
            // Row 1 is comment 12, so the detail fields show its rating 2 as "2 Sterne", the user
            // Cem and its text.
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 25, 1, false, MouseEvent.BUTTON1));
        });
        assertEquals("2 Sterne", Gui.<JTextField>feld(panel, "ratingField").getText());
        assertEquals("Cem", Gui.<JTextField>feld(panel, "userField").getText());
        assertEquals("Zu salzig", Gui.<javax.swing.JTextArea>feld(panel, "commentArea").getText());

        Gui.klick(Gui.feld(panel, "settingsButton"));
        Window w = Gui.fenster(x -> !Gui.alle((Container) x, JPopupMenu.class, JPopupMenu::isShowing).isEmpty());
        JPopupMenu popup = Gui.finde((Container) w, JPopupMenu.class, JPopupMenu::isShowing);
        assertTrue(Gui.alle(popup, JCheckBoxMenuItem.class, i -> i.getText().equals("Bewertung")).size() == 1);
        Gui.imEdt(() -> popup.setVisible(false));

        // die rechte Maustaste bietet den hier verborgenen Knopf "Neuer Kommentar" nicht an
        Gui.imEdt(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 25, 1, true, MouseEvent.BUTTON3)));
        // The press is sent with popupTrigger set. The context menu it opens is found the same way
        // as the settings popup: as a showing JPopupMenu in any window.
        JPopupMenu rechts = Gui.finde((Container) Gui.fenster(x -> !Gui.alle((Container) x, JPopupMenu.class, JPopupMenu::isShowing).isEmpty()), JPopupMenu.class, JPopupMenu::isShowing);
        assertEquals(List.of("Einstellungen"), Gui.alle(rechts, javax.swing.JMenuItem.class, i -> true).stream().map(javax.swing.JMenuItem::getText).toList());
        Gui.imEdt(() -> rechts.setVisible(false));

        // The selected comment belongs to DE-5, which is the number of Tomatensuppe. Opening its
        // recipe therefore switches to tab 0 and shows that recipe's edit panel.
        Gui.klick(Gui.knopf(panel, "Rezept öffnen"));
        assertEquals(0, tabs.getSelectedIndex());
        RecipeEditPanel rezept = Gui.finde(frame.getContentPane(), RecipeEditPanel.class, RecipeEditPanel::isShowing);
        assertTrue(rezept.getPanelTitelEdit().equals("Tomatensuppe"));
    }

    @Test
    void profileTabShowsTheProfileAfterARestart() throws Exception {
        Gui.imEdt(() -> tabs.setSelectedIndex(2));
        Thread.sleep(300);
        ProfilePanel profil = (ProfilePanel) tabs.getComponentAt(2);
        // The profile row written before start holds the e-mail address and the date 2026-01-02,
        // which the panel shows as 02.01.2026.
        assertEquals(1, Gui.alle(profil, JTextField.class, f -> f.getText().equals("anna@example.org")).size());
        assertEquals(1, Gui.alle(profil, JTextField.class, f -> f.getText().equals("02.01.2026")).size());
    }

    @Test
    void menusRunTheUpdateBackupNewRecipeScreenshotSettingsAndAbout() throws Exception {
        // The update dialog is only checked for appearing and is then disposed.
        Gui.klick(eintrag("Datei", "Programm aktualisieren"));
        Window update = Gui.fenster(x -> x instanceof RecipeUpdateDialog);
        Gui.imEdt(update::dispose);

        File sicherung = new File(Files.createTempDirectory("sicherung").toFile(), "sicherung.zip");
        Gui.klick(eintrag("Datei", "Datensicherung"));
        Gui.datei(sicherung);
        assertTrue(Gui.meldung().contains(sicherung.getName()));
        try (ZipFile zip = new ZipFile(sicherung)) {
            // The backup holds at least the comment table's file and the settings file that
            // neuerDatenordner wrote.
            assertTrue(zip.getEntry("tabelle_2212.ser") != null);
            assertTrue(zip.getEntry("einstellungen.properties") != null);
        }

        Gui.klick(eintrag("Anlegen", "Rezept"));
        JTabbedPane rezepte = Gui.finde(frame.getRecipePanel(), JTabbedPane.class, x -> true);
        assertEquals("Neues Rezept", rezepte.getTitleAt(1));
        assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), ((javax.swing.JMenuItem) eintrag("Anlegen", "Rezept")).getAccelerator());

        File bild = new File(sicherung.getParentFile(), "fenster.png");
        Gui.klick(eintrag("Extras", "Bildschirmfoto speichern"));
        Gui.datei(bild);
        BufferedImage png = ImageIO.read(bild);
        assertEquals(frame.getWidth(), png.getWidth());

        Gui.klick(eintrag("Einstellungen", "Zutaten"));
        assertEquals(3, tabs.getSelectedIndex());
        // vorbereiten writes no rows for this table, so the more than 50 rows come from the
        // program itself.
        assertTrue(Gui.alle((Container) tabs.getComponentAt(3), JTable.class, JTable::isShowing).get(0).getRowCount() > 50);

        Gui.klick(eintrag("Programm", "Über Reze"));
        String ueber = Gui.meldung();
        // The about text names the version string that vorbereiten also passes to its controller,
        // as well as the word demo.
        assertTrue(ueber.contains("V2.01.13") && ueber.contains("demo"));
    }

    /** Beenden im Menü und Schließen des Fensters enden das Programm (in einer eigenen JVM). */
    @Test
    void exitMenuAndClosingTheWindowEndTheProgram() throws Exception {
        // The program started by starten is closed first; each child JVM then starts its own copy
        // on the same data folder.
        Gui.aufraeumen();
        for (String wie : List.of("menu", "fenster")) {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            // The child runs Beenden with the same class path and uses the folder two levels above
            // the data folder as user.home; its output is discarded.
            Process p = new ProcessBuilder(java, "-Duser.home=" + daten.getParentFile().getParent(), "-cp", System.getProperty("java.class.path"), "dravirel.Beenden", wie)
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            assertTrue(p.waitFor(60, TimeUnit.SECONDS));
            // Beenden calls System.exit(3) ten seconds after its action, so exit value 0 shows
            // that the program ended on its own. The message wie names which way failed.
            assertEquals(0, p.exitValue(), wie);
        }
    }
}
