/*
 * Forwards every action to AddressDao.show with the stored panel and ignores the event itself.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public final class PanelActionListener implements ActionListener {
	private JPanel panel;
	public PanelActionListener(JPanel panel) {
		this.panel = panel;
	}
	@Override public final void actionPerformed(ActionEvent evt) {
		AddressDao.show(this.panel);
	}
}
