/*
 * Read-only view of the user's own profile, taken from row 0 of table 2299 in the controller's
 * data. The constructor lays out five label and text field pairs beside a profile image, and
 * loadProfile fills the fields. It runs once at construction and again through the ancestor
 * listener whenever the panel is added to a displayed hierarchy, so later profile changes show up.
 */
package dravirel.profile;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import dravirel.RezeController;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.images.ScalablePane;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmTextEdit;

/**
 * Reiter "mein_profil": das eigene Benutzerprofil aus Tabelle 2299.
 * Wird beim Anzeigen neu geladen, da das Profil erst nach dem Anlegen des Hauptfensters festgelegt wird.
 */
public class ProfilePanel extends JPanel {
    private final RezeController controller;
    private final JTextField nameField = new JTextField(25);
    private final JTextField cityField = new JTextField(25);
    private final JTextField emailField = new JTextField(25);
    private final JTextField idField = new JTextField(25);
    private final JTextField registeredField = new JTextField(25);

    public ProfilePanel(RezeController controller) {
        super(new BorderLayout(10, 10));
        this.controller = controller;
        // Zero rows with two columns: rows grow as needed and each addField call fills one row
        // with a label and its field, so call order is display order.
        JPanel fields = new JPanel(new GridLayout(0, 2, 8, 8));
        addField(fields, controller.s("anzeigename"), nameField);
        addField(fields, controller.s("stadt"), cityField);
        addField(fields, controller.s("e-mail"), emailField);
        addField(fields, "ID", idField);
        addField(fields, controller.s("registriert_seit"), registeredField);
        JPanel top = new JPanel(new BorderLayout(10, 10));
        JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
        left.add(fields);
        top.add(left, BorderLayout.CENTER);
        // A missing or unreadable image is only printed; the panel then shows the fields without
        // the photo.
        try {
            BufferedImage img = ImageIO.read(Controller.class.getResource("/profil.png"));
            ScalablePane photo = new ScalablePane(img);
            photo.setPreferredSize(new Dimension(96, 96));
            top.add(photo, BorderLayout.WEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        add(top, BorderLayout.NORTH);
        addAncestorListener(new AncestorListener() {
            @Override
            public void ancestorAdded(AncestorEvent event) {
                loadProfile();
            }

            @Override
            public void ancestorRemoved(AncestorEvent event) {
            }

            @Override
            public void ancestorMoved(AncestorEvent event) {
            }
        });
        loadProfile();
    }

    private void addField(JPanel panel, String label, JTextField field) {
        // Every field is passed to TmTextEdit.setEnabled with false, and each label gets a
        // trailing colon.
        TmTextEdit.setEnabled(field, false);
        panel.add(new JLabel(label + ":"));
        panel.add(field);
    }

    /**
     * Zeigt das Profil (Zeile 0 der Tabelle 2299), leere Felder wenn es noch keines gibt.
     */
    public void loadProfile() {
        // Row 0 is only read when the table has rows; otherwise controller.newDto() supplies the
        // values.
        DataboxZeile fz = controller.getData().getTabelle(2299, 0).getZeilen().isEmpty() ? controller.newDto()
                : controller.getData().getTabelle(2299, 0).getZeilen().get(0);
        // Columns are not in display order: 0 name, 1 city, 2 ID, 3 registration date, 4 e-mail.
        nameField.setText(fz.get(0));
        cityField.setText(fz.get(1));
        idField.setText(fz.get(2));
        // The stored date is converted by TmDatum.dbToGui before display.
        registeredField.setText(TmDatum.dbToGui(controller, fz.get(3)));
        emailField.setText(fz.get(4));
    }
}
