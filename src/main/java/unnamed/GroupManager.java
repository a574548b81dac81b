/*
 * The partner hub: the client groups (table client_groups) and the users (table agents), read at
 * start by StartupThread and kept for the screens' lists.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;
import java.util.Calendar;
import java.util.Date;
import ro.ixsanix.clienti.BiCi;
import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.utils.Client;
import ro.ixsanix.clienti.ClientPersJuridica;

public final class GroupManager
{
	private static GroupManager instance;

	public final DbConnection transaction;

	private final Vector<String> groups = new Vector<String>();
	private final Vector<Agent> agents = new Vector<Agent>();

	public static synchronized GroupManager getInstance()
	{
		if (instance == null)
		{
			instance = new GroupManager(DatabaseSession.getInstance());
		}
		return instance;
	}

	private GroupManager(DbConnection connection)
	{
		this.transaction = connection;
	}

	/** Reads the users again. */
	public synchronized void updateCommands()
	{
		agents.clear();
		try (PreparedStatement statement = transaction.prepare("select id, name, auth_code from agents where active order by name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				Agent agent = new Agent();
				agent.id = rs.getInt("id");
				agent.name = rs.getString("name");
				agent.value = rs.getString("auth_code");
				agents.add(agent);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	/** Reads the client groups again. */
	public synchronized void updateGroups()
	{
		groups.clear();
		try (PreparedStatement statement = transaction.prepare("select name from client_groups order by name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				groups.add(rs.getString("name"));
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	// ---- clients ----

	private static ClientDao clientDao;

	/** The client records of the database. */
	public static synchronized ClientDao getClientDao()
	{
		if (clientDao == null)
		{
			clientDao = new ClientDao(getInstance().transaction);
		}
		return clientDao;
	}

	/** The stored client with this id, or null. */
	public Client getClient(int id)
	{
		return getClientDao().findClientById(id);
	}

	public Client findClient(int id)
	{
		return getClient(id);
	}

	/** All clients, persons and companies, by name. */
	public Vector<Client> getClients()
	{
		return getClientDao().getClients();
	}

	public BiCi findBiCi(int id)
	{
		return id > 0 ? getClientDao().findBiCi(id) : null;
	}

	/** The groups a client belongs to, by name. */
	public synchronized Vector<Group> getGroupsForClient(int clientId)
	{
		Vector<Group> result = new Vector<Group>();
		try (PreparedStatement statement = transaction.prepare("select g.id, g.name from client_groups g join client_group_members m on m.group_id = g.id where m.client_id = ? order by g.name"))
		{
			statement.setInt(1 , clientId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					Group group = new Group();
					group.id = rs.getInt(1);
					group.name = rs.getString(2);
					result.add(group);
				}
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return result;
	}

	/** The CNP on the person's identity card, or "" when there is none. */
	public String getCnp(ClientPersFizica client)
	{
		BiCi card = findBiCi(client.getIdBuletin());
		return card != null && card.getCnp() != null ? card.getCnp() : "";
	}

	/**
	 * The person's age in whole years on the birth date, or else on the birth date the CNP holds
	 * (SAALLZZ...: S 1/2 born 1900-1999, 3/4 1800-1899, 5/6 2000-2099); "" when neither is known.
	 */
	public String getAge(ClientPersFizica client)
	{
		Date birth = client.getDataNasterii();
		if (birth == null)
		{
			birth = birthDateOf(getCnp(client));
		}
		if (birth == null)
		{
			return "";
		}
		Calendar born = Calendar.getInstance();
		born.setTime(birth);
		Calendar today = Calendar.getInstance();
		int years = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
		if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.MONTH) * 100 + born.get(Calendar.DAY_OF_MONTH))
		{
			years--;
		}
		return String.valueOf(years);
	}

	static Date birthDateOf(String cnp)
	{
		if (cnp == null || !cnp.matches("[1-6]\\d{6}.*"))
		{
			return null;
		}
		int century = "12".indexOf(cnp.charAt(0)) >= 0 ? 1900 : "34".indexOf(cnp.charAt(0)) >= 0 ? 1800 : 2000;
		int month = Integer.parseInt(cnp.substring(3 , 5));
		int day = Integer.parseInt(cnp.substring(5 , 7));
		if (month < 1 || month > 12 || day < 1 || day > 31)
		{
			return null;
		}
		Calendar birth = Calendar.getInstance();
		birth.clear();
		birth.set(century + Integer.parseInt(cnp.substring(1 , 3)) , month - 1 , day);
		return birth.getTime();
	}

	// ---- reservations ----

	/** The agencies: the clients that are companies, by name. */
	public static Vector<Client> getAgents()
	{
		Vector<Client> agencies = new Vector<Client>();
		for (Client client : getInstance().getClients())
		{
			if (client instanceof ClientPersJuridica)
			{
				agencies.add(client);
			}
		}
		return agencies;
	}

	private int currentGroupId;

	/** The reservation group the lists show (0: all). */
	public int getCurrentGroupId()
	{
		return currentGroupId;
	}

	public void setCurrentGroupId(int groupId)
	{
		currentGroupId = groupId;
	}

	// ---- counters ----

	/**
	 * The counters kept for a company (table client_counters; idPersJuridica is the company's
	 * pers_juridice id, 0 for every company's): CounterRow by label, category and detail.
	 */
	public synchronized Vector<CounterRow> getCountersForClient(int idPersJuridica)
	{
		Vector<CounterRow> result = new Vector<CounterRow>();
		try (PreparedStatement statement = transaction.prepare("select label, category, detail, count from client_counters where ? = 0 or id_pers_juridica = ? order by label, category, detail"))
		{
			statement.setInt(1 , idPersJuridica);
			statement.setInt(2 , idPersJuridica);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					CounterRow row = new CounterRow();
					row.label = rs.getString(1);
					row.category = rs.getString(2);
					row.detail = rs.getString(3);
					row.count = rs.getInt(4);
					result.add(row);
				}
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return result;
	}

	// ---- clinic ----

	/** getClients: the kinds (any other: all clients) and the order by name (any other: by id) */
	public static final int COMPANIES = 1;
	public static final int PERSONS = 2;
	public static final int BY_NAME = 1;

	public Vector<Client> getClients(int kind , int order)
	{
		Vector<Client> clients = new Vector<Client>();
		for (Client client : getClients())
		{
			if (kind == COMPANIES ? client instanceof ClientPersJuridica : kind != PERSONS || client instanceof ClientPersFizica)
			{
				clients.add(client);
			}
		}
		if (order != BY_NAME)
		{
			clients.sort(java.util.Comparator.comparingInt(Client::getId));
		}
		return clients;
	}

	/** The person with this client id, or null (none, or a company). */
	public ClientPersFizica getClientById(int id)
	{
		Client client = getClient(id);
		return client instanceof ClientPersFizica ? (ClientPersFizica) client : null;
	}

	public ClientPersFizica getClientRecord(int id)
	{
		return getClientById(id);
	}

	public BiCi findIdentityCard(int id)
	{
		return findBiCi(id);
	}

	/**
	 * The patients of a payer (the company of this pers_juridice id), by name: the persons it is
	 * set on and those with analyses on its referral tickets.
	 */
	public synchronized Vector<Client> getPatientsForPayer(int idPersJuridica)
	{
		java.util.Set<Integer> ids = new java.util.HashSet<Integer>();
		try (PreparedStatement statement = transaction.prepare("select client_id from pers_fizice where id_pers_juridica = ? union select a.id_client from analyses a"
				+ " join order_tickets o on o.id_order = a.id_order join referral_tickets t on t.id = o.id_ticket join pers_juridice j on j.client_id = t.id_payer where j.id = ?"))
		{
			statement.setInt(1 , idPersJuridica);
			statement.setInt(2 , idPersJuridica);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					ids.add(rs.getInt(1));
				}
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		Vector<Client> patients = new Vector<Client>();
		for (Client client : getClients(PERSONS , BY_NAME))
		{
			if (ids.contains(client.getId()))
			{
				patients.add(client);
			}
		}
		return patients;
	}

	/** The analyses' categories: those of the section the setting clinicaSectieAnalize names. */
	public Vector getAnalysisList()
	{
		ComparatorUtil products = ComparatorUtil.getInstance();
		ItemRecord section = products.findSectionByName(Settings.getInstance().get("clinicaSectieAnalize" , null));
		return section == null ? new Vector() : products.getCategories(Integer.valueOf(section.id) , null , 1);
	}

	/** All referral tickets, newest first (as DataService.search gives them). */
	public Vector getReferralTickets()
	{
		return DataService.getInstance().search(new java.util.Hashtable() , false , DataService.TICKETS);
	}

	/** The patient's documents (table patient_documents), newest first. */
	public synchronized Vector<GeneratedDocument> getDocuments(int clientId)
	{
		Vector<GeneratedDocument> documents = new Vector<GeneratedDocument>();
		try (PreparedStatement statement = transaction.prepare("select id, added, doc_type, title, content from patient_documents where id_client = ? order by added desc, id desc"))
		{
			statement.setInt(1 , clientId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					GeneratedDocument document = new GeneratedDocument();
					document.id = rs.getInt("id");
					document.date = rs.getTimestamp("added");
					document.documentType = rs.getString("doc_type");
					document.title = rs.getString("title");
					document.content = rs.getBytes("content");
					documents.add(document);
				}
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return documents;
	}

	// ---- invoicing: the lists of the invoice screens, the delegates of the company clients ----

	/** Reads the users and the client groups again. */
	public static void reload()
	{
		getInstance().updateCommands();
		getInstance().updateGroups();
	}

	public static void refresh()
	{
		reload();
	}

	/** The users who may log in (shown by their names). */
	public static synchronized Vector<Agent> getAgentNames()
	{
		return new Vector<Agent>(getInstance().agents);
	}

	/** The clients, for the client combos. */
	public static Vector<Client> getModelItems()
	{
		return getInstance().getClients();
	}

	/** The client groups' names after a first "Toate" entry, for the group filter combos. */
	public static synchronized Vector<String> getComboItems()
	{
		Vector<String> items = new Vector<String>();
		items.add(Labels.toate);
		items.addAll(getInstance().groups);
		return items;
	}

	/** The stores (warehouses) the goods leave from. */
	public static Vector getStocks()
	{
		return ro.ixsanix.stocks.StockLogic.getInstance().getMagazines();
	}

	private DelegatDao delegatDao;

	public synchronized DelegatDao getDelegatDao()
	{
		if (delegatDao == null)
		{
			delegatDao = new DelegatDao(transaction);
		}
		return delegatDao;
	}

	/**
	 * A company's delegate: a person client of the company (idPersJuridica) with the identity card
	 * idBuletin (-1: the card the delegate DAO has just inserted); not stored yet.
	 */
	public ClientPersFizica createDelegat(String lastname , String firstname , String cnp , int status , String address , int userId , int idBuletin ,
			int idPersJuridica , String city , String telefonFix , String telefonMobil , String email , String fax , String loculNasterii ,
			String cetatenie , String nationalitate , Date added , Date dataNasterii , Date changed , String observatii)
	{
		ClientPersFizica person = new ClientPersFizica();
		person.setLastname(lastname);
		person.setFirstname(firstname);
		person.setStatus(status);
		person.setAddress1(address);
		person.setIdBuletin(idBuletin == -1 ? getDelegatDao().lastCardId : idBuletin);
		person.setIdPersJuridica(idPersJuridica);
		person.setCity(city);
		person.setTelefonFix(telefonFix);
		person.setTelefonMobil(telefonMobil);
		person.setEmail(email);
		person.setFax(fax);
		person.setLoculNasterii(loculNasterii);
		person.setCetatenie(cetatenie);
		person.setNationalitate(nationalitate);
		person.setDataNasterii(dataNasterii);
		person.setObservatii(observatii);
		return person;
	}

	/** Stores a client record of this kind ("4": a company's delegate, which needs its company). */
	public void save(Client client , String kind) throws SQLException
	{
		if ("4".equals(kind) && ((ClientPersFizica) client).getIdPersJuridica() <= 0)
		{
			throw new IllegalArgumentException("Delegatul nu are firma");
		}
		getClientDao().save(client , null , null);
	}

	// ---- suppliers: company clients found by name and created by the stock sheet imports ----

	/** A company by its name or a person by "last first" name, ignoring case and outer spaces; null when none. */
	public Client findClient(String name)
	{
		return getClientDao().findClientByName(name);
	}

	/** Stores a new company client; gives its id (0 when it could not be stored, which is logged). */
	public int addClient(String companyName , String registrationNumber , String city , String address , int judetId , String bank , String iban ,
			String punctDeLucru , String telefonFix , String telefonMobil , String fax , String email , String paginaWeb , String persoanaContact ,
			String alias , double garantie , int idAgent , String observatii , int nrZileScadenta , double credit , String cui , String codFurnizor ,
			String codClient , String analiticFurnizor , String analiticClient , String codSync , int status)
	{
		ClientPersJuridica company = new ClientPersJuridica();
		company.setCompanyName(companyName);
		company.setJ(registrationNumber);
		company.setCity(city);
		company.setAddress1(address);
		company.setIdJudet(judetId);
		company.setBank(bank);
		company.setBankIban(iban);
		company.setPunctDeLucru(punctDeLucru);
		company.setTelefonFix(telefonFix);
		company.setTelefonMobil(telefonMobil);
		company.setFax(fax);
		company.setEmail(email);
		company.setPaginaWeb(paginaWeb);
		company.setPersoanaContact(persoanaContact);
		company.setAlias(alias);
		company.setGarantie(garantie);
		company.setIdAgent(idAgent);
		company.setObservatii(observatii);
		company.setNrZileScadenta(nrZileScadenta);
		company.setCredit(credit);
		company.setCui(cui);
		company.setCodFurnizor(codFurnizor);
		company.setCodClient(codClient);
		company.setAnaliticFurnizor(analiticFurnizor);
		company.setAnaliticClient(analiticClient);
		company.setCodSyncPersJuridica(codSync);
		company.setStatus(status);
		try
		{
			return getClientDao().save(company , null , null);
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			return 0;
		}
	}

	// ---- accounting reports: the client groups and the warehouses of the filters ----

	/** The client groups' names. */
	public static synchronized Vector<String> listGroups()
	{
		return new Vector<String>(getInstance().groups);
	}

	/** The client groups' names (all of them, for the partner group filters). */
	public static Vector<String> getAllGroups()
	{
		return listGroups();
	}

	/** The warehouses (stores). */
	public Vector getWarehouses()
	{
		return ro.ixsanix.stocks.StockLogic.getInstance().getMagazines();
	}

	public static GroupManager instance()
	{
		return getInstance();
	}

	/** The identity card with this id, or null (see findBiCi). */
	public BiCi findBuletinCi(int id)
	{
		return findBiCi(id);
	}

	/** The clients of the group of that name (groupId > 0: of that group instead). */
	public synchronized Vector<Client> getGroupMembers(String groupName , int groupId)
	{
		Vector<Client> result = new Vector<Client>();
		Vector<Integer> ids = new Vector<Integer>();
		try (PreparedStatement statement = transaction.prepare("select m.client_id from client_group_members m join client_groups g on g.id = m.group_id where g.name = ? or g.id = ?"))
		{
			statement.setString(1 , groupName);
			statement.setInt(2 , groupId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					ids.add(rs.getInt(1));
				}
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		for (Integer id : ids)
		{
			Client client = getClient(id);
			if (client != null)
			{
				result.add(client);
			}
		}
		return result;
	}

	/**
	 * The companies to export: kind 1 the suppliers, 2 the clients; withDocuments 1 keeps only those
	 * with a supplier invoice (kind 1) or an issued document (kind 2), 0 takes every company.
	 */
	public synchronized Vector getExportRows(int kind , int withDocuments)
	{
		String documents = kind == 1 ? "select id_supplier from supplier_invoices" : "select id_client from issued_invoices";
		Vector<Integer> ids = new Vector<Integer>();
		try (PreparedStatement statement = transaction.prepare("select client_id from pers_juridice where ? = 0 or client_id in (" + documents + ") order by company_name"))
		{
			statement.setInt(1 , withDocuments);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					ids.add(rs.getInt(1));
				}
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		Vector result = new Vector();
		for (Integer id : ids)
		{
			Client client = getClient(id);
			if (client instanceof ro.ixsanix.clienti.ClientPersJuridica)
			{
				result.add(client);
			}
		}
		return result;
	}

	/** The clients of the group of that name (groupId > 0: of that group instead); as getGroupMembers. */
	public Vector<Client> getGroupEntries(String groupName , int groupId)
	{
		return getGroupMembers(groupName , groupId);
	}
	/**
	 * The day the client's records start: its first order or first issued document, whichever is
	 * first; the date given when it has neither.
	 */
	public synchronized java.sql.Timestamp getClientStartDate(int clientId , Date otherwise)
	{
		Date start = null;
		try (PreparedStatement statement = transaction.prepare("select min(d) from (select min(opened) as d from orders where id_client = ?"
				+ " union all select min(issued) from issued_invoices where id_client = ?) m"))
		{
			statement.setInt(1 , clientId);
			statement.setInt(2 , clientId);
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					start = rs.getTimestamp(1);
				}
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return new java.sql.Timestamp(DateUtils.startOfDay(start == null ? otherwise : start).getTime());
	}
}
