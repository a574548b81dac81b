/*
 * "Adresa noua" of a client's address list: edits a new address and adds it to the list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.address.AddressesPanelMultiLineReadOnly;
import ro.ixsanix.utils.address.StructuredAddress;

public final class AddAddressListener implements ActionListener
{
	private final AddressesPanelMultiLineReadOnly panel;

	public AddAddressListener(AddressesPanelMultiLineReadOnly panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		StructuredAddress address = AddressDao.edit(panel, new StructuredAddress());
		if (address != null)
		{
			panel.added.add(AddressListItem.fromPart(new AddressHolder(address, AddressDao.LABEL)));
			AddressesPanelMultiLineReadOnly.refreshPanel(panel);
		}
	}
}
