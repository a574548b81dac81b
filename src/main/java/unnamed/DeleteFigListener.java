/*
 * Popup action that removes its text fig from the diagram model through deleteFromModel, with no
 * confirmation.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteFigListener implements ActionListener
{
    private FigTextBase fig;
    
    DeleteFigListener(FigTextBase fig)
    {
        this.fig = fig;
    }
    
    public final void actionPerformed(ActionEvent e)
    {
        fig.deleteFromModel();
    }
}
