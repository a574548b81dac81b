/*
 * The goods received notes (tab NIR of the main window): the list tab shows the supplier invoices
 * with the numbers of their NIRs; a double click opens the invoice with its NIR in the NIR tab
 * (EditNirPanel), NIR nou opens an empty one. The list tab also imports a Magister stock sheet as
 * one NIR per supplier.
 */
package ro.ixsanix.contabilitate.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import ro.ixsanix.contabilitate.Factura;
import ro.ixsanix.contabilitate.db.NirDao;
import ro.prinezo.utils.noarch.Formatters;
import unnamed.BasePanel;
import unnamed.ColumnWidths;
import unnamed.Database;
import unnamed.EditListener;
import unnamed.NirFacturaSelectionListener;
import unnamed.NirPanelShowTabListener;
import unnamed.ObjectTableModel;
import unnamed.SupplierStockImportAction;
import unnamed.VectorTableSource;

public final class NirPanel extends BasePanel
{
	private static final String[] COLUMNS = { "Furnizor", "Factura", "Nr. NIR", "Data", "Valoare", "TVA", "Total" };

	private final JTabbedPane tabs = new JTabbedPane();
	private final JPanel listTab = new JPanel(new BorderLayout());
	private final ObjectTableModel listModel = new ObjectTableModel(COLUMNS , null , new InvoiceValues());
	private EditNirPanel nirTab;
	private EditListener selectionListener;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		selectionListener = new NirFacturaSelectionListener(this);
		nirTab = new EditNirPanel(new NirPanelShowTabListener(this));
		JTable table = new JTable(listModel);
		table.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				int row = table.rowAtPoint(e.getPoint());
				if (e.getClickCount() == 2 && row >= 0)
				{
					selectionListener.onSelect(listModel.getRow(table.convertRowIndexToModel(row)));
				}
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton newNir = new JButton("NIR nou");
		newNir.addActionListener(e -> newNir());
		buttons.add(newNir);
		JButton reload = new JButton("Reincarca");
		reload.addActionListener(e -> refresh());
		buttons.add(reload);
		JButton magister = new JButton("Import Stoc Magister pe Furnizori");
		SupplierStockImportAction magisterImport = new SupplierStockImportAction(listTab);
		magister.addActionListener(e -> {
			magisterImport.actionPerformed(e);
			refresh();
		});
		buttons.add(magister);
		listTab.add(buttons , BorderLayout.NORTH);
		listTab.add(new JScrollPane(table) , BorderLayout.CENTER);
		tabs.addTab("Facturi si NIR-uri" , listTab);
		tabs.addTab("NIR" , nirTab);
		tabs.addChangeListener(e -> {
			if (tabs.getSelectedComponent() == listTab)
			{
				listModel.setRows(Database.getInstance().getNirDao().invoices());
			}
		});
		add(tabs , BorderLayout.CENTER);
		refresh();
	}

	/** An empty NIR shown in the NIR tab (NIR nou); the editor. */
	public EditNirPanel newNir()
	{
		nirTab.reloadCombos();
		nirTab.show(null , null);
		tabs.setSelectedComponent(nirTab);
		return nirTab;
	}

	@Override
	public void refresh()
	{
		listModel.setRows(Database.getInstance().getNirDao().invoices());
		nirTab.reloadCombos();
	}

	/** The cells of an invoice of the list. */
	private static final class InvoiceValues implements VectorTableSource
	{
		@Override
		public Object getValueAt(int row , int column , Vector data)
		{
			Factura factura = (Factura) data.get(row);
			switch (column)
			{
				case 0:
					return factura.supplierName;
				case 1:
					return (factura.series + " " + factura.number).trim();
				case 2:
					return factura.nirNumber > 0 ? String.valueOf(factura.nirNumber) : "";
				case 3:
					return Formatters.DATE_FORMAT_RO.format(factura.issued);
				case 4:
					return ColumnWidths.formatAmount(factura.net);
				case 5:
					return ColumnWidths.formatAmount(factura.vat);
				default:
					return ColumnWidths.formatAmount(factura.total);
			}
		}

		@Override
		public boolean isCellEditable(int row , int column)
		{
			return false;
		}

		@Override
		public void setValueAt(Object value , int row , int column , Vector data)
		{
		}
	}

	public static NirDao getNirDao(NirPanel panel)
	{
		return Database.getInstance().getNirDao();
	}

	public static EditNirPanel getNirTab(NirPanel panel)
	{
		return panel.nirTab;
	}

	public static JTabbedPane getTabs(NirPanel panel)
	{
		return panel.tabs;
	}

	public static Component getListTab(NirPanel panel)
	{
		return panel.listTab;
	}
}
