/*
 * Edit listener for the stocks screen: reset does nothing, and submit passes email, name and
 * stockId to the add panel and then selects that panel's tab.
 */
package unnamed;

import ro.ixsanix.simplestocks.gui.SimpleStocksPanel;

public final class SimpleStocksAddListener implements EditListener
{
    public SimpleStocksAddListener(SimpleStocksPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onSelect(Object object)
    {}

    @Override
    public final void onAfterEdit(Object email, Object name, int stockId)
    {
        // The data goes in before the tab switch, so the panel is already filled when shown.
        SimpleStocksPanel.getAddPanel(panel).add(email, name, stockId);
        SimpleStocksPanel.getTabbedPane(panel).setSelectedComponent(SimpleStocksPanel.getAddPanel(panel));
    }

    private SimpleStocksPanel panel;
}
