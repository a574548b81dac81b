/*
 * Click handler for one serving-table button: copies its id into the dialog's idServire and
 * disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ServeOrderListener implements ActionListener {

	private ServeOrderDialog dialog;

	private ServeTable table;

	ServeOrderListener(ServeOrderDialog dialog, ServeTable table) {
		this.dialog = dialog;
		this.table = table;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.idServire = table.id;
		dialog.dispose();

	}

}
