/*
 * Checks the table seeding done by DraviRel's private initTableCombos, and what a second
 * controller on the same folder reads back. The helper calls that static method by reflection, so
 * renaming it or changing its signature breaks these tests at run time, not at compile time. The
 * first test seeds the tables, records row counts, opens a second controller and seeds again to
 * show that nothing is doubled. The second test checks the trial flag and the first-start stamp
 * that checkTrialPeriod writes.
 */
package dravirel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import tmtemplate.TmTemplate;

/** Die Tabellen beim Start: angelegt, übersetzt, beim nächsten Start gelesen und nicht doppelt. */
class TableSetupTest {

    static void initTableCombos(RezeController c) throws Exception {
        Method m = DraviRel.class.getDeclaredMethod("initTableCombos", RezeController.class);
        m.setAccessible(true);
        // The receiver is null because the method is static; any exception it throws arrives
        // wrapped in an InvocationTargetException.
        m.invoke(null, c);
    }

    @Test
    void seedsTranslatedRowsOnceAndReadsThemBack() throws Exception {
        Gui.neuerDatenordner(true);
        RezeController c = new RezeController("tm12_reze", "V2.01.13");
        initTableCombos(c);
        assertNotNull(c.getData().getTabelle(2201, 0).suchen(2, "Vorspeisen"));
        assertNotNull(c.getData().getTabelle(2221, 0).suchen(1, "Lachs"));
        assertEquals("Fisch", c.getData().getTabelle(2221, 0).suchen(1, "Lachs").get(0));
        assertNotNull(c.getData().getTabelle(2222, 0).suchen(0, "Lachs"));
        assertNotNull(c.getData().getTabelle(10006, 0).suchen(2, "Abgeschlossen"));
        assertNotNull(c.getData().getTabelle(10031, 0).suchen(1, "Zzz"));
        assertEquals(1, c.getData().getTabelle(10016, 0).getZeilen().size());
        // Table 10016 holds exactly one row, found by its key in column 5, with its label in
        // column 6.
        assertEquals("Lieferung", c.getData().getTabelle(10016, 0).suchen(5, "lieferung").get(6));
        int zutaten = c.getData().getTabelle(2221, 0).getZeilen().size();
        int einheiten = c.getData().getTabelle(2222, 0).getZeilen().size();
        // This setting is stored before the second controller opens, so that it can be read back
        // there.
        c.setDBEinstellung("einstellung.rezepte.schritte.tab.height", 240);

        RezeController zweiter = new RezeController("tm12_reze", "V2.01.13");
        assertEquals(zutaten, zweiter.getData().getTabelle(2221, 0).getZeilen().size());
        assertEquals(240, zweiter.getDBEinstellungInt("einstellung.rezepte.schritte.tab.height"));
        // Column and sorting definitions for table 2200 must be read back from the folder with
        // their version.
        assertEquals("1.05", zweiter.getData().getTabellenSpalten().getTabellenColumnNachTabNr(2200, 0).getVersion());
        assertEquals("1.05", zweiter.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(2200, 0).getVersion());
        // Seeding a second time on filled tables must add no rows: the counts stay equal and the
        // lookup list stays at five rows.
        initTableCombos(zweiter);
        assertEquals(zutaten, zweiter.getData().getTabelle(2221, 0).getZeilen().size());
        assertEquals(einheiten, zweiter.getData().getTabelle(2222, 0).getZeilen().size());
        assertEquals(5, zweiter.getData().getTabelle(2201, 0).getZeilen().size());
        // Each controller created on the folder counts as a start here, so c and zweiter give two.
        assertEquals(2, zweiter.getData().getInstallation().getInstallation().getStarts());
    }

    @Test
    void demoEditionIsAlwaysATrialAndRecordsItsFirstStart() throws Exception {
        Gui.neuerDatenordner(true);
        RezeController c = new RezeController("tm12_reze", "V2.01.13");
        TmTemplate.DEMO_PRO = "pro";
        assertTrue(TmTemplate.istTestVersion(c));
        Method m = DraviRel.class.getDeclaredMethod("checkTrialPeriod", RezeController.class);
        m.setAccessible(true);
        m.invoke(null, c);
        // The stamp has the form year.month.day hours:minutes:seconds.
        assertTrue(c.getDBEinstellung("es_dt").matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        String erster = c.getDBEinstellung("es_dt");
        // A second call on another controller must keep the stamp from the first call.
        m.invoke(null, new RezeController("tm12_reze", "V2.01.13"));
        assertEquals(erster, new RezeController("tm12_reze", "V2.01.13").getDBEinstellung("es_dt"));
    }
}
