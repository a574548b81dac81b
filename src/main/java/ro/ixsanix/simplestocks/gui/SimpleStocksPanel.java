/*
 * The simple stocks screen (module "simplestocks"): the quantity of every stock at every location
 * (a missing pair is made at 0), shown for one location or all; a double click opens the stock's
 * quantity for a change, and "Import XML" reads the quantities of a location from a stock file,
 * from the attribute the user picks.
 */
package ro.ixsanix.simplestocks.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.SharedHelpers;

import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;
import unnamed.AddressExtraDetails;
import unnamed.BasePanel;
import unnamed.ColumnWidths;
import unnamed.Dialogs;
import unnamed.EditListener;
import unnamed.FileChooser;
import unnamed.Formatter;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.SimpleStocksAddListener;
import unnamed.SimpleStocksShowTabAction;
import unnamed.StockAvailabilityService;
import unnamed.StockEntry2;
import unnamed.StringUtils;
import unnamed.TabSelector;
import unnamed.VectorTableSource;

public final class SimpleStocksPanel extends BasePanel
{
	/** The list of the quantities, for one location or all. */
	public final class StockList extends JPanel
	{
		private final JComboBox location = new JComboBox();
		private final Hashtable<Integer, String> locationNames = new Hashtable<Integer, String>();
		private final ObjectTableModel model = new ObjectTableModel(new String[] { "Stoc", Labels.locatie, Labels.cantitate } , null ,
				new VectorTableSource()
				{
					@Override
					public Object getValueAt(int row , int column , Vector data)
					{
						StockEntry2 entry = (StockEntry2) data.get(row);
						return column == 0 ? entry.name : column == 1 ? locationNames.get(entry.locationId) : Formatter.formatQuantity(entry.quantity);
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
				});

		StockList()
		{
			super(new BorderLayout());
			for (Object item : SharedHelpers.replaceItemsForCombo(location , StockLogic.getInstance().getLocations() , true))
			{
				locationNames.put(((AddressExtraDetails) item).locationId , ((AddressExtraDetails) item).name);
			}
			location.addActionListener(e -> refresh());
			JTable table = new JTable(model);
			table.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseClicked(MouseEvent e)
				{
					int row = table.rowAtPoint(e.getPoint());
					if (row != -1 && e.getClickCount() == 2)
					{
						StockEntry2 entry = (StockEntry2) model.getRow(row);
						editListener.onAfterEdit(entry , entry.name , entry.stockId);
					}
				}
			});
			JButton reload = new JButton("Reincarca");
			reload.addActionListener(e -> refresh());
			JButton importXml = new JButton("Import XML");
			importXml.addActionListener(e -> importXml());
			JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
			top.add(new JLabel(Labels.locatie));
			top.add(location);
			top.add(reload);
			top.add(importXml);
			add(top , BorderLayout.NORTH);
			add(new JScrollPane(table) , BorderLayout.CENTER);
		}

		private int locationId()
		{
			return SharedHelpers.anythingButAllSelected(location) ? ((AddressExtraDetails) location.getSelectedItem()).locationId : -1;
		}

		/** Reads every stock at every location again and shows those of the location chosen. */
		public void refresh()
		{
			Vector shown = new Vector();
			for (Object item : StockAvailabilityService.getInstance().loadStocks(-1 , -1))
			{
				if (locationId() == -1 || ((StockEntry2) item).locationId == locationId())
				{
					shown.add(item);
				}
			}
			model.setRows(shown);
		}

		/** Asks for a stock file and, of the attributes of its stock elements, the quantity's; imports it for the location chosen. */
		private void importXml()
		{
			String file = FileChooser.chooseFile(this , "Selectati fisierul de stocuri" , "xml");
			if (file == null)
			{
				return;
			}
			Set<String> columns = new LinkedHashSet<String>();
			try
			{
				ColumnWidths.parseXml(new DefaultHandler()
				{
					@Override
					public void startElement(String uri , String localName , String qName , Attributes attributes)
					{
						for (int i = 0; qName.equalsIgnoreCase("stock") && i < attributes.getLength(); i++)
						{
							columns.add(attributes.getQName(i));
						}
					}
				} , file);
			}
			catch (Exception e)
			{
				Logger.logException(this , e);
			}
			columns.remove("id");
			columns.remove("idMagazie");
			if (columns.isEmpty())
			{
				Dialogs.showError(this , "Fisierul nu are stocuri" , Labels.nuPotContinua);
				return;
			}
			Object column = Dialogs.chooseOption(columns.toArray() , 4 , true);
			if (column == null)
			{
				return;
			}
			if (StockAvailabilityService.getInstance().importStocks(file , locationId() , (String) column))
			{
				Dialogs.showInfo(this , Labels.operatieExecutata , Labels.succes);
			}
			else
			{
				Dialogs.showError(this , Labels.operatieEsuata , Labels.eroare);
			}
			refresh();
		}
	}

	/** The change of one stock's quantity at its location. */
	public final class EditPanel extends JPanel
	{
		private final JLabel stock = new JLabel();
		private final JTextField quantity = new JTextField(10);
		private StockEntry2 entry;

		EditPanel()
		{
			super(new FlowLayout(FlowLayout.LEFT));
			JButton save = new JButton(Labels.salveaza);
			save.addActionListener(e -> save());
			quantity.addActionListener(e -> save());
			JButton back = new JButton(Labels.inapoi);
			back.addActionListener(e -> stockTab.showTab());
			add(stock);
			add(new JLabel(Labels.cantitate));
			add(quantity);
			add(save);
			add(back);
		}

		/** The entry (a StockEntry2) of the stock with this name and id is shown for a change. */
		public void add(Object entry , Object name , int stockId)
		{
			this.entry = (StockEntry2) entry;
			stock.setText(name + " - " + stockPanel.locationNames.get(this.entry.locationId));
			quantity.setText(StringUtils.formatDecimal(this.entry.quantity , 3));
		}

		private void save()
		{
			if (entry == null)
			{
				return;
			}
			if (!Validators.correctDouble(quantity.getText()))
			{
				Dialogs.showWarning(this , "Cantitate incorecta" , Labels.nuPotContinua);
				return;
			}
			entry.quantity = StringUtils.parseDouble(quantity.getText());
			StockAvailabilityService.getInstance().saveChanges();
			entry = null;
			stockTab.showTab();
		}
	}

	private final JTabbedPane tabs = new JTabbedPane();
	private StockList stockPanel;
	private EditPanel addPanel;
	private EditListener editListener;
	private TabSelector stockTab;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		stockPanel = new StockList();
		addPanel = new EditPanel();
		editListener = new SimpleStocksAddListener(this);
		stockTab = new SimpleStocksShowTabAction(this);
		tabs.addTab("Stocuri" , stockPanel);
		tabs.addTab(Labels.modifica , addPanel);
		add(tabs , BorderLayout.CENTER);
		stockPanel.refresh();
	}

	@Override
	public void refresh()
	{
		stockPanel.refresh();
	}

	public static EditPanel getAddPanel(SimpleStocksPanel panel)
	{
		return panel.addPanel;
	}

	public static StockList getStockPanel(SimpleStocksPanel panel)
	{
		return panel.stockPanel;
	}

	public static JTabbedPane getTabbedPane(SimpleStocksPanel panel)
	{
		return panel.tabs;
	}
}
