/*
 * Combo model of a filter: a first "Toate" entry, then the items given (setItems); the chosen
 * item stays chosen when the new items hold it.
 */
package unnamed;

import java.util.Vector;

public final class ComboItemsModel extends ComboModel
{
	public ComboItemsModel()
	{
		super(new Vector());
	}

	@Override
	public void setItems(Vector items)
	{
		Vector all = new Vector();
		all.add(Labels.toate);
		all.addAll(items);
		super.setItems(all);
		if (getSelectedItem() == null)
		{
			setSelectedItem(Labels.toate);
		}
	}
}
