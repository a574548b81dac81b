/*
 * Each press calls DatabaseSession.open twice, first with no argument and then with the main
 * frame.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ShowPromotionsAction implements ActionListener
{

    @Override
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        DatabaseSession.open();
        DatabaseSession.open(ColorUtils.mainFrame);
    }    
}
