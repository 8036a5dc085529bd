package dravirel;

import java.awt.event.WindowEvent;

import javax.swing.JMenu;

import dravirel.update.MainFrame;

/** Startet das Programm in einer eigenen JVM und beendet es wie ein Benutzer: "fenster" schließt das Hauptfenster, "menu" wählt Datei ▸ Beenden. */
public class Beenden {
    public static void main(String[] args) throws Exception {
        DraviRel.main(new String[] {"de"});
        // Waits up to about 10 s for the main window.
        MainFrame frame = (MainFrame) Gui.fenster(w -> w instanceof MainFrame);
        Gui.imEdt(() -> {
            if (args[0].equals("fenster")) {
                frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
            } else {
                JMenu datei = frame.getJMenuBar().getMenu(0);
                // The last item of the first menu is taken as the exit command.
                datei.getItem(datei.getItemCount() - 1).doClick();
            }
        });
        // If the program has not ended by itself after 10 s, exit code 3 marks the run as failed.
        Thread.sleep(10000);
        System.exit(3);
    }
}
