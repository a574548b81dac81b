/*
 * Declares the row source for an hours report. It has getters that take an index i for hours,
 * overtime, minutes, name, entry id and status, a method that writes an entry back, and one that
 * fills a report from entries, types and a month.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.stocks.StockLogic;

public interface ReportDataSource {
	public Vector getRows();

	public double getHoursWorked(int i);

	public double getHoursPaid(int i);

	public double getOvertime(int i);

	public String getName(int i);

	public int getEntryId(int i);

	public int getStatus(int i);

	/**
	 * This method declares SQLException, so every caller must catch or propagate a database
	 * failure.
	 */
	public void updateEntry(int i, double valf, Timestamp updateTimestamp,
			String name2, int y, boolean updateIntrareClienti,
			StockLogic.COMANDA_TYPE comanda, int minLucrateN, int minPlatiteN)
			throws SQLException;

	public int getMinutes(int i);

	public double getPaidHours(int i) throws SQLException;

	public void fillReport(Vector<ReportEntry> ids, int idAgent, String name,
			Timestamp monthStart, String monthName, String year,
			Vector<ReportType> types);
}
