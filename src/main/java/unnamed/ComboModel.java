/*
 * Combo model whose items are replaced at once (setItems); the chosen item stays chosen when the
 * new items hold it.
 */
package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class ComboModel extends DefaultComboBoxModel
{
	public ComboModel(Vector items)
	{
		super(new Vector(items));
	}

	public void setItems(Vector items)
	{
		Object selected = getSelectedItem();
		removeAllElements();
		for (Object item : items)
		{
			addElement(item);
		}
		if (selected != null && getIndexOf(selected) >= 0)
		{
			setSelectedItem(selected);
		}
	}
}
