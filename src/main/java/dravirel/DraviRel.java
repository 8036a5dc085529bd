/*
 * Starts the recipe application. It parses the command-line arguments against the install path,
 * sets up the UI language and shows a start window with a language-specific logo, then creates the
 * controller and registers table layouts, combo-box value lists and document templates with it.
 * Next it builds the main frame. If the database holds an update-program setting and the system is
 * not macOS, the update dialog is shown and the process exits without opening the frame. Otherwise
 * the frame is shown, the start window hidden and the first-use timestamp checked, all from the
 * static main in that fixed order, with the controller as the only shared object.
 */
package dravirel;

import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;

import dravirel.tabelle_init.ArtikelSchemaUpdate;
import dravirel.tabelle_init.BankAccountTableSchema;
import dravirel.tabelle_init.BezeichnungSchemaUpdate;
import dravirel.tabelle_init.BookingTableUpgrade;
import dravirel.tabelle_init.ColumnCountTableSchema;
import dravirel.tabelle_init.ColumnsSortDefaults;
import dravirel.tabelle_init.DocumentTypeTableUpgrade;
import dravirel.tabelle_init.InvoiceTableUpgrade;
import dravirel.tabelle_init.KasseTableSchema;
import dravirel.tabelle_init.KategorieSchemaUpdate;
import dravirel.tabelle_init.LieferungTableSchema;
import dravirel.tabelle_init.StatusRowsSeeder;
import dravirel.tabelle_init.StatusTableUpgrade;
import dravirel.tabelle_init.AdresseTableSchema;
import dravirel.tabelle_init.ZahlungsmethodeTableSchema;
import dravirel.tabelle_init.DokumenttextTableSchema;
import dravirel.tabelle_init.TemplateRowsSeeder;
import dravirel.tabelle_init.TextblockTableSchema;
import dravirel.tabelle_init.WertSchemaUpdate;
import dravirel.tabellen.TabellenSetup;
import dravirel.update.MainFrame;
import dravirel.update.UpdateDialog;

import tmtemplate.TmTemplate;
import tmtemplate.databox.Databox_Combobox;
import tmtemplate.startfenster.ImagePanel;
import tmtemplate.startfenster.StartFenster;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.vorlagen.VorlagenFactoryGlobal;

public class DraviRel {
	/**
	 * Relative install path handed to TmTemplate.parseArgs; with the platform separator it reads
	 * Temia\reze on Windows and Temia/reze elsewhere.
	 */
	final static private String installPath = "Temia" + File.separator + "reze";

	private static String cachedPath = null;

	public DraviRel() {
	}

	public static void main(final String[] args) {
		TmTemplate.DEMO_PRO = "demo";
		final Date date = new Date();
		if (date.after(new Date(114, 8, 15))) {
		}
		String path = System.getProperty("LibraryDirectory");
		System.out.println("Time: 1650: " + path);
		path = System.getProperty("user.home");
		System.out.println("Time: 1651: " + path);
		// Argument parsing comes before initStandard and before the logo lookup below, which reads
		// TmTemplate.ARGS_LANG.
		TmTemplate.parseArgs(args, installPath);
		TmTemplate.initStandard("reze");
		List<String> langs = Arrays.asList("de", "en", "ru", "fr", "es", "it");
		// A language choice over the six codes is offered only on macOS or in a UWP start; in
		// every other case langs is set to null, so MainFrame gets null instead of the list.
		if (RezeController.isMacOs()) {
			TmTemplate.selectLang(langs);
		} else if (TmTemplate.isUwpStart()) {
			TmTemplate.selectLang(langs);
		} else {
			langs = null;
		}
		// The logo path is built from the language code, e.g. ARGS_LANG "de" gives
		// /start/start_logo_de.png; a PNG must exist for every code ARGS_LANG can hold, because
		// the URL is dereferenced on the next line.
		final URL imageUrl = DraviRel.class.getResource("/start/start_logo_" + TmTemplate.ARGS_LANG + ".png");
		System.out.println("Start-Bild-4: " + imageUrl.toString());
		final Image image = new ImageIcon(DraviRel.class.getResource("/start/start_logo_" + TmTemplate.ARGS_LANG + ".png")).getImage();
		final ImagePanel imagePanel = new ImagePanel(image);
		// The same version text is given to the controller below.
		final StartFenster sf = new StartFenster("V2.01.13", imagePanel);

		final RezeController controller = new RezeController("tm12_reze", "V2.01.13");
		// Table layouts, value lists and templates are registered on the controller before
		// MainFrame is constructed with it.
		initTableCombos(controller);
		initTemplates(controller);

		MainFrame mainFrame = null;
		try {
			mainFrame = new MainFrame(controller, langs);
		} catch (final Exception ex) {
			controller.showFehler(ex);
			TmLog.log("MainFrame Exception!!! " + ex);
			System.exit(1);
		}

		final String updatePrg = controller.getDBEinstellung("tm12_reze_s");
		final String updateVersion = controller.getDBEinstellung("tm12_reze_version");
		// Only the presence of tm12_reze_s decides; the stored version is passed to the dialog,
		// and after the dialog returns the process ends with status 0, so the main frame is never
		// made visible.
		if (updatePrg != null && controller.isMacOs() == false) {
			new UpdateDialog(controller, updateVersion);
			System.exit(0);
		}

		mainFrame.setVisible(true);

		sf.hideStartFenster();

		TmLog.log("Start created.");
		// Runs last, after the frame is visible and the start window hidden.
		checkTrialPeriod(controller);
	} // main

	/**
	 * Does nothing unless TmTemplate reports a test version. On the first such start the es_dt
	 * setting is absent, so the current time is stored in the yyyy.MM.dd HH:mm:ss pattern and the
	 * method returns; on later starts the stored text is parsed back with the same pattern and
	 * compared with a date derived from now by TmDatum.getDatum_Plus.
	 */
	private static void checkTrialPeriod(final RezeController controller) {

		if (TmTemplate.istTestVersion(controller) == false) {

			return;
		}
		final String esDt = "es_dt"; // Ersterfassungsdatum " -dt" oder " -datum".
		String esDtDbValueStr = controller.getDBEinstellung(esDt);
		if (esDtDbValueStr == null) {
			final Calendar calendar = Calendar.getInstance();
			final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
			esDtDbValueStr = dateFormatter.format(calendar.getTime());
			// Storing only on the first start keeps the earliest recorded time; later starts read
			// it and never overwrite it.
			controller.setDBEinstellung(esDt, esDtDbValueStr);
			return;
		}

		// The pattern must match the one used for writing above, or the stored text cannot be
		// parsed back into a Date.
		final Date esDtDate = TmTimestamp.getDateFromTimeStamp(esDtDbValueStr, "yyyy.MM.dd HH:mm:ss");
		final Date now = new Date();
		final Date esDtTill = TmDatum.getDatum_Plus(now, 2, -1);
		if (esDtTill.after(esDtDate)) {
			// Version beendet.
		}
	} // checkTrialPeriod

	/**
	 * Registers each value list under a numeric table type id with index 0 and a string argument
	 * that depends on the group: 1.02 for the account-type, language, country and salutation
	 * lists, 1.11 for the recipe lists, 1.12 for the food categories. Between the general lists
	 * and the recipe tables it runs the data-table and lookup-table setup; recipe-related ids lie
	 * in 2200 to 2222.
	 */
	private static void initTableCombos(final RezeController a_controller) {
		final int c_TableTypeId_KontoTyp_14 = 1014;
		List<String> strValues1 = Arrays.asList("internet", "internetseite", "telefon");
		Databox_Combobox.initTabelleCombo(a_controller, c_TableTypeId_KontoTyp_14, 0, "1.02", strValues1);
		final int c_TableTypeId_Sprache = 1040;
		strValues1 = Arrays.asList("arabisch", "deutsch", "englisch", "spanisch", "franzoesisch", "italienisch", "indisch", "japanisch", "koreanisch", "polnisch", "portugiesisch", "russisch", "chinesisch");
		Databox_Combobox.initTabelleCombo(a_controller, c_TableTypeId_Sprache, 0, "1.02", strValues1);
		final int c_TableTypeId_Land_14 = 10014;
		strValues1 = Arrays.asList("deutschland", "oesterreich", "schweiz", "russland", "frankreich", "polen", "china", "england", "spanien");
		Databox_Combobox.initTabelleCombo(a_controller, c_TableTypeId_Land_14, 0, "1.02", strValues1);
		final int c_TableTypeId_Sex = 10015;
		strValues1 = Arrays.asList("herr", "frau");
		Databox_Combobox.initTabelleCombo(a_controller, c_TableTypeId_Sex, 0, "1.02", strValues1);

		initDataTables(a_controller);

		initLookupTables(a_controller);

		// Rezepte.
		final int c_TableTypeId_Rezepte = 2200;
		// The recipe table 2200 is set up before its type, dish, method and difficulty lists 2201
		// to 2204.
		RecipeTableSetup.initRecipeTable(a_controller, c_TableTypeId_Rezepte, 0);

		final int c_TableTypeId_RezeptTyp = 2201;
		strValues1 = Arrays.asList("vorspeisen", "hauptspeisen", "salate", "desserts", "sossen");
		Databox_Combobox.initTabelleCombo(a_controller, c_TableTypeId_RezeptTyp, 0, "1.11", strValues1);
		final int c_TableTypeId_RezeptGericht = 2202;
		strValues1 = Arrays.asList("fruehstueck", "mittagessen", "abendessen", "fuer_kinder", "diaet", "staatsessen");
		Databox_Combobox.initTabelleCombo(a_controller, c_TableTypeId_RezeptGericht, 0, "1.11", strValues1);
		final int c_TableTypeId_ZubereitungMethode = 2203;
		strValues1 = Arrays.asList("pfanne", "dampfkochtopf", "backofen", "multikocher", "grill");
		Databox_Combobox.initTabelleCombo(a_controller, c_TableTypeId_ZubereitungMethode, 0, "1.11", strValues1);
		final int c_TableTypeId_ZubereitungStufe = 2204;
		strValues1 = Arrays.asList("leicht", "mittel", "schwer");
		Databox_Combobox.initTabelleCombo(a_controller, c_TableTypeId_ZubereitungStufe, 0, "1.11", strValues1);

		// Zutaten.
		final int c_TableTypeId_Zutaten = 2210;
		IngredientTableSetup.initIngredientTable(a_controller, c_TableTypeId_Zutaten, 0);

		// Bewertung.
		final int c_TableTypeId_Bewertungen = 2212;
		ReviewTableSetup.initReviewTable(a_controller, c_TableTypeId_Bewertungen, 0);
		// Reviews and, below, food are set up for indices 0 and 1, while recipes, ingredients and
		// units only for index 0.
		ReviewTableSetup.initReviewTable(a_controller, c_TableTypeId_Bewertungen, 1);

		// Lebensmittel-Kategorien.
		final int c_TableTypeId_LebensmittelKategorie = 2220;
		strValues1 = Arrays.asList("fleisch", "fisch", "gefluegelfleisch", "obst", "gemuese", "nuesse", "gewuerz", "sossen", "milchprodukte", "gruetze");
		Databox_Combobox.initTabelleCombo(a_controller, c_TableTypeId_LebensmittelKategorie, 0, "1.12", strValues1);

		final int c_TableTypeId_Food = 2221;
		FoodTableInitializer.setupTables(a_controller, c_TableTypeId_Food, 0);
		FoodTableInitializer.setupTables(a_controller, c_TableTypeId_Food, 1);

		final int c_TableTypeId_Unit = 2222;
		UnitTableInitializer.setupUnitTables(a_controller, c_TableTypeId_Unit, 0);
	} // initTableCombos()


	/**
	 * Brings the document and business tables with ids 10000 to 10033 up to their layout, one call
	 * per id and index; 10000 is the only id run for three indices, 0 to 2, and several ids such
	 * as 10001, 10006, 10020, 10021 and 10032 only for index 0.
	 */
	private static void initDataTables(final RezeController a_controller) {
		InvoiceTableUpgrade.upgradeTable(a_controller, 10000, 0);
		InvoiceTableUpgrade.upgradeTable(a_controller, 10000, 1);
		InvoiceTableUpgrade.upgradeTable(a_controller, 10000, 2);
		BookingTableUpgrade.upgradeTable(a_controller, 10001, 0);
		DocumentTypeTableUpgrade.upgradeTable(a_controller, 10005, 0);
		DocumentTypeTableUpgrade.upgradeTable(a_controller, 10005, 1);
		StatusTableUpgrade.upgradeTable(a_controller, 10006, 0);
		AdresseTableSchema.ensureTableLayout(a_controller, 10007, 0);
		AdresseTableSchema.ensureTableLayout(a_controller, 10007, 1);
		DokumenttextTableSchema.ensureTableLayout(a_controller, 10008, 0);
		DokumenttextTableSchema.ensureTableLayout(a_controller, 10008, 1);
		ZahlungsmethodeTableSchema.ensureTableLayout(a_controller, 10009, 0);
		ZahlungsmethodeTableSchema.ensureTableLayout(a_controller, 10009, 1);
		BankAccountTableSchema.ensureTableLayout(a_controller, 10010, 0);
		BankAccountTableSchema.ensureTableLayout(a_controller, 10010, 1);
		ColumnCountTableSchema.ensureTableLayout(a_controller, 10011, 0);
		ColumnCountTableSchema.ensureTableLayout(a_controller, 10011, 1);
		KasseTableSchema.ensureTableLayout(a_controller, 10012, 0);
		KasseTableSchema.ensureTableLayout(a_controller, 10012, 1);
		LieferungTableSchema.ensureTableLayout(a_controller, 10016, 0);
		LieferungTableSchema.ensureTableLayout(a_controller, 10016, 1);
		TextblockTableSchema.ensureTableLayout(a_controller, 10017, 0);
		TextblockTableSchema.ensureTableLayout(a_controller, 10017, 1);
		ColumnsSortDefaults.upgrade(a_controller, 10020, 0);
		StatusRowsSeeder.upgrade(a_controller, 10021, 0);
		TemplateRowsSeeder.upgrade(a_controller, 10022, 0);
		TemplateRowsSeeder.upgrade(a_controller, 10022, 1);
		ArtikelSchemaUpdate.upgrade(a_controller, 10030, 0);
		ArtikelSchemaUpdate.upgrade(a_controller, 10030, 1);
		KategorieSchemaUpdate.upgrade(a_controller, 10031, 0);
		KategorieSchemaUpdate.upgrade(a_controller, 10031, 1);
		BezeichnungSchemaUpdate.upgrade(a_controller, 10032, 0);
		WertSchemaUpdate.upgrade(a_controller, 10033, 0);
		WertSchemaUpdate.upgrade(a_controller, 10033, 1);
	}
	/**
	 * Registers the buyer/seller list under id 1551 before the tables of id 1550 are set up for
	 * indices 0 and 1.
	 */
	private static void initLookupTables(final RezeController a_controller) {
		final List<String> strValues2 = Arrays.asList("kaeufer", "verkaeufer");
		Databox_Combobox.initTabelleCombo(a_controller, 1551, 0, "1.11", strValues2);
		TabellenSetup.setupTables(a_controller, 1550, 0);
		TabellenSetup.setupTables(a_controller, 1550, 1);
	}

	/**
	 * Pairs each template name with its content: delivery with the XHTML body, delivery_screen and
	 * delivery_file with the screen and file CSS. The list is then handed in one call to the
	 * controller's template data.
	 */
	private static void initTemplates(final RezeController a_controller) {
		final List<TmString> vorlagenList = new ArrayList<TmString>();
		vorlagenList.add(new TmString("delivery", VorlagenFactoryGlobal.getVorlage_delivery_xhtml()));
		vorlagenList.add(new TmString("delivery_screen", VorlagenFactoryGlobal.getVorlage_delivery_screen_css()));
		vorlagenList.add(new TmString("delivery_file", VorlagenFactoryGlobal.getVorlage_delivery_file_css()));

		a_controller.getData().getDataVorlagen().initVorlagen(a_controller, vorlagenList);
	} // initTemplates()

}
