/*
 * Popup-menu action that, when fired, passes the captured row's id, status 2, the mouse listener's
 * popup component and the label "In lucru" to AnalizeReport.updateStatus.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;

final class AnalizeInProgressListener implements ActionListener
{
	private AnalizeRecord row;
	private AnalizeTableMouseListener listener;

	AnalizeInProgressListener (AnalizeTableMouseListener listener,
		AnalizeRecord row)
	{
		this.listener = listener;
		this.row = row;
	}

	@Override
	public final void actionPerformed (ActionEvent ae)
	{
		AnalizeReport.updateStatus (row.id,
			2, listener.component,
			"In lucru");
	}
}
