/*
 * The games' database access: the DAO of the game tables (on a connection of its own whose
 * statements commit themselves, since the screens end no unit of work), the cache of the tables,
 * and the play sessions running by table id: each warns its listener WARNING_MINUTES before its
 * time is up and tells it when the time is up (on the Swing thread).
 */
package unnamed;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

import ro.ixsanix.jocuri.db.JocuriDao;
import ro.prinezo.utils.noarch.Logger;

public final class DatabaseManager {
	private static DatabaseManager instance;

	public final MasaCache masaCache;
	private final JocuriDao dao;
	static final int WARNING_MINUTES = 5;

	private final Hashtable<Integer, Session> sessions = new Hashtable<Integer, Session>();
	private final Timer timer = new Timer("mese jocuri", true);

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

	/** Starts a session of the table that lasts durata from start; gives the time it is up. */
	public final long startTimer(int id, long durata, long start, TimerListener listener) {
		stopTimer(id);
		Session session = new Session(start, listener);
		sessions.put(Integer.valueOf(id), session);
		schedule(id, session, start + durata);
		return session.stopMillis;
	}

	/** Lengthens the table's session; gives the new time it is up. */
	public final long addTime(int id, long millis) {
		Session session = sessions.get(Integer.valueOf(id));
		session.cancel();
		schedule(id, session, session.stopMillis + millis);
		return session.stopMillis;
	}

	public final Session getSession(int id) {
		return sessions.get(Integer.valueOf(id));
	}

	/** Stops the session of the table, if one runs. */
	public final void stopTimer(int id) {
		Session session = sessions.remove(Integer.valueOf(id));
		if (session != null) {
			session.cancel();
		}
	}

	private void schedule(int id, final Session session, long stop) {
		session.stopMillis = stop;
		String name = String.valueOf(id);
		for (TableRecord2 masa : masaCache.getAll()) {
			if (masa.id == id) {
				name = masa.name;
			}
		}
		final String roomNumber = name;
		long warningAt = stop - WARNING_MINUTES * 60000L;
		if (warningAt > System.currentTimeMillis()) {
			session.warning = onSwingThread(() -> session.listener.onWarning(WARNING_MINUTES, roomNumber));
			timer.schedule(session.warning, new Date(warningAt));
		}
		session.expiry = onSwingThread(() -> session.listener.onTimeExpired(roomNumber));
		timer.schedule(session.expiry, new Date(stop));
	}

	private static TimerTask onSwingThread(final Runnable call) {
		return new TimerTask() {
			@Override
			public void run() {
				SwingUtilities.invokeLater(call);
			}
		};
	}
}
