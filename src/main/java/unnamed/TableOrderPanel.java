/*
 * Shows one order at one table: a header-less, non-scrolling list of its OrderLine rows with order
 * buttons below, framed by a border that flags voided or printed lines. The constructor stores the
 * order and display settings first, then builds OrderActionsListPanel, which reads them through
 * its owner. It then installs a color renderer and sets the border. reload refreshes rows and
 * border together. getOrderKey, getPreferredHeight and getRowCount let a container identify and
 * size the panel.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class TableOrderPanel extends JPanel {

	protected int fontSize;

	protected OrderLogic logic;


	protected AbstractListPanel listPanel;

	protected Vector readOnlySectii;
	protected Vector readWriteSectii;

	protected WaiterInterface waiterInterface;
	protected MainInterface mainInterface;
	
	String masa, humanOrderId, orderId;
	
	String masaTextFormat, username;
	JButton zoom;
	public boolean zoomed = false;
	boolean detaliiRequested = false;
	
	public 
	TableOrderPanel(final String masa, final MainInterface mainInterface, 
			final int fontSize, final OrderLogic logic, 
			Vector readOnlySectii,
			Vector readWriteSectii, WaiterInterface waiterInterface,
			String masaTextFormat, final String humanOrderId,
			final String orderId, final String username) {
		super();
		this.masaTextFormat = masaTextFormat;
		this.masa = masa;
		this.fontSize  = fontSize;
		this.logic = logic;
		this.readOnlySectii = readOnlySectii;
		this.readWriteSectii = readWriteSectii;
		this.waiterInterface = waiterInterface;
		this.mainInterface = mainInterface;
		this.humanOrderId = humanOrderId;
		this.orderId = orderId;
		this.username = username;
		// This alias is used for all layout calls and refers to this panel.
		final TableOrderPanel parent = this;
		parent.setLayout(new GridBagLayout());
			final GridBagConstraints gDC = new GridBagConstraints();
			gDC.weightx = 1.0;
			gDC.weighty = 1.0;
			gDC.anchor = GridBagConstraints.CENTER;
			gDC.fill = GridBagConstraints.BOTH;
			gDC.insets = new Insets(2, 2, 2, 2);
			gDC.gridx = 0;
			gDC.gridy = 0;
			// The same panel is passed as both owner and child.
			parent.listPanel = new OrderActionsListPanel(parent, parent);
			parent.listPanel.doStuff();
			parent.add(parent.listPanel, gDC);
		final CellColorRenderer rend = new CellColorRenderer(
				parent.listPanel.tm);
		ColorUtils.setRenderer(parent.listPanel.table, rend);
		// Removing the header leaves only the rows and the bottom panel.
		parent.listPanel.table.setTableHeader(null);
		parent.updateBorder();
	}



	/**
	 * A comma-separated list of button names shared by every order panel; OrderActionsListPanel
	 * reads it when building each panel's buttons.
	 */
	public 
	static String
		buttonsConfig;

	public final void reload() {
		listPanel.reloadData();
		// The border must be recomputed after every reload because it depends on the current rows.
		updateBorder();
	}



	/**
	 * Red wins over orange. Any voided line gives a 5-pixel red border; otherwise any printed line
	 * gives a 2-pixel orange one; otherwise there is no border. Non-OrderLine rows are ignored.
	 */
	private void updateBorder() {
		boolean orange = false;
		boolean red = false;
		Iterator e = listPanel.tm.data.iterator();
		while (e.hasNext()) {
			final Object o = e.next();
			if (o instanceof OrderLine) {
				OrderLine l = (OrderLine)o;
				if (l.voided) {
					red = true;
				}
				if (l.printed) {
					orange = true;
				}
			}
		}
		if (red) {
			setBorder(BorderFactory.createLineBorder(Color.RED, 5));
		} else {
			if (orange) {
				setBorder(BorderFactory.createLineBorder(Color.ORANGE, 2));
			} else {
				setBorder(null);
			}
		}
	}



	public 
	final String
		getOrderKey() {
		// For example, masa "12" and orderId "340" give "12_340".
		return masa + "_" + orderId;
	}



	public final int getPreferredHeight() {
		// Allows fontSize pixels per row plus 80; for example, 3 rows at size 20 give 140.
		return 
			listPanel.tm.data.size() * fontSize + 80;
	}
	
	
	
	public final int getRowCount() {
		return 
			listPanel.tm.data.size(); 
	}
}
