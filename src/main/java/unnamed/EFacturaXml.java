/*
 * The XML of an invoice as it goes to e-Factura: seller (settings firma.nume, firma.cui), buyer
 * (name, fiscal code), number, date, currency, the lines and the totals.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

import ro.ixsanix.utils.facturi.FacturaItemView;
import ro.prinezo.utils.noarch.Formatters;

final class EFacturaXml
{
	private EFacturaXml()
	{
	}

	static String sellerCif()
	{
		return Settings.getInstance().get("firma.cui" , "");
	}

	static byte[] build(IssuedInvoice invoice , Vector<FacturaItemView> lines)
	{
		String currency = SalesInvoiceService.valuta().isEmpty() ? "RON" : SalesInvoiceService.valuta();
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Invoice>\n");
		element(xml , "ID" , invoice.series + invoice.number);
		element(xml , "IssueDate" , Formatters.DATE_FORMAT.format(invoice.date));
		element(xml , "DocumentCurrencyCode" , currency);
		xml.append("<Seller>");
		element(xml , "Name" , Settings.getInstance().get("firma.nume" , ""));
		element(xml , "CompanyID" , sellerCif());
		xml.append("</Seller>\n<Buyer>");
		element(xml , "Name" , invoice.clientName);
		element(xml , "CompanyID" , invoice.clientTaxId);
		xml.append("</Buyer>\n");
		for (FacturaItemView line : lines)
		{
			xml.append("<InvoiceLine>");
			element(xml , "Name" , line.getProdus());
			element(xml , "Unit" , line.getUm());
			element(xml , "Quantity" , String.valueOf(line.getCantitate()));
			element(xml , "Price" , String.valueOf(line.getPpuFaraTva()));
			element(xml , "VatPercent" , String.valueOf(line.cotaTva));
			element(xml , "LineAmount" , String.valueOf(line.getValoare()));
			xml.append("</InvoiceLine>\n");
		}
		element(xml , "TaxExclusiveAmount" , String.valueOf(invoice.valueNoVat));
		element(xml , "TaxAmount" , String.valueOf(invoice.vat));
		element(xml , "PayableAmount" , String.valueOf(invoice.total));
		xml.append("</Invoice>\n");
		return xml.toString().getBytes(StandardCharsets.UTF_8);
	}

	private static void element(StringBuilder xml , String name , String value)
	{
		String text = value == null ? "" : value.replace("&" , "&amp;").replace("<" , "&lt;").replace(">" , "&gt;");
		xml.append('<').append(name).append('>').append(text).append("</").append(name).append('>');
	}
}
