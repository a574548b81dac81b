/*
 * The NIR editor (the NIR tab of NirPanel): the supplier invoice's header (supplier, series,
 * number, date), the NIR's store and date, the VAT of new lines, and the lines received (code or
 * barcode, name, unit, quantity, purchase price without VAT) with their totals. A line's popup
 * changes it, its price or VAT, prints its labels or splits it over other stores; the Import
 * button's menu (ImportMenuMouseListener) brings lines from files. Salveaza stores the NIR with
 * its invoice and enters the lines into the stocks; Sterge deletes both.
 */
package ro.ixsanix.contabilitate.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ro.ixsanix.contabilitate.Factura;
import ro.ixsanix.contabilitate.Nir;
import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;
import unnamed.AddressExtraDetails;
import unnamed.CacheKeys;
import unnamed.ColumnWidths;
import unnamed.ComparatorUtil;
import unnamed.Database;
import unnamed.DateField;
import unnamed.Dialogs;
import unnamed.DocumentKind;
import unnamed.DocumentParserHandler;
import unnamed.ExcelExporter;
import unnamed.FileChooser;
import unnamed.FinishedGoodsLineParser;
import unnamed.GroupManager;
import unnamed.ImportDocument;
import unnamed.ImportMenuMouseListener;
import unnamed.ImportResult;
import unnamed.ItemRecord;
import unnamed.Labels;
import unnamed.MathUtils;
import unnamed.NirFileImporter;
import unnamed.NirLinesPanel;
import unnamed.NirRowPopupListener;
import unnamed.ObjectCache;
import unnamed.ObjectTableModel;
import unnamed.PanelHolder;
import unnamed.ResetFormAction;
import unnamed.RubricRecord;
import unnamed.StringUtils;
import unnamed.SupplierItem;
import unnamed.TabSelector;
import unnamed.TaxRateManager;
import unnamed.UnitCatalog;
import unnamed.UnitLogic;
import unnamed.UnitRecord;
import unnamed.VectorTableSource;
import unnamed.WrapRows;

public final class EditNirPanel extends JPanel
{
	private static final String[] COLUMNS = { "Nr", "Cod bare", "Denumire", "UM", "Cantitate", "Pret acz", "Valoare", "TVA", "Pret vanzare", "Magazie" };

	private final Database database = Database.getInstance();
	private final StockLogic stockLogic = StockLogic.getInstance();
	private final JComboBox supplierCombo = new JComboBox();
	private final JTextField seriesField = new JTextField(5);
	private final JTextField invoiceNumberField = new JTextField(8);
	private final DateField invoiceDate = new DateField();
	private final JLabel nirNumberLabel = new JLabel("NIR nou");
	private final DateField nirDate = new DateField();
	private final JComboBox addressCombo = new JComboBox();
	private final JComboBox rubricCombo = new JComboBox();
	private final JTextField codeField = new JTextField(12);
	private final JTextField nameField = new JTextField(18);
	private final JTextField unitField = new JTextField(4);
	private final JTextField quantityField = new JTextField(6);
	private final JTextField priceField = new JTextField(7);
	private final JButton addButton = new JButton(Labels.adauga);
	private final JButton resetButton = new JButton("Document nou");
	private final JTextField valueTotal = total();
	private final JTextField vatTotal = total();
	private final JTextField grandTotal = total();
	private final JTextField saleTotal = total();
	private final ObjectTableModel tableModel;
	private final JTable table;
	/** The child lines of the split lines (with their correction lines). */
	private final Vector<NirEntryFull> children = new Vector<NirEntryFull>();
	private final TabSelector listSelector;
	private Nir currentDocument;
	private Stock lineStock;
	private int editedRow = -1;

	private static JTextField total()
	{
		JTextField field = new JTextField(9);
		field.setEditable(false);
		return field;
	}

	/** listSelector brings the NIR list back after a save or a delete. */
	public EditNirPanel(TabSelector listSelector)
	{
		super(new BorderLayout());
		this.listSelector = listSelector;
		ObjectCache.getInstance().registerLoader(CacheKeys.PRODUCT , key -> stockLogic.getProduct((Integer) key));
		tableModel = new ObjectTableModel(COLUMNS , null , new LineValues());
		table = new JTable(tableModel);
		table.addMouseListener(new NirRowPopupListener(new PanelHolder(this , this)));

		JPanel header = new JPanel();
		header.setLayout(new javax.swing.BoxLayout(header , javax.swing.BoxLayout.Y_AXIS));
		JPanel invoice = new JPanel(new WrapRows(this));
		invoice.add(new JLabel("Furnizor"));
		invoice.add(supplierCombo);
		invoice.add(new JLabel("Serie"));
		invoice.add(seriesField);
		invoice.add(new JLabel("Numar factura"));
		invoice.add(invoiceNumberField);
		invoice.add(new JLabel("Data factura"));
		invoice.add(invoiceDate);
		header.add(invoice);
		JPanel nir = new JPanel(new WrapRows(this));
		nir.add(nirNumberLabel);
		nir.add(new JLabel("Data NIR"));
		nir.add(nirDate);
		nir.add(new JLabel("Magazia"));
		nir.add(addressCombo);
		nir.add(new JLabel(Labels.cotaTva));
		nir.add(rubricCombo);
		JButton importButton = new JButton("Import");
		importButton.addMouseListener(new ImportMenuMouseListener(this , this));
		nir.add(importButton);
		JButton cielEntry = new JButton("Import intrare marfa Ciel");
		cielEntry.addActionListener(e -> importCielEntry());
		nir.add(cielEntry);
		JButton finishedGoods = new JButton("Import produse finite Ciel");
		finishedGoods.addActionListener(e -> importFinishedGoods());
		nir.add(finishedGoods);
		header.add(nir);
		add(header , BorderLayout.NORTH);

		JPanel center = new JPanel(new BorderLayout());
		JPanel entry = new JPanel(new WrapRows(this));
		entry.add(new JLabel("Cod / cod bare"));
		entry.add(codeField);
		entry.add(new JLabel(Labels.denumire));
		entry.add(nameField);
		entry.add(new JLabel("UM"));
		unitField.setEditable(false);
		entry.add(unitField);
		entry.add(new JLabel(Labels.cantitate));
		entry.add(quantityField);
		entry.add(new JLabel("Pret acz"));
		entry.add(priceField);
		entry.add(addButton);
		codeField.addActionListener(e -> findStock(true));
		nameField.addActionListener(e -> findStock(false));
		priceField.addActionListener(e -> addLine());
		addButton.addActionListener(e -> addLine());
		center.add(entry , BorderLayout.NORTH);
		center.add(new JScrollPane(table) , BorderLayout.CENTER);
		add(center , BorderLayout.CENTER);

		JPanel bottom = new JPanel(new WrapRows(this));
		bottom.add(new JLabel("Valoare"));
		bottom.add(valueTotal);
		bottom.add(new JLabel(Labels.tva));
		bottom.add(vatTotal);
		bottom.add(new JLabel(Labels.total));
		bottom.add(grandTotal);
		bottom.add(new JLabel("Valoare vanzare"));
		bottom.add(saleTotal);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(e -> save());
		bottom.add(save);
		JButton delete = new JButton("Sterge NIR");
		delete.addActionListener(e -> delete());
		bottom.add(delete);
		JButton newDocument = new JButton("Document nou");
		newDocument.addActionListener(new ResetFormAction(this));
		bottom.add(newDocument);
		JButton back = new JButton(Labels.inapoi);
		back.addActionListener(e -> listSelector.showTab());
		bottom.add(back);
		add(bottom , BorderLayout.SOUTH);
		resetButton.addActionListener(e -> clearDocument());
		reloadCombos();
		clearDocument();
	}

	/** The cells of a line. */
	private static final class LineValues implements VectorTableSource
	{
		@Override
		public Object getValueAt(int row , int column , Vector data)
		{
			NirEntryFull line = (NirEntryFull) data.get(row);
			switch (column)
			{
				case 0:
					return line.getNrCrt();
				case 1:
					return line.getCodBare();
				case 2:
					return line.getDenumireProdus();
				case 3:
					return line.getUm();
				case 4:
					return ColumnWidths.formatQuantity(line.getCant());
				case 5:
					return ColumnWidths.formatPrice(line.getPpuc());
				case 6:
					return ColumnWidths.formatAmount(line.getValoareCumparare());
				case 7:
					return ColumnWidths.formatAmount(line.getTvaFurnizorTotal());
				case 8:
					return line.getPvuc() > 0 ? ColumnWidths.formatAmount(line.getPvuc()) : "";
				default:
					return line.getMagazie();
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

	/** Reads the suppliers, stores and VAT rubrics again. */
	public void reloadCombos()
	{
		Object supplier = supplierCombo.getSelectedItem();
		supplierCombo.setModel(new javax.swing.DefaultComboBoxModel(database.loadItems(1)));
		if (supplier != null)
		{
			supplierCombo.setSelectedItem(supplier);
		}
		Object store = addressCombo.getSelectedItem();
		Vector stores = stockLogic.getMagazines();
		for (Object item : stores)
		{
			((AddressExtraDetails) item).warehouse = ((AddressExtraDetails) item).name;
		}
		addressCombo.setModel(new javax.swing.DefaultComboBoxModel(stores));
		if (store != null)
		{
			addressCombo.setSelectedItem(store);
		}
		Object rubric = rubricCombo.getSelectedItem();
		rubricCombo.setModel(new javax.swing.DefaultComboBoxModel(new Vector(TaxRateManager.getInstance().getRates())));
		if (rubric != null)
		{
			for (int i = 0; i < rubricCombo.getItemCount(); i++)
			{
				if (((RubricRecord) rubricCombo.getItemAt(i)).id == ((RubricRecord) rubric).id)
				{
					rubricCombo.setSelectedIndex(i);
				}
			}
		}
	}

	/** Shows the invoice with its NIR (an empty document for null). */
	public void show(Factura factura , Nir nir)
	{
		reloadCombos();
		clearDocument();
		if (factura == null)
		{
			return;
		}
		selectSupplier(factura.supplierId);
		seriesField.setText(factura.series);
		invoiceNumberField.setText(factura.number);
		invoiceDate.setValue(factura.issued);
		if (nir != null)
		{
			currentDocument = nir;
			nirNumberLabel.setText("NIR nr. " + nir.number);
			nirDate.setValue(nir.dateadd);
			AddressExtraDetails store = stockLogic.getMagazine(nir.storeId);
			if (store != null)
			{
				addressCombo.setSelectedItem(store);
			}
			tableModel.data.addAll(database.getNirDao().lines(nir.id , false));
			children.addAll(database.getNirDao().lines(nir.id , true));
		}
		tableModel.fireTableDataChanged();
		refreshTotals(this);
	}

	private void selectSupplier(int supplierId)
	{
		SupplierItem wanted = new SupplierItem();
		wanted.id = supplierId;
		supplierCombo.setSelectedItem(wanted);
	}

	/** An empty document: no lines, today's dates, the first supplier entry. */
	private void clearDocument()
	{
		currentDocument = null;
		tableModel.data.clear();
		children.clear();
		tableModel.fireTableDataChanged();
		nirNumberLabel.setText("NIR nou");
		seriesField.setText("");
		invoiceNumberField.setText("");
		invoiceDate.setValue(new Date());
		nirDate.setValue(new Date());
		if (supplierCombo.getItemCount() > 0)
		{
			supplierCombo.setSelectedIndex(0);
		}
		clearLine();
		refreshTotals(this);
	}

	private void clearLine()
	{
		editedRow = -1;
		lineStock = null;
		addButton.setText(Labels.adauga);
		codeField.setText("");
		nameField.setText("");
		unitField.setText("");
		quantityField.setText("");
		priceField.setText("");
	}

	/** The stock of the code (product code or barcode) or of the name typed; its unit and last purchase price are shown. */
	private void findStock(boolean byCode)
	{
		Stock stock = null;
		if (byCode)
		{
			Product product = ComparatorUtil.getInstance().findProductByCode(codeField.getText());
			stock = product == null ? null : stockLogic.getStock(stockLogic.stockIndex.findStockId(product.getId()));
		}
		else
		{
			for (Object item : stockLogic.getStocks())
			{
				if (((Stock) item).getLabel().equalsIgnoreCase(nameField.getText().trim()))
				{
					stock = (Stock) item;
				}
			}
		}
		if (stock == null)
		{
			Dialogs.showWarning(this , byCode ? "Cod inexistent" : "Stoc inexistent" , Labels.nuPotContinua);
			(byCode ? codeField : nameField).requestFocus();
			return;
		}
		lineStock = stock;
		nameField.setText(stock.getLabel());
		UnitRecord unit = UnitLogic.getInstance().getUnit(stock.getIdUnit());
		unitField.setText(unit == null ? "" : unit.name);
		priceField.setText(StringUtils.formatDecimal(stockLogic.getStockCost(stock.getId()) , 2));
		quantityField.requestFocus();
	}

	/** Adds the line typed (or puts it in place of the line being changed). */
	private void addLine()
	{
		if (lineStock == null)
		{
			findStock(codeField.getText().trim().length() > 0);
			if (lineStock == null)
			{
				return;
			}
		}
		if (!Validators.correctDouble(quantityField.getText()) || StringUtils.parseNumber(quantityField.getText()) == 0)
		{
			Dialogs.showWarning(this , "Cantitate incorecta" , Labels.nuPotContinua);
			quantityField.requestFocus();
			return;
		}
		if (!Validators.correctDouble(priceField.getText()) || StringUtils.parseNumber(priceField.getText()) < 0)
		{
			Dialogs.showWarning(this , Labels.valoareIncorecta , Labels.nuPotContinua);
			priceField.requestFocus();
			return;
		}
		AddressExtraDetails store = (AddressExtraDetails) addressCombo.getSelectedItem();
		RubricRecord rubric = (RubricRecord) rubricCombo.getSelectedItem();
		NirEntryFull line = new NirEntryFull(-1 , -1 , lineStock.getId() , lineStock.getLabel() , unitField.getText() ,
				StringUtils.parseNumber(quantityField.getText()) , StringUtils.parseNumber(priceField.getText()) , -1 , -1 , -1 , 0 ,
				lineStock.getIdUnit() , rubric.rate , store.id , store.name , rubric.id , "");
		Product product = stockLogic.getProduct(lineStock.getId());
		line.setCodBare(product == null ? "" : ComparatorUtil.getInstance().findBarcode(product.getId()));
		line.compute();
		if (editedRow >= 0)
		{
			NirEntryFull old = (NirEntryFull) tableModel.data.get(editedRow);
			line.setNrCrt(old.getNrCrt());
			line.setPvuc(old.getPvuc());
			line.setTva(old.getIdTva() , old.getCotaTva());
			line.setIdMagazie(old.getIdMagazie());
			line.setMagazie(old.getMagazie());
			line.compute();
			tableModel.data.set(editedRow , line);
		}
		else
		{
			line.setNrCrt(tableModel.data.size() + 1);
			tableModel.data.add(line);
		}
		tableModel.fireTableDataChanged();
		refreshTotals(this);
		clearLine();
		codeField.requestFocus();
	}

	/**
	 * Adds lines an import read: those without a store go to the chosen store, those without VAT get
	 * the chosen VAT, those without barcode their product's.
	 */
	public void addRows(Vector rows)
	{
		AddressExtraDetails store = (AddressExtraDetails) addressCombo.getSelectedItem();
		RubricRecord chosen = (RubricRecord) rubricCombo.getSelectedItem();
		for (Object item : rows)
		{
			NirEntryFull line = (NirEntryFull) item;
			if (line.getIdMagazie() <= 0 && store != null)
			{
				line.setIdMagazie(store.id);
				line.setMagazie(store.name);
			}
			if (line.getIdTva() <= 0)
			{
				RubricRecord rubric = line.getCotaTva() > 0 ? Database.rubricOf(line.getCotaTva()) : chosen;
				line.setTva(rubric.id , rubric.rate);
			}
			Product product = StringUtils.nullToEmpty(line.getCodBare()).length() == 0 ? stockLogic.getProduct(line.getIngredientId()) : null;
			if (product != null)
			{
				line.setCodBare(ComparatorUtil.getInstance().findBarcode(product.getId()));
			}
			line.setNrCrt(tableModel.data.size() + 1);
			line.compute();
			tableModel.data.add(line);
		}
		tableModel.fireTableDataChanged();
		refreshTotals(this);
	}

	/** The store of the NIR (the chosen store's id). */
	public int getWarehouseKey()
	{
		AddressExtraDetails store = (AddressExtraDetails) addressCombo.getSelectedItem();
		return store == null ? 0 : store.id;
	}

	/** Stores the NIR with its invoice (a new one, or the one shown changed) and returns to the list. */
	private void save()
	{
		SupplierItem supplier = (SupplierItem) supplierCombo.getSelectedItem();
		if (supplier == null || supplier.id <= 0)
		{
			Dialogs.showWarning(this , "Alegeti furnizorul" , Labels.nuPotContinua);
			return;
		}
		if (!Validators.correctString(invoiceNumberField.getText()))
		{
			Dialogs.showWarning(this , "Completati numarul facturii" , Labels.nuPotContinua);
			invoiceNumberField.requestFocus();
			return;
		}
		if (tableModel.data.isEmpty())
		{
			Dialogs.showWarning(this , "Documentul nu are produse" , Labels.nuPotContinua);
			return;
		}
		Date issued = invoiceDate.getDate();
		Date added = nirDate.getDate();
		AddressExtraDetails store = (AddressExtraDetails) addressCombo.getSelectedItem();
		if (issued == null || added == null || store == null)
		{
			Dialogs.showWarning(this , "Data sau magazia incorecta" , Labels.nuPotContinua);
			return;
		}
		Vector kept = new Vector();
		for (NirEntryFull child : children)
		{
			for (Object line : tableModel.data)
			{
				if (((NirEntryFull) line).getNrCrt() == child.getParentNrCrt())
				{
					kept.add(child);
				}
			}
		}
		try
		{
			int nirId;
			if (currentDocument == null)
			{
				int number = database.nextNumber(store.id , true , 1);
				nirId = database.insertDocument(invoiceNumberField.getText().trim() , seriesField.getText().trim() , new Timestamp(issued.getTime()) ,
						supplier.id , number , tableModel.data , true , kept , true , store.id , DocumentKind.Factura.tip , StockLogic.COMANDA_TYPE.EFECTUAT ,
						new Timestamp(added.getTime()));
			}
			else
			{
				nirId = currentDocument.id;
				database.getNirDao().update(nirId , invoiceNumberField.getText().trim() , seriesField.getText().trim() , new Timestamp(issued.getTime()) ,
						supplier.id , tableModel.data , true , kept , store.id , new Timestamp(added.getTime()));
			}
			double[] totals = totals();
			database.getNirDao().updateTotals(nirId , totals[0] , totals[1] , MathUtils.round(totals[0] + totals[1] , 2));
			database.transaction.commit();
			currentDocument = database.getNirDao().find(nirId);
			database.transaction.commit();
			Dialogs.showInfo(this , "NIR nr. " + currentDocument.number + " salvat" , Labels.succes);
			stockLogic.notifyListeners(StockLogic.STOCKS_EVENT);
			listSelector.showTab();
		}
		catch (SQLException | RuntimeException e)
		{
			Logger.logException(this , e);
			try
			{
				database.transaction.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(this , e1);
			}
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	/** Deletes the NIR shown with its invoice, after a confirmation. */
	private void delete()
	{
		if (currentDocument == null || !Dialogs.confirm(this , "Stergem NIR-ul nr. " + currentDocument.number + " si factura lui" , Labels.confirmare))
		{
			return;
		}
		try
		{
			database.getNirDao().delete(currentDocument.id);
			database.transaction.commit();
			stockLogic.notifyListeners(StockLogic.STOCKS_EVENT);
			clearDocument();
			listSelector.showTab();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			try
			{
				database.transaction.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(this , e1);
			}
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	/** Value and VAT of the lines (without the child lines, which move goods between stores). */
	private double[] totals()
	{
		double value = 0;
		double vat = 0;
		double sale = 0;
		for (Object item : tableModel.data)
		{
			NirEntryFull line = (NirEntryFull) item;
			value += line.getValoareCumparare();
			vat += line.getTvaFurnizorTotal();
			sale += line.getValoareVanzare();
		}
		return new double[] { MathUtils.round(value , 2) , MathUtils.round(vat , 2) , MathUtils.round(sale , 2) };
	}

	/** The header of the received document: the chosen store with the invoice's series and number. */
	private AddressExtraDetails header()
	{
		AddressExtraDetails store = (AddressExtraDetails) addressCombo.getSelectedItem();
		AddressExtraDetails header = new AddressExtraDetails();
		header.id = store == null ? 0 : store.id;
		header.name = store == null ? null : store.name;
		header.warehouse = header.name;
		header.series = seriesField.getText().trim();
		header.number = invoiceNumberField.getText().trim();
		return header;
	}

	/** Lines of the chosen supplier from a Ciel text file (fields separated by |) whose lines start with the prefix asked. */
	public void importCielEntry()
	{
		SupplierItem supplier = (SupplierItem) supplierCombo.getSelectedItem();
		if (supplier == null || supplier.id <= 0)
		{
			Dialogs.showWarning(this , "Alegeti furnizorul" , Labels.nuPotContinua);
			return;
		}
		String prefix = JOptionPane.showInputDialog(this , "Prefixul liniilor de importat" , "NIR");
		if (!Validators.correctString(prefix))
		{
			return;
		}
		String fileName = FileChooser.chooseFile(this , "Selectati fisierul de importat" , "txt");
		if (fileName == null)
		{
			return;
		}
		try
		{
			Vector lines = new NirFileImporter().importNirLines(fileName , prefix , header() , 0 , ((RubricRecord) rubricCombo.getSelectedItem()).rate ,
					supplier.name);
			addRows(lines);
			Dialogs.showMessage(this , lines.size() + " linii preluate" , Labels.succes);
		}
		catch (IOException | RuntimeException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	/** Lines of the finished products of a Ciel sheet (barcode, unit, price, VAT), one of each. */
	public void importFinishedGoods()
	{
		String fileName = FileChooser.chooseFile(this , "Selectati fisierul de produse finite" , "xls");
		if (fileName == null)
		{
			return;
		}
		try
		{
			ExcelExporter.read(new File(fileName) , new FinishedGoodsLineParser(this , stockLogic , header() , new ImportDocument(this)));
		}
		catch (IOException | jxl.read.biff.BiffException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	/** The stock of a product code or barcode, else of the name (null when none). */
	private Stock stockOf(String code , String name)
	{
		Product product = Validators.correctString(code) ? ComparatorUtil.getInstance().findProductByCode(code) : null;
		if (product != null)
		{
			Stock stock = stockLogic.getStock(stockLogic.stockIndex.findStockId(product.getId()));
			if (stock != null)
			{
				return stock;
			}
		}
		for (Object item : stockLogic.getStocks())
		{
			if (name != null && ((Stock) item).getLabel().equalsIgnoreCase(name.trim()))
			{
				return (Stock) item;
			}
		}
		return null;
	}

	/** A line of the stock into the store (the chosen one when null) at the VAT rubric (the chosen one when null). */
	private NirEntryFull line(Stock stock , double quantity , double price , double salePrice , AddressExtraDetails store , RubricRecord rubric)
	{
		RubricRecord tax = rubric != null ? rubric : (RubricRecord) rubricCombo.getSelectedItem();
		UnitRecord unit = UnitLogic.getInstance().getUnit(stock.getIdUnit());
		NirEntryFull line = new NirEntryFull(-1 , -1 , stock.getId() , stock.getLabel() , unit == null ? "" : unit.name , quantity , price , salePrice ,
				-1 , -1 , 0 , stock.getIdUnit() , tax.rate , store == null ? 0 : store.id , store == null ? null : store.name , tax.id , "");
		Product product = stockLogic.getProduct(stock.getId());
		line.setCodBare(product == null ? "" : ComparatorUtil.getInstance().findBarcode(product.getId()));
		line.compute();
		return line;
	}

	/** The rows of the first sheet of a workbook after its header row, as their cells' texts. */
	private static Vector<String[]> sheetRows(File file) throws IOException , jxl.read.biff.BiffException
	{
		Vector<String[]> rows = new Vector<String[]>();
		ExcelExporter.read(file , new DocumentParserHandler()
		{
			private final Vector<String> cells = new Vector<String>();
			private int row;

			@Override
			public void rowStart()
			{
				cells.clear();
				row++;
			}

			@Override
			public void rowEnd()
			{
				if (row > 0)
				{
					rows.add(cells.toArray(new String[0]));
				}
			}

			@Override
			public void groupStart(String name)
			{
				row = -1;
			}

			@Override
			public void groupEnd(String name)
			{
			}

			@Override
			public void onValue(int type , int column , String value)
			{
				while (cells.size() <= column)
				{
					cells.add("");
				}
				cells.set(column , value.trim());
			}
		});
		return rows;
	}

	private static String cell(String[] cells , int column)
	{
		return column < cells.length ? cells[column] : "";
	}

	private static double amount(String[] cells , int column)
	{
		String text = cell(cells , column);
		return Validators.correctDouble(text) ? StringUtils.parseNumber(text) : -1;
	}

	private void importDone(String what , ImportResult result)
	{
		Dialogs.showMessage(getDialogParent(this) , what + ": " + result.count + " linii preluate" + (result.errorCount > 0 ? ", " + result.errorCount
				+ " linii ignorate (vezi logul)" : "") , result.errorCount > 0 ? Labels.atentie : Labels.succes);
	}

	// ---- what the import menu, the popups and the reset action use ----

	public static ObjectTableModel getTableModel(EditNirPanel panel)
	{
		return panel.tableModel;
	}

	public static Database getDatabase(EditNirPanel panel)
	{
		return panel.database;
	}

	public static StockLogic getStockLogic(EditNirPanel panel)
	{
		return panel.stockLogic;
	}

	/** The NIR shown (null before it is saved). */
	public static Nir getCurrentDocument(EditNirPanel panel)
	{
		return panel.currentDocument;
	}

	public static Component getDialogParent(EditNirPanel panel)
	{
		return panel;
	}

	public static JComboBox getSupplierCombo(EditNirPanel panel)
	{
		return panel.supplierCombo;
	}

	public static JComboBox getAddressCombo(EditNirPanel panel)
	{
		return panel.addressCombo;
	}

	public static JComboBox getRubricCombo(EditNirPanel panel)
	{
		return panel.rubricCombo;
	}

	public static JButton getResetButton(EditNirPanel panel)
	{
		return panel.resetButton;
	}

	public static JTextField getCodeField(EditNirPanel panel)
	{
		return panel.codeField;
	}

	public static JTextField getNameField(EditNirPanel panel)
	{
		return panel.nameField;
	}

	public static JTextField getUnitField(EditNirPanel panel)
	{
		return panel.unitField;
	}

	public static JTextField getQuantityField(EditNirPanel panel)
	{
		return panel.quantityField;
	}

	public static JTextField getPriceField(EditNirPanel panel)
	{
		return panel.priceField;
	}

	/** True when the document may be set aside: it has no lines, or the user agrees to leave them. */
	public static boolean canReset(EditNirPanel panel)
	{
		return panel.tableModel.data.isEmpty() || Dialogs.confirm(panel , "Renuntam la documentul de pe ecran" , Labels.confirmare);
	}

	/** The totals of the lines under the table. */
	public static void refreshTotals(EditNirPanel panel)
	{
		double[] totals = panel.totals();
		panel.valueTotal.setText(ColumnWidths.formatAmount(totals[0]));
		panel.vatTotal.setText(ColumnWidths.formatAmount(totals[1]));
		panel.grandTotal.setText(ColumnWidths.formatAmount(totals[0] + totals[1]));
		panel.saleTotal.setText(ColumnWidths.formatAmount(totals[2]));
	}

	/** Puts the line into the entry fields; Adauga then puts the changed line in its place. */
	public static void editRow(EditNirPanel panel , int index)
	{
		NirEntryFull line = (NirEntryFull) panel.tableModel.data.get(index);
		panel.lineStock = panel.stockLogic.getStock(line.getIngredientId());
		panel.editedRow = index;
		panel.codeField.setText(line.getCodBare());
		panel.nameField.setText(line.getDenumireProdus());
		panel.unitField.setText(line.getUm());
		panel.quantityField.setText(StringUtils.formatDecimal(line.getCant() , 3));
		panel.priceField.setText(StringUtils.formatDecimal(line.getPpuc() , 4));
		panel.addButton.setText(Labels.salveaza);
		panel.quantityField.requestFocus();
	}

	/** Asks the line's new purchase price (without VAT). */
	public static void editRowPrice(EditNirPanel panel , int index)
	{
		NirEntryFull line = (NirEntryFull) panel.tableModel.data.get(index);
		String value = JOptionPane.showInputDialog(panel , "Pret de achizitie pentru " + line.getDenumireProdus() ,
				StringUtils.formatDecimal(line.getPpuc() , 4));
		if (value == null)
		{
			return;
		}
		if (!Validators.correctDouble(value) || StringUtils.parseNumber(value) < 0)
		{
			Dialogs.showWarning(panel , Labels.valoareIncorecta , Labels.nuPotContinua);
			return;
		}
		line.setPpuc(StringUtils.parseNumber(value));
		line.setTva(line.getIdTva() , line.getCotaTva());
		line.compute();
		panel.tableModel.fireTableRowsUpdated(index , index);
		refreshTotals(panel);
	}

	/** Asks the line's VAT rubric. */
	public static void editRowVat(EditNirPanel panel , int index)
	{
		NirEntryFull line = (NirEntryFull) panel.tableModel.data.get(index);
		Object[] rubrics = TaxRateManager.getInstance().getRates().toArray();
		Object initial = null;
		for (Object rubric : rubrics)
		{
			initial = ((RubricRecord) rubric).id == line.getIdTva() ? rubric : initial;
		}
		Object chosen = JOptionPane.showInputDialog(panel , Labels.cotaTva + " pentru " + line.getDenumireProdus() , Labels.cotaTva ,
				JOptionPane.QUESTION_MESSAGE , null , rubrics , initial);
		if (chosen == null)
		{
			return;
		}
		line.setTva(((RubricRecord) chosen).id , ((RubricRecord) chosen).rate);
		line.compute();
		panel.tableModel.fireTableRowsUpdated(index , index);
		refreshTotals(panel);
	}

	/** Splits the line over other stores (NirLinesPanel); its child lines are kept with the document. */
	public static void splitRow(EditNirPanel panel , int index)
	{
		NirEntryFull parent = (NirEntryFull) panel.tableModel.data.get(index);
		Vector<NirEntryFull> own = new Vector<NirEntryFull>();
		for (NirEntryFull child : panel.children)
		{
			if (child.getParentNrCrt() == parent.getNrCrt())
			{
				own.add(child);
			}
		}
		NirLinesPanel lines = new NirLinesPanel(parent , own);
		JPanel content = new JPanel(new BorderLayout());
		content.add(lines , BorderLayout.CENTER);
		JButton done = new JButton("Gata");
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(done);
		content.add(buttons , BorderLayout.SOUTH);
		JDialog dialog = Dialogs.createDialog(content , SwingUtilities.getWindowAncestor(panel) , "Impartire linie: " + parent.getDenumireProdus() , 1.5);
		done.addActionListener(e -> dialog.dispose());
		dialog.setVisible(true);
		panel.children.removeAll(own);
		for (NirEntryFull line : lines.lines)
		{
			if (line != parent && (line.getCant() != 0 || !line.isCorrectionChildLine()))
			{
				panel.children.add(line);
			}
		}
	}

	/** Lines of an e-Factura invoice (JSON): its supplier (by name), series, number, date and lines (by barcode or name). */
	public static ImportResult importEFactura(EditNirPanel panel , File file)
	{
		ImportResult result = new ImportResult();
		try (Reader in = new InputStreamReader(new FileInputStream(file) , StandardCharsets.UTF_8))
		{
			JsonObject invoice = JsonParser.parseReader(in).getAsJsonObject();
			Client supplier = GroupManager.getInstance().findClient(invoice.get("emitent").getAsString());
			if (supplier == null)
			{
				Logger.logWarning(panel , file + ": furnizorul " + invoice.get("emitent").getAsString() + " (" + invoice.get("cuiEmitent").getAsString()
						+ ") nu exista");
				result.errorCount++;
			}
			else
			{
				panel.selectSupplier(supplier.getId());
			}
			String serieNumar = invoice.get("serieNumar").getAsString().trim();
			int space = serieNumar.lastIndexOf(' ');
			panel.seriesField.setText(space > 0 ? serieNumar.substring(0 , space).trim() : "");
			panel.invoiceNumberField.setText(space > 0 ? serieNumar.substring(space + 1) : serieNumar);
			panel.invoiceDate.setValue(Formatters.DATE_FORMAT.parse(invoice.get("dataEmitere").getAsString()));
			Vector lines = new Vector();
			for (JsonElement element : invoice.getAsJsonArray("linii"))
			{
				JsonObject item = element.getAsJsonObject();
				String name = item.get("denumire").getAsString();
				Product product = item.has("codBare") ? ComparatorUtil.getInstance().findProductByBarcode(item.get("codBare").getAsString()) : null;
				Stock stock = product != null ? panel.stockLogic.getStock(panel.stockLogic.stockIndex.findStockId(product.getId())) : panel.stockOf(null , name);
				if (stock == null)
				{
					Logger.logWarning(panel , file + ": produsul " + name + " nu are stoc. Linie ignorata");
					result.errorCount++;
					continue;
				}
				lines.add(panel.line(stock , item.get("cantitate").getAsDouble() , item.get("pret").getAsDouble() , -1 , null ,
						Database.rubricOf(item.get("cotaTva").getAsDouble())));
			}
			panel.addRows(lines);
			result.count = lines.size();
		}
		catch (IOException | java.text.ParseException | RuntimeException e)
		{
			Logger.logException(panel , e);
			result.errorCount++;
		}
		return result;
	}

	/**
	 * Lines of a supplier invoice sheet (xls after a header row: magazia, categoria, numeprodus,
	 * unitate masura, codbare, cantitate, pretachizitie, cotaTvaFurnizor[, pretvanzare[, sectie]]);
	 * a product whose barcode is unknown is created with its stock (in the section and category named).
	 */
	public static ImportResult importSupplierExcel(EditNirPanel panel , File file)
	{
		ImportResult result = new ImportResult();
		try
		{
			java.util.List sections = ComparatorUtil.getInstance().findItems(1);
			Vector lines = new Vector();
			int rowNumber = 1;
			for (String[] cells : sheetRows(file))
			{
				rowNumber++;
				AddressExtraDetails store = panel.stockLogic.findStore(cell(cells , 0));
				int unitId = UnitCatalog.getInstance().findId(cell(cells , 3));
				double quantity = amount(cells , 5);
				double price = amount(cells , 6);
				double rate = amount(cells , 7);
				if (store == null || unitId <= 0 || !Validators.correctString(cell(cells , 2)) || quantity <= 0 || price < 0 || rate < 0)
				{
					Logger.logWarning(panel , file + ": linia " + rowNumber + " este definita incorect si va fi ignorata");
					result.errorCount++;
					continue;
				}
				ItemRecord section = sections.isEmpty() ? null : (ItemRecord) sections.get(0);
				for (Object item : sections)
				{
					if (((ItemRecord) item).name.equalsIgnoreCase(cell(cells , 9)))
					{
						section = (ItemRecord) item;
					}
				}
				RubricRecord rubric = Database.rubricOf(rate);
				int stockId = panel.database.insertEntry(cell(cells , 2) , amount(cells , 8) , cell(cells , 4) , "" , unitId ,
						section == null ? 0 : section.id , section , rubric , cell(cells , 1));
				Stock stock = panel.stockLogic.getStock(stockId);
				if (stock == null)
				{
					result.errorCount++;
					continue;
				}
				lines.add(panel.line(stock , quantity , price , amount(cells , 8) , store , rubric));
			}
			panel.addRows(lines);
			result.count = lines.size();
		}
		catch (IOException | jxl.read.biff.BiffException | RuntimeException e)
		{
			Logger.logException(panel , e);
			result.errorCount++;
		}
		return result;
	}

	/**
	 * Lines of a WinMentor transfer note (text, fields separated by ";" after a header line:
	 * cod;um;cant;val_acz;pret_vz_cu_tva;tipcontabil): the purchase price is the value over the
	 * quantity, the sale price the one with VAT.
	 */
	public static void importStockTxt(EditNirPanel panel , String fileName)
	{
		ImportResult result = new ImportResult();
		Vector lines = new Vector();
		try (LineNumberReader in = new LineNumberReader(new InputStreamReader(new FileInputStream(fileName) , StandardCharsets.UTF_8)))
		{
			in.readLine();
			for (String text = in.readLine(); text != null; text = in.readLine())
			{
				if (text.trim().length() == 0)
				{
					continue;
				}
				String[] cells = text.split(";" , -1);
				Stock stock = panel.stockOf(cell(cells , 0).trim() , null);
				double quantity = amount(trim(cells) , 2);
				double value = amount(trim(cells) , 3);
				if (stock == null || quantity <= 0 || value < 0)
				{
					Logger.logWarning(panel , fileName + ": linia " + in.getLineNumber() + " (" + text + ") a fost ignorata");
					result.errorCount++;
					continue;
				}
				lines.add(panel.line(stock , quantity , MathUtils.round(value / quantity , 4) , amount(trim(cells) , 4) , null , null));
			}
		}
		catch (IOException e)
		{
			Logger.logException(panel , e);
			result.errorCount++;
		}
		panel.addRows(lines);
		result.count = lines.size();
		panel.importDone("Bon transfer WinMentor" , result);
	}

	private static String[] trim(String[] cells)
	{
		String[] trimmed = new String[cells.length];
		for (int i = 0; i < cells.length; i++)
		{
			trimmed[i] = cells[i].trim();
		}
		return trimmed;
	}

	/** Lines of inventory rows (cod, denumire, um, cantitate, pret) into the store. */
	private ImportResult inventory(Vector<String[]> rows , AddressExtraDetails store , String source)
	{
		ImportResult result = new ImportResult();
		Vector lines = new Vector();
		int rowNumber = 1;
		for (String[] cells : rows)
		{
			rowNumber++;
			Stock stock = stockOf(cell(cells , 0) , cell(cells , 1));
			double quantity = amount(cells , 3);
			double price = amount(cells , 4);
			if (stock == null || quantity < 0 || price < 0)
			{
				Logger.logWarning(this , source + ": linia " + rowNumber + " (" + cell(cells , 1) + ") a fost ignorata");
				result.errorCount++;
				continue;
			}
			lines.add(line(stock , quantity , price , -1 , store , null));
		}
		addRows(lines);
		result.count = lines.size();
		return result;
	}

	/** The current-day Ciel inventory of the store (xls after a header row: cod, denumire, um, cantitate, pret). */
	public static void importInventoryDaily(EditNirPanel panel , File file , AddressExtraDetails store)
	{
		try
		{
			panel.importDone("Inventar Ciel la zi" , panel.inventory(sheetRows(file) , store , file.getPath()));
		}
		catch (IOException | jxl.read.biff.BiffException e)
		{
			Logger.logException(panel , e);
			Dialogs.showError(panel , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	/** The opening Ciel inventory of the store (text, ";" or "," separated after a header line: cod, denumire, um, cantitate, pret). */
	public static void importInventoryOpen(EditNirPanel panel , String fileName , AddressExtraDetails store)
	{
		Vector<String[]> rows = new Vector<String[]>();
		try (LineNumberReader in = new LineNumberReader(new InputStreamReader(new FileInputStream(fileName) , StandardCharsets.UTF_8)))
		{
			in.readLine();
			for (String text = in.readLine(); text != null; text = in.readLine())
			{
				if (text.trim().length() > 0)
				{
					rows.add(trim(text.split(text.indexOf(';') >= 0 ? ";" : "," , -1)));
				}
			}
			panel.importDone("Inventar Ciel deschidere" , panel.inventory(rows , store , fileName));
		}
		catch (IOException e)
		{
			Logger.logException(panel , e);
			Dialogs.showError(panel , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	/**
	 * A VCont stock sheet into the store at the VAT rubric (xls after a header row: denumire, um,
	 * cantitate, pret); a stock not known by its name is created.
	 */
	public static void importVContExcel(EditNirPanel panel , File file , AddressExtraDetails store , RubricRecord rubric)
	{
		ImportResult result = new ImportResult();
		try
		{
			Vector lines = new Vector();
			int rowNumber = 1;
			for (String[] cells : sheetRows(file))
			{
				rowNumber++;
				int unitId = UnitCatalog.getInstance().findId(cell(cells , 1));
				double quantity = amount(cells , 2);
				double price = amount(cells , 3);
				Stock stock = panel.stockOf(null , cell(cells , 0));
				if (stock == null && unitId > 0 && Validators.correctString(cell(cells , 0)))
				{
					stock = panel.stockLogic.getStock(panel.database.insertEntry(cell(cells , 0) , 0 , "" , "" , unitId , 0 , null , rubric));
				}
				if (stock == null || quantity < 0 || price < 0)
				{
					Logger.logWarning(panel , file + ": linia " + rowNumber + " (" + cell(cells , 0) + ") a fost ignorata");
					result.errorCount++;
					continue;
				}
				lines.add(panel.line(stock , quantity , price , -1 , store , rubric));
			}
			panel.addRows(lines);
			result.count = lines.size();
			panel.importDone("Fisa VCont" , result);
		}
		catch (IOException | jxl.read.biff.BiffException e)
		{
			Logger.logException(panel , e);
			Dialogs.showError(panel , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}
}
