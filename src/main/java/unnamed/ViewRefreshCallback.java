/*
 * Refresh callback: it reloads GroupManager and then replaces the items of the panel's stock combo
 * model with the fresh stock list, so refresh must run before getStocks.
 */
package unnamed;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class ViewRefreshCallback implements Refreshable
{
    private AddFacturaPanel panel;

	public ViewRefreshCallback(AddFacturaPanel panel)
    {
		super();
        this.panel = panel;
	}

	public final void refresh()
    {
		ComboModel model = AddFacturaPanel.getStockModel(panel);
		GroupManager.refresh();
		model.setItems(GroupManager.getStocks());
	}
}
