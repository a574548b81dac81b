/*
 * Issues the sales invoices; it reads product values through productProvider and reports to the
 * sales logic (both handed in by the start).
 */
package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;
import ro.ixsanix.facturi.FacturaEmisaTipDocumentEnum;
import ro.ixsanix.facturi.efactura.EFacturaStatusIncarcareEnum;
import ro.ixsanix.stocks.StockTransferItem;
import ro.ixsanix.utils.facturi.FacturaItemView;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class SalesInvoiceService
{
	private static SalesInvoiceService instance;

	public ReportDataSource productProvider;
	public RestLogic restLogic;

	public static synchronized SalesInvoiceService getInstance()
	{
		if (instance == null)
		{
			instance = new SalesInvoiceService();
		}
		return instance;
	}

	private SalesInvoiceService()
	{
	}

	// ---- stocks: the return invoice of a transfer (TransferReport's menu) ----

	/**
	 * The return invoice of the transfer's lines (StockTransferItem): the invoice editor opens
	 * with them as lines, at the transfer prices and the VAT rate of the product sold from each
	 * stock; the user chooses the client and saves it.
	 */
	public void createInvoice(java.util.Vector items)
	{
		Vector<FacturaItemView> lines = new Vector<FacturaItemView>();
		try
		{
			for (Object element : items)
			{
				StockTransferItem item = (StockTransferItem) element;
				FacturaItemView line = new FacturaItemView();
				line.produs = item.name;
				line.um = dao.getStockUnit(item.stockId);
				line.cantitate = item.quantity;
				line.ppuFaraTva = item.price;
				line.cotaTva = dao.getStockVatRate(item.stockId);
				line.ppuCuTva = MathUtils.round(item.price * (1 + line.cotaTva / 100) , 4);
				lines.add(line);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		new FacturareDialog(ColorUtils.mainFrame , (Vector) lines , 0 , AdministrationPanel.currentUser , "Factura de retur" ,
				new InvoiceOptions(FacturaEmisaTipDocumentEnum.FACTURA));
	}

	// ---- invoicing: the issued documents (invoices, avize, offers, firm orders) ----

	/** The connection of the invoicing writes; the screens commit, roll back and close it. */
	public final DbConnection transaction = DatabaseSession.getInstance();
	private final IssuedInvoiceDao dao = new IssuedInvoiceDao(transaction);

	public IssuedInvoiceDao getDao()
	{
		return dao;
	}

	private void rollback()
	{
		try
		{
			transaction.rollback();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	/** The series of a kind of document: setting facturare.serie.<type code>, else FCT, AVZ, PRF or CMD. */
	public static String getSeries(int docType)
	{
		String series = docType == 6 ? "AVZ" : docType == 1 ? "PRF" : docType == 8 ? "CMD" : "FCT";
		return Settings.getInstance().get("facturare.serie." + docType , series);
	}

	/**
	 * Stores the document (a new one when its id is 0; numbered next in its series when it is new or
	 * has no number) with its lines:
	 * value, VAT and total are the sums of the lines; a paid amount above 0 is recorded as a
	 * payment. Gives the document's id; on a failure nothing is stored and the error goes up.
	 */
	public int saveDocument(IssuedInvoice doc , Vector lines , int agentId , int delegateId , Timestamp due , String header , double paid) throws SQLException
	{
		try
		{
			boolean modified = doc.id > 0;
			storeDocument(doc , lines , agentId , delegateId , due , header , paid);
			transaction.commit();
			if (modified)
			{
				AgentManager.getInstance().logAction(transaction.getUserId() , "Modificare factura " + doc.getNumberAndSeries() + " " + ColumnWidths.formatAmount(doc.total));
			}
			return doc.id;
		}
		catch (SQLException | RuntimeException e)
		{
			rollback();
			throw e;
		}
	}

	private void storeDocument(IssuedInvoice doc , Vector lines , int agentId , int delegateId , Timestamp due , String header , double paid) throws SQLException
	{
		if (lines.isEmpty())
		{
			throw new IllegalArgumentException("Documentul nu are produse");
		}
		doc.valueNoVat = 0;
		doc.vat = 0;
		for (Object element : lines)
		{
			FacturaItemView line = (FacturaItemView) element;
			doc.valueNoVat += line.getValoare();
			doc.vat += line.getValoareTva();
		}
		doc.valueNoVat = MathUtils.round(doc.valueNoVat , 2);
		doc.vat = MathUtils.round(doc.vat , 2);
		doc.total = MathUtils.round(doc.valueNoVat + doc.vat , 2);
		doc.value = doc.valueNoVat;
		if (doc.id <= 0 || doc.number == null)
		{
			doc.series = getSeries(doc.docType);
			doc.number = String.valueOf(dao.nextNumber(doc.docType , doc.series));
		}
		int userId = AdministrationPanel.currentUser == null ? 0 : AdministrationPanel.currentUser.id;
		doc.id = dao.save(doc , agentId , userId , delegateId , due , valuta() , header);
		dao.saveLines(doc.id , lines);
		if (paid > 0)
		{
			dao.addPayment(doc.id , MathUtils.round(paid , 2));
		}
	}

	/** The documents issued between the dates, of this kind, agent, user and client (0: any). */
	public Vector<IssuedInvoiceRow> findDocuments(java.util.Date from , java.util.Date to , int docType , int agentId , int userId , int clientId)
	{
		try
		{
			Vector<IssuedInvoiceRow> rows = dao.find(from == null ? null : new Timestamp(from.getTime()) , to == null ? null : new Timestamp(to.getTime()) ,
					docType , agentId , userId , clientId);
			transaction.commit();
			return rows;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return new Vector<IssuedInvoiceRow>();
		}
	}

	/** The stored document with this id (null when there is none) and its lines. */
	public IssuedInvoiceRow findDocument(int id , Vector<FacturaItemView> lines , Hashtable<String, Object> details)
	{
		try
		{
			IssuedInvoiceRow row = dao.findById(id);
			if (row != null)
			{
				lines.addAll(dao.getLines(id));
				details.putAll(dao.getDetails(id));
				details.put("paid" , dao.getPaid(id));
			}
			transaction.commit();
			return row;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return null;
		}
	}

	/**
	 * Cancels the document (when it is of this kind, 0: any): its payments are deleted and the
	 * avize it invoiced are not invoiced any more; the caller commits.
	 */
	public void cancel(InvoiceRecord invoice , int documentType) throws SQLException
	{
		if (dao.cancel(invoice.getId() , documentType))
		{
			dao.deletePayments(invoice.getId());
			dao.releaseAvize(invoice.getId());
			AgentManager.getInstance().logAction(transaction.getUserId() , "Anulare factura " + invoice.number + " " + invoice.series + " " + ColumnWidths.formatAmount(invoice.total));
		}
	}

	/**
	 * Deletes the document. Refused (with a message) when a later document of its kind and series
	 * exists, since the numbers must stay without gaps, unless force is set.
	 */
	public boolean delete(int id , Timestamp issueDate , boolean force)
	{
		try
		{
			IssuedInvoiceRow row = dao.findById(id);
			if (row == null)
			{
				transaction.commit();
				return false;
			}
			if (!force && dao.nextNumber(row.docType , row.series) > Integer.parseInt(row.number) + 1)
			{
				transaction.commit();
				Dialogs.showError(ColorUtils.mainFrame , "Exista documente emise dupa " + row.getNumberAndSeries() + " din "
						+ Formatters.DATE_FORMAT_RO.format(issueDate) + ". Se poate sterge doar ultimul document din serie." , Labels.nuPotContinua);
				return false;
			}
			dao.delete(id);
			transaction.commit();
			return true;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return false;
		}
	}

	/**
	 * One invoice of the avize (status 6) of one client: their lines, at their prices; the avize
	 * become invoiced (status 7). Gives the invoice's id; refused (IllegalArgumentException) for
	 * no avize or avize of several clients.
	 */
	public int invoiceAvize(Vector<IssuedInvoiceRow> avize) throws SQLException
	{
		if (avize.isEmpty())
		{
			throw new IllegalArgumentException("Nu ati selectat nici un aviz");
		}
		Vector<FacturaItemView> lines = new Vector<FacturaItemView>();
		Vector<Integer> ids = new Vector<Integer>();
		StringBuilder reference = new StringBuilder("Avize:");
		for (IssuedInvoiceRow aviz : avize)
		{
			if (aviz.clientId != avize.get(0).clientId || aviz.status != 6)
			{
				throw new IllegalArgumentException("Avizele trebuie sa fie nefacturate si ale aceluiasi client");
			}
			lines.addAll(dao.getLines(aviz.id));
			ids.add(aviz.id);
			reference.append(' ').append(aviz.getNumberAndSeries());
		}
		IssuedInvoice invoice = new IssuedInvoice();
		invoice.docType = 3;
		invoice.status = 3;
		invoice.clientId = avize.get(0).clientId;
		invoice.date = new Timestamp(System.currentTimeMillis());
		invoice.referenceNumber = reference.toString();
		try
		{
			storeDocument(invoice , lines , 0 , 0 , null , "" , 0);
			dao.markInvoiced(ids , invoice.id);
			transaction.commit();
			return invoice.id;
		}
		catch (SQLException | RuntimeException e)
		{
			rollback();
			throw e;
		}
	}

	/** The company's delegates (pers_juridice id). */
	public Vector getDelegatesForClient(int idPersJuridica)
	{
		try
		{
			Vector delegates = dao.getDelegates(idPersJuridica);
			transaction.commit();
			return delegates;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return new Vector();
		}
	}

	/** The stored file of the invoice (keys id and title), empty when it has none. */
	public Hashtable getInvoiceAttachment(int invoiceId)
	{
		try
		{
			Hashtable file = dao.findFile(invoiceId);
			transaction.commit();
			return file;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return new Hashtable();
		}
	}

	/** The invoicing currency (setting facturare.valuta), "" for lei. */
	public static String valuta()
	{
		return Settings.getInstance().get("facturare.valuta" , "");
	}

	/** The lines' prices in lei turned into the currency, at the rate of the setting curs.<currency>. */
	public void applyCurrency(Vector lines , String currency)
	{
		double rate = StringUtils.toDouble(Settings.getInstance().get("curs." + currency , "0"));
		if (rate <= 0)
		{
			return;
		}
		for (Object element : lines)
		{
			FacturaItemView line = (FacturaItemView) element;
			line.ppuFaraTva = MathUtils.round(line.ppuFaraTva / rate , 4);
			line.ppuCuTva = MathUtils.round(line.ppuCuTva / rate , 4);
		}
	}

	/**
	 * Sends the invoices to e-Factura: each is checked (an invoice, not cancelled, with lines and
	 * the client's fiscal code) and its XML kept as the invoice's file; with later set it waits
	 * (NEW) to be sent, otherwise it is uploaded and its state asked at once. The outcome is shown.
	 */
	public void resend(Vector rows , boolean later)
	{
		StringBuilder outcome = new StringBuilder();
		EFacturaClient client = new EFacturaClient();
		for (Object element : rows)
		{
			IssuedInvoice invoice = (IssuedInvoice) element;
			String state;
			String message = "";
			try
			{
				Vector<FacturaItemView> lines = dao.getLines(invoice.id);
				String error = checkForEFactura(invoice , lines);
				if (error != null)
				{
					state = EFacturaStatusIncarcareEnum.ERROR.name();
					message = error;
					dao.setEFactura(invoice.id , state , null , message);
				}
				else
				{
					byte[] xml = EFacturaXml.build(invoice , lines);
					String fileName = "factura_" + invoice.series + invoice.number + ".xml";
					dao.saveFile(invoice.id , fileName , xml);
					state = EFacturaStatusIncarcareEnum.NEW.name();
					dao.setEFactura(invoice.id , state , null , "");
					transaction.commit();
					if (!later)
					{
						try
						{
							String uploadId = client.upload(EFacturaXml.sellerCif() , fileName , xml);
							dao.setEFactura(invoice.id , EFacturaStatusIncarcareEnum.PENDING.name() , uploadId , "");
							transaction.commit();
							com.google.gson.JsonObject answer = client.status(uploadId);
							state = answer.get("status").getAsString();
							message = answer.has("message") ? answer.get("message").getAsString() : "";
							dao.setEFactura(invoice.id , state , uploadId , message);
						}
						catch (IOException | RuntimeException e)
						{
							Logger.logException(this , e);
							message = "Serviciul e-Factura nu raspunde: " + e.getMessage();
							dao.setEFactura(invoice.id , state , null , message);
						}
					}
				}
				transaction.commit();
			}
			catch (SQLException e)
			{
				Logger.logException(this , e);
				rollback();
				state = EFacturaStatusIncarcareEnum.ERROR.name();
				message = e.getMessage();
			}
			outcome.append(invoice.getNumberAndSeries()).append(": ").append(state).append(message.isEmpty() ? "" : " - " + message).append('\n');
		}
		Dialogs.showInfo(ColorUtils.mainFrame , outcome.toString() , "E-Factura");
	}

	/** Why the invoice cannot go to e-Factura, or null when it can. */
	static String checkForEFactura(IssuedInvoice invoice , Vector lines)
	{
		if (invoice.docType != 3)
		{
			return "Doar facturile se trimit in e-Factura";
		}
		if (invoice.status == 5)
		{
			return "Factura este anulata";
		}
		if (invoice.clientTaxId == null || invoice.clientTaxId.trim().isEmpty())
		{
			return "Clientul nu are CUI/CNP";
		}
		if (lines.isEmpty())
		{
			return "Factura nu are produse";
		}
		return null;
	}

	/** The clients of the client group of this name. */
	public Vector<Client> clientsOfGroup(String group)
	{
		Vector<Client> clients = new Vector<Client>();
		try
		{
			java.util.Set<Integer> ids = dao.clientsOfGroup(group);
			transaction.commit();
			for (Client client : GroupManager.getInstance().getClients())
			{
				if (ids.contains(client.getId()))
				{
					clients.add(client);
				}
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
		return clients;
	}

	/** The outputs between the dates, of the client and store (0: any); see IssuedInvoiceDao.findOutputs. */
	public Vector<ExpenseRecord> findOutputs(java.util.Date from , java.util.Date to , int clientId , int storeId)
	{
		try
		{
			Vector<ExpenseRecord> rows = dao.findOutputs(new Timestamp(from.getTime()) , new Timestamp(to.getTime()) , clientId , storeId);
			transaction.commit();
			return rows;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return new Vector<ExpenseRecord>();
		}
	}

	/**
	 * Stores a document with the value, VAT, total, number and series it has (an invoice entered by
	 * hand); lines, when there are any, replace its stored ones; when paid its total is recorded as
	 * paid. Gives its id.
	 */
	public int saveTotals(IssuedInvoice doc , Vector lines , int agentId , int delegateId , Timestamp due , String header , boolean paid) throws SQLException
	{
		try
		{
			boolean modified = doc.id > 0;
			int userId = AdministrationPanel.currentUser == null ? 0 : AdministrationPanel.currentUser.id;
			doc.id = dao.save(doc , agentId , userId , delegateId , due , valuta() , header);
			if (!lines.isEmpty())
			{
				dao.saveLines(doc.id , lines);
			}
			if (paid)
			{
				dao.addPayment(doc.id , doc.total);
			}
			transaction.commit();
			if (modified)
			{
				AgentManager.getInstance().logAction(userId , "Modificare factura " + doc.getNumberAndSeries() + " " + ColumnWidths.formatAmount(doc.total));
			}
			return doc.id;
		}
		catch (SQLException | RuntimeException e)
		{
			rollback();
			throw e;
		}
	}
}
