/*
 * Mouse handler that pops up a menu of scale export formats at the press point. Each item's
 * listener gets this object and reads component (the dialog parent) and logic (the exporter) from
 * it. A fresh menu with seven items is built on every press.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ro.ixsanix.restaurant.logic.RestLogic;

public final class ExportPanel extends MouseAdapter {
	final Component component;

	final RestLogic logic;

	/**
	 * Second names for the same component and RestLogic given to the constructor.
	 */
	final Component parent;
	final RestLogic exporter;

	public ExportPanel(final Component comp, final RestLogic restLogic) {
		this.component = comp;
		this.logic = restLogic;
		this.parent = comp;
		this.exporter = restLogic;
	}

	@Override
	public final void mousePressed(final MouseEvent e) {
		final JPopupMenu menu = new JPopupMenu();

		final JMenuItem datecsItem = new JMenuItem("Datecs DT15");
		datecsItem.addActionListener(new DatecsExportListener(this));
		menu.add(datecsItem);

		final JMenuItem casItem = new JMenuItem("CAS");
		casItem.addActionListener(new CasExportListener(this));
		menu.add(casItem);

		final JMenuItem digiItem = new JMenuItem("Digi");
		digiItem.addActionListener(new DigiExportListener(this));
		menu.add(digiItem);

		final JMenuItem aclasLs2xItem = new JMenuItem("Aclas LS2X - fisier PLU.txt");
		aclasLs2xItem.addActionListener(new AclasLs2xExportListener(this));
		menu.add(aclasLs2xItem);

		final JMenuItem dibalItem = new JMenuItem("Dibal");
		dibalItem.addActionListener(new DibalExportListener(this));
		menu.add(dibalItem);

		final JMenuItem aclasXlsItem = new JMenuItem("Aclas fisier XLS");
		aclasXlsItem.addActionListener(new AclasExportListener(this));
		menu.add(aclasXlsItem);
		
		final JMenuItem bizerbaItem = new JMenuItem("Bizerba");
		bizerbaItem.addActionListener(new BizerbaExportListener(this));
		menu.add(bizerbaItem);

		// Placed at the press coordinates on the component that received the event.
		menu.show(e.getComponent(), e.getX(), e.getY());
	}

}
