// Stand-in for the absent tmtemplate framework: the print templates, kept as files in the data folder.
package tmtemplate.vorlagen;

import java.io.File;
import java.util.List;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmUtils;

public class DataVorlagen {
	private final File verz;

	public DataVorlagen(final File verz) {
		this.verz = verz;
	}

	/** Legt jede Vorlage an, die noch nicht im Datenordner steht. */
	public void initVorlagen(final Controller controller, final List<TmString> vorlagen) {
		verz.mkdirs();
		for (final TmString v : vorlagen) {
			final File f = new File(verz, v.getString1());
			if (!f.exists()) {
				TmUtils.writeFile(f.getPath(), v.getString2());
			}
		}
	}
}
