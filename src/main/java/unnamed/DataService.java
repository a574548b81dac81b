/*
 * The clinic's data: doctors and their functions, the payers (the companies) and the CAS packages
 * referral tickets name, the search of the tickets with their values, the diagnosis look-up, the
 * scans uploaded with tickets and the ticket of an order. The listeners of the clinic's screens
 * hear of changes through notifyListeners.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Logger;

public final class DataService
{
	/** search kind: referral tickets, one row per ticket */
	public static final int TICKETS = 2;

	private static DataService instance;

	public final ClinicaConnection connection;
	/** the same connection, under the name the doctors' screen uses */
	public final ClinicaConnection database;
	private final ClinicaDao dao;

	public static synchronized DataService getInstance()
	{
		if (instance == null)
		{
			instance = new DataService(new ClinicaConnection(DatabaseSession.getInstance().connection));
		}
		return instance;
	}

	private DataService(ClinicaConnection connection)
	{
		this.connection = connection;
		this.database = connection;
		this.dao = new ClinicaDao(connection);
	}

	public ClinicaDao getDao()
	{
		return dao;
	}

	public ClinicaDao getClinicaDao()
	{
		return dao;
	}

	/** Empties the kept lists and tells the screens listening for this event. */
	public void notifyListeners(int event)
	{
		connection.getCache().invalidate();
		RestLogic.getInstance().notifyListeners(event);
	}

	/** The doctors with their function's name, by name (kept until a change). */
	public synchronized Vector getMedics()
	{
		Vector medics = connection.getCache().get("medics");
		if (medics != null)
		{
			return new Vector(medics);
		}
		medics = new Vector<Medic>();
		try (PreparedStatement statement = connection.prepare("select m.id, m.lastname, m.firstname, m.id_function, coalesce(f.name, '') as function_name, m.workplace, m.phone, m.mobile_phone, m.address"
				+ " from medics m left join medic_functions f on f.id = m.id_function order by lower(m.lastname), lower(m.firstname), m.id");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				Medic medic = new Medic();
				medic.id = rs.getInt("id");
				medic.lastName = rs.getString("lastname");
				medic.firstName = rs.getString("firstname");
				medic.functionId = rs.getInt("id_function");
				medic.functionName = rs.getString("function_name");
				medic.workplace = rs.getString("workplace");
				medic.phone = rs.getString("phone");
				medic.mobilePhone = rs.getString("mobile_phone");
				medic.address = rs.getString("address");
				medics.add(medic);
			}
			connection.commit();
			connection.getCache().put("medics" , new Vector(medics));
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return medics;
	}

	/** The doctors' functions, by name. */
	public synchronized Vector getFunctii()
	{
		Vector<MedicFunction> functions = new Vector<MedicFunction>();
		try (PreparedStatement statement = connection.prepare("select id, name from medic_functions order by lower(name), id");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				MedicFunction function = new MedicFunction();
				function.id = rs.getInt("id");
				function.name = rs.getString("name");
				functions.add(function);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return functions;
	}

	public Vector loadFunctions()
	{
		return getFunctii();
	}

	/** The payers a referral ticket can name: the companies, by name. */
	public Vector getPayers()
	{
		return GroupManager.getInstance().getClients(GroupManager.COMPANIES , GroupManager.BY_NAME);
	}

	/** The CAS packages: the products of the analyses' categories (GroupManager.getAnalysisList). */
	public Vector getPackages()
	{
		Vector packages = new Vector();
		for (Object category : GroupManager.getInstance().getAnalysisList())
		{
			packages.addAll(ComparatorUtil.getInstance().getProducts((CategoryRecord) category));
		}
		return packages;
	}

	/**
	 * The referral tickets (kind TICKETS) of the criteria: CriteriaKeys.START_DATE / END_DATE and
	 * "BILET_PLATITOR" (the payer's client id); one AddressRecord a ticket: code "series number",
	 * altitude the package's price, street the patients (and the payer), score the number of
	 * analyses, latitude their value, createdDate the ticket's date; by date, oldest first when
	 * ascending.
	 */
	public synchronized Vector search(Hashtable criteria , boolean ascending , int kind)
	{
		if (kind != TICKETS)
		{
			throw new IllegalArgumentException("no search of kind " + kind);
		}
		Date start = (Date) criteria.get(CriteriaKeys.START_DATE);
		Date end = (Date) criteria.get(CriteriaKeys.END_DATE);
		Object payer = criteria.get("BILET_PLATITOR");
		Vector<AddressRecord> rows = new Vector<AddressRecord>();
		try (PreparedStatement statement = connection.prepare("select t.series, t.number, t.added, p.price, coalesce(j.company_name, '') as payer, s.patients, s.analyses, s.value"
				+ " from referral_tickets t join products p on p.id = t.id_package left join pers_juridice j on j.client_id = t.id_payer"
				+ " left join lateral (select string_agg(distinct trim(f.lastname || ' ' || coalesce(f.firstname, '')), ', ') as patients, count(a.id) as analyses,"
				+ " coalesce(sum(a.price), 0) as value from order_tickets o join analyses a on a.id_order = o.id_order"
				+ " left join pers_fizice f on f.client_id = a.id_client where o.id_ticket = t.id) s on true"
				+ " where t.added >= ? and t.added <= ? and (? = 0 or t.id_payer = ?) order by t.added " + (ascending ? "asc" : "desc") + ", t.id"))
		{
			int payerId = payer == null ? 0 : Integer.parseInt(payer.toString());
			statement.setTimestamp(1 , new Timestamp((start == null ? DateUtils.getMinDate() : start).getTime()));
			statement.setTimestamp(2 , new Timestamp((end == null ? DateUtils.getMaxDate() : end).getTime()));
			statement.setInt(3 , payerId);
			statement.setInt(4 , payerId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					AddressRecord row = new AddressRecord();
					row.code = rs.getString("series") + " " + rs.getString("number");
					row.altitude = rs.getDouble("price");
					String patients = rs.getString("patients");
					row.street = (patients == null ? "" : patients + " ") + "(" + rs.getString("payer") + ")";
					row.score = rs.getInt("analyses");
					row.latitude = rs.getDouble("value");
					row.createdDate = rs.getTimestamp("added");
					rows.add(row);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return rows;
	}

	/** The diagnosis of this code (case and outer spaces ignored), or null. */
	public DiagnosticCode findDiagnostic(String code)
	{
		for (Object diagnostic : ClinicaData.getInstance().loadDiagnostics())
		{
			if (code != null && ((DiagnosticCode) diagnostic).code.trim().equalsIgnoreCase(code.trim()))
			{
				return (DiagnosticCode) diagnostic;
			}
		}
		return null;
	}

	/** Stores the file (a ticket's scan) and gives its id; 0 when it could not be read or stored. */
	public synchronized int uploadFile(String path)
	{
		try (PreparedStatement statement = connection.prepare("insert into clinic_files (name, content) values (?, ?) returning id"))
		{
			statement.setString(1 , Paths.get(path).getFileName().toString());
			statement.setBytes(2 , Files.readAllBytes(Paths.get(path)));
			int id;
			try (ResultSet rs = statement.executeQuery())
			{
				rs.next();
				id = rs.getInt(1);
			}
			connection.commit();
			return id;
		}
		catch (SQLException | IOException e)
		{
			Logger.logException(this , e);
			try
			{
				connection.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(this , e1);
			}
			Dialogs.showError(ColorUtils.mainFrame , "Fisierul nu a fost incarcat: " + e.getMessage() , Labels.nuPotContinua);
			return 0;
		}
	}

	/** The referral ticket of the order, with its scan, or null. */
	public synchronized ReferralTicket getTicket(int orderId)
	{
		try (PreparedStatement statement = connection.prepare("select t.id, t.series, t.number, t.diagnostic_code, t.diagnostic, coalesce(j.company_name, '') as payer, f.content"
				+ " from order_tickets o join referral_tickets t on t.id = o.id_ticket left join pers_juridice j on j.client_id = t.id_payer"
				+ " left join clinic_files f on f.id = t.id_file where o.id_order = ?"))
		{
			statement.setInt(1 , orderId);
			ReferralTicket ticket = null;
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					ticket = new ReferralTicket();
					ticket.id = rs.getInt("id");
					ticket.series = rs.getString("series");
					ticket.number = rs.getString("number");
					ticket.diagnosticCode = rs.getString("diagnostic_code");
					ticket.diagnostic = rs.getString("diagnostic");
					ticket.payer = rs.getString("payer");
					ticket.content = rs.getBytes("content");
				}
			}
			connection.commit();
			return ticket;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			return null;
		}
	}
}
