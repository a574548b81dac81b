/*
 * Asks for confirmation and then exits the application. When the profile requires it, the user
 * must first authenticate.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

public final class LivrariExitListener implements ActionListener 
{
    private LivrariMainPanel owner;
    private LivrariMainPanel panel;
    
    public LivrariExitListener(final LivrariMainPanel panel, final LivrariMainPanel owner)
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
        
        // login stays null when no login is required; the condition below still lets the exit go
        // ahead in that case.
        Agent login = null;
        
        if (ProfileSettings.getInstance().requireLogin) 
        {
            login = AgentManager.getInstance().authenticate(ColorUtils.mainFrame, ProfileSettings.getInstance().loginName);
        }
        
        // With login required, a failed authentication ends the action with no message.
        if (login != null || !ProfileSettings.getInstance().requireLogin) 
        {
            final String s = Labels.doritiSaInchidetiProgramul;
            final String s2 = Labels.confirmare;
            final LivrariMainPanel parent = this.owner;
            
            if (Dialogs.confirm(parent, s, s2))
            {
                StringUtils.exitApplication();
            }
        }
    }
}
