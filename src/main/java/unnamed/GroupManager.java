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
}
