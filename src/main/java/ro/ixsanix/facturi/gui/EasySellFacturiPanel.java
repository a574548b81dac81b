/*
 * The invoicing screen of the shop flavour (EasySell): the list of issued documents (a double
 * click on one loads it into the editor tab) and the editor; after a save the list is read again.
 */
package ro.ixsanix.facturi.gui;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

import unnamed.BasePanel;
import unnamed.EasySellCallback;
import unnamed.ShowTabListener;

public final class EasySellFacturiPanel extends BasePanel
{
	private final JTabbedPane tabs = new JTabbedPane();
	private final FacturiEmiseReport list = new FacturiEmiseReport();
	private final AddFacturaPanel edit = new AddFacturaPanel(this);

	@Override
	public void doStuff()
	{
		setName("Facturi EasySell");
		setLayout(new BorderLayout());
		list.doStuff();
		list.editListener = new EasySellCallback(this);
		edit.afterSave = new ShowTabListener(this);
		edit.initialize();
		tabs.addTab("Lista" , list);
		tabs.addTab("Editare" , edit);
		add(tabs , BorderLayout.CENTER);
	}

	@Override
	public void refresh()
	{
		list.reloadData();
	}

	public static JTabbedPane getTabbedPane(EasySellFacturiPanel panel)
	{
		return panel.tabs;
	}

	public static FacturiEmiseReport getListPanel(EasySellFacturiPanel panel)
	{
		return panel.list;
	}

	public static AddFacturaPanel getEditPanel(EasySellFacturiPanel panel)
	{
		return panel.edit;
	}
}
