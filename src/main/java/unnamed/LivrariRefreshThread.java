/*
 * Background loop that fetches delivery orders for the panel, shows them, then sleeps for the
 * profile's refresh interval.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

public final class LivrariRefreshThread extends Thread 
{
    private LivrariMainPanel panel;
    
    public LivrariRefreshThread(final LivrariMainPanel panel)
    {
        super();
        
        this.panel = panel;
    }

    @Override
    public final void run() 
    {
        // The loop never ends on its own; an interrupt only cuts the current sleep short, and the
        // next fetch follows at once.
        while (true) 
        {
            this.panel.displayOrders(LivrariMainPanel.fetchOrders(this.panel));
            
            try
            {
                // The interval is read again on every pass, so changes apply without a restart.
                // For example, 30 seconds becomes a sleep of 30000 ms, and 0 re-fetches with no
                // pause.
                final int ms = ProfileSettings.getInstance().refreshIntervalSeconds;
                sleep(ms * 1000);
            }
            
            catch (final InterruptedException e)
            {
            }
        }
    }
}
