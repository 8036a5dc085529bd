/*
 * Shows a modal dialog with a read-only, word-wrapped text and, when a URL is given, a read-only
 * URL row plus a button that hands that URL to the controller to open in a browser. The
 * constructor builds the components, binds Escape, fills in the text and URL, sets the window
 * icon, packs, focuses the cancel button, centres the window, swaps in translated labels and
 * finally shows itself. Because the dialog is modal, that last call blocks until the dialog is
 * hidden. The package's listener classes send Cancel to onCancel, the details button to
 * onOpenWebsite and Escape straight to setVisible(false), so each of these paths ends by hiding
 * the dialog.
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
 * Zeigt einen Hinweistext mit optionaler Internetseite an
 */
@SuppressWarnings("serial")
public class UpdateDetailsDialog extends JDialog
{
    /**
     * Assigned only after initComponents and registerEscapeKey have run, but it must be set before
     * localizeTexts and before any button is used, since both read texts from it or open the
     * browser through it.
     */
    private Controller controller;

    /**
     * Erzeugt einen neuen JDialog
     * @param controller Controller-Objekt
     * @param details    Anzuzeigender Text
     * @param url        Aufzurufende URL (optional)
     */
    public UpdateDetailsDialog(Controller controller, String details, String url)
    {
        // The second argument makes the dialog modal, so the setVisible(true) at the end of this
        // constructor does not return until Cancel, Escape or the details button hides the dialog.
        super(controller.getGui(), true);

        // Dialog erstellen
        initComponents();

        // Escape-Taste anmelden (ActionListener wird direkt übergeben)
        registerEscapeKey();

        // vorbelegte Werte setzen
        this.controller = controller;
        detailsArea.setText(details);
        // A null or empty url hides the label, the field and the details button together, so the
        // open action cannot be triggered without an address. Otherwise the field keeps the url,
        // and onOpenWebsite reads it back from there.
        if (url == null || url.isEmpty())
        {
            // URL nicht vorgegeben, demnach gibt es auch nichts anzuzeigen
            urlField.setVisible(false);
            websiteLabel.setVisible(false);
            detailsButton.setVisible(false);
        }
        else
        {
            // URL ist vorgegeben, diese übernehmen
            urlField.setText(url);
        }

        // App-Icon setzen
        setAppIcon();

        // Cancel-Button soll Fokus erhalten
        pack();
        // Runs after pack, which makes the window displayable, so the focus request goes to a
        // realized component.
        cancelButton.requestFocus();

        // Fenster mittig setzen
        centerOnScreen();

        // Texte in aktuellen Sprach übersetzen
        localizeTexts();

        // Dialog anzeigen
        setVisible(true);
    }

    /**
     * Alle grafischen Elemente in die aktuelle Sprache übertragen
     */
    private void localizeTexts()
    {
        // Titel setzen
        setTitle(controller.s("tm12_reze"));

        // Beschriftungen setzen
        websiteLabel.setText(controller.s("internetseite") + ":");
        detailsButton.setText(controller.s("mehr_details"));
        cancelButton.setText(controller.s("abbrechen"));
    }

    /**
     * Initialisiert alle grafischen Elemente
     */
    private void initComponents()
    {
        // Every component field is created here, so this must run before the constructor touches
        // detailsArea, urlField or the buttons.
        cancelButton = new javax.swing.JButton();
        detailsButton = new javax.swing.JButton();
        websiteLabel = new javax.swing.JLabel();
        urlField = new javax.swing.JTextField();
        scrollPane = new javax.swing.JScrollPane();
        detailsArea = new javax.swing.JTextArea();

        // Closing through the window frame disposes the dialog, whereas Cancel, Escape and the
        // details button only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Updates");

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png")));
        // German placeholder label, replaced by localizeTexts once the controller is known.
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new DetailsCloseListener(this));

        detailsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/hilfe24.png")));
        detailsButton.setText("Mehr Details");
        detailsButton.addActionListener(new DetailsOpenListener(this));

        websiteLabel.setText("Internetseite:");

        urlField.setEditable(false);
        // Placeholder that the constructor overwrites with the url, or that stays hidden when no
        // url is given.
        urlField.setText("jTextField1");

        detailsArea.setEditable(false);
        detailsArea.setColumns(20);
        // Uses the look and feel's text field font instead of the text area's own default, so the
        // message matches the URL field.
        detailsArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        // Long lines wrap at word boundaries instead of scrolling sideways, so only the vertical
        // scroll bar is ever needed for long text.
        detailsArea.setLineWrap(true);
        detailsArea.setRows(5);
        detailsArea.setWrapStyleWord(true);
        scrollPane.setViewportView(detailsArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane gets a preferred width of 654 and may grow without limit. In the button
        // row, a gap from 0 to Short.MAX_VALUE pushes both buttons to the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 654, Short.MAX_VALUE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(detailsButton)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cancelButton))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addComponent(websiteLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(urlField)))
                                .addContainerGap())
        );
        // Top to bottom: the text (preferred height 156, growable), then the URL row, then the
        // buttons. The URL field is fixed at its preferred height, so only the scroll pane takes
        // extra vertical space.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(urlField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(websiteLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(cancelButton)
                                        .addComponent(detailsButton))
                                .addContainerGap())
        );

        // Gives the dialog its first size from the layout. The constructor packs again once the
        // real text and url are in place.
        pack();
    }

    /**
     * Schließt den Dialog, nachdem "Abbrechen" ausgelöst wurde
     * @param evt Event-Objekt
     */
    final void onCancel(ActionEvent evt)
    {
        // Only hides the dialog; because it is modal, this lets the constructor that showed it
        // return.
        setVisible(false);
    }

    /**
     * Öffnet den Browser mit der angegebenen Seite, schließt den Dialog
     * @param evt Event-Objekt
     */
    final void onOpenWebsite(ActionEvent evt)
    {
        // Web-Seite öffnen ...
        controller.openUrlInBrowser(urlField.getText());

        // ... und Dialog schließen
        setVisible(false);
    }

    /**
     * Setzt das App-Icon für dieses Fenster
     */
    private void setAppIcon()
    {
        // Icon.png aus JAR laden ...
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Icon.png"));

        // Toolkit.getImage may load the image in the background, so the tracker waits for it
        // before it is set as the icon. On interruption the wait ends early and the icon is still
        // set.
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
        // Needs the size from pack. Example: a 1920×1080 screen and a 700×250 dialog give x =
        // (1920 - 700) / 2 = 610 and y = (1080 - 250) / 2 = 415. A dialog larger than the screen
        // gets a negative position.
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
        ActionListener listener = new DetailsEscapeListener(this);

        // Escape-Taste binden
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW fires the listener whichever component in the dialog has focus,
        // including the read-only text area.
        getRootPane().registerKeyboardAction(listener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    // Variablen-Deklaration - nicht modifizieren
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton detailsButton;
    private javax.swing.JTextArea detailsArea;
    private javax.swing.JScrollPane scrollPane;
    /**
     * Besides showing the url, this field is where onOpenWebsite reads the address from.
     */
    private javax.swing.JTextField urlField;
    private javax.swing.JLabel websiteLabel;
    // Ende Variablen-Deklaration
}
