/*
 * The production form's delete button: deletes the production being edited, or empties the form
 * (ProductieDeleteListener).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class DeleteProductionListener implements ActionListener
{
	private final ActionListener target;

	public DeleteProductionListener(AddProductiePanel panel , JPanel parent)
	{
		target = new ProductieDeleteListener(panel , parent);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		target.actionPerformed(e);
	}
}
