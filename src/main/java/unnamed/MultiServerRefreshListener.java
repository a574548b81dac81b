package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerPanel;

/**
 * Refresh action for the multi-server panel.
 *
 */
public final class MultiServerRefreshListener implements ActionListener {
	/** The panel. */
	private MultiServerPanel panel;

	/**
	 * Constructor.
	 *
	 * @param multiServerPanel
	 *            the related multi server panel.
	 */
	public MultiServerRefreshListener(final MultiServerPanel multiServerPanel) {
		panel = multiServerPanel;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		MultiServerPanel.refresh(panel);
	}
}
