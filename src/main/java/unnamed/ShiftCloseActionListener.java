package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerBean;
import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerPanel;

/**
 * Shift Close popup action.
 *
 */
final class ShiftCloseActionListener implements ActionListener {
	/** The related bean. */
	private MultiServerBean bean;

	/** The popup menu. */
	private JPopupMenu menu;

	/** The row index. */
	private int rowIndex;

	/** The adapter. */
	private MultiServerRowMouseAdapter owner;

	/**
	 * Constructor.
	 *
	 * @param mouseAdapter
	 *            the related adapter.
	 * @param multiServerBean
	 *            the bean.
	 * @param popupMenu
	 *            the related popup menu, to be closed.
	 * @param index
	 *            the index to be stored to be refreshed.
	 */
	ShiftCloseActionListener(final MultiServerRowMouseAdapter mouseAdapter,
			final MultiServerBean multiServerBean, final JPopupMenu popupMenu,
			final int index) {
		this.owner = mouseAdapter;
		this.bean = multiServerBean;
		this.menu = popupMenu;
		this.rowIndex = index;
	}

	@Override
	public final void actionPerformed(final ActionEvent e) {
		MultiServerFetcher.getInstance();
		final int port = bean.getPort();
		final String ip = bean.getIp();

		final StringBuffer url = new StringBuffer();
		url.append("http://").append(ip).append(":").append(port);
		url.append("/system/shiftclose");

		final String response = HttpUtils.fetchText(url.toString(), Settings.getInstance().get("webservicePassword"));
		if (response == null || !response.equalsIgnoreCase("OK")) {
			menu.setVisible(false);
			Dialogs.showError(menu.getInvoker(), Labels.operatieEsuata, Labels.eroare);
			return;
		}
		menu.setVisible(false);
		MultiServerPanel.refreshRow(owner.panel, rowIndex, bean);
	}
}
