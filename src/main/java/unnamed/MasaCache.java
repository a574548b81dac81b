/*
 * The game tables as last read from the database. reload reads them again; fireChanged tells the
 * screens that show them (ChangeListener) to show them again.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import ro.ixsanix.jocuri.db.JocuriDao;

public final class MasaCache {
	private final JocuriDao dao;
	private Vector<TableRecord2> mese = new Vector<TableRecord2>();
	private final Vector<ChangeListener> listeners = new Vector<ChangeListener>();

	MasaCache(JocuriDao dao) {
		this.dao = dao;
	}

	public final synchronized void reload() throws SQLException {
		Vector<TableRecord2> read = new Vector<TableRecord2>();
		try (ResultSet rs = dao.selectMeseStatement.executeQuery()) {
			while (rs.next()) {
				TableRecord2 masa = new TableRecord2();
				masa.id = rs.getInt(1);
				masa.name = rs.getString(2);
				read.add(masa);
			}
		}
		mese = read;
	}

	/** The tables by name, as a copy. */
	public final synchronized Vector<TableRecord2> getAll() {
		return new Vector<TableRecord2>(mese);
	}

	public final void addChangeListener(ChangeListener listener) {
		listeners.add(listener);
	}

	public final void fireChanged() {
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : new Vector<ChangeListener>(listeners)) {
			listener.stateChanged(event);
		}
	}
}
