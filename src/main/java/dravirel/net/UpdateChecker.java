/*
 * Finds the server base address and asks the update script whether new recipes, comments or a new
 * program version exist. startCheck hands the work to an UpdateCheckTask. The tagged response
 * supplies values that are stored as settings or decide which dialogs open. The path returned by
 * the server is saved as the setting read by resolveBaseUrl, so instances created afterwards use
 * it. Failures are logged and shown to the user only for a manual check.
 */
package dravirel.net;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import dravirel.update.UpdateDetailsDialog;
import dravirel.update.UpdateDialog;

import tmtemplate.Controller;
import tmtemplate.dto.InstallationDto;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmUtils;

public class UpdateChecker {

	/**
	 * The stored setting wins when it is non-empty; null or empty falls back to the built-in
	 * default.
	 */
	public static String resolveBaseUrl(Controller ct) {
		String baseUrl = ct.getDBEinstellung("reze.http.verz");
		if (baseUrl != null && !baseUrl.isEmpty()) {
			return baseUrl;
		}
		return "http://webservice.example/web-services/";
	}

	private Controller controller;
	private String baseUrl;

	public UpdateChecker(Controller controller) {
		this.controller = controller;
		this.baseUrl = resolveBaseUrl(controller);
	}

	public void startCheck(boolean manual) {
		new UpdateCheckTask(this, manual).execute();
	}

	final void checkForUpdates(boolean manual) {
		try {
			String query = fetchUpdateInfo();
			String pfad = RezeUtils.extractTag(query, "pfad");
			// Stored even when empty, and an empty value makes later resolveBaseUrl calls use the
			// default.
			controller.setDBEinstellung("reze.http.verz", pfad);

			String newRecipes = RezeUtils.extractTag(query, "neu");
			String newComments = RezeUtils.extractTag(query, "komment");
			String curVersion = RezeUtils.extractTag(query, "cur_vers");
			String adText = RezeUtils.extractTag(query, "werbung_txt");
			String adHttp = RezeUtils.extractTag(query, "werbung_http");
			String size = RezeUtils.extractTag(query, "size");

			// Language and version are recorded only when the response carries a size value.
			if (!size.isEmpty()) {
				controller.setDBEinstellung("tm12_reze_s", controller.getLang());
				controller.setDBEinstellung("tm12_reze_version", curVersion);
			}

			// Shown on start counts divisible by 7, so 14 shows it but 15 doesn't.
			if (!adText.isEmpty() && controller.getData().getInstallation().getInstallation().getStarts() % 7 == 0) {
				new UpdateDetailsDialog(controller, adText, adHttp);
			}

			// The version comparison ignores case. The dialog appears only on systems other than
			// macOS and on start counts divisible by 10.
			if (!controller.getProgramVersion().equalsIgnoreCase(curVersion) && !Controller.isMacOs()) {
				if (controller.getData().getInstallation().getInstallation().getStarts() % 10 == 0) {
					new UpdateDialog(controller, curVersion);
				}
			}

			int neu = TmUtils.pars(newRecipes, 0);
			int komment = TmUtils.pars(newComments, 0);
			// A manual check always opens the dialog, even when nothing is new.
			if (neu > 0 || komment > 0 || manual) {
				new RecipeUpdateDialog(controller, neu, komment).setVisible(true);
			}
		} catch (Exception e) {
			System.out.println("find_upt error: " + e.toString());
			TmLog.log("Update error: " + e);
			if (manual) {
				controller.showFehler(e);
			}
		}
	}

	private String fetchUpdateInfo() throws Exception {
		InstallationDto b = controller.getData().getInstallation().getInstallation();

		String regid = "" + controller.getData().getRegistrierung().getRegistrierung().getRegid();
		String key = b.getInstallkey();
		b.getErstellt_tm();
		String iv = b.getInstalledVersion();
		String bsys = System.getProperties().getProperty("os.name");
		String host = "" + InetAddress.getLocalHost().getHostName();
		String lang = controller.getLang();

		String max = RezeUtils.maxPars(controller, lang);
		String maxKomment = RezeUtils.maxParsByPrefix(controller, lang);

		// Sends the language, the two maxima as n and k, the install key, os.name as bsys and the
		// installed version as iv.
		String urlString = baseUrl + "rezepte_find_updates.php?" + URLEncoder.encode("l", "UTF-8")
				+ "=" + URLEncoder.encode(lang, "UTF-8") + "&" + URLEncoder.encode("n", "UTF-8")
				+ "=" + URLEncoder.encode(max, "UTF-8") + "&" + URLEncoder.encode("k", "UTF-8")
				+ "=" + URLEncoder.encode(maxKomment, "UTF-8") + "&" + URLEncoder.encode("installkey", "UTF-8")
				+ "=" + URLEncoder.encode(key, "UTF-8") + "&" + URLEncoder.encode("bsys", "UTF-8")
				+ "=" + URLEncoder.encode(bsys, "UTF-8") + "&" + URLEncoder.encode("iv", "UTF-8")
				+ "=" + URLEncoder.encode(iv, "UTF-8") + "&";

		System.out.println(urlString);

		URL url = new URL(urlString);
		URLConnection conn = url.openConnection();
		// Unlike RecipeSync's fetches, no error marker is checked here, and exceptions propagate
		// to checkForUpdates.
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
		return querystring.toString();
	}
}
