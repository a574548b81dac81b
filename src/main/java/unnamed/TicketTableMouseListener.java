/*
 * Mouse listener of the patient's referral tickets list: a double click, or "Deschide biletul" of
 * the right button's menu, opens the scan of the ticket under the pointer.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public final class TicketTableMouseListener extends MouseAdapter
{
	final ObjectTableModel model;

	public TicketTableMouseListener(ObjectTableModel model)
	{
		this.model = model;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		if (SwingUtilities.isRightMouseButton(e))
		{
			JPopupMenu menu = new JPopupMenu();
			JMenuItem open = new JMenuItem("Deschide biletul");
			open.addActionListener(new OpenTicketAction(this , e));
			menu.add(open);
			menu.show(e.getComponent() , e.getX() , e.getY());
		}
		else if (e.getClickCount() == 2)
		{
			new OpenTicketAction(this , e).actionPerformed(null);
		}
	}
}
