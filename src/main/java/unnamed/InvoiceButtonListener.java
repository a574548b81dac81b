/*
 * The sale screen's Factura button: the invoice editor opens with the order's lines
 * (PrintCommandAction, of the invoicing screens).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class InvoiceButtonListener implements ActionListener
{
	private final TableActionsPanel owner;
	private final JPanel panel;

	InvoiceButtonListener(TableActionsPanel owner , JPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		TableActionsBase.runAction("unnamed.PrintCommandAction" , event , owner , panel);
	}
}
