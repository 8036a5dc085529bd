/*
 * Downloads new recipes with their ingredients and steps, then comments, from the server's
 * numbered get scripts and merges them into local data tables. Recipes go to 2200, ingredients to
 * 2210, steps to 2211, comments to 2212, plus keyword and lookup tables. startSync shows a
 * four-step progress dialog and hands the work to a SyncTask on a separate thread; each fetch
 * advances the dialog once. Every response is tagged text whose records are separated by "<NEXT
 * />" and wrapped in item tags. Comments are attached to recipes through a key built from language
 * and server recipe id, so recipes are stored first and comments are fetched only if that
 * succeeded.
 */
package dravirel.net;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import dravirel.update.MainFrame;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.gui.standard.wait.TmDialogProgress;
import tmtemplate.tmUtils.TmLog;

/**
 * Downloads recipes from the server (rezepte_get_rezepte_1..3.php) and
 * stores them in the local tables. Also fetches comments
 * (rezepte_get_rezepte_4.php).
 */
public class RecipeSync {

	private Controller controller;
	/**
	 * Resolved once here, so a base path stored later by the update check doesn't affect this
	 * instance.
	 */
	private String baseUrl;

	public RecipeSync(Controller controller) {
		this.controller = controller;
		this.baseUrl = UpdateChecker.resolveBaseUrl(controller);
	}

	/**
	 * The total of 4 matches the three recipe fetches plus the comment fetch, each of which calls
	 * incProgress once. The worker thread is started before the dialog is shown.
	 */
	public void startSync(int neuRezepte, int neuKomment) {
		TmDialogProgress dlg = new TmDialogProgress(controller.getGui(),
				controller.s("programm_aktualisieren"), 4);

		Thread t = new Thread(new SyncTask(this, neuRezepte, neuKomment, dlg));
		t.start();
		dlg.setVisible(true);
	}

	/**
	 * Comments are skipped when the recipe sync failed. With no new recipes, ok stays true, so
	 * comments still sync.
	 */
	public void runSync(int neuRezepte, int neuKomment, TmDialogProgress dlg) {
		boolean ok = true;
		if (neuRezepte > 0) {
			ok = syncRecipes(dlg);
		}
		if (neuKomment > 0 && ok) {
			syncComments(dlg);
		}
	}

	private boolean syncRecipes(TmDialogProgress dlg) {
		String lang = controller.getLang();
		// The same value is sent as parameter n with all three recipe fetches.
		String max = RezeUtils.maxPars(controller, lang);

		String query = fetchRecipes(lang, max);
		dlg.incProgress();
		String rez = RezeUtils.extractTag(query, "rezepte");
		// An empty result covers a failed request, the server error marker, or a missing rezepte
		// tag, because the fetch methods return "" in the first two cases.
		if (rez.isEmpty()) {
			controller.showFehler();
			return false;
		}

		query = fetchIngredients(lang, max);
		dlg.incProgress();
		// Ingredients and steps are only checked for their closing tag, so an empty list passes.
		// Nothing is stored until all three downloads have succeeded.
		if (!query.contains("</rezepte_zutaten>")) {
			TmLog.log("Update error: getRezepte2");
			controller.showFehler();
			return false;
		}
		String rzut = RezeUtils.extractTag(query, "rezepte_zutaten");

		query = fetchSteps(lang, max);
		dlg.incProgress();
		if (!query.contains("</rezepte_schritte>")) {
			TmLog.log("Update error: getRezepte3");
			controller.showFehler();
			return false;
		}
		String rsch = RezeUtils.extractTag(query, "rezepte_schritte");

		storeRecipes(rez, rzut, rsch);
		return true;
	}

	/**
	 * Lines are joined without separators because readLine drops line endings. A response
	 * containing the rezepte error marker, or any exception, yields "".
	 */
	private String fetchRecipes(String lang, String max) {
		try {
			String urlString = baseUrl + "rezepte_get_rezepte_1.php?" + URLEncoder.encode("l", "UTF-8")
					+ "=" + URLEncoder.encode(lang, "UTF-8") + "&" + URLEncoder.encode("n", "UTF-8")
					+ "=" + URLEncoder.encode(max, "UTF-8") + "&";
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder querystring = new StringBuilder();
			String inputLine;
			try {
				while ((inputLine = in.readLine()) != null) {
					System.out.println("inputLine:" + inputLine);
					querystring.append(inputLine);
				}
			} finally {
				in.close();
			}
			if (querystring.toString().contains("<rezepte>Error</rezepte>")) {
				return "";
			}
			return querystring.toString();
		} catch (Exception e) {
			System.out.println("RezeHttp_getRezepte error: " + e.toString());
			return "";
		}
	}

	/**
	 * Same request and error handling as fetchRecipes, against script 2. The error marker checked
	 * is still the rezepte one.
	 */
	private String fetchIngredients(String lang, String max) {
		try {
			String urlString = baseUrl + "rezepte_get_rezepte_2.php?" + URLEncoder.encode("l", "UTF-8")
					+ "=" + URLEncoder.encode(lang, "UTF-8") + "&" + URLEncoder.encode("n", "UTF-8")
					+ "=" + URLEncoder.encode(max, "UTF-8") + "&";
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder querystring = new StringBuilder();
			String inputLine;
			try {
				while ((inputLine = in.readLine()) != null) {
					System.out.println("inputLine:" + inputLine);
					querystring.append(inputLine);
				}
			} finally {
				in.close();
			}
			if (querystring.toString().contains("<rezepte>Error</rezepte>")) {
				return "";
			}
			return querystring.toString();
		} catch (Exception e) {
			System.out.println("RezeHttp_getRezepte error: " + e.toString());
			return "";
		}
	}

	/**
	 * Same request and error handling as fetchRecipes, against script 3.
	 */
	private String fetchSteps(String lang, String max) {
		try {
			String urlString = baseUrl + "rezepte_get_rezepte_3.php?" + URLEncoder.encode("l", "UTF-8")
					+ "=" + URLEncoder.encode(lang, "UTF-8") + "&" + URLEncoder.encode("n", "UTF-8")
					+ "=" + URLEncoder.encode(max, "UTF-8") + "&";
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder querystring = new StringBuilder();
			String inputLine;
			try {
				while ((inputLine = in.readLine()) != null) {
					System.out.println("inputLine:" + inputLine);
					querystring.append(inputLine);
				}
			} finally {
				in.close();
			}
			if (querystring.toString().contains("<rezepte>Error</rezepte>")) {
				return "";
			}
			return querystring.toString();
		} catch (Exception e) {
			System.out.println("RezeHttp_getRezepte error: " + e.toString());
			return "";
		}
	}

	/**
	 * Ingredients and steps are parsed first into lists whose column 0 holds the server recipe id.
	 * Each recipe record is then merged and picks out its rows by that id.
	 */
	private void storeRecipes(String rez, String rzut, String rsch) {
		List<DataboxZeile> zutaten = new ArrayList<>();
		List<DataboxZeile> schritte = new ArrayList<>();

		// Sections whose item tag extracts as empty are skipped, here and in the two loops below.
		String sections[] = rzut.split("<NEXT />");
		for (int i = 0; i < sections.length; i++) {
			String zut = RezeUtils.extractTag(sections[i], "item");
			if (zut.isEmpty()) {
				continue;
			}
			DataboxZeile zeile = controller.newDto();
			zeile.set(0, RezeUtils.extractTag(zut, "rezeptid"));
			zeile.set(1, RezeUtils.extractTag(zut, "bezeichnung"));
			zeile.set(2, RezeUtils.extractTag(zut, "kat"));
			zeile.set(3, RezeUtils.extractTag(zut, "anz"));
			zeile.set(4, RezeUtils.extractTag(zut, "einheit"));
			zutaten.add(zeile);
		}

		sections = rsch.split("<NEXT />");
		for (int i = 0; i < sections.length; i++) {
			String schritt = RezeUtils.extractTag(sections[i], "item");
			if (schritt.isEmpty()) {
				continue;
			}
			DataboxZeile zeile = controller.newDto();
			zeile.set(0, RezeUtils.extractTag(schritt, "rezeptid"));
			zeile.set(1, RezeUtils.extractTag(schritt, "numm"));
			zeile.set(2, RezeUtils.extractTag(schritt, "bild"));
			zeile.set(3, RezeUtils.extractTag(schritt, "zutaten"));
			zeile.set(4, RezeUtils.extractTag(schritt, "beschreibung"));
			schritte.add(zeile);
		}

		sections = rez.split("<NEXT />");
		for (int i = 0; i < sections.length; i++) {
			String s = RezeUtils.extractTag(sections[i], "item");
			if (s.isEmpty()) {
				continue;
			}
			String rezid = RezeUtils.extractTag(s, "rezeptid");
			String lang = RezeUtils.extractTag(s, "lang");
			String uuid = RezeUtils.extractTag(s, "uuid");

			// Local recipe key: language "de" with server id "42" gives "DE-42". Comments are
			// matched to recipes through this value in column 6.
			String sid = lang.toUpperCase() + "-" + rezid;

			// A recipe already present under this uuid only has its key, flag and language
			// refreshed; its ingredients and steps are not added again.
			DataboxZeile old = findRecipeByUuid(uuid);
			if (old != null) {
				old.set(6, sid);
				old.set(24, "J");
				old.set(25, lang);
				controller.getData().updateTabelle(2200, old);
			} else {
				DataboxZeile row = controller.newDto();
				// create_dt gets ".0" appended and fills both column 0 and column 2.
				row.set(0, RezeUtils.extractTag(s, "create_dt") + ".0");
				row.set(2, RezeUtils.extractTag(s, "create_dt") + ".0");
				row.set(4, uuid);
				row.set(5, RezeUtils.extractTag(s, "bezeichnung"));
				row.set(6, sid);
				row.set(7, RezeUtils.extractTag(s, "kat"));
				row.set(8, RezeUtils.extractTag(s, "zweck"));
				row.set(9, RezeUtils.extractTag(s, "vart"));
				row.set(10, RezeUtils.extractTag(s, "schwiegr"));
				row.set(11, RezeUtils.extractTag(s, "tags"));
				row.set(12, RezeUtils.extractTag(s, "kochdauer"));
				row.set(13, RezeUtils.extractTag(s, "kalorien"));
				row.set(14, RezeUtils.extractTag(s, "beschreibung"));
				row.set(15, RezeUtils.extractTag(s, "hauptbild"));
				row.set(16, RezeUtils.extractTag(s, "autorId"));
				row.set(17, RezeUtils.extractTag(s, "autorName"));
				row.set(18, RezeUtils.extractTag(s, "autorStadt"));
				row.set(19, RezeUtils.extractTag(s, "autorKomment"));
				row.set(24, "J");
				row.set(25, lang);
				row.set(26, RezeUtils.extractTag(s, "autorRegis"));

				controller.getData().add(2200, row);

				// check Stichworte
				ensureRow(2201, RezeUtils.extractTag(s, "kat"));
				ensureRow(2202, RezeUtils.extractTag(s, "zweck"));
				ensureRow(2203, RezeUtils.extractTag(s, "vart"));
				ensureRow(2204, RezeUtils.extractTag(s, "schwiegr"));

				// add new Zutaten
				for (DataboxZeile d : zutaten) {
					// Compared as text, because column 0 holds the server id as a string. The
					// stored ingredient row uses the recipe uuid instead, which ties it to the
					// local recipe.
					if (!d.get(0).equals("" + rezid)) {
						continue;
					}
					DataboxZeile zut = controller.newDto();
					zut.set(0, uuid);
					zut.set(1, d.get(1));
					zut.set(2, d.get(2));
					zut.set(3, d.get(3));
					zut.set(4, d.get(4));

					controller.getData().add(2210, zut);

					// Also registers the ingredient's category in 2220, the category–name pair in
					// 2221 and the name–unit pair in 2222, each only once.
					ensureRow(2220, d.get(2));

					ensureIngredientLink(d.get(2), d.get(1));
					ensureUnitLink(d.get(1), d.get(4));
				}

				// add new Schritte
				for (DataboxZeile d : schritte) {
					if (!d.get(0).equals("" + rezid)) {
						continue;
					}
					DataboxZeile schritt = controller.newDto();
					// As with ingredients, steps are keyed by uuid rather than by the server id.
					schritt.set(0, uuid);
					schritt.set(1, d.get(1));
					schritt.set(2, d.get(2));
					schritt.set(3, d.get(3));
					schritt.set(4, d.get(4));

					controller.getData().add(2211, schritt);
				}
			}
		}

		((MainFrame) controller.getGui()).getRecipePanel().refreshTabelle(null);
	}

	/**
	 * Case-insensitive match on column 4; the first match wins, and null is returned when there is
	 * none.
	 */
	private DataboxZeile findRecipeByUuid(String uuid) {
		for (DataboxZeile row : controller.getData().getTabelle(2200, 0).getZeilen()) {
			if (uuid.equalsIgnoreCase(row.get(4))) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Same first-match, case-insensitive lookup on column 0 of the comment table.
	 */
	private DataboxZeile findCommentById(String kommid) {
		for (DataboxZeile row : controller.getData().getTabelle(2212, 0).getZeilen()) {
			if (kommid.equalsIgnoreCase(row.get(0))) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Exact match on column 2. A missing key is added as a row with only column 2 set, so repeated
	 * values, including empty ones, are stored once.
	 */
	private void ensureRow(int tableId, String key) {
		for (DataboxZeile row : controller.getData().getTabelle(tableId, 0).getZeilen()) {
			if (row.get(2).equals(key)) {
				return;
			}
		}
		DataboxZeile row = controller.newDto();
		row.set(2, key);
		controller.getData().add(tableId, row);
	}

	/**
	 * The pair is kept in columns 0 and 1 of 2221 and added only if no row holds exactly this
	 * pair.
	 */
	private void ensureIngredientLink(String kat, String bezeich) {
		int tableId = 2221;
		for (DataboxZeile row : controller.getData().getTabelle(tableId, 0).getZeilen()) {
			if (row.get(0).equals(kat) && row.get(1).equals(bezeich)) {
				return;
			}
		}
		DataboxZeile row = controller.newDto();
		row.set(0, kat);
		row.set(1, bezeich);
		controller.getData().add(tableId, row);
	}

	/**
	 * Same rule, applied to the name–unit pair in 2222.
	 */
	private void ensureUnitLink(String bezeich, String einheit) {
		int tableId = 2222;
		for (DataboxZeile row : controller.getData().getTabelle(tableId, 0).getZeilen()) {
			if (row.get(0).equals(bezeich) && row.get(1).equals(einheit)) {
				return;
			}
		}
		DataboxZeile row = controller.newDto();
		row.set(0, bezeich);
		row.set(1, einheit);
		controller.getData().add(tableId, row);
	}

	/**
	 * The n sent here comes from maxParsByPrefix rather than maxPars.
	 */
	private void syncComments(TmDialogProgress dlg) {
		String lang = controller.getLang();
		String max = RezeUtils.maxParsByPrefix(controller, lang);

		String query = fetchComments(lang, max);
		dlg.incProgress();
		String komm = RezeUtils.extractTag(query, "kommentare");
		if (komm.isEmpty()) {
			controller.showFehler();
			return;
		}

		// clear column 15 of all stored comments
		for (DataboxZeile row : controller.getData().getTabelle(2212, 0).getZeilenForUpdate()) {
			row.set(15, "");
		}

		String sections[] = komm.split("<NEXT />");
		for (int i = 0; i < sections.length; i++) {
			String s = RezeUtils.extractTag(sections[i], "item");
			if (s.isEmpty()) {
				continue;
			}

			String kommid = RezeUtils.extractTag(s, "kommentarid");
			DataboxZeile old = findCommentById(kommid);
			if (old != null) {
				// An existing comment is only flagged in column 14; its other columns stay as
				// stored.
				old.set(14, "J");
				controller.getData().updateTabelle(2212, old);
			} else {
				// add new comment
				DataboxZeile row = controller.newDto();
				row.set(0, kommid);

				// Built the same way storeRecipes builds recipe keys, so findRecipeByKey can
				// locate the recipe by column 6.
				String sid = RezeUtils.extractTag(s, "lang").toUpperCase() + "-"
						+ RezeUtils.extractTag(s, "rezeptid");
				row.set(1, sid);

				row.set(2, RezeUtils.extractTag(s, "create_dt") + ".0");
				row.set(4, RezeUtils.extractTag(s, "bewertung"));
				row.set(5, RezeUtils.extractTag(s, "komment"));
				row.set(6, RezeUtils.extractTag(s, "autorId"));
				row.set(7, RezeUtils.extractTag(s, "autorName"));
				row.set(8, RezeUtils.extractTag(s, "autorStadt"));
				row.set(9, RezeUtils.extractTag(s, "autorRegis"));
				row.set(10, RezeUtils.extractTag(s, "autorBild"));
				DataboxZeile rez = findRecipeByKey(sid);
				// A comment whose recipe isn't stored locally is dropped. Otherwise it copies the
				// recipe's columns 5 and 7 and is flagged in columns 14 and 15.
				if (rez != null) {
					row.set(12, rez.get(5));
					row.set(13, rez.get(7));
					row.set(14, "J");
					row.set(15, "J");

					controller.getData().add(2212, row);
				}
			}
		}
	}

	/**
	 * Exact, case-sensitive match on column 6, unlike the uuid lookup.
	 */
	private DataboxZeile findRecipeByKey(String sid) {
		for (DataboxZeile row : controller.getData().getTabelle(2200, 0).getZeilen()) {
			if (row.get(6).equals(sid)) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Same request and error handling as fetchRecipes, against script 4.
	 */
	private String fetchComments(String lang, String max) {
		try {
			String urlString = baseUrl + "rezepte_get_rezepte_4.php?" + URLEncoder.encode("l", "UTF-8")
					+ "=" + URLEncoder.encode(lang, "UTF-8") + "&" + URLEncoder.encode("n", "UTF-8")
					+ "=" + URLEncoder.encode(max, "UTF-8") + "&";
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder querystring = new StringBuilder();
			String inputLine;
			try {
				while ((inputLine = in.readLine()) != null) {
					System.out.println("inputLine:" + inputLine);
					querystring.append(inputLine);
				}
			} finally {
				in.close();
			}
			if (querystring.toString().contains("<rezepte>Error</rezepte>")) {
				return "";
			}
			return querystring.toString();
		} catch (Exception e) {
			System.out.println("RezeHttp_getRezepte error: " + e.toString());
			return "";
		}
	}
}
