/*
 * Combo model over a Vector of items (stocks, products, suppliers), whose items are replaced at once.
 */
package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class StockComboModel extends DefaultComboBoxModel
{
	public StockComboModel(Vector items)
	{
		super(new Vector(items));
	}

	/** The chosen item stays chosen when the new items hold it. */
	public void setItems(Vector items)
	{
		Object chosen = getSelectedItem();
		removeAllElements();
		for (Object item : items)
		{
			addElement(item);
		}
		if (chosen != null && getIndexOf(chosen) >= 0)
		{
			setSelectedItem(chosen);
		}
	}
}
