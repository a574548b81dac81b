/*
 * Prints an invoice for the orders selected in the delivery panel once a user logs in and is
 * permitted. It marks them printed and resets order state when auto-print is on.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

public final class LivrariInvoiceListener implements ActionListener 
{
    private LivrariMainPanel owner;
    private LivrariMainPanel panel;
    
    public LivrariInvoiceListener(final LivrariMainPanel panel, final LivrariMainPanel owner)
    {
        super();
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        // The panel's isAllowed check runs before any login prompt; a refusal ends the action
        // silently.
        if (!LivrariMainPanel.isAllowed(this.panel)) 
        {
            return;
        }
        
        final Agent v = AgentManager.getInstance().login(ColorUtils.mainFrame, ProfileSettings.getInstance().loginName, true);
        
        boolean b = false;
        
        if (v != null) 
        {
            // Printing is allowed for group_bo_users members, or for anyone when allowPrintForAll
            // is set.
            if (AgentManager.getInstance().hasPermission(v.id, "group_bo_users") || ProfileSettings.getInstance().allowPrintForAll) 
            {
                b = true;
            }
            
            if (b)
            {
                // The owner, the panel's logic, the selected orders and the logged-in agent are
                // passed to the invoice printer.
                AddressDao.printInvoice(this.owner, this.panel.logic, LivrariMainPanel.getSelectedOrders(this.panel), v);
                
                if (ProfileSettings.getInstance().autoPrintEnabled) 
                {
                    LivrariMainPanel.markPrinted(this.panel);
                    LivrariMainPanel.resetOrderState(this.panel);
                }
            }
            
            else 
            {
                // The alerts here are shown without a parent component, unlike the report
                // listener's warnings.
                Dialogs.showAlert(Labels.nuAvetiDreptTiparireRaport, Labels.nuPotContinua);
            }
        } 
        
        else 
        {
            final String s = Labels.utilizatorSauParolaIncorecta;
            final String s2 = Labels.nuPotContinua;
            Dialogs.showAlert(s, s2);
        }
    }
}
