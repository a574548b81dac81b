/*
 * The production form's lines table: a confirmed double press removes a line
 * (ProductieRowDoubleClickListener).
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class ProductionTableMouseListener extends MouseAdapter
{
	private final ProductieRowDoubleClickListener target;

	public ProductionTableMouseListener(AddProductiePanel panel , JPanel parent)
	{
		target = new ProductieRowDoubleClickListener(panel , parent);
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		target.mousePressed(e);
	}
}
