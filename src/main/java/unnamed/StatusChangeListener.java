/*
 * Handles the "Goleste" button: when the user has read-write sections, it offers four status
 * choices and clears that user's items for the chosen status through OrderLogic.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class StatusChangeListener implements ActionListener { 
	
			private WaiterActionsPanel parent;
			
			StatusChangeListener(WaiterActionsPanel parent) {
				super();
				this.parent = parent;
			}

			@Override 
			public final void actionPerformed(final ActionEvent ae) {
				Vector statusItems = new Vector();
				// Without read-write sections, the click does nothing.
				if (parent.readWriteSectii.size() > 0) {
					statusItems.add(new ButtonItem(5, "Terminate"));
					statusItems.add(new ButtonItem(6, "In lucru"));
					statusItems.add(new ButtonItem(1, "Noi"));
					statusItems.add(new ButtonItem(-1, Labels.toate));
					// The chosen code is read from the frame's selected field right after the
					// frame is built: 5, 6 or 1 for the labeled choices, or -1 for the
					// Labels.toate choice.
					int newStatus = ((new ButtonGridFrame(statusItems)).selected);
					parent.logic.clearItems(parent.idUser, newStatus);
				}
			}
}
