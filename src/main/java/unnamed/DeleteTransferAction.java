/*
 * Row menu action of the transfer list: with the manage right and after a confirmation, deletes
 * the transfer (its stock movements are taken back) and reloads the list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.stocks.gui.TransferReport;

final class DeleteTransferAction implements ActionListener
{
	private final TransferRowPopupListener owner;
	private final TransferDoc row;
	private final JPopupMenu menu;

	DeleteTransferAction(TransferRowPopupListener owner , TransferDoc row , JPopupMenu menu)
	{
		this.owner = owner;
		this.row = row;
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		menu.setVisible(false);
		if (!TransferReport.canModifyAll(owner.report))
		{
			Dialogs.showError(owner.panel , Formatter.format(Labels.drepturiInsuficienteManage , new String[0]) , Labels.nuPotContinua);
			return;
		}
		if (Dialogs.confirm(owner.panel , "Stergem transferul nr " + row.docNumber + " ?" , Labels.confirmare))
		{
			if (!TransferReport.getStockLogic(owner.report).deleteTransfer(row.id))
			{
				Dialogs.showError(owner.panel , Labels.operatieEsuata , Labels.eroare);
			}
			owner.report.refresh();
		}
	}
}
