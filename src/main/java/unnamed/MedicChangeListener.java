/*
 * Reloads the given MedicPanel each time its source calls refresh.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.clinica.MedicPanel;

public final class MedicChangeListener
  implements Refreshable
{
    private MedicPanel panel;

    public MedicChangeListener(MedicPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void refresh()
    {
        MedicPanel.reload(panel);
    }
}
