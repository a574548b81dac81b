/*
 * Deletes a location fig only if the dialogs object approves deleting it by name. A refusal shows
 * a message that it can't be deleted, and any exception is printed instead of propagated.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class LocationDeleteListener implements ActionListener
{
    private LocationFigRect fig;

	LocationDeleteListener(LocationFigRect fig)
    {
        this.fig = fig;
    }

	public final void actionPerformed(ActionEvent evt)
    {
		try
        {
            PersistentDialogs dialogs;
			if ((dialogs = fig.dataInterface.getDialogs()).confirmDelete(fig.nume))
            {
				fig.deleteFromModel();
				return;
			}
			JOptionPane.showMessageDialog(dialogs.getParentFrame(), "NU se poate sterge :\"" + fig.nume + "\"");
		}
        catch(Throwable ex)
		{
			ex.printStackTrace();
		}
	}
}
