/*
 * The accounting database: documents, entries and their numbering. The start hands it the unit
 * logic, the product values and the listeners (the sales logic) that its writes report to.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.logic.RestLogic;
import java.util.Vector;

public final class Database
{
	private static Database instance;

	public UnitLogic unitLogic;
	public ReportDataSource productProvider;
	public RestLogic stockListener;
	public RestLogic invoiceListener;
	public RestLogic paymentListener;

	public static synchronized Database getInstance()
	{
		if (instance == null)
		{
			instance = new Database();
		}
		return instance;
	}

	private Database()
	{
	}

	/** Opens the program's database session when it is not open yet. */
	public static void connect()
	{
		DatabaseSession.getInstance();
	}

	/** The fields of a client payment as the object listeners receive them (event 98). */
	public Hashtable<String, Object> buildPaymentParams(String paymentType, String description, String date, String amount,
			String clientName, String note)
	{
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("tip_plata", StringUtils.nullToEmpty(paymentType));
		params.put("descriere", StringUtils.nullToEmpty(description));
		params.put("data", StringUtils.nullToEmpty(date));
		params.put("suma", StringUtils.nullToEmpty(amount));
		params.put("client", StringUtils.nullToEmpty(clientName));
		params.put("observatii", StringUtils.nullToEmpty(note));
		return params;
	}

	// ---- nomenclature: the price of goods for the recipes' costs ----

	/**
	 * The price of the goods (stock item) with this code, its id: the sale price for price type 1,
	 * the cost for the others; 0 when the code is unknown.
	 */
	public double priceOf(int code , int priceType)
	{
		DbConnection connection = DatabaseSession.getInstance();
		try (java.sql.PreparedStatement statement = connection.prepare(priceType == 1 ? "select price from stocks where id = ?" : "select cost from stocks where id = ?"))
		{
			statement.setInt(1 , code);
			try (java.sql.ResultSet rs = statement.executeQuery())
			{
				double price = rs.next() ? rs.getDouble(1) : 0;
				connection.commit();
				return price;
			}
		}
		catch (java.sql.SQLException e)
		{
			ro.prinezo.utils.noarch.Logger.logException(this , e);
			return 0;
		}
	}

	// ---- invoicing: the issued invoices for the Dever accounting program ----

	/**
	 * Writes the invoices among the rows (IssuedInvoice; not cancelled) issued between the dates
	 * (null: no limit) into <temp>/dever/facturi_<from>_<to>.txt, one a line:
	 * series;number;date;fiscal code;client;value;VAT;total. Gives whether the file was written.
	 */
	public boolean exportDever(java.util.Vector rows , java.util.Date from , java.util.Date to)
	{
		StringBuilder text = new StringBuilder("serie;numar;data;cui;client;valoare;tva;total\n");
		for (Object element : rows)
		{
			IssuedInvoice invoice = (IssuedInvoice) element;
			if ((invoice.docType != 3 || invoice.status == 5) || from != null && invoice.date.before(from) || to != null && invoice.date.after(to))
			{
				continue;
			}
			text.append(invoice.series).append(';').append(invoice.number).append(';').append(ro.prinezo.utils.noarch.Formatters.DATE_FORMAT.format(invoice.date))
					.append(';').append(invoice.clientTaxId).append(';').append(invoice.clientName.replace(';' , ',')).append(';')
					.append(String.format(java.util.Locale.ROOT , "%.2f;%.2f;%.2f" , invoice.valueNoVat , invoice.vat , invoice.total)).append('\n');
		}
		java.io.File folder = new java.io.File(ro.prinezo.utils.noarch.FileUtils.getTempDir() , "dever");
		java.io.File file = new java.io.File(folder , "facturi_" + (from == null ? "" : ro.prinezo.utils.noarch.Formatters.DATE_FORMAT.format(from)) + "_"
				+ (to == null ? "" : ro.prinezo.utils.noarch.Formatters.DATE_FORMAT.format(to)) + ".txt");
		try
		{
			folder.mkdirs();
			java.nio.file.Files.write(file.toPath() , text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
			ro.prinezo.utils.noarch.Logger.logInfo(this , "Export Dever: " + file.getPath());
			return true;
		}
		catch (java.io.IOException e)
		{
			ro.prinezo.utils.noarch.Logger.logException(this , e);
			return false;
		}
	}

	// ---- NIR and supplier invoices: documents, their numbers, totals and stocks, supplier documents, imports ----

	/** The unit of work of the accounting statements (the program's session). */
	public final DbConnection transaction = DatabaseSession.getInstance();

	/** Where the invoices received through e-Factura are read from. */
	public final ReceivedInvoicesConfig config = new ReceivedInvoicesConfig();

	private ro.ixsanix.contabilitate.db.CommonsDao commonsDao;
	private ro.ixsanix.contabilitate.db.FacturiDao facturiDao;
	private ro.ixsanix.contabilitate.db.NirDao nirDao;

	public synchronized ro.ixsanix.contabilitate.db.CommonsDao getCommonsDao()
	{
		if (commonsDao == null)
		{
			commonsDao = new ro.ixsanix.contabilitate.db.CommonsDao(transaction);
		}
		return commonsDao;
	}

	public synchronized ro.ixsanix.contabilitate.db.FacturiDao getFacturiDao()
	{
		if (facturiDao == null)
		{
			facturiDao = new ro.ixsanix.contabilitate.db.FacturiDao(transaction);
		}
		return facturiDao;
	}

	public synchronized ro.ixsanix.contabilitate.db.NirDao getNirDao()
	{
		if (nirDao == null)
		{
			nirDao = new ro.ixsanix.contabilitate.db.NirDao(transaction);
		}
		return nirDao;
	}

	private void rollback(Exception e)
	{
		ro.prinezo.utils.noarch.Logger.logException(this , e);
		try
		{
			transaction.rollback();
		}
		catch (java.sql.SQLException e1)
		{
			ro.prinezo.utils.noarch.Logger.logException(this , e1);
		}
	}

	/** True when the supplier invoice has a goods received note. */
	public boolean hasNir(int invoiceId)
	{
		try
		{
			boolean has = transaction.number("select count(*) from nirs where id_invoice = ?" , invoiceId) > 0;
			transaction.commit();
			return has;
		}
		catch (java.sql.SQLException e)
		{
			rollback(e);
			return false;
		}
	}

	/** The next NIR number (register NIR; one numbering for all stores); committed at once. */
	public int nextNumber(int warehouseId , boolean nir , int first)
	{
		return RegistryService.getInstance().nextNumber("NIR" , "Note de receptie (NIR)");
	}

	/**
	 * A new NIR numbered nirNumber, with its supplier invoice (series, number, date, supplier) when
	 * withInvoice, its lines and the child lines of split lines, in the store (not above 0 when the
	 * lines name their stores); the lines enter the stocks, and the sale prices of the stocks are
	 * set when salePrices. Gives the NIR's id; the caller commits.
	 */
	public int insertDocument(String invoiceNumber , String series , java.sql.Timestamp issued , int supplierId , int nirNumber , Vector entries ,
			boolean salePrices , Vector children , boolean withInvoice , int storeId , int kind , ro.ixsanix.stocks.StockLogic.COMANDA_TYPE type ,
			java.sql.Timestamp added) throws java.sql.SQLException
	{
		return getNirDao().insert(invoiceNumber , series , issued , supplierId , nirNumber , entries , salePrices , children , withInvoice , storeId , kind ,
				type , added);
	}

	/**
	 * The NIR's totals at purchase price, also its invoice's: the value given, the VAT of its lines
	 * and their sum (its value at sale price is its lines'; the margin and sale total given are
	 * not kept). The caller commits.
	 */
	public void updateTotals(int nirId , int discount , int transport , int other , double value , double margin , double saleTotal)
			throws java.sql.SQLException
	{
		double vat = MathUtils.round(transaction.number("select coalesce(sum(supplier_vat), 0) from nir_lines where id_nir = ? and not child" , nirId) , 2);
		getNirDao().updateTotals(nirId , MathUtils.round(value , 2) , vat , MathUtils.round(value + vat , 2));
	}

	/**
	 * The stock a received line goes into: the stock of the product of this barcode, else the stock
	 * of this name, else a new stock of the unit with a product (of the section's first category)
	 * sold at the sale price, with the barcode. Gives the stock's id (0 when it could not be stored).
	 */
	public int insertEntry(String name , double salePrice , String barcode , String supplierName , int unitId , int sectionId , ItemRecord section ,
			RubricRecord tax)
	{
		return insertEntry(name , salePrice , barcode , supplierName , unitId , sectionId , section , tax , null);
	}

	/** As above; the new product goes into the section's category of this name (made when missing, with the tax as its VAT rate), when one is named. */
	public int insertEntry(String name , double salePrice , String barcode , String supplierName , int unitId , int sectionId , ItemRecord section ,
			RubricRecord tax , String categoryName)
	{
		String code = barcode == null ? "" : barcode.trim();
		ro.ixsanix.nomenclatura.Product product = code.length() > 0 ? ComparatorUtil.getInstance().findProductByBarcode(code) : null;
		int stockId = product == null ? 0 : ro.ixsanix.stocks.StockLogic.getInstance().stockIndex.findStockId(product.getId());
		try
		{
			if (stockId <= 0)
			{
				stockId = (int) transaction.number("select coalesce(min(id), 0) from stocks where lower(trim(name)) = lower(trim(?))" , name);
			}
			if (stockId <= 0)
			{
				stockId = (int) transaction.number("insert into stocks (name, id_unit, price) values (?, ?, ?) returning id" , name.trim() , unitId ,
						Math.max(salePrice , 0));
				int category = section == null ? 0 : (int) transaction.number("select coalesce(min(id), 0) from categories where id_section = ?" , section.id);
				if (ro.prinezo.utils.noarch.Validators.correctString(categoryName))
				{
					CategoryRecord named = ComparatorUtil.getInstance().findCategory(categoryName , section == null ? null : section.id);
					category = named != null ? named.id : ComparatorUtil.getInstance().createCategory(section == null ? 0 : section.id , categoryName , -1 , "" ,
							transaction , false , 0d).id;
					if (named == null && tax != null)
					{
						transaction.number("update categories set id_tax = ? where id = ? returning id" , tax.id , category);
					}
				}
				transaction.number("insert into products (cod, name, id_categorie, price, id_stock, barcode) values ((select coalesce(max(cod), 0) + 1 from products), "
						+ "?, ?, ?, ?, ?) returning id" , name.trim() , category > 0 ? category : null , Math.max(salePrice , 0) , stockId ,
						code.length() > 0 ? code : null);
				transaction.commit();
				ro.ixsanix.stocks.StockLogic.getInstance().loadStocks();
				ComparatorUtil.getInstance().reload();
			}
			return stockId;
		}
		catch (java.sql.SQLException e)
		{
			rollback(e);
			return 0;
		}
	}

	/**
	 * Records a supplier document on the supplier's account (accountId: the supplier's client id).
	 * Incoming, it is an invoice without NIR: stored, or changed when the supplier already has one
	 * of that series and number without NIR. Otherwise it is a payment: stored with what it pays of
	 * each of the supplier's rows (what is paid on the screen less what was paid). One commit.
	 */
	public void saveInvoice(String series , String description , String number , double amount , int accountId , java.util.Date date , Vector rows ,
			boolean incoming , int rubricId)
	{
		java.sql.Timestamp issued = new java.sql.Timestamp(date.getTime());
		try
		{
			if (incoming)
			{
				int id = (int) transaction.number("select coalesce(min(i.id), 0) from supplier_invoices i where i.id_supplier = ? and i.series = ? and i.number = ? "
						+ "and not exists (select 1 from nirs n where n.id_invoice = i.id)" , accountId , series , number);
				if (id > 0)
				{
					transaction.number("update supplier_invoices set issued = ?, net = ?, vat = 0, total = ?, description = ?, id_rubric = ? where id = ? returning id" ,
							issued , amount , amount , description , rubricId , id);
				}
				else
				{
					transaction.number("insert into supplier_invoices (id_supplier, series, number, issued, net, total, description, id_rubric) values (?, ?, ?, ?, ?, ?, ?, ?) "
							+ "returning id" , accountId , series , number , issued , amount , amount , description , rubricId);
				}
			}
			else
			{
				int document = (int) transaction.number("insert into supplier_documents (id_supplier, series, number, description, amount, issued, id_rubric) "
						+ "values (?, ?, ?, ?, ?, ?, ?) returning id" , accountId , series , number , description , amount , issued , rubricId);
				for (Object item : rows)
				{
					InvoiceRow row = (InvoiceRow) item;
					double paid = MathUtils.round(row.paid - row.storedPaid , 2);
					if (row.supplierId == accountId && paid != 0)
					{
						transaction.number("insert into supplier_payments (id_document, id_invoice, amount) values (?, ?, ?) returning id" , document , row.invoiceId , paid);
					}
				}
			}
			transaction.commit();
		}
		catch (java.sql.SQLException e)
		{
			rollback(e);
		}
	}

	/** The fields of a supplier document as the object listeners receive them (event 97). */
	public Hashtable<String, Object> buildAccountingDocParams(String series , String partner , java.util.Date date , double amount , String description ,
			String account)
	{
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("serie" , StringUtils.nullToEmpty(series));
		params.put("partener" , StringUtils.nullToEmpty(partner));
		params.put("data" , ro.prinezo.utils.noarch.Formatters.DATE_FORMAT_RO.format(date));
		params.put("suma" , ColumnWidths.formatAmount(amount));
		params.put("descriere" , StringUtils.nullToEmpty(description));
		params.put("cont" , StringUtils.nullToEmpty(account));
		return params;
	}

	/**
	 * The items of the supplier combos (kind 1): a first "Alegeti furnizorul" entry, then the
	 * suppliers (the company clients) by name, with their analytic supplier account.
	 */
	public static Vector loadItems(int kind)
	{
		Vector<SupplierItem> items = new Vector<SupplierItem>();
		SupplierItem none = new SupplierItem();
		none.name = "Alegeti furnizorul";
		items.add(none);
		for (ro.ixsanix.utils.Client client : GroupManager.getInstance().getClients())
		{
			if (client instanceof ro.ixsanix.clienti.ClientPersJuridica)
			{
				SupplierItem item = new SupplierItem();
				item.id = client.getId();
				item.name = client.toString();
				item.account = StringUtils.nullToEmpty(((ro.ixsanix.clienti.ClientPersJuridica) client).getAnaliticFurnizor());
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Prints copies shelf labels (RAFT) or sets of labels (LOT) for each line, on the reports
	 * printer: the product's name, barcode and sale price.
	 */
	public void applyQuantity(java.awt.Component parent , Vector entries , int copies)
	{
		StringBuilder text = new StringBuilder();
		for (Object item : entries)
		{
			ro.ixsanix.contabilitate.NirEntryFull line = (ro.ixsanix.contabilitate.NirEntryFull) item;
			double price = line.getPvuc() > 0 ? line.getPvuc() : ro.ixsanix.stocks.StockLogic.getInstance().getStockPrice(line.getIngredientId());
			for (int copy = 0; copy < copies; copy++)
			{
				text.append(line.getDenumireProdus()).append('\n').append(StringUtils.nullToEmpty(line.getCodBare())).append('\n')
						.append(ColumnWidths.formatAmount(price)).append(" lei / ").append(StringUtils.nullToEmpty(line.getUm())).append("\n\n");
			}
		}
		try
		{
			ReportManager.getInstance().print(text.toString() , ReportManager.REPORT_PRINTER);
			Dialogs.showInfo(parent , Labels.operatieExecutata , Labels.succes);
		}
		catch (java.io.IOException e)
		{
			ro.prinezo.utils.noarch.Logger.logException(this , e);
			Dialogs.showError(parent , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	/** The root element of an XML file (external entities are not read). */
	private static org.w3c.dom.Element readXml(String fileName) throws Exception
	{
		javax.xml.parsers.DocumentBuilderFactory factory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl" , true);
		factory.setExpandEntityReferences(false);
		return factory.newDocumentBuilder().parse(new java.io.File(fileName)).getDocumentElement();
	}

	private static double attribute(org.w3c.dom.Element element , String name)
	{
		String value = element.getAttribute(name);
		return value.trim().length() == 0 ? 0 : StringUtils.parseNumber(value);
	}

	/** The VAT rubric of this rate (percent), the first one when there is none. */
	public static RubricRecord rubricOf(double rate)
	{
		java.util.List rates = TaxRateManager.getInstance().getRates();
		for (Object item : rates)
		{
			if (Math.abs(((RubricRecord) item).rate - rate) < 0.001)
			{
				return (RubricRecord) item;
			}
		}
		return (RubricRecord) rates.get(0);
	}

	/**
	 * Imports a supplier invoice (XML: factura with furnizor, cui, serie, numar, data yyyy-MM-dd and
	 * its linie elements with codbare, denumire, um, cantitate, pret without VAT, cotatva,
	 * pretvanzare) as a NIR into the store: the supplier (created when missing) and the lines'
	 * stocks (created when missing); a line of an unknown unit is left out. Says what was done.
	 */
	public void importSupplierXml(String fileName , AddressExtraDetails store , java.awt.Component parent)
	{
		int errors = 0;
		try
		{
			org.w3c.dom.Element invoice = readXml(fileName);
			String supplierName = invoice.getAttribute("furnizor").trim();
			ro.ixsanix.utils.Client supplier = GroupManager.getInstance().findClient(supplierName);
			int supplierId = supplier != null ? supplier.getId()
					: GroupManager.getInstance().addClient(supplierName , "" , "" , "" , 0 , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , 0 , 0 , "" , 0 , 0 ,
							invoice.getAttribute("cui") , "" , "" , "" , "" , "" , 0);
			java.util.List sections = ComparatorUtil.getInstance().findItems(1);
			ItemRecord section = sections.isEmpty() ? null : (ItemRecord) sections.get(0);
			Vector lines = new Vector();
			org.w3c.dom.NodeList items = invoice.getElementsByTagName("linie");
			for (int i = 0; i < items.getLength(); i++)
			{
				org.w3c.dom.Element item = (org.w3c.dom.Element) items.item(i);
				String unitName = item.getAttribute("um");
				int unitId = UnitCatalog.getInstance().findId(unitName);
				RubricRecord tax = rubricOf(attribute(item , "cotatva"));
				int stockId = unitId > 0 ? insertEntry(item.getAttribute("denumire") , attribute(item , "pretvanzare") , item.getAttribute("codbare") ,
						supplierName , unitId , section == null ? 0 : section.id , section , tax) : 0;
				if (stockId <= 0)
				{
					ro.prinezo.utils.noarch.Logger.logWarning(this , fileName + ": linia " + (i + 1) + " (" + item.getAttribute("denumire") + ", " + unitName
							+ ") nu a fost preluata");
					errors++;
					continue;
				}
				ro.ixsanix.contabilitate.NirEntryFull line = new ro.ixsanix.contabilitate.NirEntryFull(-1 , -1 , stockId , item.getAttribute("denumire") ,
						unitName , attribute(item , "cantitate") , attribute(item , "pret") , attribute(item , "pretvanzare") , -1 , -1 , 0 , unitId , tax.rate ,
						store.id , store.name , tax.id , "");
				line.setCodBare(item.getAttribute("codbare"));
				line.setNrCrt(lines.size() + 1);
				line.compute();
				lines.add(line);
			}
			java.sql.Timestamp issued = new java.sql.Timestamp(ro.prinezo.utils.noarch.Formatters.DATE_FORMAT.parse(invoice.getAttribute("data")).getTime());
			int number = nextNumber(store.id , true , 1);
			int nir = insertDocument(invoice.getAttribute("numar") , invoice.getAttribute("serie") , issued , supplierId , number , lines , true , new Vector() ,
					true , store.id , DocumentKind.Factura.tip , ro.ixsanix.stocks.StockLogic.COMANDA_TYPE.EFECTUAT , issued);
			double value = 0;
			double vat = 0;
			for (Object item : lines)
			{
				value += ((ro.ixsanix.contabilitate.NirEntryFull) item).getValoareCumparare();
				vat += ((ro.ixsanix.contabilitate.NirEntryFull) item).getTvaFurnizorTotal();
			}
			getNirDao().updateTotals(nir , MathUtils.round(value , 2) , MathUtils.round(vat , 2) , MathUtils.round(value + vat , 2));
			transaction.commit();
			ro.prinezo.utils.noarch.Logger.logInfo(this , fileName + " -> NIR " + number);
			Dialogs.showMessage(parent , "NIR nr. " + number + " salvat: " + lines.size() + " linii" + (errors > 0 ? ", " + errors
					+ " linii nepreluate (vezi logul)" : "") , errors > 0 ? Labels.atentie : Labels.succes);
		}
		catch (Exception e)
		{
			rollback(e);
			Dialogs.showError(parent , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}

	/**
	 * Reads an invoice backup (XML: factura with serie and numar, its produs elements with cod or
	 * codbare, denumire, um, cantitate, pret without VAT, cotatva) into the handler's NIR as lines
	 * of the store warehouseKey; a product with no stock is logged and left out.
	 */
	public void importInvoiceBackup(String fileName , StockDataHandler handler , int warehouseKey)
	{
		try
		{
			org.w3c.dom.Element invoice = readXml(fileName);
			AddressExtraDetails store = ro.ixsanix.stocks.StockLogic.getInstance().getMagazine(warehouseKey);
			Vector lines = new Vector();
			org.w3c.dom.NodeList items = invoice.getElementsByTagName("produs");
			for (int i = 0; i < items.getLength(); i++)
			{
				org.w3c.dom.Element item = (org.w3c.dom.Element) items.item(i);
				ro.ixsanix.nomenclatura.Product product = item.getAttribute("cod").length() > 0
						? ComparatorUtil.getInstance().findProductByCode(item.getAttribute("cod"))
						: ComparatorUtil.getInstance().findProductByBarcode(item.getAttribute("codbare"));
				ro.ixsanix.stocks.Stock stock = product == null ? null
						: ro.ixsanix.stocks.StockLogic.getInstance().getStock(ro.ixsanix.stocks.StockLogic.getInstance().stockIndex.findStockId(product.getId()));
				if (stock == null)
				{
					ro.prinezo.utils.noarch.Logger.logWarning(this , fileName + ": produsul " + item.getAttribute("denumire") + " nu are stoc. Linie ignorata");
					continue;
				}
				RubricRecord tax = rubricOf(attribute(item , "cotatva"));
				ro.ixsanix.contabilitate.NirEntryFull line = new ro.ixsanix.contabilitate.NirEntryFull(-1 , -1 , stock.getId() , stock.getLabel() ,
						item.getAttribute("um") , attribute(item , "cantitate") , attribute(item , "pret") , -1 , -1 , -1 , 0 , stock.getIdUnit() , tax.rate ,
						store == null ? 0 : store.id , store == null ? null : store.name , tax.id , invoice.getAttribute("serie") + " "
								+ invoice.getAttribute("numar"));
				line.setCodBare(ComparatorUtil.getInstance().findBarcode(product.getId()));
				line.compute();
				lines.add(line);
			}
			handler.addRows(lines);
		}
		catch (Exception e)
		{
			ro.prinezo.utils.noarch.Logger.logException(this , e);
		}
	}

	// ---- accounting reports: their filters, the cash register, the payments of the client invoices ----

	/** The unit of work of the cash register's changes (the program's session). */
	public final DbTransaction session = new DbTransaction(transaction.connection);

	/** The unit of work of the expense and revenue types (the program's session). */
	public final DbConnection connection = transaction;

	private ro.ixsanix.contabilitate.db.RegCasaDao regCasaDao;

	public synchronized ro.ixsanix.contabilitate.db.RegCasaDao getRegCasaDao()
	{
		if (regCasaDao == null)
		{
			regCasaDao = new ro.ixsanix.contabilitate.db.RegCasaDao(transaction);
		}
		return regCasaDao;
	}

	/** The warehouses with a first "Toate" entry (id below 0), or only the one of this id. */
	public static Vector findMagazines(int id)
	{
		Vector stores = new Vector();
		if (id < 0)
		{
			stores.add(Labels.toate);
		}
		for (Object store : ro.ixsanix.stocks.StockLogic.getInstance().getMagazines())
		{
			if (id < 0 || ((AddressExtraDetails) store).id == id)
			{
				stores.add(store);
			}
		}
		return stores;
	}

	/** The warehouses with a first "Toate" entry. */
	public static Vector loadMagazines()
	{
		return findMagazines(-1);
	}

	/** The choices of a report filter: for kind 1 the client groups, after a first "Toate" entry. */
	public Vector loadOptions(int kind)
	{
		Vector options = new Vector();
		options.add(Labels.toate);
		if (kind == 1)
		{
			options.addAll(GroupManager.listGroups());
		}
		return options;
	}

	/** The suppliers (the company clients), all (id below 1) or only the one of this id. */
	public Vector getSuppliers(int id)
	{
		Vector suppliers = new Vector();
		for (Object supplier : ro.ixsanix.stocks.StockLogic.getInstance().getSuppliers())
		{
			if (id < 1 || ((ro.ixsanix.utils.Client) supplier).getId() == id)
			{
				suppliers.add(supplier);
			}
		}
		return suppliers;
	}

	/**
	 * Makes what is paid of an issued invoice this amount: a payment of the difference, dated
	 * when; gives its id (0 when nothing changed or it failed).
	 */
	public int recordPayment(int invoiceId , double amount , java.util.Date when)
	{
		try
		{
			double paid = transaction.number("select coalesce(sum(amount), 0) from invoice_payments where id_invoice = ?" , invoiceId);
			double difference = MathUtils.round(amount - paid , 2);
			int id = 0;
			if (difference != 0)
			{
				id = (int) transaction.number("insert into invoice_payments (id_invoice, amount, paid) values (?, ?, ?) returning id" , invoiceId , difference ,
						new java.sql.Timestamp(when.getTime()));
			}
			transaction.commit();
			return id;
		}
		catch (java.sql.SQLException e)
		{
			rollback(e);
			return 0;
		}
	}

	/**
	 * Imports the NIRs of an XML file: a factura element (as importSupplierXml reads it), or a
	 * niruri element holding several; each goes into the first store, as its own NIR.
	 */
	public void importNirXml(String fileName)
	{
		Vector stores = ro.ixsanix.stocks.StockLogic.getInstance().getMagazines();
		if (stores.isEmpty())
		{
			Dialogs.showError(ColorUtils.mainFrame , "Nu exista nicio magazie" , Labels.eroare);
			return;
		}
		AddressExtraDetails store = (AddressExtraDetails) stores.get(0);
		try
		{
			org.w3c.dom.Element root = readXml(fileName);
			if ("factura".equals(root.getTagName()))
			{
				importSupplierXml(fileName , store , ColorUtils.mainFrame);
				return;
			}
			org.w3c.dom.NodeList invoices = root.getElementsByTagName("factura");
			javax.xml.transform.Transformer writer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
			for (int i = 0; i < invoices.getLength(); i++)
			{
				java.io.File part = java.io.File.createTempFile("nir" , ".xml");
				writer.transform(new javax.xml.transform.dom.DOMSource(invoices.item(i)) , new javax.xml.transform.stream.StreamResult(part));
				importSupplierXml(part.getPath() , store , ColorUtils.mainFrame);
				part.delete();
			}
		}
		catch (Exception e)
		{
			ro.prinezo.utils.noarch.Logger.logException(this , e);
			Dialogs.showError(ColorUtils.mainFrame , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
		}
	}
}
