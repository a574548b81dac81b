/*
 * One watched installation of the multi-server screen: where it is (name, ip, port) and what its
 * /system/multiservergetdata answered (the attributes of the answer set the properties of the
 * same names): its details, the value of the shift, the total with the open orders, the last shift
 * closing, the open orders (count and value) and the user-log lines of the shift.
 */
package ro.ixsanix.restaurant.gui.admin.multiserver;

public final class MultiServerBean
{
	private String name;
	private String ip;
	private int port;
	private String serverDetails;
	private double valTura;
	private double valTotala;
	private String ultimaInchidere = "";
	private int noteDeschise;
	private double valNoteDeschise;
	private int nrLiniiUserLog;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getIp()
	{
		return ip;
	}

	public void setIp(String ip)
	{
		this.ip = ip;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	/** The name and address, with what the installation says of itself, or that it did not answer. */
	public String getServerDetails()
	{
		return name + " (" + ip + ":" + port + ") - " + (serverDetails == null ? "nu raspunde" : serverDetails);
	}

	public boolean hasAnswered()
	{
		return serverDetails != null;
	}

	public void setServerDetails(String serverDetails)
	{
		this.serverDetails = serverDetails;
	}

	public double getValTura()
	{
		return valTura;
	}

	public void setValTura(double valTura)
	{
		this.valTura = valTura;
	}

	public double getValTotala()
	{
		return valTotala;
	}

	public void setValTotala(double valTotala)
	{
		this.valTotala = valTotala;
	}

	public String getUltimaInchidere()
	{
		return ultimaInchidere;
	}

	public void setUltimaInchidere(String ultimaInchidere)
	{
		this.ultimaInchidere = ultimaInchidere;
	}

	public int getNoteDeschise()
	{
		return noteDeschise;
	}

	public void setNoteDeschise(int noteDeschise)
	{
		this.noteDeschise = noteDeschise;
	}

	public double getValNoteDeschise()
	{
		return valNoteDeschise;
	}

	public void setValNoteDeschise(double valNoteDeschise)
	{
		this.valNoteDeschise = valNoteDeschise;
	}

	public int getNrLiniiUserLog()
	{
		return nrLiniiUserLog;
	}

	public void setNrLiniiUserLog(int nrLiniiUserLog)
	{
		this.nrLiniiUserLog = nrLiniiUserLog;
	}
}
