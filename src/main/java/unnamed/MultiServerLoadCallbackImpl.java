package unnamed;

import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerBean;
import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerPanel;

/**
 * Callback that updates a row of the multi-server panel.
 *
 */
public final class MultiServerLoadCallbackImpl implements MultiServerLoadCallback {
	/** The related multiserver panel. */
	private MultiServerPanel panel;

	private int row;

	public MultiServerLoadCallbackImpl(final MultiServerPanel serversPanel, final int row) {
		this.panel = serversPanel;
		this.row = row;
	}

	@Override
	public final void onServerLoaded(final MultiServerBean serverBean) {
		MultiServerPanel.updateRow(panel, row, serverBean);
	}
}
