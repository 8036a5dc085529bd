// Stand-in for the absent tmtemplate framework: the program's data folder.
package tmtemplate.dto;

import tmtemplate.TmTemplate;

public class DtoUtils {
	public static String getDataDir() {
		return TmTemplate.getDataDir().getPath();
	}
}
