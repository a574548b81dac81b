/*
 * Double click on an address of a client's list: edits it; the edited address replaces the old one
 * in the list (the old one is marked modified and no longer shown).
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import ro.ixsanix.utils.address.AddressesPanelMultiLineReadOnly;
import ro.ixsanix.utils.address.StructuredAddress;

public final class AddressRowMouseListener extends MouseAdapter
{
	private final AddressesPanelMultiLineReadOnly panel;
	private final Component owner;

	public AddressRowMouseListener(AddressesPanelMultiLineReadOnly panel, Component owner)
	{
		this.panel = panel;
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		JTable table = AddressesPanelMultiLineReadOnly.getTable(panel);
		int row = table.rowAtPoint(e.getPoint());
		if (e.getClickCount() != 2 || row < 0)
		{
			return;
		}
		AddressListItem item = (AddressListItem) panel.tm.getRow(table.convertRowIndexToModel(row));
		StructuredAddress edited = AddressDao.edit(owner, item.toStructuredAddress());
		if (edited != null)
		{
			item.modified = true;
			panel.added.add(AddressListItem.fromPart(new AddressHolder(edited, item.getLabel())));
			AddressesPanelMultiLineReadOnly.refreshPanel(panel);
		}
	}
}
