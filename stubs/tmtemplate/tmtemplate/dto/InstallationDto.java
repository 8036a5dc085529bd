// Stand-in for the absent tmtemplate framework: the installation data (starts, install key, creation date).
package tmtemplate.dto;

import java.io.Serializable;

public class InstallationDto implements Serializable {
	private static final long serialVersionUID = 1L;
	int starts;
	String installkey;
	String erstellt_tm;
	String installedVersion;

	public int getStarts() {
		return starts;
	}

	public String getInstallkey() {
		return installkey;
	}

	public String getErstellt_tm() {
		return erstellt_tm;
	}

	public String getInstalledVersion() {
		return installedVersion;
	}
}
