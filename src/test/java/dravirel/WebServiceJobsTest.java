/*
 * Exercises the jobs that run against the web service: uploading a recipe, fetching it into a
 * second data folder, commenting on it, and the notices shown by the update check. Each start
 * writes a profile into a fresh folder, launches DraviRel.main on its own thread and picks up the
 * new main window, whose private controller is read by reflection. In the upload test, folder A
 * uploads a recipe with pictures; then folder B fetches it through the update dialog and posts a
 * comment, and an update check on A brings that comment back. The last test writes an announcement
 * file into the service directory and puts the folder at a chosen start count before launching.
 */
package dravirel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dravirel.dialogs.RecipeEditPanel;
import dravirel.net.RecipeUpdateDialog;
import dravirel.update.MainFrame;
import dravirel.update.UpdateDetailsDialog;
import dravirel.update.UpdateDialog;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmUtils;
import webservice.WebService;

/** Hochladen, Abgleich auf einem zweiten Rechner, Kommentare und die Hinweise der Update-Prüfung über den Stand-in. */
class WebServiceJobsTest {
    static WebService webService;
    /**
     * The service's directory is where the announcement file is written, and it is deleted again
     * at the end of that test.
     */
    static File wsVerz;

    @BeforeAll
    static void webService() throws Exception {
        webService = Gui.webService();
        wsVerz = webService.getVerz();
    }

    @AfterEach
    void fensterZu() throws Exception {
        Gui.aufraeumen();
    }

    @AfterAll
    static void ende() {
        Gui.webServiceStoppen(webService);
    }

    /** Ein frischer Datenordner mit Profil (wie nach dem Profildialog); dann startet das Programm. */
    static MainFrame starten() throws Exception {
        Gui.neuerDatenordner(true);
        RezeController c = new RezeController("tm12_reze", "V2.01.13");
        DataboxZeile profil = c.newDto();
        // Column 4 holds the address and column 5 the MD5 hash of the password, as the profile
        // dialog stores them.
        String[] werte = {"Anna", "Berlin", "7", "2026-01-02", "anna@example.org", TmUtils.getMD5Hash("geheim"), ""};
        for (int i = 0; i < werte.length; i++) {
            profil.set(i, werte[i]);
        }
        // The profile is stored before main runs, so the start finds one already in place.
        c.getData().add(2299, profil);
        new Thread(() -> DraviRel.main(new String[] {"de"})).start();
        MainFrame frame = neuesHauptfenster();
        // The pause lets the work done on start settle before the test drives the window.
        Thread.sleep(1500);
        return frame;
    }

    static MainFrame neuesHauptfenster() throws Exception {
        // Frames already named "alt" are skipped, and each frame found is renamed at once, so a
        // second start in the same test returns the new window and not the first.
        MainFrame frame = (MainFrame) Gui.fenster(w -> w instanceof MainFrame && !"alt".equals(w.getName()));
        frame.setName("alt");
        return frame;
    }

    static RezeController controllerVon(MainFrame frame) throws Exception {
        java.lang.reflect.Field f = MainFrame.class.getDeclaredField("controller");
        f.setAccessible(true);
        return (RezeController) f.get(frame);
    }

    static String bild(RezeController c, String farbe) throws Exception {
        String name = farbe + ".jpg";
        // A new TYPE_INT_RGB image is all black, so the colour only makes the file name differ,
        // not the content.
        BufferedImage b = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(b, "jpg", new File(c.getImageVerz(), name));
        return name;
    }

    static DataboxZeile zeile(RezeController c, int tabelle, String... werte) {
        DataboxZeile z = c.newDto();
        for (int i = 0; i < werte.length; i++) {
            z.set(i, werte[i]);
        }
        c.getData().add(tabelle, z);
        return z;
    }

    static List<DataboxZeile> vonRezept(RezeController c, int tabelle, String uuid) {
        // Rows of one recipe are the rows whose column 0 holds its uuid.
        return c.getData().getTabelle(tabelle, 0).getZeilen().stream().filter(z -> z.get(0).equals(uuid)).collect(Collectors.toList());
    }

    static void aktualisieren() throws Exception {
        Window d = Gui.fenster(w -> w instanceof RecipeUpdateDialog);
        Gui.klick(Gui.knopf((Container) d, "Aktualisieren"));
        // Waits up to 50 × 100 ms = 5 s for the dialog to close, then 1.5 s more for the fetched
        // data to land.
        for (int i = 0; i < 50 && d.isShowing(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(1500);
    }

    static String holen(String php) throws Exception {
        // A plain GET on the service path; the body is decoded as UTF-8 so that tags and texts can
        // be searched.
        return new String(new URL("http://webservice.example/web-services/" + php).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    void uploadedRecipeReachesASecondFolderWithPicturesAndItsCommentComesBack() throws Exception {
        MainFrame fa = starten();
        RezeController a = controllerVon(fa);
        String uuid = "0b5e6a3c-uuid-suppe";
        DataboxZeile rezept = a.newDto();
        // Column 4 holds the uuid, column 5 the title and column 15 the recipe picture; the step
        // rows below keep their picture name in column 2.
        String[] werte = {"2026-12-01 10:00:00.0", "", "2026-12-01 10:00:00.0", "", uuid, "Tomatensuppe", "1", "Suppen", "Mittagessen", "Pfanne", "Leicht", "suppe", "30", "250", "Einfach.", bild(a, "rot")};
        for (int i = 0; i < werte.length; i++) {
            rezept.set(i, werte[i]);
        }
        a.getData().add(2200, rezept);
        zeile(a, 2210, uuid, "Tomate", "Gemüse", "500", "g");
        zeile(a, 2211, uuid, "1", bild(a, "gruen"), "Tomate", "Schneiden.");
        zeile(a, 2211, uuid, "2", bild(a, "blau"), "", "Kochen.");

        Gui.imEdt(() -> fa.openRecipe(rezept));
        RecipeEditPanel tab = Gui.finde(fa.getContentPane(), RecipeEditPanel.class, RecipeEditPanel::isShowing);
        // fehlt ein Bild, meldet das Hochladen den Fehler und keinen Erfolg
        File blau = new File(a.getImageVerz(), vonRezept(a, 2211, uuid).get(1).get(2));
        // Renaming the second step's picture makes the first upload fail, and renaming it back
        // lets the second one succeed.
        File weg = new File(blau.getPath() + ".weg");
        blau.renameTo(weg);
        Gui.klick(Gui.knopf(tab, "Rezept hochladen"));
        Window fehlschlag = Gui.fenster(w -> w instanceof JDialog && "Rezept hochladen".equals(((JDialog) w).getTitle()));
        Gui.klick(Gui.knopf((Container) fehlschlag, "Rezept hochladen"));
        assertEquals("Bitte versuchen Sie es später noch einmal.", Gui.meldung());
        Thread.sleep(1000);
        assertFalse(fehlschlag.isShowing());
        // Column 23 stays empty after the failed upload and turns to "J" only after a successful
        // one.
        assertEquals("", rezept.get(23));
        weg.renameTo(blau);
        Gui.klick(Gui.knopf(tab, "Rezept hochladen"));
        Window upload = Gui.fenster(w -> w instanceof JDialog && "Rezept hochladen".equals(((JDialog) w).getTitle()));
        Gui.klick(Gui.knopf((Container) upload, "Rezept hochladen"));
        assertEquals("Das Rezept ist erfolgreich hochgeladen.", Gui.meldung());
        assertEquals("J", rezept.get(23));
        assertTrue(holen("rezepte_get_rezepte_1.php?l=de&n=0&").contains("<uuid>" + uuid + "</uuid>"));

        // A second start uses its own new folder, so it plays a second computer that knows the
        // recipe only from the service.
        MainFrame fb = starten();
        RezeController b = controllerVon(fb);
        aktualisieren();
        DataboxZeile kopie = b.getData().getTabelle(2200, 0).suchen(4, uuid);
        // The fetched copy gets a reference starting with "DE-" in column 6 and "J" in column 24,
        // together with its one ingredient row and two step rows.
        assertTrue(kopie.get(6).startsWith("DE-"));
        assertEquals("J", kopie.get(24));
        assertEquals(1, vonRezept(b, 2210, uuid).size());
        assertEquals(2, vonRezept(b, 2211, uuid).size());
        Gui.imEdt(() -> fb.openRecipe(kopie));
        Thread.sleep(2000);
        // Opening the copy loads its pictures: the recipe picture plus the two step pictures make
        // three files.
        assertEquals(3, new File(b.getImageVerz()).list().length);

        RecipeEditPanel tabB = Gui.finde(fb.getContentPane(), RecipeEditPanel.class, RecipeEditPanel::isShowing);
        Gui.klick(Gui.knopf(tabB, "Neuer Kommentar"));
        Window kommentar = Gui.fenster(w -> w instanceof JDialog && "Neuer Kommentar".equals(((JDialog) w).getTitle()));
        // Saving an empty comment must be refused with a message about the comment; the dialog
        // stays open for the text.
        Gui.klick(Gui.knopf((Container) kommentar, "Speichern"));
        assertTrue(Gui.meldung().contains("Kommentar"));
        Gui.imEdt(() -> Gui.finde((Container) kommentar, JTextArea.class, x -> true).setText("Sehr gut!"));
        Gui.klick(Gui.knopf((Container) kommentar, "Speichern"));
        assertTrue(holen("rezepte_get_rezepte_4.php?l=de&n=0&").contains("<komment>Sehr gut!</komment>"));
        dravirel.comments.RecipeCommentsPanel eigene = Gui.finde(tabB, dravirel.comments.RecipeCommentsPanel.class, x -> true);
        // The panel's private commentTable is read through Gui.feld and must show the one new
        // comment.
        assertEquals(1, Gui.<javax.swing.JTable>feld(eigene, "commentTable").getRowCount());

        // The first item of the first menu starts the update check on folder A, which opens the
        // update dialog that aktualisieren confirms.
        JMenuItem pruefen = fa.getJMenuBar().getMenu(0).getItem(0);
        Gui.klick(pruefen);
        aktualisieren();
        DataboxZeile angekommen = a.getData().getTabelle(2212, 0).suchen(5, "Sehr gut!");
        // The comment arrives in table 2212 with the copy's reference in column 1 and "J" in
        // column 15, and column 6 of A's own recipe now holds the same reference.
        assertEquals(kopie.get(6), angekommen.get(1));
        assertEquals("J", angekommen.get(15));
        assertEquals(kopie.get(6), rezept.get(6));
    }

    @Test
    void updateCheckShowsTheNoticeAndTheNewVersionOnTheirStarts() throws Exception {
        File ank = new File(wsVerz, "ankuendigung.properties");
        // The announcement names a newer current version, a notice text and its link.
        Files.writeString(ank.toPath(), "cur_vers=V2.02.00\nwerbung_txt=Neue Rezepte jede Woche\nwerbung_http=http://vendor.example/de/news.php\n");
        Gui.neuerDatenordner(true);
        // Each controller counts as a start, so after 68 of them the program's own start is the
        // 69th, the start on which the notice is expected.
        for (int i = 0; i < 68; i++) {
            new RezeController("tm12_reze", "V2.01.13");
        }
        File daten = tmtemplate.TmTemplate.getDataDir();
        MainFrame frame = startenImOrdner();
        Window hinweis = Gui.fenster(w -> w instanceof UpdateDetailsDialog);
        assertEquals("Neue Rezepte jede Woche", Gui.finde((Container) hinweis, JTextArea.class, x -> true).getText());
        Gui.klick(Gui.knopf((Container) hinweis, "Mehr Details"));
        assertFalse(hinweis.isShowing());
        // "Mehr Details" closes the notice, and the link must then appear in log.txt in the data
        // folder.
        assertTrue(Files.readString(new File(daten, "log.txt").toPath()).contains("http://vendor.example/de/news.php"));

        Window version = Gui.fenster(w -> w instanceof UpdateDialog);
        // Calls the action that the root pane binds to Escape, which must close the version
        // dialog.
        Gui.imEdt(() -> ((JDialog) version).getRootPane().getActionForKeyStroke(javax.swing.KeyStroke.getKeyStroke("ESCAPE")).actionPerformed(null));
        assertFalse(version.isShowing());
        // Removing the announcement keeps it from showing up in other tests that share this
        // service.
        ank.delete();
    }

    /** Startet im vorhandenen Datenordner (69. Start) mit einem Profil. */
    static MainFrame startenImOrdner() throws Exception {
        RezeController c = new RezeController("tm12_reze", "V2.01.13");
        // A profile row is added directly to table 2299; its password hash is just "x", as this
        // test never checks the password.
        zeile(c, 2299, "Anna", "Berlin", "7", "2026-01-02", "anna@example.org", "x", "");
        new Thread(() -> DraviRel.main(new String[] {"de"})).start();
        return neuesHauptfenster();
    }
}
