/*
 * The per-invoice WinMentor export of a list of issued documents: on a press that is not of the
 * left button on a row, "Export WinMentor" (ExportToWinMentorListener) is added to the row menu
 * the list has just opened there, or shown alone when it has none.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

public final class InvoiceRowMouseListener extends MouseAdapter
{
	/** The parent of the export's dialogs. */
	final Component owner;

	/** For a table whose model (ObjectTableModel) holds InvoiceRecord rows. */
	public InvoiceRowMouseListener(Component owner)
	{
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent event)
	{
		JTable table = (JTable) event.getSource();
		int row = table.rowAtPoint(event.getPoint());
		Vector rows = ((ObjectTableModel) table.getModel()).data;
		if ((event.getModifiers() & InputEvent.BUTTON1_MASK) != 0 || row < 0 || row >= rows.size())
		{
			return;
		}
		JMenuItem item = new JMenuItem("Export WinMentor");
		item.addActionListener(new ExportToWinMentorListener(this , (InvoiceRecord) rows.get(row)));
		MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
		if (path.length > 0 && path[0] instanceof JPopupMenu && ((JPopupMenu) path[0]).isVisible())
		{
			JPopupMenu menu = (JPopupMenu) path[0];
			menu.add(item);
			menu.pack();
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		menu.add(item);
		menu.show(event.getComponent() , event.getX() , event.getY());
	}
}
