/*
 * Supplies the table of WaiterBasePanel: a one-column model headed by the owner's user name, with
 * rows from the owner's OrderLogic, a font sized from fontSize, and a mouse listener that acts on
 * a pressed row.
 */
package unnamed;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

final class WaiterListPanel2 extends AbstractListPanel {




	final WaiterBasePanel owner;

	WaiterListPanel2(final WaiterBasePanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final ObjectTableModel createTableModel() {
		// Kept in the inherited tm field, which the owner's renderer and TableRowClickListener
		// read.
		tm = 
			new ObjectTableModel(new String[] {owner.userName},
					new Class[] {String.class},
					new BaseValueProvider());
		return tm;
	}

	@Override 
	public final JPanel createBottomPanel() {
		return null;
	}

	@Override
	public final Vector loadRows() {
		return owner.logic.loadItems(owner.idUser, owner.readOnlySectii, false);
	}

	@Override
	public final void doStuff() {
		initialize();
		table.setRowHeight(owner.fontSize);
		table.setFont(new Font(null, Font.PLAIN, owner.fontSize));
		table.addMouseListener(new TableRowClickListener(this));
	}
}
