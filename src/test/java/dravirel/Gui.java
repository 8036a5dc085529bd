package dravirel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import tmtemplate.TmTemplate;

/** Hilfen der GUI-Tests: ein frischer Datenordner, Fenster und Komponenten finden, klicken. */
public class Gui {

    /** Neuer Datenordner unter einem neuen user.home; mit einstellungen: kein Assistent beim ersten Start. */
    public static File neuerDatenordner(boolean ohneAssistent) throws Exception {
        // Each call gets a new home, so no test sees another test's data.
        File home = Files.createTempDirectory("reze").toFile();
        System.setProperty("user.home", home.getPath());
        TmTemplate.parseArgs(new String[] {"de"}, "Temia" + File.separator + "reze");
        File daten = TmTemplate.getDataDir();
        daten.mkdirs();
        if (ohneAssistent) {
            // The existence of this file is what skips the first-start assistant.
            Files.writeString(new File(daten, "einstellungen.properties").toPath(), "sprache=de\n");
        }
        return daten;
    }

    /** Der Webservice-Stand-in in einem neuen Ordner; das Programm erreicht ihn über die Proxy-Einstellungen der JVM. */
    static webservice.WebService webService() throws Exception {
        // Port 0 lets the service pick a free port; getPort reads the one actually used.
        webservice.WebService ws = webservice.WebService.start(0, Files.createTempDirectory("ws").toFile());
        // The JDK's http handler reads these properties, so plain http requests go to the local
        // service. https requests are not covered by them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + ws.getPort());
        return ws;
    }

    static void webServiceStoppen(webservice.WebService ws) {
        // Cleared so that later tests in the same JVM connect directly again.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        ws.stop();
    }

    /**
     * Depth-first through all nested containers. A parent comes before its children, and a
     * matching container is still searched inside.
     */
    static <T extends Component> List<T> alle(Container c, Class<T> typ, Predicate<T> p) {
        List<T> l = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (typ.isInstance(k) && p.test(typ.cast(k))) {
                l.add(typ.cast(k));
            }
            if (k instanceof Container) {
                l.addAll(alle((Container) k, typ, p));
            }
        }
        return l;
    }

    static <T extends Component> T finde(Container c, Class<T> typ, Predicate<T> p) {
        List<T> l = alle(c, typ, p);
        if (l.isEmpty()) {
            throw new AssertionError("nicht gefunden: " + typ.getSimpleName());
        }
        // The first match in that depth-first order; further matches are ignored.
        return l.get(0);
    }

    /** Ein Feld des Objekts, auch ein privates. */
    @SuppressWarnings("unchecked")
    static <T> T feld(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        // getDeclaredField sees only fields declared in the object's own class, not inherited
        // ones; setAccessible is needed for private ones.
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** Wie feld, für Lambdas ohne geprüfte Ausnahme. */
    static <T> T feldOhneFehler(Object o, String name) {
        try {
            return feld(o, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Wählt im Dateidialog die Datei und bestätigt. */
    static void datei(File datei) throws Exception {
        // Waits until some showing window contains a file chooser.
        Window w = fenster(x -> !alle((Container) x, javax.swing.JFileChooser.class, c -> true).isEmpty());
        javax.swing.JFileChooser c = finde((Container) w, javax.swing.JFileChooser.class, x -> true);
        imEdt(() -> {
            c.setSelectedFile(datei);
            // Acts as if the user had pressed the approve button.
            c.approveSelection();
        });
        // Gives the program time to act on the chosen file before the test goes on.
        Thread.sleep(300);
    }

    static AbstractButton knopf(Container c, String text) {
        // Buttons showing only an icon are found by their tooltip.
        return finde(c, AbstractButton.class, b -> text.equals(b.getText()) || text.equals(b.getToolTipText()));
    }

    /** Wartet auf ein sichtbares Fenster (höchstens 10 s). */
    static Window fenster(Predicate<Window> p) throws Exception {
        // 100 rounds of 100 ms, so about 10 s before the test fails.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && p.test(w)) {
                    // An extra pause so the window can finish building before it is used.
                    Thread.sleep(200);
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("kein Fenster");
    }

    /** Die Meldung eines JOptionPane-Fensters; das Fenster wird mit dem ersten Knopf geschlossen. */
    static String meldung() throws Exception {
        Window w = fenster(x -> !alle((Container) x, JOptionPane.class, o -> true).isEmpty());
        JOptionPane o = finde((Container) w, JOptionPane.class, x -> true);
        String text = String.valueOf(o.getMessage());
        // The first button in depth-first order closes the dialog; for a confirmation this is
        // usually the confirming one.
        klick(finde(o, AbstractButton.class, b -> true));
        return text;
    }

    /** Klickt, ohne auf einen modalen Dialog zu warten, den der Klick öffnet. */
    static void klick(AbstractButton b) throws Exception {
        // invokeLater, because a modal dialog opened by doClick would keep an invokeAndWait call,
        // and with it the test thread, blocked until the dialog closes.
        SwingUtilities.invokeLater(b::doClick);
        Thread.sleep(300);
    }

    /** Schließt alle Fenster, die ein Test offen gelassen hat. */
    static void aufraeumen() throws Exception {
        imEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static void imEdt(Runnable r) throws Exception {
        // Blocks until r has run on the event thread. Calling it from the event thread itself
        // throws an Error.
        SwingUtilities.invokeAndWait(r);
    }
}
