/*
 * Menu-item handler that passes one production record to the report panel's action handler and
 * then hides the popup it belongs to.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

final class ModifyItemListener implements ActionListener {

	private ProductionRecord item;

	private JPopupMenu menu;

	private ReportPopupListener2 listener;

	ModifyItemListener(ReportPopupListener2 listener, ProductionRecord item, JPopupMenu menu) {
		this.listener = listener;
		this.item = item;
		this.menu = menu;
	}

	public final void actionPerformed(ActionEvent event) {
		// Reaches the panel through the popup listener's package-visible field.
		listener.panel.action.handle(item);
		menu.setVisible(false);
	}
}
