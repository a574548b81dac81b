/*
 * One answer of the cash kiosk's banknote validator, as it came from the device.
 */
package unnamed;

public final class KioskResponse {
	private final String text;

	public KioskResponse(String text) {
		this.text = text;
	}

	@Override
	public final String toString() {
		return text;
	}
}
