/*
 * Row menu action of the transfer list: with a modify right, loads the transfer into the transfer
 * form (the list's edit listener) for changing, printing or exporting it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.stocks.gui.TransferReport;

final class EditTransferAction implements ActionListener
{
	private final TransferRowPopupListener owner;
	private final TransferDoc row;
	private final JPopupMenu menu;

	EditTransferAction(TransferRowPopupListener owner , TransferDoc row , JPopupMenu menu)
	{
		this.owner = owner;
		this.row = row;
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		menu.setVisible(false);
		if (!TransferReport.canModify(owner.report) && !TransferReport.canModifyAll(owner.report))
		{
			Dialogs.showError(owner.panel , Formatter.format(Labels.drepturiInsuficienteModificare , new String[0]) , Labels.nuPotContinua);
			return;
		}
		TransferReport.getEditListener(owner.report).onSelect(row);
	}
}
