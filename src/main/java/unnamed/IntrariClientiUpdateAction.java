/*
 * Refreshes the IntrariClienti panel by calling IntrariClienti.loadData on every refresh, which is
 * the same work the sync action does.
 */
package unnamed;

import ro.ixsanix.pontaj.gui.IntrariClienti;

public final class IntrariClientiUpdateAction implements Refreshable
{
	private IntrariClienti clienti;

	public IntrariClientiUpdateAction(final IntrariClienti clienti2)
	{
		this.clienti = clienti2;
	}

	@Override
	public final void refresh()
	{
		IntrariClienti.loadData(this.clienti);
	}
}
