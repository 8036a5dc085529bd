// Stand-in for the absent tmtemplate framework: new random UUIDs.
package tmtemplate.tmUtils;

import java.util.UUID;

public class TmUUID {
	public static String getUUID() {
		return UUID.randomUUID().toString();
	}
}
