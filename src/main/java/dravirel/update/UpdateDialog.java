/*
 * Shows a modal dialog announcing a new version, with the version string passed in and an address
 * built from the controller's language code, plus download and cancel buttons. The constructor
 * builds the components, binds Escape, fills in version and address, sets the icon, translates
 * labels, packs, focuses cancel, centres and shows itself; being modal, that last call blocks
 * until the dialog goes away. UpdateCloseListener and UpdateEscapeListener only hide the dialog,
 * so the constructor returns. UpdateDownloadListener calls onDownload, which passes the address to
 * the controller's browser call and then ends the whole JVM with System.exit(0), so nothing after
 * the dialog runs on that path.
 */
package dravirel.update;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

import tmtemplate.Controller;

/**
 * Zeigt die GUI für die Prüfung auf Updates an
 */
@SuppressWarnings("serial")
public class UpdateDialog extends JDialog
{
    /**
     * Set after initComponents, but before localizeTexts, which depends on it, and before
     * onDownload can run.
     */
    private Controller controller;

    /**
     * Erzeugt einen neuen JDialog
     * @param controller Controller-Objekt
     * @param version    Versionsnummer des Plugins
     */
    public UpdateDialog(Controller controller, String version)
    {
        // True makes the dialog modal, so the final setVisible(true) blocks the caller until the
        // dialog is hidden or the program exits.
        super(controller.getGui(), true);

        // Dialog erstellen
        initComponents();

        // Escape-Taste anmelden (ActionListener wird direkt übergeben)
        registerEscapeKey();

        // vorbelegte Werte setzen
        this.controller = controller;
        // The version string is shown exactly as passed; nothing here checks or formats it.
        versionValue.setText(version);
        // The controller's language code becomes the path segment in front of recipe.php, so each
        // language gets its own download page.
        String url = "http://vendor.example/" + controller.getLang() + "/recipe.php";
        // The field both shows the address and stores it: onDownload reads the URL back from here.
        urlField.setText(url);

        // App-Icon setzen
        setAppIcon();

        // Texte in aktuellen Sprach übersetzen
        localizeTexts();

        // Cancel-Button soll Fokus erhalten
        pack();
        // Comes after pack, which makes the window displayable, so the cancel button can take
        // focus.
        cancelButton.requestFocus();

        // Fenster mittig setzen
        centerOnScreen();

        // Dialog anzeigen
        setVisible(true);
    }

    /**
     * Alle grafischen Elemente in die aktuelle Sprache übertragen
     */
    private void localizeTexts()
    {
        // Titel setzen
        setTitle(controller.s("programm_aktualisieren"));

        // Beschriftungen setzen
        titleLabel.setText(controller.s("eine_neue_version_ist_verfuegbar"));
        // Only when showOtherFonts is true is the bold 18-point font from initComponents replaced
        // by the controller's other font; otherwise it stays.
        if (controller.showOtherFonts())
            titleLabel.setFont(controller.getOtherFont());
        // Labels get a colon appended to the translated word, and the column layout aligns them by
        // their right edges.
        versionLabel.setText(controller.s("version") + ":");
        websiteLabel.setText(controller.s("internetseite") + ":");
        downloadButton.setText(controller.s("kostenlos_herunterladen"));
        cancelButton.setText(controller.s("abbrechen"));
    }

    /**
     * initialisiert alle grafischen Elemente
     */
    private void initComponents()
    {
        // Creates every component field, so it has to run before the constructor fills in
        // versionValue or urlField.
        versionLabel = new javax.swing.JLabel();
        versionValue = new javax.swing.JLabel();
        cancelButton = new javax.swing.JButton();
        downloadButton = new javax.swing.JButton();
        titleLabel = new javax.swing.JLabel();
        websiteLabel = new javax.swing.JLabel();
        urlField = new javax.swing.JTextField();

        // No default close operation is set, so JDialog's default applies and the window frame's
        // close button only hides the dialog, unlike the details dialog, which disposes itself.
        setTitle("Updates");

        versionLabel.setText("Version:");

        // Placeholder, overwritten by the constructor with the version.
        versionValue.setText("jLabel2");

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new UpdateCloseListener(this));

        downloadButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/import 24-24.png"))); // NOI18N
        downloadButton.setText("Kostenlos herunterladen");
        downloadButton.addActionListener(new UpdateDownloadListener(this));

        // Style 1 is Font.BOLD, so the headline is bold Tahoma at 18 points unless localizeTexts
        // replaces it.
        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        titleLabel.setText("Eine neue Version ist verfügbar");

        websiteLabel.setText("Internetseite:");

        urlField.setEditable(false);
        urlField.setText("jTextField1");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The button row starts with a gap of at least 126 that can grow without limit, pushing
        // both buttons right. The two labels share a right-aligned column so their colons line up,
        // and a stretchy gap after the version value keeps it left-aligned, level with the URL
        // field.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 126, Short.MAX_VALUE)
                        .addComponent(downloadButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(titleLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(websiteLabel)
                            .addComponent(versionLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(versionValue)
                                .addGap(0, 0, Short.MAX_VALUE))
                            .addComponent(urlField))))
                .addContainerGap())
        );
        // Rows run headline, version, address, buttons. The gap above the buttons prefers 21 and
        // grows without limit, so extra height goes there rather than into the fields.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(versionLabel)
                    .addComponent(versionValue))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(websiteLabel)
                    .addComponent(urlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 21, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(downloadButton))
                .addContainerGap())
        );

        // First size from the layout. The constructor packs again after translated texts may have
        // changed label widths.
        pack();
    }

    /**
     * Schließt den Dialog, nachdem "Abbrechen" ausgelöst wurde
     * @param evt Event-Objekt
     */
    final void onCancel(ActionEvent evt)
    {
        // Only hides the dialog, so the modal constructor returns to its caller and the program
        // keeps running.
        setVisible(false);
    }

    /**
     * Öffnet den Browser mit der angegebenen Seite zum herunterladen des
     * Plugins. Das TM wird abgeschossen.
     * @param evt Event-Objekt
     */
    final void onDownload(ActionEvent evt)
    {
        // Web-Seite des Plugins öffnen ...
        controller.openUrlInBrowser(urlField.getText());

        // ... und TM abschießen
        System.exit(0);
    }

    /**
     * Setzt das App-Icon für dieses Fenster
     */
    private void setAppIcon()
    {
        // Icon.png aus JAR laden ...
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Icon.png"));

        // Toolkit.getImage may load in the background, so the tracker waits until Icon.png is
        // loaded before it becomes the window icon. An interruption is ignored and the icon is set
        // anyway.
        MediaTracker mediaTracker = new MediaTracker(this);
        mediaTracker.addImage(icon, 0);
        try
        {
            mediaTracker.waitForAll();
        }
        catch (InterruptedException ex)
        {
            // Exception ignorieren
        }

        // ... und App-Icon zuweisen
        setIconImage(icon);
    }

    /**
     * Zentriert das Fenster auf dem primären Bildschirm
     */
    private void centerOnScreen()
    {
        // Bildschirm-Ausdehnungen ermitteln
        Dimension size = Toolkit.getDefaultToolkit().getScreenSize();

        // Position des Dialogs berechnen
        int x = (size.width  - getWidth()) / 2;
        // Uses the size from pack. Example: on a 1366×768 screen a 500×220 dialog lands at x =
        // (1366 - 500) / 2 = 433 and y = (768 - 220) / 2 = 274.
        int y = (size.height - getHeight()) / 2;

        // Dialog auf dem Bildschirm zentrieren
        setLocation(x, y);
    }

    /**
     * Registriert den Escape-Key, um den Dialog wieder zu schließen
     */
    private void registerEscapeKey()
    {
        // ActionListener erstellen
        ActionListener listener = new UpdateEscapeListener(this);

        // Escape-Taste binden
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component in the dialog has focus.
        // UpdateEscapeListener hides the dialog, just like Cancel.
        getRootPane().registerKeyboardAction(listener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    // Variablen-Deklaration - nicht modifizieren
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton downloadButton;
    private javax.swing.JLabel titleLabel;
    /**
     * Holds the download address that onDownload passes to the controller.
     */
    private javax.swing.JTextField urlField;
    private javax.swing.JLabel versionLabel;
    /**
     * Shows the version string given to the constructor.
     */
    private javax.swing.JLabel versionValue;
    private javax.swing.JLabel websiteLabel;
    // Ende Variablen-Deklaration
}
