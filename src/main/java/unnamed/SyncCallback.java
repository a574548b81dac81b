/*
 * How the product sync talks to the user while it runs: whether it goes on (cancelled, accepted),
 * questions and warnings answered yes or no, and the opening of the file of its errors.
 */
package unnamed;

public interface SyncCallback
{
	boolean isCancelled();

	boolean isAccepted();

	boolean confirm(String message);

	boolean warn(String message);

	void openFile(String fullPathFile);
}
