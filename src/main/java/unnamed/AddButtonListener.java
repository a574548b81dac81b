/*
 * The production form's Adauga button: adds the product and quantity entered as a line
 * (AddProductieActionListener).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class AddButtonListener implements ActionListener
{
	private final ActionListener target;

	public AddButtonListener(AddProductiePanel panel)
	{
		target = new AddProductieActionListener(panel);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		target.actionPerformed(e);
	}
}
