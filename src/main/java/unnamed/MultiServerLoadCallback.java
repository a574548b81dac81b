package unnamed;

import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerBean;

/**
 * Callback interface for the multi-server panel.
 *
 */
public interface MultiServerLoadCallback {
	/**
	 * Handle servers data.
	 *
	 * @param bean
	 *            the server data.
	 */
	void onServerLoaded(MultiServerBean bean);
}
