/*
 * Deletes its free-hand line from the diagram when the popup item fires, without confirmation.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MultiLineDeleteListener implements ActionListener
{
    private final MultiLineFig fig;

    MultiLineDeleteListener(MultiLineFig fig)
    {
        this.fig = fig;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        fig.deleteFromModel();
    }
}
