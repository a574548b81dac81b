/*
 * An answer of a device (the fiscal printer): whether the device answered at all; the subclasses
 * parse what it answered.
 */
package unnamed;

public abstract class DeviceResponse
{
	public final boolean answered;

	protected DeviceResponse(boolean answered)
	{
		this.answered = answered;
	}
}
