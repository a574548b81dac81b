/*
 * The popup of a NIR line (right press on the NIR editor's table): change the line, its purchase
 * price or its VAT, print labels for it, or split it over other stores.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.contabilitate.gui.EditNirPanel;

public final class NirRowPopupListener extends MouseAdapter
{
	private final PanelHolder holder;

	public NirRowPopupListener(PanelHolder holder)
	{
		this.holder = holder;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		JTable table = (JTable) e.getSource();
		int row = table.rowAtPoint(e.getPoint());
		if (row < 0 || !SwingUtilities.isRightMouseButton(e))
		{
			return;
		}
		int index = table.convertRowIndexToModel(row);
		NirEntryFull line = (NirEntryFull) EditNirPanel.getTableModel(holder.editPanel).getRow(index);
		JPopupMenu menu = new JPopupMenu();
		JMenuItem item = new JMenuItem(Labels.modifica);
		item.addActionListener(new PopupMenuItemActionOne(holder , menu , index));
		menu.add(item);
		item = new JMenuItem("Modifica pretul de achizitie");
		item.addActionListener(new PopupMenuItemActionTwo(holder , menu , index));
		menu.add(item);
		item = new JMenuItem("Modifica cota TVA");
		item.addActionListener(new PopupMenuItemActionThree(holder , menu , index));
		menu.add(item);
		item = new JMenuItem("Tipareste etichete");
		item.addActionListener(new QuantityPromptAction(holder , line));
		menu.add(item);
		item = new JMenuItem("Imparte pe alte magazii");
		item.addActionListener(event -> EditNirPanel.splitRow(holder.editPanel , index));
		menu.add(item);
		menu.show(e.getComponent() , e.getX() , e.getY());
	}
}
