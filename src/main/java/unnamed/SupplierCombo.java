/*
 * The supplier combo of the supplier register: its items (SupplierItem, the first "Alegeti
 * furnizorul") read again by reload, the chosen supplier as a client record, and the choice of a
 * supplier by id without telling the combo's listeners.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;

import ro.ixsanix.utils.Client;

public final class SupplierCombo
{
	public final JComboBox combo = new JComboBox();
	public final StockComboModel model = new StockComboModel(new Vector());

	public SupplierCombo()
	{
		combo.setModel(model);
	}

	/** Reads the suppliers again, keeping the one chosen. */
	public void reload()
	{
		Object chosen = combo.getSelectedItem();
		select(chosen == null ? 0 : ((SupplierItem) chosen).id , Database.getInstance().loadItems(1));
	}

	/** The chosen supplier, or null when none is chosen. */
	public Client getSelectedItem()
	{
		SupplierItem item = (SupplierItem) combo.getSelectedItem();
		return item == null || item.id <= 0 ? null : GroupManager.getInstance().getClient(item.id);
	}

	/** Chooses the supplier with this id (the first entry when there is none). */
	public void select(int supplierId)
	{
		select(supplierId , null);
	}

	private void select(int supplierId , Vector items)
	{
		ActionListener[] listeners = combo.getActionListeners();
		for (ActionListener listener : listeners)
		{
			combo.removeActionListener(listener);
		}
		if (items != null)
		{
			model.setItems(items);
		}
		SupplierItem wanted = new SupplierItem();
		wanted.id = supplierId;
		int index = model.getIndexOf(wanted);
		combo.setSelectedIndex(index >= 0 ? index : model.getSize() > 0 ? 0 : -1);
		for (ActionListener listener : listeners)
		{
			combo.addActionListener(listener);
		}
	}
}
