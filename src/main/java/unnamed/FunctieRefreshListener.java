/*
 * Clears a FunctiePanel's form and drops its selected function, without touching the database.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.clinica.FunctiePanel;

/**
 * Reseteaza formularul si renunta la functia selectata
 */
public final class FunctieRefreshListener implements ActionListener
{
	private FunctiePanel fp;

	public FunctieRefreshListener (FunctiePanel fp)
	{
		this.fp = fp;
	}

	@Override
	public final void actionPerformed (ActionEvent ae)
	{
		// The form is reset first, and the selection is then cleared.
		FunctiePanel.resetForm (fp);
		FunctiePanel.clearSelection (fp);
	}
}
