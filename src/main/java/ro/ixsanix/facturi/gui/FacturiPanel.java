/*
 * The invoicing screen: the issued documents (a double click on one opens it for editing) and the
 * invoice editor, where new documents are made; after a save the list comes back, read again.
 */
package ro.ixsanix.facturi.gui;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

import unnamed.BasePanel;
import unnamed.FacturiPanelAddAction;
import unnamed.FacturiPanelShowAction;

public final class FacturiPanel extends BasePanel
{
	private final JTabbedPane tabs = new JTabbedPane();
	private final FacturiEmiseReport records = new FacturiEmiseReport();
	private final AddFacturaPanel entry = new AddFacturaPanel(this);

	@Override
	public void doStuff()
	{
		setName("Facturare");
		setLayout(new BorderLayout());
		records.doStuff();
		records.editListener = new FacturiPanelAddAction(this);
		entry.afterSave = new FacturiPanelShowAction(this);
		entry.initialize();
		tabs.addTab("Documente emise" , records);
		tabs.addTab("Document" , entry);
		add(tabs , BorderLayout.CENTER);
	}

	@Override
	public void refresh()
	{
		records.reload();
	}

	public static JTabbedPane getTabbedPane(FacturiPanel panel)
	{
		return panel.tabs;
	}

	public static AddFacturaPanel getEntryModel(FacturiPanel panel)
	{
		return panel.entry;
	}

	public static FacturiEmiseReport getRecordsPanel(FacturiPanel panel)
	{
		return panel.records;
	}
}
