/*
 * An order (table orders): the table it is open at, the user who took it, the client and the
 * promotion, the protocol and "at payment" flags, notes, the start and close times, its status
 * (1 open, 3 closed) and total.
 */
package ro.ixsanix.utils;

import java.sql.Timestamp;

public class Order
{
	private int id;
	private int table;
	private int user;
	private int idClient;
	private int idPromotie;
	private boolean protocol;
	private boolean laPlata;
	private int status = 1;
	private String detalii;
	private Timestamp startTime;
	private Timestamp stopTime;
	private double total;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getTable()
	{
		return table;
	}

	public void setTable(int table)
	{
		this.table = table;
	}

	/** The user (agent id) who took the order, its operator. */
	public int getUser()
	{
		return user;
	}

	public void setUser(int user)
	{
		this.user = user;
	}

	public int getIdClient()
	{
		return idClient;
	}

	public void setIdClient(int idClient)
	{
		this.idClient = idClient;
	}

	public int getIdPromotie()
	{
		return idPromotie;
	}

	public void setIdPromotie(int idPromotie)
	{
		this.idPromotie = idPromotie;
	}

	public boolean isProtocol()
	{
		return protocol;
	}

	public void setProtocol(boolean protocol)
	{
		this.protocol = protocol;
	}

	/** True once the order is being paid: its promotion, client and operator stay as they are. */
	public boolean isLaPlata()
	{
		return laPlata;
	}

	public void setLaPlata(boolean laPlata)
	{
		this.laPlata = laPlata;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public String getDetalii()
	{
		return detalii;
	}

	public void setDetalii(String detalii)
	{
		this.detalii = detalii;
	}

	public long getStartTime()
	{
		return startTime == null ? 0 : startTime.getTime();
	}

	public void setStartTime(Timestamp startTime)
	{
		this.startTime = startTime;
	}

	/** When the order was closed, null while it is open. */
	public Timestamp getStopTime()
	{
		return stopTime;
	}

	public void setStopTime(Timestamp stopTime)
	{
		this.stopTime = stopTime;
	}

	public double getTotal()
	{
		return total;
	}

	public void setTotal(double total)
	{
		this.total = total;
	}

	/** The number the order is known by: its id. */
	public String getHumanOrderId()
	{
		return String.valueOf(id);
	}

	// ---- deliveries (orders.livrare): a delivery order's address, its id at the online order service, when it must
	// arrive (null: as soon as possible) and whether its delivery note was printed ----

	private String adresaLivrare;
	private String externalId;
	private Timestamp deliveryTime;
	private boolean printed;

	public String getAdresaLivrare()
	{
		return adresaLivrare;
	}

	public void setAdresaLivrare(String adresaLivrare)
	{
		this.adresaLivrare = adresaLivrare;
	}

	public String getExternalId()
	{
		return externalId;
	}

	public void setExternalId(String externalId)
	{
		this.externalId = externalId;
	}

	public Timestamp getDeliveryTime()
	{
		return deliveryTime;
	}

	public void setDeliveryTime(Timestamp deliveryTime)
	{
		this.deliveryTime = deliveryTime;
	}

	public boolean isPrinted()
	{
		return printed;
	}

	public void setPrinted(boolean printed)
	{
		this.printed = printed;
	}
}
