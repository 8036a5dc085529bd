// Stand-in for the absent tmtemplate framework: the local store of numbered tables, kept as files in the data folder.
package tmtemplate.databox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tmtemplate.databox.tabelle.TabellenSortierungen;
import tmtemplate.databox.tabelle.TabellenSpalten;
import tmtemplate.dto.DataInstallation;
import tmtemplate.dto.DataRegistrierung;
import tmtemplate.einstellungen.Einstellungen;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.vorlagen.DataVorlagen;

public class Databox {
	private final File verz;
	private final Map<Integer, DataboxTabelle> tabellen = new HashMap<>();
	private final Einstellungen einstellungen;
	private final TabellenSpalten tabellenSpalten;
	private final TabellenSortierungen tabellenSortierungen;
	private final DataInstallation installation;
	private final DataVorlagen vorlagen;

	public Databox(final File verz) {
		this.verz = verz;
		verz.mkdirs();
		einstellungen = new Einstellungen(new File(verz, "einstellungen.properties"));
		tabellenSpalten = new TabellenSpalten(this);
		tabellenSortierungen = new TabellenSortierungen(this);
		installation = new DataInstallation(this);
		vorlagen = new DataVorlagen(new File(verz, "vorlagen"));
		Runtime.getRuntime().addShutdownHook(new Thread(this::speichernGeaenderte));
	}

	public File getVerz() {
		return verz;
	}

	public synchronized DataboxTabelle getTabelle(final int nr, final int variante) {
		return tabellen.computeIfAbsent(nr, n -> {
			final ArrayList<DataboxZeile> zeilen = lesen("tabelle_" + n + ".ser");
			return new DataboxTabelle(zeilen == null ? new ArrayList<>() : zeilen);
		});
	}

	public synchronized void add(final int nr, final DataboxZeile zeile) {
		final int id = einstellungen.getEinstellungInt("databox.id") + 1;
		einstellungen.setEinstellung("databox.id", "" + id);
		zeile.setId(id);
		getTabelle(nr, 0).getZeilen().add(zeile);
		speichern(nr);
	}

	public synchronized void updateTabelle(final int nr, final DataboxZeile zeile) {
		speichern(nr);
	}

	public synchronized void remove(final int nr, final DataboxZeile zeile) {
		getTabelle(nr, 0).getZeilen().removeIf(z -> z == zeile);
		speichern(nr);
	}

	public synchronized void removeAlleZeilen(final int nr) {
		getTabelle(nr, 0).getZeilen().clear();
		speichern(nr);
	}

	public TabellenSpalten getTabellenSpalten() {
		return tabellenSpalten;
	}

	public TabellenSortierungen getTabellenSortierungen() {
		return tabellenSortierungen;
	}

	public Einstellungen getEinstellungen() {
		return einstellungen;
	}

	public DataInstallation getInstallation() {
		return installation;
	}

	public DataRegistrierung getRegistrierung() {
		return new DataRegistrierung();
	}

	public DataVorlagen getDataVorlagen() {
		return vorlagen;
	}

	synchronized void speichern(final int nr) {
		getTabelle(nr, 0).geaendert = false;
		schreiben("tabelle_" + nr + ".ser", new ArrayList<>(getTabelle(nr, 0).getZeilen()));
		speichernGeaenderte();
	}

	private synchronized void speichernGeaenderte() {
		for (final Map.Entry<Integer, DataboxTabelle> e : tabellen.entrySet()) {
			if (e.getValue().geaendert) {
				speichern(e.getKey());
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T lesen(final String datei) {
		final File f = new File(verz, datei);
		if (!f.exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			return (T) in.readObject();
		} catch (final Exception ex) {
			TmLog.log("Databox: " + datei + " nicht lesbar: " + ex);
			return null;
		}
	}

	public void schreiben(final String datei, final Serializable obj) {
		final File tmp = new File(verz, datei + ".tmp");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
			out.writeObject(obj);
		} catch (final Exception ex) {
			TmLog.log("Databox: " + datei + " nicht schreibbar: " + ex);
			return;
		}
		tmp.renameTo(new File(verz, datei));
	}
}
