/*
 * Redeems a scanned voucher into the sale dialog when Enter is released in the barcode field. The
 * field is cleared and the voucher is looked up by code. Unknown or already consumed vouchers stop
 * with an error. After confirmation, the consumed time is written through a prepared statement
 * inside the logic's transaction. Only after that commit succeeds does the voucher value become
 * the dialog's total, and the dialog closes.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.store.cl.ClDaoImpl;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

final class VoucherKeyListener extends KeyAdapter {
	private JTextField field;
	private Component dialogParent;
	private SaleDialog2 dialog;

	VoucherKeyListener(JTextField field, Component component, SaleDialog2 dialog) {
		super();
		this.field = field;
		this.dialogParent = component;
		this.dialog = dialog;
	}

	public final void keyReleased(KeyEvent e) {
		String barcode;
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			// Only text that passes validation is looked up, and the field is cleared first so the
			// next scan starts empty.
			if (Validators.correctString(barcode = field.getText())) {
				Logger.logDebugVerbose(VoucherPanel.class.getName(), "caut voucher cu codul " + barcode);
				field.setText("");
				Voucher voucher = RestLogic.getLogic().findVoucher(barcode);
				if (voucher == null) {
					String msg = "Voucher negasit";
					MessageDialogs.error(dialogParent, msg, Labels.nuPotContinua);
					Logger.logDebugVerbose(VoucherPanel.class.getName(), msg);
					return;
				}
				// A non-null consumedAt marks an earlier redemption. The message shows its unique
				// id and time so staff can compare it with the printed code.
				if (voucher.consumedAt != null) {
					Vector<String> lines = new Vector<String>();
					
					String log = "Voucher DEJA CONSUMAT !";
					String log2 = " Daca CODUL UNIC coincide puteti inregistra suma manual! ";
					String log3 = " ID unic : " + voucher.uniqueId.toString();
					String log4 = " consumat la (" + Formatters.DATE_AND_TIME_FORMAT.format(voucher.consumedAt) +")";
					
					lines.add(log);
					lines.add(log2);
					lines.add(log3);
					lines.add(log4);

					JOptionPane.showMessageDialog(dialogParent, "<html>" + MessageDialogs.joinLines(lines) + "</html>",
							Labels.nuPotContinua, JOptionPane.ERROR_MESSAGE);
					Logger.logDebugVerbose(VoucherPanel.class.getName(), log + log2 + log3 + log4);
					return;
				}
				String log = "Voi consuma voucherul in valoare de " + NumberFormatting.format(voucher.value);
				String log2 = " si ID unic " + voucher.uniqueId.toString();
				if (MessageDialogs.confirm(MainWindow.mainFrame, log, log2 , Labels.confirmare)) {
					Logger.logDebugVerbose(VoucherPanel.class.getName(), log);
					RestLogic logic = RestLogic.getLogic();
					// marks the voucher as consumed now
					try {
						ClDaoImpl dao = logic.getClDao();
						dao.consumeVoucherStatement.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
						dao.consumeVoucherStatement.setInt(2, voucher.id);
						dao.consumeVoucherStatement.execute();
						logic.transaction.commit();
					} catch (SQLException ex) {
						Logger.logException(logic, ex);
						// On a failed write the transaction is rolled back and the method returns
						// before setting any results, so the dialog stays open.
						try {
							logic.transaction.rollback();
						} catch (SQLException ex2) {
							Logger.logException(logic, ex2);
						}
						MessageDialogs.error(dialogParent, "Voucherul nu a putut fi consumat", Labels.nuPotContinua);
						return;
					} finally {
						// end() runs after both success and failure, including the early return in
						// the catch block.
						logic.transaction.end();
					}
					dialog.total = voucher.value;
					dialog.details = "Voucher " + voucher.uniqueId.toString();
					dialog.outcome = SaleOutcome.VALOARE_DIN_VOUCHER;
					dialog.parent.dispose();
				}
				
			}
		}
	}
}
