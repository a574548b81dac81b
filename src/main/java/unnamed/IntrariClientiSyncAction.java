/*
 * Reloads the IntrariClienti panel's data through IntrariClienti.loadData each time refresh is
 * called.
 */
package unnamed;

import ro.ixsanix.pontaj.gui.IntrariClienti;

public final class IntrariClientiSyncAction implements Refreshable
{
	private IntrariClienti clienti;

	public IntrariClientiSyncAction(final IntrariClienti clienti2)
	{
		this.clienti = clienti2;
	}

	@Override
	public final void refresh()
	{
		IntrariClienti.loadData(this.clienti);
	}
}
