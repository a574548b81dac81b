/*
 * The clients' contracts as the turnstile readers use them: the contracts of a card, their types,
 * and checkValidity, which records a client's entry and, when the entry begins a new session
 * (the last one began checkInSeconds ago or earlier), uses up one of the contract's sessions.
 * Status: 1 active, 2 active with a payment term, 3 last session left, 4 expired (no sessions
 * left: the reader refuses it). The reader ends the unit of work.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.acces.contracte.ContracteDao;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Logger;

public final class SubscriptionManager
{
	private static final String[] STATUS_NAMES = { "", "Activ", "Activ - termen de plata", "Ultima sedinta", "Expirat" };

	private static SubscriptionManager instance;

	private final ContracteDao dao;

	public static synchronized SubscriptionManager getInstance()
	{
		if (instance == null)
		{
			instance = new SubscriptionManager();
		}
		return instance;
	}

	private SubscriptionManager()
	{
		dao = ContractAccess.getInstance().getDao();
	}

	public static String statusName(int status)
	{
		return status > 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : "";
	}

	/** The contracts of this card, oldest first; none for an unknown card. */
	public synchronized Vector<Subscription> findByCard(String card)
	{
		try
		{
			return dao.findByCard(card, true);
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			return new Vector<Subscription>();
		}
	}

	public synchronized SubscriptionType getType(int typeId)
	{
		try
		{
			return dao.getType(typeId);
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			return null;
		}
	}

	/**
	 * Records the client's entry on the contract and gives what is left of it: "nelimitat" for a
	 * type without sessions, else the sessions left. With consume, an entry that begins a new
	 * session uses one up; the last one left makes the status 3, none left 4.
	 */
	public synchronized String checkValidity(Subscription subscription, Client client, Timestamp lastCheckin, int checkInSeconds, String card,
			boolean consume) throws SQLException
	{
		boolean newSession = System.currentTimeMillis() - lastCheckin.getTime() >= checkInSeconds * 1000L;
		AccessLog.getInstance().recordClientEntry(subscription.clientId, subscription.id, newSession);
		SubscriptionType type = dao.getType(subscription.typeId);
		if (type.sessions <= 0)
		{
			return "nelimitat";
		}
		if (newSession && consume)
		{
			int left = type.sessions - (subscription.sessionsUsed + 1);
			int status = left <= 0 ? 4 : left == 1 ? 3 : subscription.status;
			dao.setSessions(subscription.id, subscription.sessionsUsed + 1, status);
			subscription.sessionsUsed++;
			subscription.status = status;
			subscription.statusName = statusName(status);
			Logger.logDebug(this, "card " + card + ": sedinta " + subscription.sessionsUsed + " din " + type.sessions);
		}
		return Math.max(0, type.sessions - subscription.sessionsUsed) + " sedinte ramase";
	}
}
