/*
 * Drives the settings panel in a visible frame and checks what its pages write into the
 * controller's data. Each test starts from a fresh data folder whose tables are seeded through
 * DraviRel's private initTableCombos, so the lookup list (table 2201), ingredients (2221) and
 * units (2222) already hold rows before a page opens. The helpers are used in a fixed order: seite
 * selects a tree page and returns its showing list, dialog presses a button on that list and
 * returns the showing dialog, waehlen selects a row by its first column, and speichern presses
 * save. Several checks open a second controller on the same folder to prove a change reached
 * storage and is not only held in memory.
 */
package dravirel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dravirel.settings.RecipeSettingsPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PE_TAB;
import tmtemplate.tmUtils.TmDatum;

/** Der Einstellungen-Reiter: Formate, Nachschlagelisten, Zutaten und Einheiten. */
class SettingsTabTest {
    RezeController controller;
    RecipeSettingsPanel panel;
    JFrame frame;

    @BeforeEach
    void starten() throws Exception {
        Gui.neuerDatenordner(true);
        controller = new RezeController("tm12_reze", "V2.01.13");
        TableSetupTest.initTableCombos(controller);
        Gui.imEdt(() -> {
            frame = new JFrame();
            // The callback reads the field panel when it is called, not when the lambda is
            // created, so it can refer to the panel that this very constructor call is producing.
            panel = new RecipeSettingsPanel(controller, nr -> panel.selectInJTree1(nr), null);
            frame.add(panel);
            frame.setSize(1000, 700);
            frame.setVisible(true);
        });
    }

    @AfterEach
    void ende() throws Exception {
        Gui.aufraeumen();
    }

    /** Zeigt Seite nr und gibt ihre Liste. */
    PE_TAB seite(int nr) throws Exception {
        Gui.imEdt(() -> panel.selectInJTree1(nr));
        // The predicate keeps only a list that is showing, so the list of a page that is not
        // selected is never returned.
        return Gui.finde(panel, PE_TAB.class, PE_TAB::isShowing);
    }

    /** Öffnet mit dem Knopf den Bearbeiten-Dialog. */
    JDialog dialog(PE_TAB seite, String knopf) throws Exception {
        Gui.klick(Gui.knopf(seite, controller.s(knopf)));
        // The button label comes from controller.s, so the key passed in must be a resource key,
        // not the visible text.
        return (JDialog) Gui.fenster(w -> w instanceof JDialog && w.isShowing());
    }

    void speichern(Window dialog) throws Exception {
        Gui.klick(Gui.knopf((Container) dialog, controller.s("speichern")));
    }

    void waehlen(PE_TAB seite, String wert) throws Exception {
        // Takes the first table of the page and compares column 0 only; setRowSelectionInterval
        // replaces the selection, so if a value occurs twice the last matching row ends up
        // selected.
        JTable t = Gui.finde(seite, JTable.class, x -> true);
        Gui.imEdt(() -> {
            for (int i = 0; i < t.getRowCount(); i++) {
                if (wert.equals(t.getValueAt(i, 0))) {
                    t.setRowSelectionInterval(i, i);
                }
            }
        });
    }

    @Test
    void lookupListTakesNewEditAndDeleteKeptAfterRestart() throws Exception {
        PE_TAB seite = seite(1);
        JDialog d = dialog(seite, "anlegen");
        Gui.imEdt(() -> Gui.finde(d, JTextField.class, x -> true).setText("Suppen"));
        speichern(d);
        // A new controller reads the data folder again, so finding the entry in column 2 of table
        // 2201 there shows the save was persisted.
        assertNotNull(new RezeController("tm12_reze", "V2.01.13").getData().getTabelle(2201, 0).suchen(2, "Suppen"));

        waehlen(seite, "Suppen");
        JDialog d2 = dialog(seite, "aendern");
        Gui.imEdt(() -> Gui.finde(d2, JTextField.class, x -> true).setText("Eintöpfe"));
        speichern(d2);
        assertNotNull(controller.getData().getTabelle(2201, 0).suchen(2, "Eintöpfe"));
        // Editing must replace the old name, not add a second row beside it.
        assertNull(controller.getData().getTabelle(2201, 0).suchen(2, "Suppen"));

        waehlen(seite, "Eintöpfe");
        Gui.klick(Gui.knopf(seite, controller.s("loeschen")));
        // Deleting first asks for confirmation, and the message must contain the resource text for
        // that question.
        assertTrue(Gui.meldung().contains(controller.s("wollen_sie_wirklich_folgende_objekte_loeschen")));
        assertNull(new RezeController("tm12_reze", "V2.01.13").getData().getTabelle(2201, 0).suchen(2, "Eintöpfe"));
    }

    @Test
    void ingredientPageRefusesAnEmptyNameThenSaves() throws Exception {
        PE_TAB seite = seite(6);
        JDialog d = dialog(seite, "anlegen");
        // Only the category is chosen and the name is left empty, so the first save must be
        // refused with a message that names the description field.
        Gui.imEdt(() -> Gui.finde(d, JComboBox.class, x -> true).setSelectedItem("Obst"));
        speichern(d);
        assertTrue(Gui.meldung().contains(controller.s("bezeichnung")));
        // The dialog stays open after the refusal, which is why the same dialog d can be filled
        // and saved again.
        Gui.imEdt(() -> Gui.finde(d, JTextField.class, x -> true).setText("Mango"));
        speichern(d);
        DataboxZeile mango = controller.getData().getTabelle(2221, 0).suchen(1, "Mango");
        // In table 2221 the name sits in column 1 and the chosen category in column 0.
        assertEquals("Obst", mango.get(0));
    }

    @Test
    void unitPageRefusesAnEmptyUnitThenSaves() throws Exception {
        PE_TAB seite = seite(7);
        JDialog d = dialog(seite, "anlegen");
        // The combo offers ingredients, and the one chosen here exists because the seeding adds
        // it.
        Gui.imEdt(() -> Gui.finde(d, JComboBox.class, x -> true).setSelectedItem("Lachs"));
        speichern(d);
        assertTrue(Gui.meldung().contains(controller.s("einheit")));
        Gui.imEdt(() -> Gui.finde(d, JTextField.class, x -> true).setText("Filet"));
        speichern(d);
        // Table 2222 keeps the unit in column 1 and its ingredient in column 0.
        assertEquals("Lachs", controller.getData().getTabelle(2222, 0).suchen(1, "Filet").get(0));
    }

    @Test
    void formatsPageChangesTheDateFormat() throws Exception {
        Gui.imEdt(() -> panel.selectInJTree1(0));
        // The date combo is the showing one that currently holds the default pattern.
        JComboBox<?> datum = Gui.finde(panel, JComboBox.class, c -> c.isShowing() && "dd.MM.yyyy".equals(c.getSelectedItem()));
        Gui.imEdt(() -> datum.setSelectedItem("yyyy-MM-dd"));
        // A fresh controller reads the stored pattern; once it matches the database form, the text
        // comes back unchanged.
        assertEquals("2014-09-15", TmDatum.dbToGui(new RezeController("tm12_reze", "V2.01.13"), "2014-09-15"));
    }
}
