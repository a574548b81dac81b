/*
 * Refreshable adapter whose refresh asks AddProductiePanel to reload the products of the panel
 * passed to its constructor.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class AddProductieResetAction implements Refreshable
{
    private AddProductiePanel panel;

    public AddProductieResetAction(AddProductiePanel panel)
    {
        this.panel = panel;
    }

    public final void refresh()
    {
        AddProductiePanel.reloadProducts(this.panel);
    }
}
