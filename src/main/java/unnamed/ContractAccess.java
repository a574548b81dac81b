/*
 * The clients' contracts: finds those of a card, lists them all with the types and categories a
 * contract may have, and stores a new one (status 1, or 2 with a payment term). Each call ends its
 * own unit of work on session; the contract form updates through getDao() and ends its own.
 */
package unnamed;

import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.acces.contracte.ContracteDao;
import ro.prinezo.utils.noarch.Logger;

public final class ContractAccess
{
	private static ContractAccess instance;

	public final DbConnection session;

	private final ContracteDao dao;

	public static synchronized ContractAccess getInstance()
	{
		if (instance == null)
		{
			instance = new ContractAccess(DatabaseSession.getInstance());
		}
		return instance;
	}

	private ContractAccess(DbConnection session)
	{
		this.session = session;
		this.dao = new ContracteDao(session);
	}

	public ContracteDao getDao()
	{
		return dao;
	}

	/** The contracts (ContractEntry) of this card, oldest first. */
	public synchronized Vector findByCard(String card)
	{
		try
		{
			Vector contracts = dao.findByCard(card, false);
			session.commit();
			return contracts;
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			rollback();
			return new Vector();
		}
	}

	public synchronized void insert(int clientId, int typeId, int categoryId, String card, String details, boolean hasPaymentTerm, int paymentDays)
	{
		try
		{
			dao.insert(clientId, typeId, categoryId, card, details, hasPaymentTerm ? 2 : 1, hasPaymentTerm, paymentDays);
			session.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			rollback();
		}
	}

	/** Every contract, by client and type. */
	public synchronized Vector getContracts()
	{
		try
		{
			Vector contracts = dao.getContracts();
			session.commit();
			return contracts;
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			rollback();
			return new Vector();
		}
	}

	public synchronized Vector<ContractType> getTypes()
	{
		try
		{
			Vector<ContractType> types = dao.getTypes();
			session.commit();
			return types;
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			rollback();
			return new Vector<ContractType>();
		}
	}

	public synchronized Vector<CategoryItem> getCategories()
	{
		try
		{
			Vector<CategoryItem> categories = dao.getCategories();
			session.commit();
			return categories;
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			rollback();
			return new Vector<CategoryItem>();
		}
	}

	private void rollback()
	{
		try
		{
			session.rollback();
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
		}
	}
}
