/*
 * The logic behind a turnstile card reader: getResponse is handed the frame the reader sends for
 * a card and answers whether the turnstile opens; setTipAbonamente names the subscription types
 * that let a client in.
 */
package ro.ixsanix.acces;

import java.util.Vector;

public abstract class AccesInterface
{
	public abstract boolean getResponse(short[] card);

	public abstract void setTipAbonamente(Vector<String> tipAbonamente);
}
