/*
 * Receives the lines an XML import reads (NirEntryFull) and adds them to the NIR editor it is
 * bound to.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.contabilitate.gui.EditNirPanel;

public final class StockDataHandler
{
	private final EditNirPanel panel;

	public StockDataHandler(EditNirPanel panel)
	{
		this.panel = panel;
	}

	public void addRows(Vector lines)
	{
		panel.addRows(lines);
	}
}
