/*
 * The accounting database: documents, entries and their numbering. The start hands it the unit
 * logic, the product values and the listeners (the sales logic) that its writes report to.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.logic.RestLogic;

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
}
