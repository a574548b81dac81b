/*
 * Mirrors StatusChangeListener for WaiterBasePanel: when read-write sections exist, it asks for
 * one of four status codes and clears the user's items for that code.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class BaseStatusChangeListener implements ActionListener {
 	
			private WaiterBasePanel parent;
			
			BaseStatusChangeListener(WaiterBasePanel parent) {
				super();
				this.parent = parent;
			}

			@Override
			public final void actionPerformed(final ActionEvent ae) {
				Vector statusItems = new Vector();
				// An empty read-write list makes the button a no-op.
				if (parent.readWriteSectii.size() > 0) {
					statusItems.add(new ButtonItem(5, "Terminate"));
					statusItems.add(new ButtonItem(6, "In lucru"));
					statusItems.add(new ButtonItem(1, "Noi"));
					statusItems.add(new ButtonItem(-1, Labels.toate));
					// Codes 5, 6 and 1 go with the labels shown, and -1 goes with Labels.toate.
					int newStatus = ((new ButtonGridFrame(statusItems)).selected);
					parent.logic.clearItems(parent.idUser, newStatus);
				}
			}
		}
