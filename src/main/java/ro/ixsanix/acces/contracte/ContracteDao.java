/*
 * The statements of the clients' contracts (contracte) and of their types (contract_types); the
 * callers end the unit of work. updateStatement takes client, type, card, details, status,
 * category (NULL for none), payment term (1/0), payment days and, last, the contract's id.
 */
package ro.ixsanix.acces.contracte;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import unnamed.CategoryItem;
import unnamed.ContractEntry;
import unnamed.ContractType;
import unnamed.DbConnection;
import unnamed.Subscription;
import unnamed.SubscriptionManager;
import unnamed.SubscriptionType;

public final class ContracteDao
{
	private static final String SELECT = "select k.id, k.client_id, k.type_id, k.category_id, k.card_code, k.details, k.status,"
			+ " k.payment_term, k.payment_days, k.sedinte_consumate, t.name as type_name, g.name as category_name,"
			+ " coalesce(j.company_name, trim(f.lastname || ' ' || coalesce(f.firstname, ''))) as client_name,"
			+ " concat_ws(' ', c.telefon_mobil, c.telefon_fix, c.email) as client_info"
			+ " from contracte k join clients c on c.id = k.client_id join contract_types t on t.id = k.type_id"
			+ " left join categories g on g.id = k.category_id left join pers_fizice f on f.client_id = c.id"
			+ " left join pers_juridice j on j.client_id = c.id";

	public PreparedStatement insertStatement;
	public PreparedStatement updateStatement;
	public PreparedStatement byCardStatement;
	public PreparedStatement allStatement;
	public PreparedStatement sessionsStatement;
	public PreparedStatement typesStatement;
	public PreparedStatement typeStatement;
	public PreparedStatement categoriesStatement;

	public ContracteDao(DbConnection connection)
	{
		insertStatement = connection.prepare("insert into contracte (client_id, type_id, category_id, card_code, details, status, payment_term, payment_days)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?)");
		updateStatement = connection.prepare("update contracte set client_id = ?, type_id = ?, card_code = ?, details = ?, status = ?, category_id = ?,"
				+ " payment_term = ?, payment_days = ? where id = ?");
		byCardStatement = connection.prepare(SELECT + " where k.card_code = ? order by k.id");
		allStatement = connection.prepare(SELECT + " order by client_name, t.name, k.id");
		sessionsStatement = connection.prepare("update contracte set sedinte_consumate = ?, status = ? where id = ?");
		typesStatement = connection.prepare("select id, name, sedinte from contract_types order by name");
		typeStatement = connection.prepare("select id, name, sedinte from contract_types where id = ?");
		categoriesStatement = connection.prepare("select id, name from categories order by position, name");
	}

	public void insert(int clientId, int typeId, int categoryId, String card, String details, int status, boolean hasPaymentTerm, int paymentDays)
			throws SQLException
	{
		insertStatement.setInt(1, clientId);
		insertStatement.setInt(2, typeId);
		if (categoryId > 0)
		{
			insertStatement.setInt(3, categoryId);
		}
		else
		{
			insertStatement.setNull(3, Types.INTEGER);
		}
		insertStatement.setString(4, card);
		insertStatement.setString(5, details);
		insertStatement.setInt(6, status);
		insertStatement.setInt(7, hasPaymentTerm ? 1 : 0);
		insertStatement.setInt(8, paymentDays);
		insertStatement.execute();
	}

	/** The contracts of this card (null: none), as ContractEntry or, for the readers, Subscription. */
	public Vector findByCard(String card, boolean subscriptions) throws SQLException
	{
		byCardStatement.setString(1, card);
		return read(byCardStatement, subscriptions);
	}

	public Vector getContracts() throws SQLException
	{
		return read(allStatement, false);
	}

	public void setSessions(int contractId, int sessionsUsed, int status) throws SQLException
	{
		sessionsStatement.setInt(1, sessionsUsed);
		sessionsStatement.setInt(2, status);
		sessionsStatement.setInt(3, contractId);
		sessionsStatement.execute();
	}

	public Vector<ContractType> getTypes() throws SQLException
	{
		Vector<ContractType> types = new Vector<ContractType>();
		try (ResultSet rs = typesStatement.executeQuery())
		{
			while (rs.next())
			{
				types.add(readType(rs, new ContractType()));
			}
		}
		return types;
	}

	public SubscriptionType getType(int id) throws SQLException
	{
		typeStatement.setInt(1, id);
		try (ResultSet rs = typeStatement.executeQuery())
		{
			return rs.next() ? (SubscriptionType) readType(rs, new SubscriptionType()) : null;
		}
	}

	public Vector<CategoryItem> getCategories() throws SQLException
	{
		Vector<CategoryItem> categories = new Vector<CategoryItem>();
		try (ResultSet rs = categoriesStatement.executeQuery())
		{
			while (rs.next())
			{
				CategoryItem category = new CategoryItem();
				category.id = rs.getInt("id");
				category.name = rs.getString("name");
				categories.add(category);
			}
		}
		return categories;
	}

	private static ContractType readType(ResultSet rs, ContractType type) throws SQLException
	{
		type.id = rs.getInt("id");
		type.name = rs.getString("name");
		type.sessions = rs.getInt("sedinte");
		return type;
	}

	private static Vector read(PreparedStatement statement, boolean subscriptions) throws SQLException
	{
		Vector rows = new Vector();
		try (ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				ContractEntry entry = subscriptions ? new Subscription() : new ContractEntry();
				entry.id = rs.getInt("id");
				entry.clientId = rs.getInt("client_id");
				entry.typeId = rs.getInt("type_id");
				entry.categoryId = rs.getInt("category_id");
				if (rs.wasNull())
				{
					entry.categoryId = -1;
				}
				entry.cardCode = rs.getString("card_code");
				entry.details = rs.getString("details");
				entry.status = rs.getInt("status");
				entry.hasPaymentTerm = rs.getInt("payment_term") != 0;
				entry.paymentDays = rs.getInt("payment_days");
				entry.clientName = rs.getString("client_name");
				entry.typeName = rs.getString("type_name");
				entry.categoryName = rs.getString("category_name");
				entry.clientInfo = rs.getString("client_info");
				if (subscriptions)
				{
					Subscription subscription = (Subscription) entry;
					subscription.name = entry.typeName;
					subscription.statusName = SubscriptionManager.statusName(entry.status);
					subscription.sessionsUsed = rs.getInt("sedinte_consumate");
				}
				rows.add(entry);
			}
		}
		return rows;
	}
}
