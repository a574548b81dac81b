/*
 * Closes the worklist's status menu once "Validata" is chosen.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

final class ValidatedItemListener implements ActionListener
{
	private final JPopupMenu menu;

	ValidatedItemListener(JPopupMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		menu.setVisible(false);
	}
}
