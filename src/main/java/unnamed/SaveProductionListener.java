/*
 * The production form's save button: stores a new production or the one being edited
 * (ProductieSaveListener).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class SaveProductionListener implements ActionListener
{
	private final ActionListener target;

	public SaveProductionListener(AddProductiePanel panel , JPanel parent)
	{
		target = new ProductieSaveListener(panel , parent);
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		target.actionPerformed(e);
	}
}
