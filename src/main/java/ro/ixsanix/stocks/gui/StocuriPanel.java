/*
 * The stocks screen of the main window: tabs for the stock view, the consumption note and the
 * list of notes, the transfer form and the list of transfers. The lists hand a chosen document to
 * its form (EditConsumptionListener, EditTransferListener); the stock view hands a double clicked
 * stock to the consumption note (OpenEntryListener).
 */
package ro.ixsanix.stocks.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Formatters;
import unnamed.BasePanel;
import unnamed.ConsumptionDoc;
import unnamed.EditConsumptionListener;
import unnamed.EditListener;
import unnamed.EditTransferListener;
import unnamed.Formatter;
import unnamed.ObjectTableModel;
import unnamed.OpenEntryListener;
import unnamed.ShowConsumTab;
import unnamed.ShowStocTab;
import unnamed.ShowTransferTab;
import unnamed.VectorTableSource;

public final class StocuriPanel extends BasePanel
{
	private final JTabbedPane tabs = new JTabbedPane();
	private final StockViewPanel stockView = new StockViewPanel();
	private final AddBonConsumPanel bonConsumPanel = new AddBonConsumPanel();
	private final AddTransferPanel transferPanel = new AddTransferPanel();
	private final TransferReport transferReport = new TransferReport();
	private final JPanel consumTab = new JPanel(new BorderLayout());
	private final ObjectTableModel consumModel = new ObjectTableModel(new String[] { "Nr. doc", "Magazia", "Data", "Total", "Observatii" } , null ,
			new VectorTableSource()
			{
				@Override
				public Object getValueAt(int row , int column , Vector data)
				{
					ConsumptionDoc doc = (ConsumptionDoc) data.get(row);
					switch (column)
					{
						case 0:
							return doc.docNumber;
						case 1:
							return doc.magazine;
						case 2:
							return Formatters.DATE_AND_TIME_FORMAT.format(doc.date);
						case 3:
							return Formatter.formatAmount(doc.total);
						default:
							return doc.notes;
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
			});

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		stockView.doStuff();
		bonConsumPanel.doStuff();
		transferPanel.doStuff();
		transferReport.doStuff();
		EditListener editConsumption = new EditConsumptionListener(this);
		JTable consumTable = new JTable(consumModel);
		consumTable.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				int row = consumTable.rowAtPoint(e.getPoint());
				if (row != -1 && e.getClickCount() == 2)
				{
					editConsumption.onSelect(consumModel.getRow(row));
				}
			}
		});
		JButton reload = new JButton("Reincarca");
		reload.addActionListener(e -> reloadConsumptions());
		JPanel buttons = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
		buttons.add(reload);
		consumTab.add(buttons , BorderLayout.NORTH);
		consumTab.add(new JScrollPane(consumTable) , BorderLayout.CENTER);
		stockView.entryListener = new OpenEntryListener(this);
		bonConsumPanel.listTab = new ShowConsumTab(this);
		bonConsumPanel.stockTab = new ShowStocTab(this);
		bonConsumPanel.listRefresher = this::reloadConsumptions;
		transferPanel.listTab = new ShowTransferTab(this);
		transferPanel.listRefresher = transferReport::refresh;
		transferReport.editListener = new EditTransferListener(this);
		StockLogic.getInstance().addListener(stockView::refresh , StockLogic.STOCKS_EVENT);
		StockLogic.getInstance().addListener(transferReport::refresh , StockLogic.STOCKS_EVENT);
		tabs.addTab("Stocuri" , stockView);
		tabs.addTab("Bon consum" , bonConsumPanel);
		tabs.addTab("Bonuri de consum" , consumTab);
		tabs.addTab("Transfer" , transferPanel);
		tabs.addTab("Transferuri" , transferReport);
		add(tabs , BorderLayout.CENTER);
		reloadConsumptions();
	}

	private void reloadConsumptions()
	{
		consumModel.setRows(StockLogic.getInstance().getConsumptions());
	}

	@Override
	public void refresh()
	{
		stockView.refresh();
		bonConsumPanel.refresh();
		AddTransferPanel.reloadData(transferPanel);
		transferReport.refresh();
		reloadConsumptions();
	}

	public static JTabbedPane getTabs(StocuriPanel panel)
	{
		return panel.tabs;
	}

	public static AddBonConsumPanel getBonConsumPanel(StocuriPanel panel)
	{
		return panel.bonConsumPanel;
	}

	/** The consumption note, into which stocks chosen in the stock view are entered. */
	public static AddBonConsumPanel getEntryPanel(StocuriPanel panel)
	{
		return panel.bonConsumPanel;
	}

	public static AddTransferPanel getTransferPanel(StocuriPanel panel)
	{
		return panel.transferPanel;
	}

	public static Component getConsumTab(StocuriPanel panel)
	{
		return panel.consumTab;
	}

	public static StockViewPanel getStocTab(StocuriPanel panel)
	{
		return panel.stockView;
	}

	public static TransferReport getTransferReportTab(StocuriPanel panel)
	{
		return panel.transferReport;
	}
}
