// Stand-in for the absent tmtemplate framework: a pair of Strings.
package tmtemplate.tmUtils;

public class TmString {
	private final String string1;
	private final String string2;

	public TmString(final String string1, final String string2) {
		this.string1 = string1;
		this.string2 = string2;
	}

	public String getString1() {
		return string1;
	}

	public String getString2() {
		return string2;
	}
}
