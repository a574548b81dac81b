/*
 * Refreshable adapter whose refresh asks AddProductiePanel to reload the warehouses of the panel
 * passed to its constructor.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class AddProductieRefreshAction implements Refreshable
{
    private AddProductiePanel panel;

    public AddProductieRefreshAction(AddProductiePanel panel)
    {
        this.panel = panel;
    }

    public final void refresh()
    {
        AddProductiePanel.reloadWarehouses(this.panel);
    }
}
