// Stand-in for the recipe web service (http://webservice.example/web-services/) that the program talks to:
// JDK only, listens on 127.0.0.1 and keeps what it receives in the folder given at start.
// Start: java stubs/webservice/webservice/WebService.java PORT FOLDER, then the program with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
// FOLDER/ankuendigung.properties may set cur_vers, werbung_txt and werbung_http for the update check.
package webservice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WebService {
	static final String[] REZEPT_TAGS = {"rezeptid", "lang", "uuid", "create_dt", "bezeichnung", "kat", "zweck", "vart", "schwiegr", "tags", "kochdauer", "kalorien", "beschreibung", "hauptbild", "autorId", "autorName", "autorStadt", "autorKomment", "autorRegis"};
	/** Feldnummern der upload.xml zu den Tags ab "bezeichnung" (ohne 21/22: private Notizen). */
	static final int[] REZEPT_FELDER = {5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 26};
	static final String[] ZUTAT_TAGS = {"rezeptid", "bezeichnung", "kat", "anz", "einheit"};
	static final String[] SCHRITT_TAGS = {"rezeptid", "numm", "bild", "zutaten", "beschreibung"};
	static final String[] KOMMENTAR_TAGS = {"kommentarid", "rezeptid", "lang", "create_dt", "bewertung", "komment", "autorId", "autorName", "autorStadt", "autorRegis", "autorBild"};

	/** Was der Dienst weiß; nach jeder Änderung in FOLDER/daten.ser geschrieben. */
	static class Daten implements Serializable {
		private static final long serialVersionUID = 1L;
		int naechsteId = 1;
		List<Map<String, String>> rezepte = new ArrayList<>();
		List<Map<String, String>> zutaten = new ArrayList<>();
		List<Map<String, String>> schritte = new ArrayList<>();
		List<Map<String, String>> kommentare = new ArrayList<>();
		List<Map<String, String>> profile = new ArrayList<>();
	}

	final File verz;
	final String base;
	Daten daten = new Daten();
	HttpServer server;

	WebService(final int port, final File verz) throws Exception {
		this.verz = verz;
		verz.mkdirs();
		final File f = new File(verz, "daten.ser");
		if (f.exists()) {
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
				daten = (Daten) in.readObject();
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/web-services/";
		server.createContext("/", this::handle);
	}

	public static WebService start(final int port, final File verz) throws Exception {
		final WebService ws = new WebService(port, verz);
		ws.server.start();
		return ws;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public File getVerz() {
		return verz;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(final String[] args) throws Exception {
		final WebService ws = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Rezept-Webservice auf " + ws.base + ", Daten in " + ws.verz);
	}

	void handle(final HttpExchange ex) {
		try {
			final String pfad = ex.getRequestURI().getRawPath();
			final Map<String, String> q = parameter(ex.getRequestURI().getRawQuery());
			final String name = pfad.substring(pfad.lastIndexOf('/') + 1);
			final byte[] antwort;
			synchronized (this) {
				if (pfad.contains("/rezepte_download/")) {
					final String[] teile = pfad.substring(pfad.indexOf("/rezepte_download/") + 18).split("/");
					final File datei = new File(verz, "files/" + nurName(teile[0]) + "/" + nurName(URLDecoder.decode(teile[teile.length - 1], StandardCharsets.UTF_8)));
					if (!datei.isFile()) {
						senden(ex, 404, "<rezepte>Error</rezepte>".getBytes(StandardCharsets.UTF_8));
						return;
					}
					antwort = Files.readAllBytes(datei.toPath());
				} else {
					antwort = antwort(name, q, ex).getBytes(StandardCharsets.UTF_8);
				}
			}
			senden(ex, antwort == null ? 404 : 200, antwort);
		} catch (final Exception e) {
			e.printStackTrace();
			try {
				senden(ex, 500, ("<rezepte>Error</rezepte>").getBytes(StandardCharsets.UTF_8));
			} catch (final Exception e2) {
				// Verbindung weg
			}
		}
	}

	String antwort(final String name, final Map<String, String> q, final HttpExchange ex) throws Exception {
		final String l = q.getOrDefault("l", "").toLowerCase();
		final int n = zahl(q.get("n"));
		final Predicate<Map<String, String>> neuesRezept = r -> r.get("lang").equals(l) && zahl(r.get("rezeptid")) > n;
		switch (name) {
		case "rezepte_find_updates.php": {
			final Properties ank = new Properties();
			final File f = new File(verz, "ankuendigung.properties");
			if (f.exists()) {
				try (InputStreamReader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
					ank.load(r);
				}
			}
			final int k = zahl(q.get("k"));
			final long neu = daten.rezepte.stream().filter(neuesRezept).count();
			final long komment = daten.kommentare.stream().filter(c -> c.get("lang").equals(l) && zahl(c.get("kommentarid")) > k).count();
			return "<pfad>" + base + "</pfad><neu>" + neu + "</neu><komment>" + komment + "</komment><cur_vers>" + ank.getProperty("cur_vers", "V2.01.13") + "</cur_vers><werbung_txt>" + ank.getProperty("werbung_txt", "") + "</werbung_txt><werbung_http>" + ank.getProperty("werbung_http", "") + "</werbung_http>";
		}
		case "rezepte_get_rezepte_1.php":
			return liste("rezepte", daten.rezepte, neuesRezept, REZEPT_TAGS, true);
		case "rezepte_get_rezepte_2.php":
			return liste("rezepte_zutaten", daten.zutaten, z -> rezeptVon(z).map(neuesRezept::test).orElse(false), ZUTAT_TAGS, false);
		case "rezepte_get_rezepte_3.php":
			return liste("rezepte_schritte", daten.schritte, s -> rezeptVon(s).map(neuesRezept::test).orElse(false), SCHRITT_TAGS, false);
		case "rezepte_get_rezepte_4.php":
			return liste("kommentare", daten.kommentare, c -> c.get("lang").equals(l) && zahl(c.get("kommentarid")) > n, KOMMENTAR_TAGS, true);
		case "rezepte_add_rezept.php":
			hochladen(nurName(q.getOrDefault("v", "")), ex);
			return "OK";
		case "rezepte_profil_anlegen.php": {
			final String mail = q.getOrDefault("m", "").trim().toLowerCase();
			for (final Map<String, String> p : daten.profile) {
				if (p.get("mail").equals(mail)) {
					return p.get("p").equals(q.get("p")) ? "<TMFILE><ID>" + p.get("profilid") + "</ID></TMFILE>" : "<TMFILE>Error</TMFILE>";
				}
			}
			final Map<String, String> p = eintrag("profilid", "" + daten.naechsteId++, "create_dt", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "anzeigename", q.get("n"), "stadt", q.get("s"), "mail", mail, "p", q.get("p"));
			daten.profile.add(p);
			speichern();
			return "<TMFILE><ID>" + p.get("profilid") + "</ID></TMFILE>";
		}
		case "rezepte_profil_lesen.php": {
			final String mail = q.getOrDefault("m", "").trim().toLowerCase();
			for (final Map<String, String> p : daten.profile) {
				if (p.get("mail").equals(mail) && p.get("p").equals(q.get("p"))) {
					return "<TMFILE><profil>" + tags(p, "profilid", "create_dt", "anzeigename", "stadt") + "</profil></TMFILE>";
				}
			}
			return "<TMFILE></TMFILE>";
		}
		case "rezepte_komment_anlegen.php": {
			final String rid = q.getOrDefault("r", "").replaceFirst("^[A-Za-z]{2}-", "");
			final Map<String, String> rezept = daten.rezepte.stream().filter(r -> r.get("rezeptid").equals(rid)).findFirst().orElse(null);
			if (rezept == null) {
				return "<TMFILE>Error</TMFILE>";
			}
			final Map<String, String> c = eintrag("kommentarid", "" + daten.naechsteId++, "rezeptid", rid, "lang", rezept.get("lang"), "create_dt", jetzt(), "bewertung", q.get("bew"), "komment", q.get("kom"), "autorId", q.get("ai"), "autorName", q.get("an"), "autorStadt", q.get("as"), "autorRegis", q.get("ar"), "autorBild", q.get("ab"));
			daten.kommentare.add(c);
			speichern();
			return "<TMFILE><ID>" + c.get("kommentarid") + "</ID></TMFILE>";
		}
		default:
			return null;
		}
	}

	java.util.Optional<Map<String, String>> rezeptVon(final Map<String, String> teil) {
		return daten.rezepte.stream().filter(r -> r.get("rezeptid").equals(teil.get("rezeptid"))).findFirst();
	}

	/** Die Einträge in &lt;tag&gt;, als &lt;item&gt;s durch &lt;NEXT /&gt; getrennt; keine: Error, wenn leer nicht sein darf. */
	static String liste(final String tag, final List<Map<String, String>> eintraege, final Predicate<Map<String, String>> filter, final String[] tags, final boolean errorWennLeer) {
		final List<String> items = new ArrayList<>();
		eintraege.stream().filter(filter).forEach(e -> items.add("<item>" + tags(e, tags) + "</item>"));
		if (items.isEmpty() && errorWennLeer) {
			return "<rezepte>Error</rezepte>";
		}
		return "<" + tag + ">" + String.join("<NEXT />", items) + "</" + tag + ">";
	}

	static String tags(final Map<String, String> e, final String... tags) {
		final StringBuilder sb = new StringBuilder();
		for (final String t : tags) {
			sb.append('<').append(t).append('>').append(e.getOrDefault(t, "")).append("</").append(t).append('>');
		}
		return sb.toString();
	}

	/** Speichert die hochgeladene Datei; mit info.txt wird das Rezept aus upload.xml veröffentlicht. */
	void hochladen(final String dir, final HttpExchange ex) throws Exception {
		final byte[] body = ex.getRequestBody().readAllBytes();
		final String kopf = new String(body, 0, Math.min(body.length, 2000), StandardCharsets.ISO_8859_1);
		final String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceFirst(".*boundary=", "");
		final Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(kopf);
		if (!fn.find() || dir.isEmpty()) {
			return;
		}
		final int start = kopf.indexOf("\r\n\r\n") + 4;
		final int ende = new String(body, StandardCharsets.ISO_8859_1).lastIndexOf("\r\n--" + boundary);
		final File upload = new File(verz, "uploads/" + dir);
		upload.mkdirs();
		final String datei = nurName(fn.group(1));
		Files.write(new File(upload, datei).toPath(), java.util.Arrays.copyOfRange(body, start, ende));
		if (datei.equals("info.txt") && new File(upload, "upload.xml").exists()) {
			veroeffentlichen(upload);
		}
	}

	void veroeffentlichen(final File upload) throws Exception {
		final String xml = Files.readString(new File(upload, "upload.xml").toPath(), StandardCharsets.UTF_8);
		final String info = Files.readString(new File(upload, "info.txt").toPath(), StandardCharsets.UTF_8);
		final Map<Integer, String> felder = felder(wert(xml, "REZEPT_UPLOAD"));
		final String uuid = wert(info, "REZEPT_UUID").isEmpty() ? felder.getOrDefault(4, "") : wert(info, "REZEPT_UUID");
		final String lang = (wert(info, "LANG").isEmpty() ? felder.getOrDefault(25, "") : wert(info, "LANG")).toLowerCase();
		final Map<String, String> alt = daten.rezepte.stream().filter(r -> r.get("uuid").equals(uuid)).findFirst().orElse(null);
		final String id = alt == null ? "" + daten.naechsteId++ : alt.get("rezeptid");
		daten.rezepte.remove(alt);
		daten.zutaten.removeIf(z -> z.get("rezeptid").equals(id));
		daten.schritte.removeIf(s -> s.get("rezeptid").equals(id));
		final Map<String, String> r = eintrag("rezeptid", id, "lang", lang, "uuid", uuid, "create_dt", felder.getOrDefault(0, jetzt()).replaceFirst("\\.\\d*$", ""));
		for (int i = 0; i < REZEPT_FELDER.length; i++) {
			r.put(REZEPT_TAGS[i + 4], felder.getOrDefault(REZEPT_FELDER[i], ""));
		}
		daten.rezepte.add(r);
		for (final Map<Integer, String> z : items(xml, "REZEPT_ZUTAT_ITEM")) {
			daten.zutaten.add(eintrag("rezeptid", id, "bezeichnung", z.get(1), "kat", z.get(2), "anz", z.get(3), "einheit", z.get(4)));
		}
		for (final Map<Integer, String> s : items(xml, "REZEPT_SCHRITT_ITEM")) {
			daten.schritte.add(eintrag("rezeptid", id, "numm", s.get(1), "bild", s.get(2), "zutaten", s.get(3), "beschreibung", s.get(4)));
		}
		final File files = new File(verz, "files/" + id);
		files.mkdirs();
		for (final File f : upload.listFiles()) {
			if (!f.getName().equals("upload.xml") && !f.getName().equals("info.txt")) {
				Files.copy(f.toPath(), new File(files, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		speichern();
	}

	static String wert(final String text, final String tag) {
		final Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(text);
		return m.find() ? m.group(1).trim() : "";
	}

	static Map<Integer, String> felder(final String text) {
		final Map<Integer, String> f = new HashMap<>();
		final Matcher m = Pattern.compile("<(\\d+)>(.*?)</\\1>", Pattern.DOTALL).matcher(text);
		while (m.find()) {
			f.put(Integer.parseInt(m.group(1)), m.group(2).replaceAll("[\r\n]+", " ").trim());
		}
		return f;
	}

	static List<Map<Integer, String>> items(final String xml, final String tag) {
		final List<Map<Integer, String>> l = new ArrayList<>();
		final Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
		while (m.find()) {
			l.add(felder(m.group(1)));
		}
		return l;
	}

	static Map<String, String> eintrag(final String... kv) {
		final Map<String, String> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1].replaceAll("[<>\r\n]", " ").trim());
		}
		return m;
	}

	void speichern() throws Exception {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(verz, "daten.ser")))) {
			out.writeObject(daten);
		}
	}

	static String jetzt() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String nurName(final String s) {
		return new File(s).getName();
	}

	static int zahl(final String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (final Exception e) {
			return 0;
		}
	}

	static Map<String, String> parameter(final String query) {
		final Map<String, String> m = new HashMap<>();
		if (query != null) {
			for (final String p : query.split("&")) {
				final int i = p.indexOf('=');
				if (i > 0) {
					m.put(URLDecoder.decode(p.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return m;
	}

	static void senden(final HttpExchange ex, final int status, final byte[] daten) throws Exception {
		ex.sendResponseHeaders(status, daten.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(daten);
		}
	}
}
