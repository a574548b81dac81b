/*
 * The sale screen's Factura item: the invoice editor opens with the order's lines
 * (SendOrderAction3, of the invoicing screens).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class InvoiceMenuListener implements ActionListener
{
	private final TableActionsPanel owner;
	private final JPanel panel;

	InvoiceMenuListener(TableActionsPanel owner , JPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		TableActionsBase.runAction("unnamed.SendOrderAction3" , event , owner , panel);
	}
}
