/*
 * Lays out a barcode label and field above the given sale dialog in a two-column MigLayout and
 * gives the dialog an etched border. A VoucherKeyListener on the field redeems scanned vouchers
 * into that dialog.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import net.miginfocom.swing.MigLayout;

/**
 * Permite sa scanam codul unui voucher pe cale optica
 */
public class VoucherPanel extends JPanel {

	
	public	VoucherPanel(SaleDialog2 dialog) {
		super(new MigLayout("","[][fill]", "[][fill]"));
		JTextField tf = new JTextField();
		add(new JLabel("Cod bare"));
		add(tf,"wrap, grow");
		tf.addKeyListener(new VoucherKeyListener(tf,this, dialog));
		dialog.setBorder(new EtchedBorder());
		add(dialog,"span 2, wrap");
	}
}
