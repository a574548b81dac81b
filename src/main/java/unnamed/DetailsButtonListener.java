/*
 * Opens a text dialog over ColorUtils.mainFrame with the details OrderLogic returns for the ids of
 * the panel's current item.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DetailsButtonListener implements ActionListener {

	DetailsButtonListener(WaiterActionsPanel parent) {
		super();
		this.parent = parent;
	}

	private 
	WaiterActionsPanel parent;

	@Override
	public final void actionPerformed(final ActionEvent ae) {
		String details = "";
		// With no current item, the click does nothing.
		if (parent.currentItem != null) {
			details = parent.logic.getDetails(parent.currentItem.getIds());
			new TextDetailDialog(ColorUtils.mainFrame, details);
		}	
	}


}
