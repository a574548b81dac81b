/*
 * The rows of the accounting reports, read from what the invoicing, NIR and supplier screens
 * store: supplier invoices with their NIRs, the NIR lines, supplier payments, client invoices and
 * their collections, partner balances, the monthly summary, the cash register, the sales and the
 * VAT (394) sheets. Invoices are the issued documents of status 3 and 4; a filter value of 0 or ""
 * means all. Each read commits; a failed one is logged and gives no rows.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class AccountingReports
{
	/** The partner's name and fiscal code (columns of c, a client). */
	static final String PARTNER = "coalesce(pj.company_name, trim(coalesce(pf.lastname, '') || ' ' || coalesce(pf.firstname, '')))";
	static final String PARTNER_JOIN = " left join pers_juridice pj on pj.client_id = c.id left join pers_fizice pf on pf.client_id = c.id ";
	static final String IN_GROUP = " and (? = '' or exists (select 1 from client_group_members m join client_groups g on g.id = m.group_id "
			+ "where m.client_id = c.id and g.name = ?)) ";
	static final String INVOICE = " i.status in (3, 4) ";

	interface RowReader
	{
		Object read(ResultSet rs) throws SQLException;
	}

	private AccountingReports()
	{
	}

	static Vector read(String sql , RowReader reader , Object... values)
	{
		Vector rows = new Vector();
		DbConnection connection = DatabaseSession.getInstance();
		try (PreparedStatement statement = connection.prepare(sql))
		{
			for (int i = 0; i < values.length; i++)
			{
				statement.setObject(i + 1 , values[i] instanceof Date && !(values[i] instanceof Timestamp) ? new Timestamp(((Date) values[i]).getTime()) : values[i]);
			}
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					rows.add(reader.read(rs));
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(AccountingReports.class , e);
			try
			{
				connection.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(AccountingReports.class , e1);
			}
		}
		return rows;
	}

	static double sum(String sql , Object... values)
	{
		Vector rows = read(sql , rs -> rs.getDouble(1) , values);
		return rows.isEmpty() ? 0 : (Double) rows.get(0);
	}

	public static String day(Date date)
	{
		return date == null ? "" : Formatters.DATE_FORMAT_RO.format(date);
	}

	/** The end of the day of to (its last millisecond). */
	public static Date endOfDay(Date to)
	{
		java.util.Calendar calendar = java.util.Calendar.getInstance();
		calendar.setTime(to);
		calendar.set(java.util.Calendar.HOUR_OF_DAY , 23);
		calendar.set(java.util.Calendar.MINUTE , 59);
		calendar.set(java.util.Calendar.SECOND , 59);
		calendar.set(java.util.Calendar.MILLISECOND , 999);
		return calendar.getTime();
	}

	/** The supplier invoices received with a NIR in the period (NIR date), of a warehouse and a supplier group. */
	public static Vector supplierInvoicesWithNir(Date from , Date to , int storeId , String group)
	{
		return read("select " + PARTNER + ", trim(i.series || ' ' || i.number), n.number, i.issued, n.total from supplier_invoices i "
				+ "join nirs n on n.id_invoice = i.id join clients c on c.id = i.id_supplier" + PARTNER_JOIN
				+ "where n.added between ? and ? and (? = 0 or n.id_store = ?)" + IN_GROUP + "order by n.added, n.number" , rs -> {
					InvoiceRecord row = new InvoiceRecord();
					row.furnizor = rs.getString(1);
					row.nrFactura = rs.getString(2);
					row.nrNir = String.valueOf(rs.getInt(3));
					row.dataEmiteriiString = day(rs.getTimestamp(4));
					row.totalGeneral = rs.getDouble(5);
					return row;
				} , from , to , storeId , storeId , group , group);
	}

	/**
	 * The NIR lines of the period: product, barcode, unit, supplier, category, NIR, quantity,
	 * purchase value and price, sale value and price, VAT rate, purchase VAT and markup; of a
	 * supplier, warehouse, stock item, category and supplier group.
	 */
	public static Vector goodsEntries(Date from , Date to , int supplierId , int storeId , int stockId , int categoryId , String group)
	{
		return read("select l.name, coalesce(l.barcode, ''), coalesce(l.unit, ''), " + PARTNER + ", coalesce(cat.name, ''), n.number, n.added, l.quantity, "
				+ "l.price, l.sale_price, l.vat_rate, l.id_stock, coalesce(l.store, '') from nir_lines l join nirs n on n.id = l.id_nir "
				+ "left join supplier_invoices i on i.id = n.id_invoice left join clients c on c.id = i.id_supplier" + PARTNER_JOIN
				+ "left join lateral (select k.id, k.name from products p join categories k on k.id = p.id_categorie where p.id_stock = l.id_stock "
				+ "order by p.id limit 1) cat on true where not l.correction and n.added between ? and ? and (? = 0 or i.id_supplier = ?) "
				+ "and (? = 0 or coalesce(l.id_store, n.id_store) = ?) and (? = 0 or l.id_stock = ?) and (? = 0 or cat.id = ?)" + IN_GROUP
				+ "order by n.added, n.number, l.nr_crt" , rs -> {
					IntrariRow row = new IntrariRow();
					row.name = rs.getString(1);
					row.column1Text = rs.getString(2);
					row.code = row.column1Text;
					row.column2Text = rs.getString(3);
					row.unit = row.column2Text;
					row.column3Text = StringUtils.nullToEmpty(rs.getString(4));
					row.category = rs.getString(5);
					row.column5Text = rs.getInt(6) + " / " + day(rs.getTimestamp(7));
					row.column6Value = rs.getDouble(8);
					row.column8Value = rs.getDouble(9);
					row.column7Value = MathUtils.round(row.column6Value * row.column8Value , 2);
					row.column10Value = rs.getDouble(10);
					row.column9Value = MathUtils.round(row.column6Value * row.column10Value , 2);
					row.column11Value = rs.getDouble(11);
					row.column12Value = MathUtils.round(row.column7Value * row.column11Value / 100 , 2);
					row.column13Value = row.column9Value == 0 ? 0 : MathUtils.round(row.column9Value - row.column7Value - row.column12Value , 2);
					row.id = rs.getInt(12);
					row.location = rs.getString(13);
					return row;
				} , from , to , supplierId , supplierId , storeId , storeId , stockId , stockId , categoryId , categoryId , group , group);
	}

	/**
	 * The supplier invoices of the period (of a supplier; of a warehouse: those with a NIR into it):
	 * value, VAT, total, the sale value and markup of their NIRs, the quantity received, what is
	 * paid and what is due (null when nothing).
	 */
	public static Vector supplierEntries(Date from , Date to , int supplierId , int storeId)
	{
		return read("select coalesce(pj.cui, ''), " + PARTNER + ", trim(i.series || ' ' || i.number), i.issued, i.net, i.vat, i.total, "
				+ "coalesce((select sum(n.sale_value) from nirs n where n.id_invoice = i.id), 0), "
				+ "coalesce((select sum(l.quantity) from nirs n join nir_lines l on l.id_nir = n.id where n.id_invoice = i.id and not l.correction and not l.child), 0), "
				+ "case when i.prior_paid = 1 then i.total else coalesce((select sum(p.amount) from supplier_payments p where p.id_invoice = i.id), 0) end "
				+ "from supplier_invoices i join clients c on c.id = i.id_supplier" + PARTNER_JOIN
				+ "where i.issued between ? and ? and (? = 0 or i.id_supplier = ?) and (? = 0 or exists (select 1 from nirs n where n.id_invoice = i.id and n.id_store = ?)) "
				+ "order by i.issued, i.id" , rs -> {
					ReportRow row = new ReportRow();
					row.code = rs.getString(1);
					row.name = rs.getString(2);
					row.invoiceNumber = rs.getString(3);
					row.invoiceDate = day(rs.getTimestamp(4));
					row.totalValue = rs.getDouble(5);
					row.vatValue = rs.getDouble(6);
					row.vatTotal = rs.getDouble(7);
					row.totalWithVat = rs.getDouble(8);
					row.discount = row.totalWithVat == 0 ? 0 : MathUtils.round(row.totalWithVat - row.vatTotal , 2);
					row.quantity = rs.getDouble(9);
					double paid = rs.getDouble(10);
					double due = MathUtils.round(row.vatTotal - paid , 2);
					row.paidAmount = paid == 0 ? null : paid;
					row.dueAmount = due == 0 ? null : due;
					return row;
				} , from , to , supplierId , supplierId , storeId , storeId);
	}

	/** What the supplier payments of the period paid of each invoice (a payment of no invoice: one row). */
	public static Vector supplierPayments(Date from , Date to , int supplierId)
	{
		return read("select " + PARTNER + ", coalesce(pj.cui, ''), coalesce(trim(i.series || ' ' || i.number), '-'), d.issued, coalesce(p.amount, d.amount) "
				+ "from supplier_documents d join clients c on c.id = d.id_supplier" + PARTNER_JOIN
				+ "left join supplier_payments p on p.id_document = d.id left join supplier_invoices i on i.id = p.id_invoice "
				+ "where d.issued between ? and ? and (? = 0 or d.id_supplier = ?) order by d.issued, d.id, p.id" , rs -> {
					ReportEntry row = new ReportEntry();
					row.name = rs.getString(1);
					row.code = rs.getString(2);
					row.invoiceNumber = rs.getString(3);
					row.invoiceDate = day(rs.getTimestamp(4));
					row.amount = rs.getDouble(5);
					return row;
				} , from , to , supplierId , supplierId);
	}

	/** The collections of the period (client, invoice, date, amount); of a warehouse: of the invoices with lines from it. */
	public static Vector clientCollections(Date from , Date to , int storeId)
	{
		return read("select " + PARTNER + ", trim(i.series || ' ' || i.number), p.paid, p.amount from invoice_payments p "
				+ "join issued_invoices i on i.id = p.id_invoice join clients c on c.id = i.id_client" + PARTNER_JOIN
				+ "where p.paid between ? and ? and (? = 0 or exists (select 1 from issued_invoice_lines l where l.id_invoice = i.id and l.id_store = ?)) "
				+ "order by p.paid, p.id" , rs -> {
					ReportEntry row = new ReportEntry();
					row.code = rs.getString(1);
					row.invoiceNumber = rs.getString(2);
					row.invoiceDate = day(rs.getTimestamp(3));
					row.amount = rs.getDouble(4);
					return row;
				} , from , to , storeId , storeId);
	}

	private static final String CLIENT_INVOICES = "from issued_invoices i join clients c on c.id = i.id_client" + PARTNER_JOIN + "where" + INVOICE
			+ "and i.issued between ? and ?" + IN_GROUP;

	/** Per client (of a group): what was invoiced in the period and what is collected of those invoices. */
	public static Vector invoicedCollected(Date from , Date to , String group)
	{
		return read("select " + PARTNER + ", sum(i.total), coalesce(sum((select sum(p.amount) from invoice_payments p where p.id_invoice = i.id)), 0) "
				+ CLIENT_INVOICES + "group by c.id, pj.company_name, pf.lastname, pf.firstname order by 1" ,
				rs -> new InvoicedCollectedRow(rs.getDouble(2) , rs.getDouble(3) , rs.getString(1)) , from , to , group , group);
	}

	/** The categories of the lines invoiced in the period (names; "" for lines of no category). */
	public static Vector<String> invoicedCategories(Date from , Date to , String group)
	{
		return read("select distinct coalesce(k.name, '') " + CLIENT_INVOICES.replace("where" , "join issued_invoice_lines l on l.id_invoice = i.id "
				+ "left join products p on p.id = l.id_product left join categories k on k.id = p.id_categorie where") + "order by 1" , rs -> rs.getString(1) , from ,
				to , group , group);
	}

	/** As invoicedCollected, with what was invoiced of each of the categories given. */
	public static Vector invoicedCollectedByCategory(Date from , Date to , String group , Vector<String> categories)
	{
		Map<String, Vector<Double>> values = new LinkedHashMap<String, Vector<Double>>();
		for (Object item : read("select c.id, coalesce(k.name, ''), sum(l.quantity * l.price_vat * (1 - l.discount / 100)) "
				+ CLIENT_INVOICES.replace("where" , "join issued_invoice_lines l on l.id_invoice = i.id left join products p on p.id = l.id_product "
						+ "left join categories k on k.id = p.id_categorie where") + "group by c.id, k.name" , rs -> new Object[] { rs.getInt(1) , rs.getString(2) ,
								rs.getDouble(3) } , from , to , group , group))
		{
			Object[] value = (Object[]) item;
			Vector<Double> row = values.computeIfAbsent(value[0] + "" , k -> zeros(categories.size()));
			row.set(categories.indexOf(value[1]) , MathUtils.round((Double) value[2] , 2));
		}
		return read("select " + PARTNER + ", sum(i.total), coalesce(sum((select sum(p.amount) from invoice_payments p where p.id_invoice = i.id)), 0), c.id "
				+ CLIENT_INVOICES + "group by c.id, pj.company_name, pf.lastname, pf.firstname order by 1" , rs -> new CategoryRow(rs.getString(1) ,
						rs.getDouble(2) , rs.getDouble(3) , values.getOrDefault(rs.getInt(4) + "" , zeros(categories.size()))) , from , to , group , group);
	}

	private static Vector<Double> zeros(int count)
	{
		Vector<Double> zeros = new Vector<Double>();
		for (int i = 0; i < count; i++)
		{
			zeros.add(0.0);
		}
		return zeros;
	}

	private static final String CLIENT_DEBIT = "select i.id_client, i.issued, i.total from issued_invoices i where" + INVOICE;
	private static final String CLIENT_CREDIT = "select i.id_client, p.paid, p.amount from invoice_payments p join issued_invoices i on i.id = p.id_invoice";
	private static final String SUPPLIER_DEBIT = "select d.id_supplier, d.issued, d.amount from supplier_documents d";
	private static final String SUPPLIER_CREDIT = "select i.id_supplier, i.issued, i.total from supplier_invoices i";

	/**
	 * The balances of the clients (suppliers false) or suppliers: opening (before from), debit and
	 * credit of the period, closing, and the debit and credit turnovers up to to. A client's debit
	 * is invoiced, its credit collected; a supplier's debit is paid, its credit invoiced; the
	 * balance is what the partner owes (clients) or is owed (suppliers).
	 */
	public static Vector partnerBalances(Date from , Date to , boolean suppliers)
	{
		String debit = suppliers ? SUPPLIER_DEBIT : CLIENT_DEBIT;
		String credit = suppliers ? SUPPLIER_CREDIT : CLIENT_CREDIT;
		int sign = suppliers ? -1 : 1;
		return read("select " + PARTNER + ", sum(case when m.day < ? then m.debit - m.credit else 0 end), "
				+ "sum(case when m.day >= ? then m.debit else 0 end), sum(case when m.day >= ? then m.credit else 0 end), sum(m.debit), sum(m.credit) "
				+ "from (select d.* , 0 as credit from (" + debit + ") d(partner, day, debit) union all select k.partner, k.day, 0, k.credit from (" + credit
				+ ") k(partner, day, credit)) m join clients c on c.id = m.partner" + PARTNER_JOIN + "where m.day <= ? "
				+ "group by c.id, pj.company_name, pf.lastname, pf.firstname order by 1" , rs -> {
					PartnerSituationRow row = new PartnerSituationRow();
					row.partnerName = rs.getString(1);
					row.openingBalance = MathUtils.round(sign * rs.getDouble(2) , 2);
					row.debit = rs.getDouble(3);
					row.credit = rs.getDouble(4);
					row.closingBalance = MathUtils.round(row.openingBalance + sign * (row.debit - row.credit) , 2);
					row.debitTurnover = rs.getDouble(5);
					row.creditTurnover = rs.getDouble(6);
					return row;
				} , from , from , from , to);
	}

	/**
	 * The cash register of the period: the opening balance (id 0), then the client collections
	 * (in, id minus the payment's) and the supplier payments (out, id of the supplier document), by
	 * date, each with the balance after it.
	 */
	public static Vector cashRegister(Date from , Date to)
	{
		String entries = "select -p.id, p.paid, trim(i.series || ' ' || i.number), 'Incasare ' || " + PARTNER + ", p.amount, 0 from invoice_payments p "
				+ "join issued_invoices i on i.id = p.id_invoice join clients c on c.id = i.id_client" + PARTNER_JOIN
				+ "union all select d.id, d.issued, trim(d.series || ' ' || d.number), 'Plata ' || " + PARTNER + " || coalesce(' - ' || nullif(d.description, ''), ''), "
				+ "0, d.amount from supplier_documents d join clients c on c.id = d.id_supplier" + PARTNER_JOIN + "where d.in_register";
		RegCasaRow opening = new RegCasaRow();
		opening.date = from;
		opening.explanation = "Sold initial";
		opening.balance = MathUtils.round(sum("select coalesce(sum(e.receipt - e.payment), 0) from (" + entries + ") e(id, day, doc, text, receipt, payment) where e.day < ?" ,
				from) , 2);
		Vector rows = new Vector();
		rows.add(opening);
		double balance = opening.balance;
		for (Object item : read("select * from (" + entries + ") e(id, day, doc, text, receipt, payment) where e.day between ? and ? order by e.day, e.id > 0, abs(e.id)" , rs -> {
			RegCasaRow row = new RegCasaRow();
			row.id = rs.getInt(1);
			row.date = rs.getTimestamp(2);
			row.document = rs.getString(3);
			row.explanation = rs.getString(4);
			row.receipt = rs.getDouble(5);
			row.payment = rs.getDouble(6);
			return row;
		} , from , to))
		{
			RegCasaRow row = (RegCasaRow) item;
			balance = MathUtils.round(balance + row.receipt - row.payment , 2);
			row.balance = balance;
			rows.add(row);
		}
		return rows;
	}

	/**
	 * The summary of the period by month: invoiced, collected, supplier invoices, supplier
	 * payments, the NIRs' value and the cash at the month's end ([month][7]).
	 */
	public static Vector<double[]> monthlySummary(Date month , Date to)
	{
		return read("select sum(x.a), sum(x.b), sum(x.c), sum(x.d), sum(x.e) from ("
				+ "select i.total a, 0 b, 0 c, 0 d, 0 e from issued_invoices i where" + INVOICE + "and i.issued between ? and ? "
				+ "union all select 0, p.amount, 0, 0, 0 from invoice_payments p where p.paid between ? and ? "
				+ "union all select 0, 0, i.total, 0, 0 from supplier_invoices i where i.issued between ? and ? "
				+ "union all select 0, 0, 0, d.amount, 0 from supplier_documents d where d.issued between ? and ? "
				+ "union all select 0, 0, 0, 0, n.total from nirs n where n.added between ? and ?) x" , rs -> new double[] { rs.getDouble(1) , rs.getDouble(2) ,
						rs.getDouble(3) , rs.getDouble(4) , rs.getDouble(5) } , month , to , month , to , month , to , month , to , month , to);
	}

	/** The cash balance at the end of to: the collections less the supplier payments in the register. */
	public static double cashAt(Date to)
	{
		return MathUtils.round(sum("select (select coalesce(sum(amount), 0) from invoice_payments where paid <= ?) - "
				+ "(select coalesce(sum(amount), 0) from supplier_documents where in_register and issued <= ?)" , to , to) , 2);
	}

	/**
	 * The sales of the period (lines of the invoices) as the sales sheet takes them: warehouse
	 * (name), section (code), category (barcode), product (category), unit price with VAT (cost),
	 * quantity (price), value (maxStock), discount (note) and unit.
	 */
	public static Vector sales(Date from , Date to)
	{
		return read("select coalesce(s.name, ''), coalesce(sec.name, ''), coalesce(k.name, ''), l.name, l.price_vat, sum(l.quantity), "
				+ "sum(l.quantity * l.price_vat * (1 - l.discount / 100)), l.discount, coalesce(l.unit, '') from issued_invoice_lines l "
				+ "join issued_invoices i on i.id = l.id_invoice left join stores s on s.id = l.id_store left join products p on p.id = l.id_product "
				+ "left join categories k on k.id = p.id_categorie left join sections sec on sec.id = k.id_section where" + INVOICE + "and i.issued between ? and ? "
				+ "group by s.name, sec.name, k.name, l.name, l.price_vat, l.discount, l.unit order by 1, 2, 3, 4" , rs -> {
					StockItem item = new StockItem();
					item.name = rs.getString(1);
					item.code = rs.getString(2);
					item.barcode = rs.getString(3);
					item.category = rs.getString(4);
					item.cost = rs.getDouble(5);
					item.price = rs.getDouble(6);
					item.maxStock = MathUtils.round(rs.getDouble(7) , 2);
					item.note = rs.getDouble(8) == 0 ? "" : ColumnWidths.format(rs.getDouble(8)) + "%";
					item.unit = rs.getString(9);
					return item;
				} , from , to);
	}

	/**
	 * The 394 declaration of the period: what was invoiced to each company (fiscal code, section)
	 * by VAT rate (a fraction, discount), with VAT (maxStock).
	 */
	public static Vector vat394(Date from , Date to)
	{
		return read("select pj.cui, l.vat_rate, sum(l.quantity * l.price_vat * (1 - l.discount / 100)) from issued_invoice_lines l "
				+ "join issued_invoices i on i.id = l.id_invoice join pers_juridice pj on pj.client_id = i.id_client where" + INVOICE
				+ "and i.issued between ? and ? and coalesce(pj.cui, '') <> '' group by pj.cui, l.vat_rate order by 1, 2" , rs -> {
					StockItem item = new StockItem();
					item.section = rs.getString(1);
					item.discount = rs.getDouble(2) / 100;
					item.maxStock = MathUtils.round(rs.getDouble(3) , 2);
					return item;
				} , from , to);
	}

	/** The invoices of a client (status 3 and 4) with what is paid of them. */
	public static Vector clientInvoices(int clientId)
	{
		return read("select i.id, i.issued, trim(i.series || ' ' || i.number), i.value, i.vat, i.total, "
				+ "coalesce((select sum(p.amount) from invoice_payments p where p.id_invoice = i.id), 0), i.number from issued_invoices i where" + INVOICE
				+ "and i.id_client = ? order by i.issued, i.id" , rs -> {
					InvoiceRow row = new InvoiceRow();
					row.id = rs.getInt(1);
					row.invoiceId = row.id;
					row.date = rs.getTimestamp(2);
					row.invoiceNumber = rs.getString(3);
					row.number = rs.getString(8);
					row.netAmount = rs.getDouble(4);
					row.vatAmount = rs.getDouble(5);
					row.total = rs.getDouble(6);
					row.paid = rs.getDouble(7);
					row.storedPaid = row.paid;
					return row;
				} , clientId);
	}

	/** The revenue types (rubrics of kind V) as "name (account)". */
	public static Vector revenueTypes()
	{
		return read("select name || coalesce(' (' || nullif(account, '') || ')', '') from rubrics where kind = 'V' order by name" , rs -> rs.getString(1));
	}
	/**
	 * The client's sheet of the period: the opening balance, then its invoices (debit, receipt) and
	 * their collections (credit, payment) by date, each with what the client owes after it.
	 */
	public static Vector clientSheet(int clientId , Date from , Date to)
	{
		String entries = "select i.id, i.issued, trim(i.series || ' ' || i.number), 'Factura', i.total, 0 from issued_invoices i where" + INVOICE
				+ "and i.id_client = ? union all select -p.id, p.paid, trim(i.series || ' ' || i.number), 'Incasare', 0, p.amount from invoice_payments p "
				+ "join issued_invoices i on i.id = p.id_invoice where i.id_client = ?";
		RegCasaRow opening = new RegCasaRow();
		opening.date = from;
		opening.explanation = "Sold initial";
		opening.balance = MathUtils.round(sum("select coalesce(sum(e.receipt - e.payment), 0) from (" + entries + ") e(id, day, doc, text, receipt, payment) where e.day < ?" ,
				clientId , clientId , from) , 2);
		Vector rows = new Vector();
		rows.add(opening);
		double balance = opening.balance;
		for (Object item : read("select * from (" + entries + ") e(id, day, doc, text, receipt, payment) where e.day between ? and ? order by e.day, e.id < 0, abs(e.id)" ,
				rs -> {
					RegCasaRow row = new RegCasaRow();
					row.id = rs.getInt(1);
					row.date = rs.getTimestamp(2);
					row.document = rs.getString(3);
					row.explanation = rs.getString(4);
					row.receipt = rs.getDouble(5);
					row.payment = rs.getDouble(6);
					return row;
				} , clientId , clientId , from , to))
		{
			RegCasaRow row = (RegCasaRow) item;
			balance = MathUtils.round(balance + row.receipt - row.payment , 2);
			row.balance = balance;
			rows.add(row);
		}
		return rows;
	}
}
