/*
 * Logs a user in and prints the delivery report if that user may do so. It then clears the panel's
 * print and order state when auto-print is on. panel2 supplies the copy count, the logic and the
 * state to reset. panel is the parent for warnings and is passed to the report.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;
import ro.prinezo.utils.noarch.Logger;

public final class LivrariReportPrintListener implements ActionListener 
{
    private LivrariMainPanel panel;
    private LivrariMainPanel panel2;
    
    public LivrariReportPrintListener(final LivrariMainPanel panel2, final LivrariMainPanel panel)
    {
        super();
        this.panel2 = panel2;
        this.panel = panel;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        // The true flag is passed to the login call; a null result means the credentials failed.
        final Agent v = AgentManager.getInstance().login(ColorUtils.mainFrame, ProfileSettings.getInstance().loginName, true);
        
        boolean b = false;
        
        boolean b2 = false;
        
        boolean b3 = false;
        
        if (v != null) 
        {
            int n = 0;
            
            if (v != null) 
            {
                // Members of group_bo_users print as privileged users (b2).
                final boolean hasPermission = AgentManager.getInstance().hasPermission(v.id, "group_bo_users");
                
                if (hasPermission) 
                {
                    b2 = true;
                }
                
                // Other users may print only when the profile allows it (b). b and b2 are never
                // both true, and the pair is passed to printReport.
                if (!b2 && ProfileSettings.getInstance().allowOtherUsers) 
                {
                    b = true;
                }
                
                if (b || b2) 
                {
                    b3 = true;
                }
                
                // n is 1 when either b or b2 is set, and 0 otherwise.
                n = (b3 ? 1 : 0);
            }
            
            if (n != 0)
            {
                try
                {
                    // The panel's copy count is used unless auto-print and single-copy are both
                    // on, which force it to 1. For example, 3 copies become 1.
                    int printCopies = LivrariMainPanel.getPrintCopies(this.panel2);
                    
                    if (ProfileSettings.getInstance().autoPrintEnabled && ProfileSettings.getInstance().printSingleCopy) 
                    {
                        printCopies = 1;
                    }
                    
                    this.panel2.logic.printReport(printCopies, v, this.panel, b2, b);
                    // Print and order state are reset only with auto-print on and only after
                    // printReport returns without an SQLException.
                    if (ProfileSettings.getInstance().autoPrintEnabled) 
                    {
                        LivrariMainPanel.resetPrintState(this.panel2);
                        LivrariMainPanel.resetOrderState(this.panel2);
                    }
                }
                
                catch (SQLException ex)
                {
                    // A database error is logged and shown to the user; the method still returns
                    // without showing the permission warning.
                    Logger.logException(this, ex);
                    Dialogs.showError(this.panel, Labels.operatieEsuata, Labels.eroare);
                }
                
                return;
            }
            
            Dialogs.showWarning(this.panel, Labels.nuAvetiDreptTiparireRaport, Labels.nuPotContinua);
        } 
        
        else 
        {
            final String s = Labels.utilizatorSauParolaIncorecta;
            final String s2 = Labels.nuPotContinua;
            final LivrariMainPanel parent = this.panel;
            Dialogs.showWarning(parent, s, s2);
        }
    }
}
