/*
 * The sections-to-stores screen: a row per section ("code-label") and a tick column per store
 * (one tick per row unless useDatabase); Salveaza stores the ticks (StockDeductListener), the
 * first ticked store of a section being the one its stock is taken from.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import unnamed.AddressExtraDetails;
import unnamed.BasePanel;
import unnamed.Labels;
import unnamed.NomenclatureService;
import unnamed.ObjectTableModel;
import unnamed.SectionRow;
import unnamed.SectionTableModel;
import unnamed.StockDeductListener;

public class SectiiMagaziiPanel extends BasePanel
{
	private Vector stores = new Vector();
	private String[] columnKeys = new String[0];
	private ObjectTableModel model;
	private final JPanel center = new JPanel(new BorderLayout());

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		add(center , BorderLayout.CENTER);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new StockDeductListener(this , this));
		JPanel buttons = new JPanel();
		buttons.add(save);
		add(buttons , BorderLayout.SOUTH);
		refresh();
	}

	/** Reads the stores (the columns) and the sections with their ticks again. */
	@Override
	public void refresh()
	{
		NomenclatureService service = NomenclatureService.getInstance();
		stores = service.getStores();
		String[] names = new String[stores.size() + 1];
		Class[] classes = new Class[stores.size() + 1];
		columnKeys = new String[stores.size() + 1];
		names[0] = Labels.sectie;
		classes[0] = String.class;
		columnKeys[0] = "sectie";
		for (int i = 0; i < stores.size(); i++)
		{
			AddressExtraDetails store = (AddressExtraDetails) stores.get(i);
			names[i + 1] = store.name;
			classes[i + 1] = Boolean.class;
			columnKeys[i + 1] = String.valueOf(store.id);
		}
		model = new ObjectTableModel(names , classes , new SectionTableModel(this));
		model.setData(service.getSectionRows(stores));
		center.removeAll();
		center.add(new JScrollPane(new JTable(model)) , BorderLayout.CENTER);
		center.revalidate();
	}

	/** The stores, in column order. */
	public static Vector getSections(SectiiMagaziiPanel panel)
	{
		return panel.stores;
	}

	public static ObjectTableModel getTableModel(SectiiMagaziiPanel panel)
	{
		return panel.model;
	}

	public static String[] getColumnKeys(SectiiMagaziiPanel panel)
	{
		return panel.columnKeys;
	}

	/** Sets each section's store to its first ticked one; true when every section has one. */
	public static boolean hasWarehouses(SectiiMagaziiPanel panel)
	{
		boolean all = true;
		for (Object item : panel.model.data)
		{
			SectionRow row = (SectionRow) item;
			row.warehouseId = row.products.isEmpty() ? 0 : ((AddressExtraDetails) row.products.get(0)).id;
			all &= row.warehouseId > 0;
		}
		return all;
	}
}
