/*
 * Starts picking a client for the delivery panel with the panel's current caller id. The chosen
 * client is handed to owner through the callback adapter.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

public final class LivrariClientPickListener implements ActionListener {
    /**
     * Kept package-private so the callback adapter can reach owner when a client is chosen.
     */
    final LivrariMainPanel owner;
    private LivrariMainPanel panel;
    
    public LivrariClientPickListener(final LivrariMainPanel panel, final LivrariMainPanel owner)
    {
        super();
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        if (!LivrariMainPanel.isAllowed(this.panel)) 
        {
            return;
        }
        
        // The two null arguments and the empty strings go straight into pickClient; only the
        // caller id comes from the panel.
        this.panel.pickClient(new ClientPickCallbackAdapter(this), this.panel._callerId, null, "", "", this.owner, null);
    }
}
