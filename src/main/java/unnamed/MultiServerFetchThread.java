package unnamed;

import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerBean;

/**
 * Fetch Multi server thread.
 *
 */
public final class MultiServerFetchThread extends Thread {
	/** The bean. */
	private MultiServerBean bean;

	/** The servers panel, callback. */
	private MultiServerLoadCallback callback;

	/** The fetcher. */
	private MultiServerFetcher fetcher;

	/**
	 * Constructor.
	 *
	 * @param multiServerFetcher
	 *            the multi server fetcher.
	 * @param b
	 *            the ip and port.
	 * @param refreshCallback
	 *            the servers panel for callback.
	 */
	public MultiServerFetchThread(final MultiServerFetcher multiServerFetcher,
			final MultiServerBean b, final MultiServerLoadCallback refreshCallback) {
		fetcher = multiServerFetcher;
		bean = b;
		callback = refreshCallback;
	}

	@Override
	public final void run() {
		final MultiServerBean payload = fetcher.fetchServerData(bean);
		callback.onServerLoaded(payload);
	}
}
