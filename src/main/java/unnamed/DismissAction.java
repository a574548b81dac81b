/*
 * The OK button of a message dialog: closes it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DismissAction implements ActionListener
{
	private final JDialog dialog;

	DismissAction(JDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		dialog.dispose();
	}
}
