/*
 * The issued invoices' service (the accounting part of the program), one for the program.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.facturi.Delegat;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.StructuredAddress;

public final class InvoiceService
{
	private static InvoiceService instance;

	public static synchronized InvoiceService getInstance()
	{
		if (instance == null)
		{
			instance = new InvoiceService();
		}
		return instance;
	}

	private InvoiceService()
	{
	}

	// ---- invoices entered by hand (the client invoices screen) ----

	/**
	 * Stores an invoice entered by hand: of the client, with its value, VAT and total, number and
	 * date, lines (FacturaItemView; none for a hand-entered one), agent (0 or less: none), due date,
	 * document type, reference and, when paid, its total as payment; numbered in the series of the
	 * setting seriesType (SalesInvoiceService.getSeries). Gives its id, 0 when it was not stored.
	 */
	public int createInvoice(int clientId , double value , double vat , double total , String header , int number , Timestamp date , Vector lines ,
			int agentId , Timestamp due , int docType , Vector<Integer> paymentIds , String reference , String notes , boolean paid , int seriesType ,
			int delegateId , StockLogic.COMANDA_TYPE type , String currency , StructuredAddress address , Delegat delegat)
	{
		return save(fill(new IssuedInvoice() , clientId , value , vat , total , number , date , docType , reference , seriesType) , lines , agentId , delegateId ,
				due , header , paid);
	}

	/** Stores the changes of an invoice entered by hand (its lines are kept when none are given). */
	public int updateInvoice(InvoiceDraft invoice , int clientId , double value , double vat , double total , String header , int number , Timestamp date ,
			Timestamp due , Vector lines , int docType , Vector<Integer> paymentIds , String reference , String notes , boolean paid , int seriesType ,
			int delegateId , StockLogic.COMANDA_TYPE type , String currency , StructuredAddress address , Delegat delegat)
	{
		IssuedInvoice doc = fill(new IssuedInvoice() , clientId , value , vat , total , number , date , docType , reference , seriesType);
		doc.id = invoice.id;
		return save(doc , lines , 0 , delegateId , due , header , paid);
	}

	/** Gives the document's id, 0 when it could not be stored (the user is told why). */
	private int save(IssuedInvoice doc , Vector lines , int agentId , int delegateId , Timestamp due , String header , boolean paid)
	{
		try
		{
			return SalesInvoiceService.getInstance().saveTotals(doc , lines , agentId , delegateId , due , header , paid);
		}
		catch (SQLException | RuntimeException e)
		{
			ro.prinezo.utils.noarch.Logger.logException(this , e);
			Dialogs.showError(ColorUtils.mainFrame , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
			return 0;
		}
	}

	private static IssuedInvoice fill(IssuedInvoice doc , int clientId , double value , double vat , double total , int number , Timestamp date , int docType ,
			String reference , int seriesType)
	{
		doc.clientId = clientId;
		doc.valueNoVat = value;
		doc.value = value;
		doc.vat = vat;
		doc.total = total;
		doc.number = String.valueOf(number);
		doc.series = SalesInvoiceService.getSeries(seriesType);
		doc.date = date;
		// an imported sales invoice (type 2) is stored as the invoice (3) it is
		doc.docType = docType == 2 ? 3 : docType;
		doc.status = doc.docType;
		doc.referenceNumber = reference;
		return doc;
	}

	/** The fields of a saved invoice as the object listeners receive them. */
	public Hashtable buildInvoiceParams(double vat , double total , String description , Timestamp date , String number , Client client)
	{
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("tva" , vat);
		params.put("total" , total);
		params.put("descriere" , description);
		params.put("data" , date);
		params.put("numar" , number);
		params.put("client" , client.toString());
		return params;
	}
}
