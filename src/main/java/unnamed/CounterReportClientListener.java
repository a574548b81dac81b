/*
 * Refills the counter table of a CounterReport whenever the client combo box fires an action. A
 * specific client narrows the rows to that client's counters from GroupManager, while the
 * all-clients choice restores the full list from CounterReport.getAllCounters.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.pontaj.gui.CounterReport;

public final class CounterReportClientListener implements ActionListener
{
	private CounterReport report;

	public CounterReportClientListener(final CounterReport parentReport)
	{
		this.report = parentReport;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt)
	{
		// The cast below is reached only when the selection is not the all-clients entry, so the
		// selected item must then be a ClientPersJuridica.
		if (SharedHelpers.anythingButAllSelected(CounterReport
				.getClientComboBox(this.report)))
		{
			final ClientPersJuridica selectedClient = (ClientPersJuridica) CounterReport
					.getClientComboBox(this.report).getSelectedItem();
			final Vector counters = GroupManager.getInstance()
					.getCountersForClient(selectedClient.getIdPersJuridica());
			CounterReport.getCounterTable(this.report).setRows(counters);
		} else
		{
			CounterReport.getCounterTable(this.report).setRows(
					CounterReport.getAllCounters());
		}
	}
}
