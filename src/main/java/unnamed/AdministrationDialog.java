/*
 * Dialogs owned by the application's main frame. The String constructor makes an empty modal
 * dialog with that title. The panel constructor makes a non-modal administration window that hosts
 * the panel and calls the panel's onClose when the window closes. It also shows a notification
 * status label and takes its size from profile settings. positionRelativeToOwner can then move the
 * dialog over the main frame.
 */
package unnamed;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import ro.ixsanix.notifications.NotificationLogic;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.Logger;

public class AdministrationDialog extends JDialog
{
    public AdministrationDialog(String s)
    {
        super(ColorUtils.mainFrame, s,true);
    }

    public AdministrationDialog(AdministrationPanel administrationpanel)
    {
        super(ColorUtils.mainFrame, Labels.administrare,false);
        
        Logger.logDebugVerbose("AdministrationDialog", " #1");
        
        getContentPane().add(administrationpanel);
        
        Logger.logDebugVerbose("AdministrationDialog", " #2");
        
        // The panel's close logic runs when the user closes the window, not when dispose is called
        // in code.
        addWindowListener(new AdministrationWindowListener(administrationpanel));
        
        Logger.logDebugVerbose("AdministrationDialog", " #3");
        
        // The label starts with no icon; the NotificationIconListener registered below sets it
        // whenever notifications are refreshed.
        JLabel jlabel = new JLabel();
        
        jlabel.addMouseListener(new NotificationIconMouseListener());
        
        Logger.logDebugVerbose("AdministrationDialog", " #4");
        
        ColorUtils.addStatusLabel(this, jlabel);
        
        Logger.logDebugVerbose("AdministrationDialog", " #5");
        
        // The listener is registered with the value 1001 and keeps a reference to the label for
        // later updates.
        NotificationLogic.getInstance().addListener(new NotificationIconListener(jlabel), 1001);
        
        Logger.logDebugVerbose("AdministrationDialog", " #6");
        
        pack();
        
        Logger.logDebugVerbose("AdministrationDialog", " #7");
        
        // pack runs first, but setBounds then replaces the packed size with the profile's dialog
        // width and height and puts the dialog at the screen origin.
        setBounds(0, 0, ProfileSettings.getInstance().dialogWidth, ProfileSettings.getInstance().dialogHeight);
        
        Logger.logDebugVerbose("AdministrationDialog", " #8");
    }

    /**
     * Offsets by the free space divided by each factor: with the owner at x 100 and width 1000, a
     * dialog width of 400 and factor 2, x is 100 + 600 / 2 = 400, which centres it. Negative
     * results are clamped to 0. Without a main frame the dialog is only packed.
     */
    public final void positionRelativeToOwner(double horizontalFactor, double verticalFactor)
    {
        int width;
        int height;
        JFrame ownerFrame;

        width = getWidth();
        height = getHeight();
        ownerFrame = ColorUtils.mainFrame;

        if (ownerFrame != null) 
        {
            int ownerWidth;
            int ownerHeight;
            int newX;
            int newY;

            ownerWidth = ownerFrame.getWidth();
            ownerHeight = ownerFrame.getHeight();

            newX = ownerFrame.getX() + (int) ((ownerWidth - width) / horizontalFactor);
            newY = ownerFrame.getY() + (int) ((ownerHeight - height) / verticalFactor);

            if (newX < 0) newX = 0;
            if (newY < 0) newY = 0;

            setBounds(newX, newY, width, height);
        }
        else pack();
    }
}
