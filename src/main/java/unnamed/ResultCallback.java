/*
 * Receives the user a dialog returns (null when none was chosen).
 */
package unnamed;

interface ResultCallback
{
	void onResult(Agent returnValue);
}
