/*
 * The consumption note (bon de consum) form of the stocks screen: the warehouse, the document
 * number (typed when useManualDocumentNumber, else from the register), date, time, notes and the
 * lines (stock and quantity, valued at the stock's cost). Salveaza saves a new note or the one
 * loaded from the list (bonConsum) and takes the quantities out of the warehouse. Stocks come in
 * from the line fields, from a double click in the stock view (addItem) or from other screens
 * (loadItems).
 */
package ro.ixsanix.stocks.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import mseries.ui.MDateEntryField;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.StockTransferItem;
import ro.prinezo.utils.noarch.Validators;
import unnamed.AddressExtraDetails;
import unnamed.BasePanel;
import unnamed.ConsumptionDoc;
import unnamed.DateUtils;
import unnamed.Dialogs;
import unnamed.Formatter;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.ProfileSettings;
import unnamed.Refreshable;
import unnamed.RegistryService;
import unnamed.StringUtils;
import unnamed.TabSelector;
import unnamed.TransferItemsTableModel;

public final class AddBonConsumPanel extends BasePanel
{
	public final StockLogic stockLogic = StockLogic.getInstance();
	public ConsumptionDoc bonConsum;
	public final JComboBox magazie = new JComboBox();
	public final MDateEntryField data = new MDateEntryField();
	public final JTextField time = new JTextField(5);
	public final JTextField nrDocInput = new JTextField(6);
	public final JTextField observatii = new JTextField(25);
	public final ObjectTableModel itemsTm = new ObjectTableModel(
			new String[] { Labels.produs, Labels.cantitate, "Cost", "Valoare", "Cost unitar", Labels.total } , null , new TransferItemsTableModel());
	public double totalGeneral;

	private final JComboBox stockCombo = new JComboBox();
	private final JTextField quantityField = new JTextField(6);
	private final JLabel totalLabel = new JLabel();

	/** Brings the notes list, and the stock view, to the front; reloads the notes list. Set by the stocks screen. */
	public TabSelector listTab;
	public TabSelector stockTab;
	public Refreshable listRefresher;

	@Override
	public void doStuff()
	{
		stockLogic.bonConsumPanel = this;
		setLayout(new BorderLayout());
		JPanel header = new JPanel(new GridLayout(0 , 4 , 5 , 5));
		header.add(new JLabel("Magazia"));
		header.add(magazie);
		header.add(new JLabel("Nr. document"));
		header.add(nrDocInput);
		header.add(new JLabel(Labels.data));
		header.add(data);
		header.add(new JLabel("Ora"));
		header.add(time);
		header.add(new JLabel("Observatii"));
		header.add(observatii);
		JPanel line = new JPanel(new FlowLayout(FlowLayout.LEFT));
		line.add(new JLabel(Labels.produs));
		line.add(stockCombo);
		line.add(new JLabel(Labels.cantitate));
		line.add(quantityField);
		JButton add = new JButton(Labels.adauga);
		add.addActionListener(e -> addLine());
		quantityField.addActionListener(e -> addLine());
		line.add(add);
		JPanel top = new JPanel(new BorderLayout());
		top.add(header , BorderLayout.NORTH);
		top.add(line , BorderLayout.SOUTH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(e -> save());
		JButton clear = new JButton("Goleste");
		clear.addActionListener(e -> clearForm());
		JButton stocks = new JButton("Stocuri");
		stocks.addActionListener(e -> stockTab.showTab());
		JButton list = new JButton("Lista bonuri");
		list.addActionListener(e -> listTab.showTab());
		buttons.add(save);
		buttons.add(clear);
		buttons.add(stocks);
		buttons.add(list);
		buttons.add(totalLabel);
		add(top , BorderLayout.NORTH);
		add(new JScrollPane(new JTable(itemsTm)) , BorderLayout.CENTER);
		add(buttons , BorderLayout.SOUTH);
		refresh();
		clearForm();
	}

	/** Reads the warehouses and the stocks again. */
	@Override
	public void refresh()
	{
		Object store = magazie.getSelectedItem();
		magazie.removeAllItems();
		for (Object item : stockLogic.getMagazines())
		{
			magazie.addItem(item);
			if (store != null && ((AddressExtraDetails) item).id == ((AddressExtraDetails) store).id)
			{
				magazie.setSelectedItem(item);
			}
		}
		stockCombo.removeAllItems();
		for (Object item : stockLogic.getStocks())
		{
			stockCombo.addItem(item);
		}
	}

	private void addLine()
	{
		Stock stock = (Stock) stockCombo.getSelectedItem();
		if (stock == null)
		{
			Dialogs.showWarning(this , "Alegeti produsul" , Labels.nuPotContinua);
			return;
		}
		if (!Validators.correctDouble(quantityField.getText()) || StringUtils.parseDouble(quantityField.getText()) <= 0)
		{
			Dialogs.showWarning(this , "Cantitate incorecta" , Labels.nuPotContinua);
			quantityField.requestFocus();
			return;
		}
		StockTransferItem item = new StockTransferItem();
		item.stockId = stock.getId();
		item.name = stock.getLabel();
		item.quantity = StringUtils.parseDouble(quantityField.getText());
		item.bonus = -1;
		item.cost = stockLogic.getStockCost(stock.getId());
		item.price = item.cost;
		itemsTm.data.add(item);
		itemsTm.fireTableDataChanged();
		recalculate();
		quantityField.setText("");
	}

	/** The stock chosen elsewhere (the stock view) goes into the line, ready for its quantity. */
	public void addItem(Object row , Object stock , int index)
	{
		stockCombo.setSelectedItem(stock);
		quantityField.requestFocus();
	}

	/** The lines given (StockTransferItem) replace those of the note. */
	public void loadItems(Vector items)
	{
		itemsTm.data.removeAllElements();
		itemsTm.data.addAll(items);
		itemsTm.fireTableDataChanged();
		recalculate();
	}

	/** The total of the lines at cost. */
	public void recalculate()
	{
		totalGeneral = 0;
		for (Object item : itemsTm.data)
		{
			totalGeneral += ((StockTransferItem) item).getTotal();
		}
		totalLabel.setText(Labels.total + ": " + Formatter.formatAmount(totalGeneral));
	}

	private void save()
	{
		AddressExtraDetails store = (AddressExtraDetails) magazie.getSelectedItem();
		if (store == null)
		{
			Dialogs.showWarning(this , "Alegeti magazia" , Labels.nuPotContinua);
			return;
		}
		if (itemsTm.data.isEmpty())
		{
			Dialogs.showWarning(this , "Bonul nu are produse" , Labels.nuPotContinua);
			return;
		}
		Timestamp date = DateUtils.parseDateTime(this , data , time);
		if (date == null)
		{
			return;
		}
		int number;
		if (bonConsum != null)
		{
			number = bonConsum.docNumber;
		}
		else if (ProfileSettings.getInstance().useManualDocumentNumber)
		{
			if (!Validators.correctInteger(nrDocInput.getText()))
			{
				Dialogs.showWarning(this , "Nu ati introdus numarul de document" , Labels.nuPotContinua);
				return;
			}
			number = Integer.parseInt(nrDocInput.getText().trim());
		}
		else
		{
			number = RegistryService.getInstance().nextNumber(RestLogic.RegistreInterne.BON_CONSUM.key , RestLogic.RegistreInterne.BON_CONSUM.nume);
		}
		int id = stockLogic.saveConsumption(bonConsum == null ? 0 : bonConsum.id , store.id , date , itemsTm.data , observatii.getText().trim() , number ,
				this);
		if (id > 0)
		{
			clearForm();
			listRefresher.refresh();
			listTab.showTab();
		}
	}

	/** Empties the form for a new note. */
	public void clearForm()
	{
		bonConsum = null;
		itemsTm.data.removeAllElements();
		itemsTm.fireTableDataChanged();
		Date now = new Date();
		data.setValue(now);
		time.setText(DateUtils.formatTime(now));
		nrDocInput.setText("");
		nrDocInput.setEditable(ProfileSettings.getInstance().useManualDocumentNumber);
		observatii.setText("");
		quantityField.setText("");
		recalculate();
	}
}
