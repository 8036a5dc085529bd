/*
 * Checks the RezeUtils and UpdateChecker rules on a controller that controller() builds fresh in
 * each test. The helpers rezept and zeile put rows into tables 2200 and 2212, filling only the
 * columns these rules read. Each test then compares the String that a rule returns.
 */
package dravirel.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import dravirel.Gui;
import dravirel.RezeController;
import tmtemplate.databox.DataboxZeile;

/** Die Regeln, nach denen die Update-Prüfung fragt und die Antworten liest. */
class RezeUtilsTest {

    static RezeController controller() throws Exception {
        Gui.neuerDatenordner(true);
        return new RezeController("tm12_reze", "V2.01.13");
    }

    /**
     * Values go into consecutive columns starting at spalte, so the fifteenth value given from
     * column 0 lands in column 14.
     */
    static void zeile(RezeController c, int tabelle, int spalte, String... werte) {
        DataboxZeile z = c.newDto();
        for (int i = 0; i < werte.length; i++) {
            z.set(spalte + i, werte[i]);
        }
        c.getData().add(tabelle, z);
    }

    @Test
    void extractTagGivesTheFirstContentOrEmptyWhenMissingOrEmpty() {
        // Only the first pair counts, so the second line gives "a" and not "b". A missing, empty
        // or unclosed tag gives "".
        assertEquals("12", RezeUtils.extractTag("<TMFILE><ID>12</ID></TMFILE>", "ID"));
        assertEquals("a", RezeUtils.extractTag("<x>a</x><x>b</x>", "x"));
        assertEquals("", RezeUtils.extractTag("<TMFILE></TMFILE>", "ID"));
        assertEquals("", RezeUtils.extractTag("<ID></ID>", "ID"));
        assertEquals("", RezeUtils.extractTag("<ID>12", "ID"));
    }

    /**
     * Column 6 holds the prefixed number, column 24 the server flag "J" and column 25 the
     * language.
     */
    static void rezept(RezeController c, String nummer, String vomServer, String sprache) {
        DataboxZeile z = c.newDto();
        z.set(6, nummer);
        z.set(24, vomServer);
        z.set(25, sprache);
        c.getData().add(2200, z);
    }

    @Test
    void updateCheckUsesTheStoredSecureAddressAsItIs() throws Exception {
        RezeController c = controller();
        c.setDBEinstellung("reze.http.verz", "https://webservice.example/web-services/");
        // The https address comes back unchanged, trailing slash included.
        assertEquals("https://webservice.example/web-services/", UpdateChecker.resolveBaseUrl(c));
    }

    @Test
    void maxParsCountsOnlyServerRecipesOfTheLanguage() throws Exception {
        RezeController c = controller();
        assertEquals("0", RezeUtils.maxPars(c, "de"));
        // DE-99 lacks "J", so it is skipped. The result 30 beats 9, which shows the numbers are
        // compared as numbers, not as text. Upper-case "EN" still finds the row stored as "en".
        rezept(c, "DE-99", "", "de");
        rezept(c, "DE-30", "J", "de");
        rezept(c, "DE-9", "J", "de");
        rezept(c, "EN-50", "J", "en");
        assertEquals("30", RezeUtils.maxPars(c, "de"));
        assertEquals("50", RezeUtils.maxPars(c, "EN"));
    }

    @Test
    void maxParsByPrefixCountsOnlySyncedCommentsOfTheLanguage() throws Exception {
        RezeController c = controller();
        // Column 0 holds the number, column 1 the prefixed key and column 14 the "J" flag. The row
        // with 40 has no flag, so de gives 12.
        zeile(c, 2212, 0, "40", "DE-3");
        zeile(c, 2212, 0, "12", "DE-3", "", "", "", "", "", "", "", "", "", "", "", "", "J");
        zeile(c, 2212, 0, "77", "EN-3", "", "", "", "", "", "", "", "", "", "", "", "", "J");
        assertEquals("12", RezeUtils.maxParsByPrefix(c, "de"));
        assertEquals("77", RezeUtils.maxParsByPrefix(c, "en"));
        assertEquals("0", RezeUtils.maxParsByPrefix(c, "fr"));
    }
}
