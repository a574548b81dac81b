/*
 * An invoice received through e-Factura, as the list of the received invoices gives it: the
 * file's id, when it arrived, the issuer's fiscal code and name, series and number, value, number
 * of items, and whether it was already taken for a NIR.
 */
package ro.prinezo.efactura.api.incoming;

import java.util.Date;

public class IncomingInvoice
{
	private String fileUUID;
	private Date createdAt;
	private String cuiEmitent;
	private String emitent;
	private String serieNumar;
	private double value;
	private int itemsCount;
	private boolean processed;

	public String getFileUUID()
	{
		return fileUUID;
	}

	public Date getCreatedAt()
	{
		return createdAt;
	}

	public String getCuiEmitent()
	{
		return cuiEmitent;
	}

	public String getEmitent()
	{
		return emitent;
	}

	public String getSerieNumar()
	{
		return serieNumar;
	}

	public double getValue()
	{
		return value;
	}

	public int getItemsCount()
	{
		return itemsCount;
	}

	public boolean isProcessed()
	{
		return processed;
	}
}
