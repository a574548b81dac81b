/*
 * Opens the AddressDao dialog, parented to the component given at construction, each time the
 * bound action fires.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ComponentActionListener implements ActionListener {

	private Component parent;

	public ComponentActionListener(Component parent) {
		super();
		this.parent = parent;
	}

	public final void actionPerformed(ActionEvent e) {
		AddressDao.show(parent);
	}
}
