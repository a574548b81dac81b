/*
 * Column source for the menus table: column 0 shows a menu's id and column 1 its active flag.
 * Column 1 is the only editable cell, and an edit there writes the new flag through the logic
 * object, passing the row's other fields unchanged.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.gui.admin.meniuri.MeniuriPanel;

public final class MeniuriTableModel implements VectorTableSource {
	private MeniuriPanel panel;
	public MeniuriTableModel(MeniuriPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex,	Vector realData) {
		// Edits to any other column are ignored. Column 1 must deliver a Boolean, since aValue is
		// cast without a check.
		if(columnIndex == 1) {
			MenuRow r = (MenuRow) realData.elementAt(rowIndex);
			Boolean state = (Boolean) aValue;
			MeniuriPanel.getLogic(panel).updateMenu(r.id, state.booleanValue(), r.menuId, r.name, r.price, r.vat);
		}
	}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		if(columnIndex == 1)
			return true;
		return false;
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex, Vector realData) {
		MenuRow r = (MenuRow) realData.elementAt(rowIndex);
		switch(columnIndex) {
		case 0:
			return r.id;
		case 1:
			return r.active;
		}
		// Any column other than 0 or 1 shows nothing.
		return null;
	}

}
