/*
 * Opens a one-item delete menu on the IntrariClienti table for the row under the mouse. Each press
 * builds a new menu and a new IntrariClientiDeleteAction bound to that row. That action later
 * reads the package-private component and clienti fields back from this listener.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.pontaj.gui.IntrariClienti;

public final class IntrariClientiPopupListener implements MouseListener
{
	/**
	 * Serves as the parent for the delete action's confirmation and error dialogs.
	 */
	final Component component;
	final IntrariClienti clienti;

	public IntrariClientiPopupListener(final IntrariClienti clienti2,
			final Component c)
	{
		this.clienti = clienti2;
		this.component = c;
	}

	@Override
	public final void mouseClicked(final MouseEvent e)
	{

	}

	@Override
	public final void mouseEntered(final MouseEvent e)
	{

	}

	@Override
	public final void mouseExited(final MouseEvent e)
	{

	}

	@Override
	public final void mousePressed(final MouseEvent e)
	{
		// The listener must be registered on a JTable, because the event source is cast to one; a
		// press of any mouse button opens the menu.
		final JTable s = (JTable) (e.getSource());
		final int row = s.rowAtPoint(e.getPoint());
		// rowAtPoint returns -1 when the press falls outside every row, for example below the last
		// row, so no menu appears there.
		if (row == -1)
		{
			return;
		}
		final JPopupMenu menu = new JPopupMenu();
		final JMenuItem delete = new JMenuItem(Labels.sterge);
		menu.add(delete);
		menu.setInvoker(IntrariClienti.getTable(this.clienti));
		final NotificationRow data = (NotificationRow) IntrariClienti
				.getTableModel(this.clienti).getRow(row);
		delete.addActionListener(new IntrariClientiDeleteAction(this, data,
				menu));
		menu.show(e.getComponent(), e.getX(), e.getY());
	}

	@Override
	public final void mouseReleased(final MouseEvent e)
	{
	}
}
