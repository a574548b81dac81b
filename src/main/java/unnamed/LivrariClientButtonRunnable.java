/*
 * Presses the panel's client button as if clicked, which fires its listeners, but only when the
 * profile enables auto-opening the client dialog.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

public final class LivrariClientButtonRunnable implements Runnable 
{
    private LivrariMainPanel panel;
    
    public LivrariClientButtonRunnable(final LivrariMainPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void run() 
    {
        final boolean b = ProfileSettings.getInstance().autoOpenClientDialog;
        
        if (b) 
        {
            this.panel.clientButton.doClick();
        }
    }
}
