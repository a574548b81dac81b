/*
 * Brings the stock panel to the front of the tabbed pane, refreshing it first so the tab shows
 * current data when selected.
 */
package unnamed;

import ro.ixsanix.simplestocks.gui.SimpleStocksPanel;

public final class SimpleStocksShowTabAction implements TabSelector
{
    public SimpleStocksShowTabAction(SimpleStocksPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void showTab()
    {
        SimpleStocksPanel.getStockPanel(panel).refresh();
        SimpleStocksPanel.getTabbedPane(panel).setSelectedComponent(SimpleStocksPanel.getStockPanel(panel));
    }

    private SimpleStocksPanel panel;
}
