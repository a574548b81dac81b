/*
 * Base of the program's small modal dialogs: owned by the main window, with the given title, and
 * placed over the owner (or the screen when there is no owner) by positionRelativeToOwner.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JDialog;

public class BaseDialog extends JDialog
{
    public BaseDialog(String title)
    {
        super(ColorUtils.mainFrame, title, true);
    }

    /**
     * Places the dialog so that the free space left and above it is the owner's free space divided
     * by the given divisors: 2 and 2 center it on the owner.
     */
    public void positionRelativeToOwner(double xDivisor, double yDivisor)
    {
        Window owner = getOwner();
        Rectangle area;
        if (owner != null && owner.isShowing())
        {
            area = owner.getBounds();
        }
        else
        {
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            area = new Rectangle(0, 0, screen.width, screen.height);
        }
        int x = area.x + (int) ((area.width - getWidth()) / xDivisor);
        int y = area.y + (int) ((area.height - getHeight()) / yDivisor);
        setLocation(Math.max(area.x, x), Math.max(area.y, y));
    }
}
