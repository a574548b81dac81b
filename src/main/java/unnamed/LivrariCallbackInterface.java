/*
 * What the deliveries page does once a delivery order is done with (onDone); execute is the same
 * call under the name the mouse listeners use.
 */
package unnamed;

public interface LivrariCallbackInterface
{
	void onDone();

	default void execute()
	{
		onDone();
	}
}
