/*
 * Base waiter panel. It holds the user, font size, OrderLogic, section lists and interface
 * references that its list panel and listeners read. It lays out a list table with a "Goleste"
 * button and an optional zoom button. The constructor stores every field before calling the
 * overridable buildLayout, so overrides see these values but not their own field initializers.
 * Zooming relabels the button and hands this panel to the SimpleProductieMain parent.
 */
package unnamed;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

import ro.ixsanix.productie.gui.SimpleProductieMain;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public class WaiterBasePanel extends JPanel {

	
	public 
	WaiterBasePanel(final int idUser, final String idUserName, 
			final SimpleProductieMain parent, final int fontSize, 
			final OrderLogic logic, Vector readOnlySectii,
			Vector readWriteSectii, WaiterInterface waiterInterface) {
		super();
		this.idUser = idUser;
		this.userName = idUserName;
		this.parent = parent;
		this.fontSize  = fontSize;
		this.logic = logic;
		this.readOnlySectii = readOnlySectii;
		this.readWriteSectii = readWriteSectii;
		this.waiterInterface = waiterInterface;
		// Called last, so the list panel built here can already read fontSize, logic, userName and
		// the section lists; it runs before any subclass field initializers.
		buildLayout();
		
	}


	protected Vector readOnlySectii;
	protected Vector readWriteSectii;

	protected OrderLogic logic;
	protected int idUser, fontSize;
	protected 
	String userName;
	protected WaiterInterface waiterInterface;
	protected AbstractListPanel listPanel;
	protected JButton zoom;
	protected SimpleProductieMain parent;
	

	protected 
	void buildLayout() {
		setLayout(new GridBagLayout());
		final GridBagConstraints gDC = new GridBagConstraints();
		gDC.weightx = 1.0;
		gDC.weighty = 1.0;
		gDC.anchor = GridBagConstraints.CENTER;
		gDC.fill = GridBagConstraints.BOTH;
		gDC.insets = new Insets(2, 2, 2, 2);
		gDC.gridx = 0;
		gDC.gridy = 0;
		listPanel = new WaiterListPanel2(this);
		gDC.gridwidth = 2;
		listPanel.doStuff();
		add(listPanel, gDC);
		gDC.weighty = 0;
		gDC.gridwidth = 1;
		gDC.gridy++;
		gDC.gridx = 0;
		final JButton select = new JButton("Goleste");
		select.addActionListener(new BaseStatusChangeListener(this));
		add(select, gDC);
		// The zoom button exists only when a parent is given; minimize and maximize use both the
		// button and the parent.
		if (parent != null) {
			gDC.gridx++;
			zoom = new JButton("Mare");
			zoom.addActionListener(new BaseZoomListener(this));
			add(zoom, gDC);
		}
		// Rows are colored by a CellColorRenderer bound to the list panel's model.
		final CellColorRenderer rend = new CellColorRenderer(listPanel.tm);
		ColorUtils.setRenderer(listPanel.table, rend);
	}


	/**
	 * The label reads "Mic" while the parent has this panel zoomed in, and "Mare" again after
	 * zoomOut.
	 */
	protected void minimize() {
		zoom.setText("Mic");
		parent.zoomIn(this);
	}


	protected void maximize() {
		zoom.setText("Mare");
		parent.zoomOut();
	}	
 
	public final void reload() {
		listPanel.reloadData();
	}
}
