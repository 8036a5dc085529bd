/*
 * Exercises the recipe list and the per-recipe tabs inside a plain JFrame built for each test,
 * without the program's main window. Each test starts from a fresh data folder holding a profile
 * and three recipes (Tomatensuppe, Gulasch and Obstsalat, numbered 1 to 3) with their ingredient
 * rows. The returned recipe rows are kept so that tests can read the fields a dialog saved.
 * Buttons, fields and tables are reached through private field names, and changes are made on the
 * event thread. Dialogs opened by a click are found by polling for their windows, and assertions
 * then check the shown table, the stored rows or the messages.
 */
package dravirel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dravirel.dialogs.PhotoViewer;
import dravirel.dialogs.RecipeTabsPanel;
import dravirel.dialogs.RecipeEditPanel;
import dravirel.dialogs.RecipeInfoPanel;
import dravirel.dialogs.RecipeSearchPanel;
import dravirel.dialogs.RecipeStepsPanel;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.PE_TAB;

/** Der Reiter Rezepte: die Liste mit ihren Filtern und der Reiter eines Rezeptes mit seinen Dialogen. */
class RecipesTabTest {
    /**
     * Passed to the panel, so rows written or read through it are the ones the panel works on.
     */
    RezeController c;
    JFrame frame;
    RecipeTabsPanel rezepte;
    RecipeSearchPanel liste;
    /**
     * Kept from setup. Dialogs that save into these rows change them in place, so tests read saved
     * fields straight from them.
     */
    DataboxZeile suppe;
    DataboxZeile gulasch;
    DataboxZeile salat;

    @BeforeEach
    void starten() throws Exception {
        Gui.neuerDatenordner(true);
        c = new RezeController("tm12_reze", "V2.01.13");
        TableSetupTest.initTableCombos(c);
        WebServiceJobsTest.zeile(c, 2299, "Anna", "Berlin", "7", "2026-01-02", "anna@example.org", "x", "");
        suppe = rezept("1", "Tomatensuppe", "Suppen", "suppe vegetarisch", "30", "250", "Anna", "Tomate", "Zwiebel");
        gulasch = rezept("2", "Gulasch", "Hauptspeisen", "fleisch", "120", "800", "Bert", "Rind", "Zwiebel");
        salat = rezept("3", "Obstsalat", "Desserts", "frucht", "10", "150", "Anna", "Apfel");
        // The frame is built on the event thread, and setGui runs before the panel is constructed
        // with the controller.
        Gui.imEdt(() -> {
            frame = new JFrame();
            c.setGui(frame);
            rezepte = new RecipeTabsPanel(c);
            frame.add(rezepte);
            frame.setSize(1200, 800);
            frame.setVisible(true);
        });
        liste = Gui.finde(rezepte, RecipeSearchPanel.class, x -> true);
    }

    @AfterEach
    void ende() throws Exception {
        Gui.aufraeumen();
    }

    /**
     * Writes one recipe row. For example, nr "2" gives uuid "uuid-2", creation time "2026-12-02
     * 10:00:00.0" and number "2" in field 6. Tags go to field 11, cook time to 12, calories to 13
     * and author to 17.
     */
    DataboxZeile rezept(String nr, String titel, String kat, String tags, String zeit, String kal, String autor, String... zutaten) {
        String uuid = "uuid-" + nr;
        DataboxZeile r = WebServiceJobsTest.zeile(c, 2200, "2026-12-0" + nr + " 10:00:00.0", "", "", "", uuid, titel, nr, kat, "", "", "", tags, zeit, kal, "", "", "", autor);
        for (String z : zutaten) {
            // Each ingredient becomes a separate row keyed by the recipe's uuid, with amount 1 and
            // unit g.
            WebServiceJobsTest.zeile(c, 2210, uuid, z, "", "1", "g");
        }
        return r;
    }

    JTable tabelle() throws Exception {
        return Gui.feld(liste, "tableRecipes");
    }

    /** Die Bezeichnungen der angezeigten Rezepte. */
    List<String> angezeigt() throws Exception {
        JTable t = tabelle();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < t.getRowCount(); i++) {
            // Model column 2 holds the title; every assertion on this list expects the recipes in
            // title order.
            l.add(t.getModel().getValueAt(i, 2).toString());
        }
        return l;
    }

    void setzen(String feld, String text) throws Exception {
        JTextField f = Gui.feld(liste, feld);
        Gui.imEdt(() -> {
            f.setText(text);
            // postActionEvent fires the field's action listeners as Enter would, and the
            // assertions after each setzen expect the list to be filtered in response.
            f.postActionEvent();
        });
    }

    void knopf(Object panel, String feld) throws Exception {
        Gui.klick(Gui.<AbstractButton>feld(panel, feld));
    }

    RecipeEditPanel offenerReiter() throws Exception {
        // The open recipe tab is the one edit panel currently showing; the others stay in the
        // tabbed pane.
        return Gui.finde(rezepte, RecipeEditPanel.class, RecipeEditPanel::isShowing);
    }

    static File bild(String name) throws Exception {
        File f = new File(Files.createTempDirectory("bild").toFile(), name);
        // A 40 by 30 RGB image, all black, written as JPEG into its own temporary folder.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    @Test
    void listShowsTheRecipesWithTheirCountAndEachFilterNarrowsIt() throws Exception {
        assertEquals(3, angezeigt().size());
        assertEquals("[3]", Gui.<JLabel>feld(liste, "labelAnzahl").getText());
        // Upper-case SUPPE still matches Tomatensuppe, and the count label follows the filtered
        // list.
        setzen("textSearchTerm", "SUPPE");
        assertEquals(List.of("Tomatensuppe"), angezeigt());
        assertEquals("[1]", Gui.<JLabel>feld(liste, "labelAnzahl").getText());
        setzen("textSearchTerm", "");
        Gui.imEdt(() -> Gui.<JComboBox<String>>feldOhneFehler(liste, "comboCategory").setSelectedItem("Hauptspeisen"));
        assertEquals(List.of("Gulasch"), angezeigt());
        Gui.imEdt(() -> Gui.<JComboBox<String>>feldOhneFehler(liste, "comboCategory").setSelectedItem(""));
        // Comma-separated tags match any of them: frucht keeps Obstsalat, and suppe keeps
        // Tomatensuppe through its tags "suppe vegetarisch".
        setzen("textFieldTags", "frucht, suppe");
        assertEquals(List.of("Obstsalat", "Tomatensuppe"), angezeigt());
        setzen("textFieldTags", "");
        setzen("textFieldCookTimeMin", "20");
        setzen("textFieldCookTimeMax", "200");
        // Cook times 30 and 120 lie inside 20 to 200, while Obstsalat's 10 falls outside.
        assertEquals(List.of("Gulasch", "Tomatensuppe"), angezeigt());
        setzen("textFieldCalMax", "300");
        // A calorie maximum of 300 keeps Tomatensuppe at 250 and drops Gulasch at 800.
        assertEquals(List.of("Tomatensuppe"), angezeigt());
        setzen("textFieldCookTimeMin", "");
        setzen("textFieldCookTimeMax", "");
        setzen("textFieldCalMax", "");
        setzen("textFieldAutor", "bert");
        // The author filter ignores case: bert finds Gulasch by Bert.
        assertEquals(List.of("Gulasch"), angezeigt());
        knopf(liste, "buttonClearFilter");
        assertEquals(3, angezeigt().size());
    }

    @Test
    void ingredientFilterPickedInThePickerHasItsTwoModesAndIsCleared() throws Exception {
        knopf(liste, "buttonAddIngredient");
        Window picker = Gui.fenster(w -> w instanceof JDialog && w.isShowing());
        PE_TAB seite = Gui.finde((Container) picker, PE_TAB.class, x -> true);
        JTable t = Gui.finde(seite, JTable.class, x -> true);
        Gui.imEdt(() -> {
            for (int i = 0; i < t.getRowCount(); i++) {
                // Column 1 of the picker's table holds the ingredient name.
                if ("Zwiebel".equals(t.getValueAt(i, 1))) {
                    t.setRowSelectionInterval(i, i);
                }
            }
        });
        Gui.klick(Gui.knopf((Container) picker, "OK"));
        JTable zutaten = Gui.feld(liste, "jTableIngredients");
        assertEquals("Zwiebel", zutaten.getValueAt(0, 0).toString().trim());
        // Zwiebel is an ingredient of both Gulasch and Tomatensuppe, so both stay.
        assertEquals(List.of("Gulasch", "Tomatensuppe"), angezeigt());
        JCheckBox nur = Gui.feld(liste, "checkOnlySpecifiedIngredients");
        Gui.imEdt(nur::doClick);
        // In only-specified mode a recipe must use no ingredient outside the filter list. Both
        // recipes with Zwiebel also use other ingredients, so none is left.
        assertEquals(List.of(), angezeigt());
        // Writing a row to table 2205 adds Tomate to the filter list, which now holds Zwiebel and
        // Tomate; Tomatensuppe uses exactly these two.
        WebServiceJobsTest.zeile(c, 2205, "Tomate");
        Gui.imEdt(liste::refreshTable);
        assertEquals(List.of("Tomatensuppe"), angezeigt());
        Gui.imEdt(nur::doClick);
        // Back in the normal mode the list still shows only Tomatensuppe, the one recipe
        // containing both filter ingredients.
        assertEquals(List.of("Tomatensuppe"), angezeigt());
        Gui.imEdt(() -> zutaten.setRowSelectionInterval(0, 0));
        knopf(liste, "buttonRemoveIngredient");
        assertEquals(List.of("Tomatensuppe"), angezeigt());
        // Removing the selected first row, Zwiebel, leaves Tomate as the single row of table 2205
        // and Tomatensuppe as the only match.
        assertEquals(1, c.getData().getTabelle(2205, 0).getZeilen().size());
        knopf(liste, "buttonClearFilter");
        // Clearing empties the ingredient filter as well as the other filters.
        assertEquals(0, zutaten.getRowCount());
        assertEquals(3, angezeigt().size());
    }

    @Test
    void newOpenRefreshAndDeleteFromTheList() throws Exception {
        JTabbedPane tabs = Gui.feld(rezepte, "tabbedPane");
        knopf(liste, "buttonNew");
        // Tab 0 is the list, so each opened recipe lands at the next index.
        assertEquals("Neues Rezept", tabs.getTitleAt(1));
        JTable t = tabelle();
        // In title order, row 1 is Obstsalat and row 0 is Gulasch.
        Gui.imEdt(() -> t.setRowSelectionInterval(1, 1));
        knopf(liste, "buttonEdit");
        assertEquals("Obstsalat", tabs.getTitleAt(2));
        Gui.imEdt(() -> t.setRowSelectionInterval(0, 0));
        // A double click with clickCount 2 opens the row in the same way as the edit button.
        Gui.imEdt(() -> t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
        Thread.sleep(300);
        assertEquals("Gulasch", tabs.getTitleAt(3));

        WebServiceJobsTest.zeile(c, 2200, "", "", "", "", "uuid-9", "Pfannkuchen", "9");
        // The new row is in the data but not in the list until the refresh button rebuilds the
        // list.
        assertEquals(3, angezeigt().size());
        knopf(liste, "buttonRefresh");
        assertEquals(4, angezeigt().size());

        Gui.imEdt(() -> t.setRowSelectionInterval(0, 0));
        knopf(liste, "buttonDelete");
        // Gui.meldung answers the message with its first button, after which the row is gone.
        assertTrue(Gui.meldung().contains("Gulasch"));
        assertNull(c.getData().getTabelle(2200, 0).suchen(5, "Gulasch"));
        assertEquals(3, angezeigt().size());
        // The tabs were the list, Neues Rezept, Obstsalat and Gulasch; deleting Gulasch also
        // closes its tab, which leaves three.
        assertEquals(3, tabs.getTabCount());
    }

    @Test
    void listIsExportedAsCsvSavedAsPdfAndPrinted() throws Exception {
        File csv = new File(Files.createTempDirectory("export").toFile(), "rezepte.csv");
        knopf(liste, "buttonExport");
        Gui.datei(csv);
        String text = Files.readString(csv.toPath(), StandardCharsets.UTF_8);
        // The export writes UTF-8 text with quoted, semicolon-separated values and a header of
        // column titles.
        assertTrue(text.startsWith("\"Erstellt am\";\"Nummer\";\"Bezeichnung\""));
        assertTrue(text.contains("\"Tomatensuppe\""));
        File pdf = new File(csv.getParentFile(), "rezepte.pdf");
        knopf(liste, "buttonPdf");
        Gui.datei(pdf);
        // Only the first five bytes are read, in ISO-8859-1, to check the PDF signature.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), 0, 5, StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        knopf(liste, "buttonPrint");
        Window druck = Gui.fenster(w -> w instanceof java.awt.Dialog);
        boolean keinDrucker = !Gui.alle((Container) druck, javax.swing.JOptionPane.class, x -> true).isEmpty();
        // Passes both with and without a printer: the result is either a message that no print
        // service exists or a print dialog titled Print.
        assertTrue(keinDrucker ? Gui.meldung().equals("No print service found.") : ((java.awt.Dialog) druck).getTitle().equals("Print"));
    }

    @Test
    void tableSettingsHideAColumnAndTheLayoutIsKept() throws Exception {
        knopf(liste, "buttonTableSettings");
        Window w = Gui.fenster(x -> !Gui.alle((Container) x, JPopupMenu.class, JPopupMenu::isShowing).isEmpty());
        JPopupMenu popup = Gui.finde((Container) w, JPopupMenu.class, JPopupMenu::isShowing);
        // Kalorien is the column for field 13, where rezept puts the calorie value.
        JCheckBoxMenuItem kalorien = Gui.finde(popup, JCheckBoxMenuItem.class, i -> "Kalorien".equals(i.getText()));
        Gui.klick(kalorien);
        for (int i = 0; i < tabelle().getColumnCount(); i++) {
            assertFalse("Kalorien".equals(tabelle().getColumnName(i)));
        }
        RezeController neu = new RezeController("tm12_reze", "V2.01.13");
        // A new controller reads the stored layout, so the hidden column with position -1 carries
        // over into another session.
        assertTrue(neu.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2200, 0).getSpalten().stream().anyMatch(s -> s.feld == 13 && s.position == -1));
    }

    @Test
    void newRecipeGetsTheNextFreeNumberAndSaveChecksTitleAndNumber() throws Exception {
        knopf(liste, "buttonNew");
        RecipeEditPanel tab = offenerReiter();
        RecipeInfoPanel allgemein = Gui.finde(tab, RecipeInfoPanel.class, x -> true);
        JTextField nummer = Gui.feld(allgemein, "numberField");
        // The three recipes use numbers 1 to 3, so the next free number is 4.
        assertEquals("4", nummer.getText());
        knopf(tab, "save_button");
        // A save without a title is refused with a message naming the Bezeichnung field.
        assertTrue(Gui.meldung().contains("Bezeichnung"));
        Gui.imEdt(() -> {
            Gui.<JTextField>feldOhneFehler(allgemein, "titleField").setText("Pfannkuchen");
            nummer.setText("2");
        });
        knopf(tab, "save_button");
        // Number 2 already belongs to Gulasch.
        assertTrue(Gui.meldung().contains("bereits vergeben"));
        Gui.imEdt(() -> nummer.setText("4"));
        knopf(tab, "save_button");
        DataboxZeile neu = c.getData().getTabelle(2200, 0).suchen(5, "Pfannkuchen");
        assertEquals("4", neu.get(6));
        // Field 17 holds Anna, the same name as in the profile row written in setup.
        assertEquals("Anna", neu.get(17));
        JTabbedPane tabs = Gui.feld(rezepte, "tabbedPane");
        assertEquals("Pfannkuchen", tabs.getTitleAt(1));
        assertEquals(4, angezeigt().size());
    }

    @Test
    void closingATabWithChangesAsksToSave() throws Exception {
        Gui.imEdt(() -> rezepte.openTab(suppe));
        RecipeEditPanel tab = offenerReiter();
        RecipeInfoPanel allgemein = Gui.finde(tab, RecipeInfoPanel.class, x -> true);
        Gui.imEdt(() -> Gui.<JTextField>feldOhneFehler(allgemein, "titleField").setText("Kalte Suppe"));
        JTabbedPane tabs = Gui.feld(rezepte, "tabbedPane");
        // The close button of a recipe tab is found by its component name schliessen.
        Gui.klick(Gui.finde(tabs, AbstractButton.class, b -> "schliessen".equals(b.getName())));
        assertTrue(Gui.meldung().contains("Änderungen speichern"));
        assertEquals(1, tabs.getTabCount());
        // The first button of the save prompt saves: the title change reaches the kept row before
        // the tab closes.
        assertEquals("Kalte Suppe", suppe.get(5));

        Gui.imEdt(() -> rezepte.openTab(salat));
        // An unchanged tab closes without any prompt.
        Gui.klick(Gui.finde(tabs, AbstractButton.class, b -> "schliessen".equals(b.getName())));
        assertEquals(1, tabs.getTabCount());
    }

    @Test
    void keywordPickerTakesANewValueThatTheComboThenShows() throws Exception {
        Gui.imEdt(() -> rezepte.openTab(suppe));
        RecipeInfoPanel allgemein = Gui.finde(offenerReiter(), RecipeInfoPanel.class, x -> true);
        knopf(allgemein, "difficultyPickButton");
        Window picker = Gui.fenster(w -> w instanceof JDialog && w.isShowing());
        PE_TAB seite = Gui.finde((Container) picker, PE_TAB.class, x -> true);
        // Anlegen opens a second dialog on top of the picker, which is told apart from the picker
        // by identity.
        Gui.klick(Gui.knopf(seite, "Anlegen"));
        Window neu = Gui.fenster(w -> w instanceof JDialog && w != picker && w.isShowing());
        Gui.imEdt(() -> Gui.finde((Container) neu, JTextField.class, x -> true).setText("Profi"));
        Gui.klick(Gui.knopf((Container) neu, "Speichern"));
        Gui.klick(Gui.knopf((Container) picker, "OK"));
        assertEquals("Profi", Gui.<JComboBox<?>>feld(allgemein, "difficultyCombo").getSelectedItem());
        // The new value is stored in field 2 of table 2204, and the combo shows it as selected
        // after OK.
        assertTrue(c.getData().getTabelle(2204, 0).suchen(2, "Profi") != null);
    }

    @Test
    void photoIsCopiedIntoTheImageFolderAndShown() throws Exception {
        Gui.imEdt(() -> rezepte.openTab(suppe));
        RecipeEditPanel tab = offenerReiter();
        RecipeInfoPanel allgemein = Gui.finde(tab, RecipeInfoPanel.class, x -> true);
        knopf(allgemein, "choosePhotoButton");
        Gui.datei(bild("foto.jpg"));
        // In a fresh data folder the copied photo is the only file in the image folder.
        assertEquals(1, new File(c.getImageVerz()).list().length);
        assertFalse(Gui.alle(allgemein, tmtemplate.databox.images.ScalablePane.class, x -> true).isEmpty());
        knopf(tab, "save_button");
        // Field 15 stores the name of the copied file, so it is compared with the folder's entry
        // rather than with foto.jpg.
        assertEquals(new File(c.getImageVerz()).list()[0], suppe.get(15));
    }

    /** Wählt im offenen Auswahldialog die Zeile mit dem Wert und bestätigt. */
    static void auswaehlen(String wert) throws Exception {
        Window picker = Gui.fenster(w -> w instanceof JDialog && !Gui.alle((Container) w, PE_TAB.class, x -> true).isEmpty());
        JTable t = Gui.finde((Container) picker, JTable.class, x -> true);
        Gui.imEdt(() -> {
            for (int i = 0; i < t.getRowCount(); i++) {
                // The value is matched in the last column, whatever the picker's column count.
                if (wert.equals(t.getValueAt(i, t.getColumnCount() - 1))) {
                    t.setRowSelectionInterval(i, i);
                }
            }
        });
        Gui.klick(Gui.knopf((Container) picker, "OK"));
    }

    /** Zutat hinzufügen: die Zutat im Auswahldialog wählen, dann öffnet sich der Dialog der Zutat. */
    dravirel.dialogs.IngredientDialog zutatDialog(RecipeInfoPanel allgemein, String zutat) throws Exception {
        // addButton opens the picker first; the ingredient dialog follows once the picker closes.
        knopf(allgemein, "addButton");
        auswaehlen(zutat);
        return (dravirel.dialogs.IngredientDialog) Gui.fenster(w -> w instanceof dravirel.dialogs.IngredientDialog);
    }

    @Test
    void ingredientIsAddedEditedAndDeletedThroughItsDialog() throws Exception {
        Gui.imEdt(() -> rezepte.openTab(salat));
        RecipeInfoPanel allgemein = Gui.finde(offenerReiter(), RecipeInfoPanel.class, x -> true);
        dravirel.dialogs.IngredientDialog d = zutatDialog(allgemein, "Birne");
        // Category and unit come prefilled for the chosen entry Birne.
        assertEquals("Obst", Gui.<JComboBox<?>>feld(d, "categoryCombo").getSelectedItem());
        assertEquals("g", Gui.<JComboBox<?>>feld(d, "unitCombo").getSelectedItem());
        Gui.klick(Gui.knopf(d, "Speichern"));
        assertTrue(Gui.meldung().contains("Anzahl"));
        JTextField anzahl = Gui.feld(d, "tfAnzahl");
        Gui.imEdt(() -> {
            anzahl.setText("2");
            // Enter in the amount field saves the dialog: the new row is there without clicking
            // Speichern.
            anzahl.postActionEvent();
        });
        List<DataboxZeile> zutaten = WebServiceJobsTest.vonRezept(c, 2210, "uuid-3");
        assertEquals(2, zutaten.size());
        // The new ingredient comes after Apfel, with its name in field 1 and its amount in field
        // 3.
        DataboxZeile birne = zutaten.get(1);
        assertEquals("Birne", birne.get(1));
        assertEquals("2", birne.get(3));

        JTable zt = Gui.feld(allgemein, "ingredientTable");
        Gui.imEdt(() -> zt.setRowSelectionInterval(1, 1));
        knopf(allgemein, "editButton");
        dravirel.dialogs.IngredientDialog d2 = (dravirel.dialogs.IngredientDialog) Gui.fenster(w -> w instanceof dravirel.dialogs.IngredientDialog);
        Gui.imEdt(() -> Gui.<JTextField>feldOhneFehler(d2, "tfAnzahl").setText("3"));
        Gui.klick(Gui.knopf(d2, "Speichern"));
        // Editing changes the same row object that the add created.
        assertEquals("3", birne.get(3));

        Gui.imEdt(() -> zt.setRowSelectionInterval(1, 1));
        knopf(allgemein, "deleteButton");
        // The first button of the delete prompt confirms the deletion.
        assertTrue(Gui.meldung().contains("löschen"));
        assertEquals(1, WebServiceJobsTest.vonRezept(c, 2210, "uuid-3").size());

        // eine Zutat ohne Einheit wird mit leerer Einheit gespeichert
        WebServiceJobsTest.zeile(c, 2221, "Gemüse", "Belugalinsen", "");
        dravirel.dialogs.IngredientDialog d3 = zutatDialog(allgemein, "Belugalinsen");
        Gui.imEdt(() -> Gui.<JTextField>feldOhneFehler(d3, "tfAnzahl").setText("250"));
        Gui.klick(Gui.knopf(d3, "Speichern"));
        DataboxZeile linsen = WebServiceJobsTest.vonRezept(c, 2210, "uuid-3").get(1);
        // Name, amount and unit are fields 1, 3 and 4 of the ingredient row.
        assertEquals(List.of("Belugalinsen", "250", ""), List.of(linsen.get(1), linsen.get(3), linsen.get(4)));

        // die Kategorie aus dem Auswahldialog leert die Zutat: Speichern meldet das leere Feld
        dravirel.dialogs.IngredientDialog d4 = zutatDialog(allgemein, "Birne");
        knopf(d4, "buttonKateg");
        // Choosing a category in the picker empties the chosen ingredient, so the save below is
        // refused and no third row appears.
        auswaehlen("Obst");
        Gui.imEdt(() -> Gui.<JTextField>feldOhneFehler(d4, "tfAnzahl").setText("1"));
        Gui.klick(Gui.knopf(d4, "Speichern"));
        assertEquals("Das Feld ist leer: Zutat", Gui.meldung());
        assertEquals(2, WebServiceJobsTest.vonRezept(c, 2210, "uuid-3").size());

        // der Auswahldialog ohne Wahl geschlossen: Speichern meldet die leere Zutat
        Gui.klick(Gui.knopf(d4, "Abbrechen"));
        knopf(allgemein, "addButton");
        // Cancelling the picker still opens the ingredient dialog, with no ingredient set.
        Gui.klick(Gui.knopf((Container) Gui.fenster(w -> w instanceof JDialog && !Gui.alle((Container) w, PE_TAB.class, x -> true).isEmpty()), "Abbrechen"));
        dravirel.dialogs.IngredientDialog d5 = (dravirel.dialogs.IngredientDialog) Gui.fenster(w -> w instanceof dravirel.dialogs.IngredientDialog);
        Gui.klick(Gui.knopf(d5, "Speichern"));
        assertTrue(Gui.meldung().contains("Das Feld ist leer: Zutat"));
    }

    @Test
    void ingredientTableIsExportedSavedAsPdfAndItsColumnsSet() throws Exception {
        Gui.imEdt(() -> rezepte.openTab(suppe));
        RecipeInfoPanel allgemein = Gui.finde(offenerReiter(), RecipeInfoPanel.class, x -> true);
        File csv = new File(Files.createTempDirectory("export").toFile(), "zutaten.csv");
        knopf(allgemein, "exportButton");
        Gui.datei(csv);
        // The Tomatensuppe ingredients include Zwiebel, so it appears quoted in the CSV.
        assertTrue(Files.readString(csv.toPath()).contains("\"Zwiebel\""));
        File pdf = new File(csv.getParentFile(), "zutaten.pdf");
        knopf(allgemein, "pdfButton");
        Gui.datei(pdf);
        assertTrue(pdf.length() > 500);
        knopf(allgemein, "settingsButton");
        Window w = Gui.fenster(x -> !Gui.alle((Container) x, JPopupMenu.class, JPopupMenu::isShowing).isEmpty());
        JPopupMenu popup = Gui.finde((Container) w, JPopupMenu.class, JPopupMenu::isShowing);
        // Hiding Kategorie through the settings popup removes it from the ingredient table's
        // visible columns.
        Gui.klick(Gui.finde(popup, JCheckBoxMenuItem.class, i -> "Kategorie".equals(i.getText())));
        JTable zt = Gui.feld(allgemein, "ingredientTable");
        for (int i = 0; i < zt.getColumnCount(); i++) {
            assertFalse("Kategorie".equals(zt.getColumnName(i)));
        }
    }

    @Test
    void stepsAreAddedEditedDeletedAndZoomed() throws Exception {
        Gui.imEdt(() -> rezepte.openTab(suppe));
        RecipeStepsPanel schritte = Gui.finde(offenerReiter(), RecipeStepsPanel.class, x -> true);
        JTable st = Gui.feld(schritte, "stepTable");
        knopf(schritte, "addButton");
        Window d = Gui.fenster(w -> w instanceof dravirel.dialogs.RecipeStepDialog);
        // A cancelled dialog hides itself and writes no step row.
        Gui.klick(Gui.knopf((Container) d, "Abbrechen"));
        assertFalse(d.isShowing());
        assertEquals(0, WebServiceJobsTest.vonRezept(c, 2211, "uuid-1").size());

        knopf(schritte, "addButton");
        Window d2 = Gui.fenster(w -> w instanceof dravirel.dialogs.RecipeStepDialog && w.isShowing());
        Gui.klick(Gui.<AbstractButton>feld(d2, "pictureButton"));
        // The step picture is a fresh JPEG chosen through the file chooser that pictureButton
        // opens.
        Gui.datei(bild("schritt.jpg"));
        Gui.imEdt(() -> Gui.<JTextArea>feldOhneFehler(d2, "descriptionArea").setText("Schneiden."));
        Gui.klick(Gui.knopf((Container) d2, "Speichern"));
        List<DataboxZeile> zeilen = WebServiceJobsTest.vonRezept(c, 2211, "uuid-1");
        assertEquals(1, zeilen.size());
        assertEquals("1", zeilen.get(0).get(1));
        // The saved step gets number 1 in field 1 and a picture name in field 2.
        assertFalse(zeilen.get(0).get(2).isEmpty());

        javax.swing.table.DefaultTableCellRenderer bildZelle = (javax.swing.table.DefaultTableCellRenderer) st.getCellRenderer(0, 1);
        Gui.imEdt(() -> st.prepareRenderer(bildZelle, 0, 1));
        // The picture cell is rendered twice in a row, and the renderer's left border inset is
        // still 5 afterwards.
        Gui.imEdt(() -> st.prepareRenderer(bildZelle, 0, 1));
        assertEquals(5, bildZelle.getBorder().getBorderInsets(bildZelle).left);

        Gui.imEdt(() -> st.setRowSelectionInterval(0, 0));
        knopf(schritte, "editButton");
        Window d3 = Gui.fenster(w -> w instanceof dravirel.dialogs.RecipeStepDialog && w.isShowing());
        Gui.imEdt(() -> Gui.<JTextArea>feldOhneFehler(d3, "descriptionArea").setText("Fein schneiden."));
        Gui.klick(Gui.knopf((Container) d3, "Speichern"));
        // Field 4 holds the description; the edit changes the row object that was read before.
        assertEquals("Fein schneiden.", zeilen.get(0).get(4));

        Gui.imEdt(() -> st.setRowSelectionInterval(0, 0));
        // This uses invokeLater rather than invokeAndWait, because the release opens a modal
        // dialog and invokeAndWait would not return until that dialog closed.
        javax.swing.SwingUtilities.invokeLater(() -> st.dispatchEvent(new MouseEvent(st, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
        Window d4 = Gui.fenster(w -> w instanceof dravirel.dialogs.RecipeStepDialog && w.isShowing());
        // ein Bild, das nicht zu lesen ist, wird gemeldet
        Gui.klick(Gui.<AbstractButton>feld(d4, "pictureButton"));
        // The chosen file does not exist, and the message names it.
        Gui.datei(new File(Files.createTempDirectory("bild").toFile(), "fehlt.jpg"));
        assertTrue(Gui.meldung().contains("fehlt.jpg"));
        Gui.klick(Gui.knopf((Container) d4, "Abbrechen"));

        int hoehe = st.getRowHeight();
        knopf(schritte, "zoomInButton");
        assertEquals(hoehe + 40, st.getRowHeight());
        // Zoom in raises the row height by 40 and stores it as a setting that a new controller
        // reads back.
        assertEquals(hoehe + 40, new RezeController("tm12_reze", "V2.01.13").getDBEinstellungInt("einstellung.rezepte.schritte.tab.height"));
        knopf(schritte, "zoomOutButton");
        // Zoom out lowers the row height by the same 40.
        assertEquals(hoehe, st.getRowHeight());

        Gui.imEdt(() -> st.setRowSelectionInterval(0, 0));
        knopf(schritte, "deleteButton");
        assertTrue(Gui.meldung().contains("löschen"));
        assertEquals(0, WebServiceJobsTest.vonRezept(c, 2211, "uuid-1").size());
    }

    @Test
    void favouriteAndNotesAreSavedWithTheRecipe() throws Exception {
        Gui.imEdt(() -> rezepte.openTab(suppe));
        RecipeEditPanel tab = offenerReiter();
        dravirel.dialogs.RecipeNotesPanel notizen = Gui.finde(tab, dravirel.dialogs.RecipeNotesPanel.class, x -> true);
        Gui.imEdt(() -> {
            // Both changes happen in one event-thread task, and together they enable the save
            // button.
            Gui.<JCheckBox>feldOhneFehler(notizen, "favoriteCheckBox").doClick();
            Gui.<JTextArea>feldOhneFehler(notizen, "notesArea").setText("Mit Basilikum.");
        });
        assertTrue(Gui.<AbstractButton>feld(tab, "save_button").isEnabled());
        knopf(tab, "save_button");
        // Favourite and notes land in fields 21 and 22 of the recipe row.
        assertEquals("J", suppe.get(21));
        assertEquals("Mit Basilikum.", suppe.get(22));
        JTable t = tabelle();
        // The column is looked up by its header, and the row by the title's position in the list.
        int spalte = t.getColumnModel().getColumnIndex("Mein Lieblingsrezept");
        assertEquals(Boolean.TRUE, t.getValueAt(angezeigt().indexOf("Tomatensuppe"), spalte));
    }

    @Test
    void playerShowsTheMainAndStepPicturesAndClosingKeepsTheProgram() throws Exception {
        File f = bild("haupt.jpg");
        // Both pictures are copied into the image folder before the tab opens. The recipe row
        // names the main picture in field 15, and the step row names the step picture.
        Files.copy(f.toPath(), new File(c.getImageVerz(), "haupt.jpg").toPath());
        Files.copy(f.toPath(), new File(c.getImageVerz(), "schritt.jpg").toPath());
        suppe.set(15, "haupt.jpg");
        WebServiceJobsTest.zeile(c, 2211, "uuid-1", "1", "schritt.jpg", "", "Schneiden.");
        Gui.imEdt(() -> rezepte.openTab(suppe));
        knopf(offenerReiter(), "jButton_player");
        PhotoViewer viewer = (PhotoViewer) Gui.fenster(w -> w instanceof PhotoViewer);
        // The viewer starts on the main picture, captioned with the recipe title; the step's
        // caption is its description.
        assertEquals("Tomatensuppe", Gui.<JLabel>feld(viewer, "captionLabel").getText());
        Gui.klick(Gui.<AbstractButton>feld(viewer, "nextButton"));
        assertEquals("Schneiden.", Gui.<JLabel>feld(viewer, "captionLabel").getText());
        Gui.klick(Gui.<AbstractButton>feld(viewer, "prevButton"));
        assertEquals("Tomatensuppe", Gui.<JLabel>feld(viewer, "captionLabel").getText());
        javax.swing.JPanel bildPanel = Gui.feld(viewer, "imagePanel");
        // A mouse press on the picture moves forward, like the next button.
        Gui.imEdt(() -> bildPanel.dispatchEvent(new MouseEvent(bildPanel, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        assertEquals("Schneiden.", Gui.<JLabel>feld(viewer, "captionLabel").getText());
        Gui.imEdt(() -> viewer.dispatchEvent(new java.awt.event.WindowEvent(viewer, java.awt.event.WindowEvent.WINDOW_CLOSING)));
        Thread.sleep(300);
        assertFalse(viewer.isShowing());
        // Closing the viewer window hides it, while the test's frame stays showing.
        assertTrue(frame.isShowing());
    }
}
