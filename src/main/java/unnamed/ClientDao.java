/*
 * The client records in the database: a client (table clients) is a person (pers_fizice, with an
 * identity card in identity_cards) or a company (pers_juridice); found by id or name, created and
 * saved. Each call ends its own unit of work.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.Vector;

import ro.ixsanix.clienti.BiCi;
import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.AddressFieldType;
import ro.ixsanix.utils.address.StructuredAddress;

public final class ClientDao
{
	private static final String SELECT = "select c.id, c.status, c.city, c.address, c.id_country, c.id_judet, c.telefon_fix, c.fax,"
			+ " c.telefon_mobil, c.email, c.pagina_web, c.cod_sync, c.last_updated,"
			+ " f.id as pf_id, f.id_pers_juridica, f.id_buletin, f.id_passport, f.firstname, f.lastname, f.locul_nasterii,"
			+ " f.cetatenie, f.nationalitate, f.data_nasterii, f.data_numelui, f.observatii as pf_observatii,"
			+ " f.cod_sync as pf_cod_sync, f.external_id, f.must_sync,"
			+ " j.id as pj_id, j.company_name, j.cui, j.reg_com, j.bank, j.iban, j.alias, j.punct_de_lucru, j.persoana_contact,"
			+ " j.observatii as pj_observatii, j.legal_rep_id, j.id_agent, j.nr_zile_scadenta, j.credit, j.garantie,"
			+ " j.cod_furnizor, j.cod_client, j.analitic_furnizor, j.analitic_client, j.cod_sync as pj_cod_sync,"
			+ " (select string_agg(trim(regexp_replace(a.fields::json->>'HUMAN_READABLE_FULL_ADDRESS', '\\s+', ' ', 'g')), '|' order by a.id)"
			+ " from client_addresses a where a.client_id = c.id) as structured"
			+ " from clients c left join pers_fizice f on f.client_id = c.id left join pers_juridice j on j.client_id = c.id";
	private static final String NAME = "lower(coalesce(j.company_name, trim(f.lastname || ' ' || coalesce(f.firstname, ''))))";

	private static final Gson GSON = new Gson();

	private final DbConnection connection;

	ClientDao(DbConnection connection)
	{
		this.connection = connection;
	}

	public synchronized Client findClientById(int id)
	{
		Vector<Client> found = query(SELECT + " where c.id = ?", id);
		return found.isEmpty() ? null : found.get(0);
	}

	/** A person by "last first" name or a company by its name, ignoring case and outer spaces. */
	public synchronized Client findClientByName(String name)
	{
		Vector<Client> found = query(SELECT + " where " + NAME + " = lower(trim(?)) order by c.id", name);
		return found.isEmpty() ? null : found.get(0);
	}

	public synchronized Vector<Client> getClients()
	{
		return query(SELECT + " order by " + NAME + ", c.id");
	}

	/** Creates a person from the fields of an import; the identity card only when a CNP is given. */
	public synchronized int createClient(String lastname, String firstname, String cnp, int status, String address, int idPersJuridica,
			int idBuletin, int idPassport, String city, String telefonFix, String telefonMobil, String email, String fax,
			String loculNasterii, String cetatenie, String nationalitate, java.util.Date dataNasterii, String codSync,
			java.util.Date dataNumelui, String observatii) throws IOException
	{
		ClientPersFizica client = new ClientPersFizica();
		client.setLastname(lastname);
		client.setFirstname(firstname);
		client.setStatus(status);
		client.setAddress1(address);
		client.setIdPersJuridica(idPersJuridica);
		client.setIdBuletin(idBuletin);
		client.setIdPassport(idPassport);
		client.setCity(city);
		client.setTelefonFix(telefonFix);
		client.setTelefonMobil(telefonMobil);
		client.setEmail(email);
		client.setFax(fax);
		client.setLoculNasterii(loculNasterii);
		client.setCetatenie(cetatenie);
		client.setNationalitate(nationalitate);
		client.setDataNasterii(dataNasterii);
		client.setCodSyncPersFizica(codSync);
		client.setDataNumelui(dataNumelui);
		client.setObservatii(observatii);
		BiCi card = cnp != null && cnp.trim().length() > 0 ? new BiCi(0, "", "", "", cnp.trim()) : null;
		try
		{
			return save(client, card, null);
		}
		catch (SQLException e)
		{
			throw new IOException(e);
		}
	}

	/**
	 * Stores a new client (id 0) or the changes of a stored one, with a person's identity card and
	 * the client's address list when they are given, in one unit of work; returns the client's id.
	 * Of the addresses, the plain lines go into the client record, the structured ones replace the
	 * stored ones (table client_addresses, the fields as JSON). A client read back lists both as
	 * its address lines (getAdrese), the structured ones as they print.
	 */
	public synchronized int save(Client client, BiCi card, List<AddressListItem> addresses) throws SQLException
	{
		try
		{
			boolean isNew = client.getId() <= 0;
			// the column keeps the plain lines; without a list a stored client keeps its lines
			String plainLines = isNew ? client.getAddressAsString() : null;
			if (addresses != null)
			{
				Vector<String> lines = new Vector<String>();
				for (AddressListItem item : addresses)
				{
					if (item.isPlainText())
					{
						lines.add(item.getPlainText());
					}
				}
				plainLines = String.join("|", lines);
			}
			PreparedStatement statement = connection.prepare(isNew
					? "insert into clients (status, city, address, id_country, id_judet, telefon_fix, fax, telefon_mobil, email, pagina_web, cod_sync) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) returning id"
					: "update clients set status = ?, city = ?, address = coalesce(?, address), id_country = ?, id_judet = ?, telefon_fix = ?, fax = ?, telefon_mobil = ?, email = ?, pagina_web = ?, cod_sync = ?, last_updated = now() where id = ? returning id");
			statement.setInt(1, client.getStatus());
			statement.setString(2, client.getCity());
			statement.setString(3, plainLines);
			statement.setInt(4, client.getIdCountry());
			statement.setInt(5, client.getIdJudet());
			statement.setString(6, client.getTelefonFix());
			statement.setString(7, client.getFax());
			statement.setString(8, client.getTelefonMobil());
			statement.setString(9, client.getEmail());
			statement.setString(10, client.getPaginaWeb());
			statement.setString(11, client.getCodSyncClient());
			if (!isNew)
			{
				statement.setInt(12, client.getId());
			}
			client.setId(returnedId(statement));
			if (client instanceof ClientPersFizica)
			{
				savePerson((ClientPersFizica) client, card, isNew);
			}
			else
			{
				saveCompany((ClientPersJuridica) client, isNew);
			}
			if (addresses != null)
			{
				saveAddresses(client.getId(), addresses);
				client.getAdrese().clear();
				client.getAdrese().addAll(textsOf(plainLines, addresses));
			}
			connection.commit();
			return client.getId();
		}
		catch (SQLException | RuntimeException e)
		{
			connection.rollback();
			throw e;
		}
	}

	public synchronized BiCi findBiCi(int id)
	{
		try (PreparedStatement statement = connection.prepare("select id, seria, numarul, sectia, cnp from identity_cards where id = ?"))
		{
			statement.setInt(1, id);
			try (ResultSet rs = statement.executeQuery())
			{
				BiCi card = rs.next() ? new BiCi(rs.getInt(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5)) : null;
				connection.commit();
				return card;
			}
		}
		catch (SQLException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The client's addresses as text: the plain lines, then the structured addresses as they print. */
	private static Vector<String> textsOf(String plainLines, List<AddressListItem> addresses)
	{
		Vector<String> texts = StringUtils.split(plainLines, '|');
		for (AddressListItem item : addresses)
		{
			if (!item.isPlainText())
			{
				texts.add(item.getAddress().getField(AddressFieldType.HUMAN_READABLE_FULL_ADDRESS).replaceAll("\\s+", " ").trim());
			}
		}
		return texts;
	}

	private void saveAddresses(int clientId, List<AddressListItem> addresses) throws SQLException
	{
		try (PreparedStatement delete = connection.prepare("delete from client_addresses where client_id = ?");
				PreparedStatement insert = connection.prepare("insert into client_addresses (client_id, label, fields) values (?, ?, ?)"))
		{
			delete.setInt(1, clientId);
			delete.execute();
			for (AddressListItem item : addresses)
			{
				if (!item.isPlainText())
				{
					StructuredAddress address = item.getAddress();
					address.setField(AddressFieldType.HUMAN_READABLE_FULL_ADDRESS, address.getAddressStringByFormat(AddressDao.format));
					insert.setInt(1, clientId);
					insert.setString(2, item.getLabel());
					insert.setString(3, GSON.toJson(item.getAddress().fields, new FieldTextMapTypeToken().getType()));
					insert.execute();
				}
			}
		}
	}

	private void savePerson(ClientPersFizica client, BiCi card, boolean isNew) throws SQLException
	{
		if (card != null)
		{
			boolean newCard = client.getIdBuletin() <= 0;
			PreparedStatement statement = connection.prepare(newCard
					? "insert into identity_cards (seria, numarul, sectia, cnp) values (?, ?, ?, ?) returning id"
					: "update identity_cards set seria = ?, numarul = ?, sectia = ?, cnp = ? where id = ? returning id");
			statement.setString(1, card.getSeria());
			statement.setString(2, card.getNumarul());
			statement.setString(3, card.getSectia());
			statement.setString(4, card.getCnp());
			if (!newCard)
			{
				statement.setInt(5, client.getIdBuletin());
			}
			client.setIdBuletin(returnedId(statement));
		}
		PreparedStatement statement = connection.prepare(isNew
				? "insert into pers_fizice (id_pers_juridica, id_buletin, id_passport, firstname, lastname, locul_nasterii, cetatenie, nationalitate, data_nasterii, data_numelui, observatii, cod_sync, external_id, must_sync, client_id) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) returning id"
				: "update pers_fizice set id_pers_juridica = ?, id_buletin = ?, id_passport = ?, firstname = ?, lastname = ?, locul_nasterii = ?, cetatenie = ?, nationalitate = ?, data_nasterii = ?, data_numelui = ?, observatii = ?, cod_sync = ?, external_id = ?, must_sync = ? where client_id = ? returning id");
		statement.setInt(1, client.getIdPersJuridica());
		statement.setInt(2, client.getIdBuletin());
		statement.setInt(3, client.getIdPassport());
		statement.setString(4, client.getFirstname());
		statement.setString(5, client.getLastname());
		statement.setString(6, client.getLoculNasterii());
		statement.setString(7, client.getCetatenie());
		statement.setString(8, client.getNationalitate());
		setDate(statement, 9, client.getDataNasterii());
		setDate(statement, 10, client.getDataNumelui());
		statement.setString(11, client.getObservatii());
		statement.setString(12, client.getCodSyncPersFizica());
		statement.setInt(13, client.getExternalId());
		statement.setBoolean(14, client.isMustSync());
		statement.setInt(15, client.getId());
		client.setIdPersFizica(returnedId(statement));
	}

	private void saveCompany(ClientPersJuridica client, boolean isNew) throws SQLException
	{
		PreparedStatement statement = connection.prepare(isNew
				? "insert into pers_juridice (company_name, cui, reg_com, bank, iban, alias, punct_de_lucru, persoana_contact, observatii, legal_rep_id, id_agent, nr_zile_scadenta, credit, garantie, cod_furnizor, cod_client, analitic_furnizor, analitic_client, cod_sync, client_id) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) returning id"
				: "update pers_juridice set company_name = ?, cui = ?, reg_com = ?, bank = ?, iban = ?, alias = ?, punct_de_lucru = ?, persoana_contact = ?, observatii = ?, legal_rep_id = ?, id_agent = ?, nr_zile_scadenta = ?, credit = ?, garantie = ?, cod_furnizor = ?, cod_client = ?, analitic_furnizor = ?, analitic_client = ?, cod_sync = ? where client_id = ? returning id");
		statement.setString(1, client.getCompanyName());
		statement.setString(2, client.getCui());
		statement.setString(3, client.getJ());
		statement.setString(4, client.getBank());
		statement.setString(5, client.getBankIban());
		statement.setString(6, client.getAlias());
		statement.setString(7, client.getPunctDeLucru());
		statement.setString(8, client.getPersoanaContact());
		statement.setString(9, client.getObservatii());
		statement.setInt(10, client.getLegalReprezentativeId());
		statement.setInt(11, client.getIdAgent());
		statement.setInt(12, client.getNrZileScadenta());
		statement.setDouble(13, client.getCredit());
		statement.setDouble(14, client.getGarantie());
		statement.setString(15, client.getCodFurnizor());
		statement.setString(16, client.getCodClient());
		statement.setString(17, client.getAnaliticFurnizor());
		statement.setString(18, client.getAnaliticClient());
		statement.setString(19, client.getCodSyncPersJuridica());
		statement.setInt(20, client.getId());
		client.setIdPersJuridica(returnedId(statement));
	}

	private static int returnedId(PreparedStatement statement) throws SQLException
	{
		try (ResultSet rs = statement.executeQuery())
		{
			if (!rs.next())
			{
				throw new SQLException("no row written");
			}
			return rs.getInt(1);
		}
		finally
		{
			statement.close();
		}
	}

	private static void setDate(PreparedStatement statement, int index, java.util.Date date) throws SQLException
	{
		if (date == null)
		{
			statement.setNull(index, Types.DATE);
		}
		else
		{
			statement.setDate(index, new Date(date.getTime()));
		}
	}

	private Vector<Client> query(String sql, Object... parameters)
	{
		Vector<Client> clients = new Vector<Client>();
		try (PreparedStatement statement = connection.prepare(sql))
		{
			for (int i = 0; i < parameters.length; i++)
			{
				statement.setObject(i + 1, parameters[i]);
			}
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					clients.add(read(rs));
				}
			}
			connection.commit();
			return clients;
		}
		catch (SQLException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static Client read(ResultSet rs) throws SQLException
	{
		Client client;
		if (rs.getObject("pf_id") != null)
		{
			ClientPersFizica person = new ClientPersFizica(rs.getInt("id"), rs.getInt("pf_id"), rs.getInt("id_buletin"), rs.getInt("id_passport"),
					rs.getString("firstname"), rs.getString("lastname"), null, null, 0, rs.getInt("id_pers_juridica"), null, null, null, null, null,
					rs.getString("locul_nasterii"), rs.getString("cetatenie"), rs.getString("nationalitate"), rs.getDate("data_nasterii"),
					rs.getTimestamp("last_updated"));
			person.setDataNumelui(rs.getDate("data_numelui"));
			person.setObservatii(rs.getString("pf_observatii"));
			person.setCodSyncPersFizica(rs.getString("pf_cod_sync"));
			person.setExternalId(rs.getInt("external_id"));
			person.setMustSync(rs.getBoolean("must_sync"));
			client = person;
		}
		else
		{
			ClientPersJuridica company = new ClientPersJuridica(rs.getInt("id"), rs.getInt("pj_id"), rs.getString("company_name"), rs.getString("cui"),
					rs.getString("reg_com"), null, null, rs.getString("bank"), rs.getString("iban"), 0, rs.getString("punct_de_lucru"), null, null,
					null, null, null, rs.getString("persoana_contact"), rs.getDouble("garantie"), rs.getInt("id_agent"), rs.getString("pj_observatii"),
					rs.getInt("nr_zile_scadenta"), rs.getDouble("credit"), rs.getString("cod_furnizor"), rs.getString("cod_client"),
					rs.getString("analitic_furnizor"), rs.getString("analitic_client"), rs.getString("alias"), rs.getTimestamp("last_updated"), 0);
			company.setLegalReprezentativeId(rs.getInt("legal_rep_id"));
			company.setCodSyncPersJuridica(rs.getString("pj_cod_sync"));
			client = company;
		}
		// the subclass constructors hand the common fields to Client in another order: set them here
		client.setStatus(rs.getInt("status"));
		client.setCity(rs.getString("city"));
		// the plain lines, then the structured addresses as they print
		Vector<String> texts = StringUtils.split(rs.getString("address"), '|');
		texts.addAll(StringUtils.split(rs.getString("structured"), '|'));
		client.setAddress1(String.join("|", texts));
		client.setIdCountry(rs.getInt("id_country"));
		client.setIdJudet(rs.getInt("id_judet"));
		client.setTelefonFix(rs.getString("telefon_fix"));
		client.setFax(rs.getString("fax"));
		client.setTelefonMobil(rs.getString("telefon_mobil"));
		client.setEmail(rs.getString("email"));
		client.setPaginaWeb(rs.getString("pagina_web"));
		client.setCodSyncClient(rs.getString("cod_sync"));
		return client;
	}

	/** The company whose client code (pers_juridice.cod_client) or else fiscal code (CUI) is this one, or null. */
	public synchronized Client findClientByCode(String code)
	{
		Vector<Client> found = query(SELECT + " where trim(?) in (trim(j.cod_client), trim(j.cui)) order by trim(j.cod_client) = trim(?) desc, c.id", code, code);
		return found.isEmpty() ? null : found.get(0);
	}
}
