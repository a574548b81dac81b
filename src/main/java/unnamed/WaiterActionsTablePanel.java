/*
 * Supplies the table inside WaiterActionsPanel: a one-column model headed by the owner's user
 * name, with rows loaded through the owner's OrderLogic and a font and row height sized from the
 * owner's fontSize.
 */
package unnamed;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

final class WaiterActionsTablePanel extends AbstractListPanel {


	final WaiterActionsPanel owner;

	WaiterActionsTablePanel(final WaiterActionsPanel owner) {	
		super();
		this.owner = owner;
	}

	@Override
	public final ObjectTableModel createTableModel() {
		// The model is also stored on the owner, because the owner's selection code and button
		// listeners read rows from owner.tableModel.
		owner.tableModel = 
			 new ObjectTableModel( 
					new String[] {owner.userName},
					new Class[] {String.class},
					 new ActionsValueProvider());
		return owner.tableModel;
	}

	@Override 
	public final JPanel createBottomPanel() {
		return null;
	}

	@Override
	public final Vector loadRows() {
		// Runs the same query as WaiterListPanel2: the owner's numeric id, its read-only sections,
		// and false.
		return owner.logic.loadItems(owner.idUser, owner.readOnlySectii, false);
	}
	
	@Override
	public final void doStuff() {
		initialize();
		table.setRowHeight(owner.fontSize);
		table.setFont(new Font(null, Font.PLAIN, owner.fontSize));
		table.addMouseListener(new ActionsRowMouseListener(this));
	}
}
