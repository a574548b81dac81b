/*
 * Popup-menu action on a transfer row: after a permission check and a yes or no confirmation, it
 * asks the report's invoice service to create an invoice from the transfer's items.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.stocks.gui.TransferReport;

final class ReturnInvoiceAction implements ActionListener {
		private TransferDoc row;
		private JPopupMenu menu ;
		private TransferRowPopupListener owner;
		ReturnInvoiceAction(TransferRowPopupListener c, TransferDoc p, JPopupMenu m) {
			owner = c; row = p; menu = m;
		}	
		@Override
		public final void actionPerformed(ActionEvent e) {	
			// Either modify right is enough; the error dialog is parented to the listener's panel.
			if (!TransferReport.canModify(owner.report) && !TransferReport.canModifyAll(owner.report)){
			Dialogs.showError(owner.panel, 
				Formatter.format(Labels.drepturiInsuficienteModificare, new String[0]), Labels.nuPotContinua);
				return ;			
			}
			// On missing rights or a declined confirmation the method returns without hiding the
			// menu; only after createInvoice is the menu hidden.
			if (!Dialogs.confirm(owner.panel,"Factura de retur","Tipul facturii")) {
				return;
			}
			TransferReport.getInvoiceService(owner.report).createInvoice(row.items);
			menu.setVisible(false);
		}		
		
}
