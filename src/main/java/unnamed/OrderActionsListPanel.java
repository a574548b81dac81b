/*
 * Table inside TableOrderPanel. It loads one order's lines through OrderLogic and shows them
 * without scrolling. Its bottom panel holds a label filled from the owner's format string and the
 * buttons named in TableOrderPanel.buttonsConfig, and each button listener receives this panel.
 * Loading also reports new items to the owner's MainInterface.
 */
package unnamed;

import java.awt.Font;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

final class OrderActionsListPanel extends AbstractListPanel {

	final TableOrderPanel owner;
	/**
	 * Set from the second constructor argument; TableOrderPanel passes itself for both arguments.
	 */
	final TableOrderPanel child;

	OrderActionsListPanel(final TableOrderPanel parent,
			final TableOrderPanel child) {	
		super();
		this.owner = parent;
		this.child = child;
	}
	

	@Override
	public 
	final boolean
		isScrollable() {
		// Reports the table as not scrollable; TableOrderPanel computes its own height from the
		// row count instead.
		return false;
	}

	@Override
	public final ObjectTableModel createTableModel() {
		tm = 
			 new ObjectTableModel( 
					new String[] {owner.masa}, new Class[] {String.class},
					 new OrderRowValueProvider());
		return tm;
	}

	@Override 
	public final JPanel createBottomPanel() {
		JPanel panel = new JPanel(new MigLayout(""));
		JButton b; 
		// Placeholders are replaced literally; for example, format "Masa %%masa%%
		// #%%human_orderid%%" with masa "7" and humanOrderId "15" gives "Masa 7 #15".
		String label = 
			owner.masaTextFormat.replace
				("%%masa%%", owner.masa).replace("%%orderid%%", owner.orderId);
		label = 
			label.replace("%%human_orderid%%", owner.humanOrderId);
		label = label.replace("%%username%%", owner.username);
		// The label spans three MigLayout cells ahead of the buttons.
		panel.add(new JLabel(label), "span 3");
		// Names are matched case-insensitively and unknown ones are skipped; for example,
		// "Incep,Servit,Zoom" adds three buttons in that order. A repeated name adds another
		// button.
		final Vector params = StringUtils.split(
				TableOrderPanel.buttonsConfig, ',');
		Iterator iter = params.iterator();
		while (iter.hasNext()) {
			String item = (String)iter.next();
			if (item.equalsIgnoreCase("Incep")) {
				b = new JButton("<html><b>Incep</b><br/>&nbsp;</html>");
				b.addActionListener(new StartOrderListener(this));
				panel.add(b);
			} else if (item.equalsIgnoreCase("Terminat")) {
				b = new JButton("<html><b>Terminat</b><br/>&nbsp;</html>");
				b.addActionListener(new FinishOrderListener(this));
				panel.add(b);
			} else if (item.equalsIgnoreCase("Servit")) {
				b = new JButton("<html><b>Servit</b><br/>&nbsp;</html>");
				b.addActionListener(new ServedOrderListener(this));
				panel.add(b);
			} else if (item.equalsIgnoreCase("Zoom")) {
				// The zoom button is stored on the owner rather than in a local, so the owner
				// keeps a reference to it.
				owner.zoom = new JButton("<html><b>Zoom +/-</b><br/>&nbsp;</html>");
				owner.zoom.addActionListener(new ZoomButtonListener(this));
				panel.add(owner.zoom);
			} else if (item.equalsIgnoreCase("Detalii")) {
				b = new JButton("<html><b>Detalii</b><br/>&nbsp;</html>");
				b.addActionListener(new DetailsOrderListener(this));
				panel.add(b);
			}  
		}
		
		return panel;
	}

	@Override
	public final Vector loadRows() {
		// Passed for OrderLogic to write a flag into; text starting with "true" means the load
		// found new items.
		StringBuffer dummyBuffer = new StringBuffer();
		Vector v = owner.logic.loadTableItems(owner.readOnlySectii, 
				owner.masa, dummyBuffer, OrderLogic.tableFilter, 
				Integer.parseInt(owner.orderId));
		if (dummyBuffer.toString().startsWith("true")) {
			// The owner's main interface is notified with the current time.
			owner.mainInterface.notifyNewItems(new Date());
		}
		return v;
	}
	
	@Override
	public final void doStuff() {
		buildTable(false);
		table.setRowHeight(owner.fontSize);
		table.setFont(new Font(null, Font.PLAIN, owner.fontSize));
		table.addMouseListener(new OrderTableMouseListener(this));
	}
}
