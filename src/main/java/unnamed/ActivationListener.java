/*
 * Told when the fiscal device reports that it is activated.
 */
package unnamed;

public interface ActivationListener
{
	void run();
}
