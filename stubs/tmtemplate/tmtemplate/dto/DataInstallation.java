// Stand-in for the absent tmtemplate framework: holds the installation data, kept in the data folder.
package tmtemplate.dto;

import tmtemplate.databox.Databox;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUUID;

public class DataInstallation {
	private final Databox databox;
	private final InstallationDto installation;

	public DataInstallation(final Databox databox) {
		this.databox = databox;
		final InstallationDto gelesen = databox.lesen("installation.ser");
		if (gelesen == null) {
			installation = new InstallationDto();
			installation.installkey = TmUUID.getUUID();
			installation.erstellt_tm = TmTimestamp.getCurTimeStamp();
		} else {
			installation = gelesen;
		}
	}

	/** Ein Programmstart: zählt die Starts und merkt die Version. */
	public void start(final String version) {
		installation.starts++;
		installation.installedVersion = version;
		databox.schreiben("installation.ser", installation);
	}

	public InstallationDto getInstallation() {
		return installation;
	}
}
