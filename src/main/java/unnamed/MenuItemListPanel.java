/*
 * List panel that shows the items of the add-menu panel's current menu in a five-column read-only
 * table and wires a double-click delete listener onto that table. Its parent and panel fields are
 * shared with MenuItemDeleteListener, which uses them for its confirm dialog and to reach the
 * logic object.
 */
package unnamed;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.admin.meniuri.AddMeniuPanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class MenuItemListPanel extends AbstractListPanel {
	final Component parent;
	final AddMeniuPanel panel;
	
	public MenuItemListPanel(AddMeniuPanel panel, Component parent) {
		super();
		this.panel = panel;
		this.parent = parent;
	}

	@Override
	public final Vector loadRows() {
		Vector v = new Vector();
		// With no current menu an empty vector is returned, so the table shows no rows.
		if(AddMeniuPanel.getCurrentMenu(panel) != null) {
			int meniuID = AddMeniuPanel.getCurrentMenu(panel).menuId;
			v = AddMeniuPanel.getLogic(panel).getMenuItems(meniuID, -1);
		}
		return v;
	}

	@Override
	public final JPanel createBottomPanel() {
		return null;
	}

	@Override
	public final ObjectTableModel createTableModel() {
		String[] columnNames = {
				"Optiune", 
				Labels.pret,
				Labels.categorie, 
				Labels.produs, 
				Labels.cantitate
			};
		MenuItemTableModel mtm = new MenuItemTableModel();
		// The model is also stored in the inherited tm field, which MenuItemDeleteListener reads
		// to map a clicked row to its MenuItemRow.
		tm = new ObjectTableModel(columnNames, 
				ColumnWidths.forColumns(5), mtm);
		return tm;
	}

	@Override
	public final void doStuff() {
		// The listener is attached only after initialize(), and it goes onto the inherited table
		// field.
		initialize();
		table.addMouseListener(new MenuItemDeleteListener(this));
	}

}
