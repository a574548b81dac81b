/*
 * A panel could not be made (PanelSupplier).
 */
package unnamed;

public class PanelException extends Exception
{
	public PanelException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
