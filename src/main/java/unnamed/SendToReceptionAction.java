/*
 * Row menu action of the transfer list: the transfers selected in the list are written for the
 * destination warehouse's reception (StockLogic.exportTransfer, stock files in the temp folder),
 * and their paths shown.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.gui.TransferReport;

final class SendToReceptionAction implements ActionListener
{
	private final TransferRowPopupListener owner;
	private final JPopupMenu menu;

	SendToReceptionAction(TransferRowPopupListener owner , JPopupMenu menu)
	{
		this.owner = owner;
		this.menu = menu;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		menu.setVisible(false);
		int[] selected = ((JTable) TransferReport.getMenuInvoker(owner.report)).getSelectedRows();
		if (selected.length == 0)
		{
			Dialogs.showWarning(owner.panel , "Selectati transferurile de trimis" , Labels.nuPotContinua);
			return;
		}
		StockLogic logic = TransferReport.getStockLogic(owner.report);
		StringBuilder paths = new StringBuilder();
		for (int index : selected)
		{
			TransferDoc doc = (TransferDoc) TransferReport.getRows(owner.report).get(index);
			paths.append(logic.exportTransfer(doc.items , doc.destination , doc.source , doc.date , doc.docNumber , 2 ,
					AddressDao.buildLabel(logic.getMagazine(doc.destinationId)))).append('\n');
		}
		Dialogs.showInfo(owner.panel , Labels.fisierulAFostSalvatLaLocatia + "\n" + paths , Labels.succes);
	}
}
