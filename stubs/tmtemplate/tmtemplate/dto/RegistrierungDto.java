// Stand-in for the absent tmtemplate framework: the registration data; nothing is registered here.
package tmtemplate.dto;

public class RegistrierungDto {
	public String getRegid() {
		return "";
	}
}
