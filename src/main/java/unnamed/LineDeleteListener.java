/*
 * Deletes its LineFig from the diagram model when the popup item fires, without any confirmation.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LineDeleteListener implements ActionListener
{
    private LineFig fig;
    
    LineDeleteListener(LineFig fig)
    {
        this.fig = fig;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        fig.deleteFromModel();
    }
}
