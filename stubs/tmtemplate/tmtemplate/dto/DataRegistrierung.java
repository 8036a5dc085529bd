// Stand-in for the absent tmtemplate framework: holds the registration data.
package tmtemplate.dto;

public class DataRegistrierung {
	public RegistrierungDto getRegistrierung() {
		return new RegistrierungDto();
	}
}
