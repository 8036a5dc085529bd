// Stand-in for the absent tmtemplate framework: the built-in delivery-note templates in their plainest form.
package tmtemplate.vorlagen;

public class VorlagenFactoryGlobal {
	public static String getVorlage_delivery_xhtml() {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head><title>${titel}</title></head>\n<body>\n<h1>${titel}</h1>\n<div>${inhalt}</div>\n</body>\n</html>\n";
	}

	public static String getVorlage_delivery_screen_css() {
		return "body { font-family: sans-serif; font-size: 12pt; margin: 1em; }\n";
	}

	public static String getVorlage_delivery_file_css() {
		return "body { font-family: serif; font-size: 10pt; }\n@page { size: A4; margin: 2cm; }\n";
	}
}
