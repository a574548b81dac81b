/*
 * The games' database access: the DAO of the game tables (on a connection of its own whose
 * statements commit themselves, since the screens end no unit of work), the cache of the tables,
 * and the running play timers by table id.
 */
package unnamed;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Timer;

import ro.ixsanix.jocuri.db.JocuriDao;
import ro.prinezo.utils.noarch.Logger;

public final class DatabaseManager {
	private static DatabaseManager instance;

	public final MasaCache masaCache;
	private final JocuriDao dao;
	/** The play timer of each table that has one running. */
	final Hashtable<Integer, Timer> timers = new Hashtable<Integer, Timer>();

	public static synchronized DatabaseManager getInstance() {
		if (instance == null) {
			instance = new DatabaseManager();
		}
		return instance;
	}

	private DatabaseManager() {
		try {
			Connection connection = DatabaseSession.connect(Settings.getInstance());
			connection.setAutoCommit(true);
			dao = new JocuriDao(connection);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		masaCache = new MasaCache(dao);
		try {
			masaCache.reload();
		} catch (SQLException e) {
			Logger.logException(this, e);
		}
	}

	public final JocuriDao getDao() {
		return dao;
	}

	/** Stops the play timer of the table, if one runs. */
	public final void stopTimer(int id) {
		Timer timer = timers.remove(Integer.valueOf(id));
		if (timer != null) {
			timer.cancel();
		}
	}
}
