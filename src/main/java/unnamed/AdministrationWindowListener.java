/*
 * Window adapter that calls the administration panel's onClose when its window is closing; all
 * other window events keep the adapter's empty defaults.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import ro.ixsanix.utils.users.gui.AdministrationPanel;

final class AdministrationWindowListener extends WindowAdapter
{
    private AdministrationPanel panel;

    AdministrationWindowListener(AdministrationPanel panel)
    {
        this.panel = panel;
    }

    public final void windowClosing(WindowEvent windowevent)
    {
        this.panel.onClose();
    }
}
