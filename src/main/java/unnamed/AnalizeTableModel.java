/*
 * Supplies the cell values for the analize table and saves results typed into it. getValueAt maps
 * six columns onto fields of each AnalizeRecord, isCellEditable opens only the result column, and
 * the open status depends on the record and, for status 4, on the current user's membership in the
 * laboratory-head group. A new value in column 2 is written to the record, saved through the
 * clinic DAO together with a move to status 4 in one commit, and then the report's table model is
 * told the row changed.
 */
package unnamed;

import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.restaurant.gui.clinica.AnalizeReport;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.Logger;

/**
* Modeleaza lista de analize ce va fi editata in tabel
*/
public final class AnalizeTableModel implements VectorTableSource
{
	private AnalizeReport report;

	public AnalizeTableModel (AnalizeReport report)
	{
		this.report = report;
	}

	@Override
	public final void setValueAt (Object aValue, int rowIndex,
		int columnIndex, Vector rows)
	{
		AnalizeRecord analize = (AnalizeRecord) rows.elementAt (rowIndex);

		switch (columnIndex)
		{
		case 2: // rezultat
			{
				// The editor must supply a Double; any other type throws ClassCastException.
				Double val = (Double) aValue;
				analize.resultEntered = true;
				analize.value = val.doubleValue();

				DataService ds = DataService.getInstance();
				int id = analize.id;
				double value = val.doubleValue();

				// salveaza rezultatul si trece analiza in status 4
				try
				{
					// The result insert and the status change share one commit, so on an
					// SQLException both are rolled back; the connection is released in every case.
					ClinicaDao dao = ds.getClinicaDao();
					dao.saveResultStatement.setDouble (1, value);
					dao.saveResultStatement.setInt (2, id);
					dao.saveResultStatement.execute();
					ds.getClinicaDao().updateStatus (id, 4);
					ds.connection.commit();
				} catch (SQLException e)
				{
					Logger.logException (ds, e);
					try
					{
						ds.connection.rollback();
					} catch (SQLException e1)
					{
						Logger.logException (ds, e1);
					}
				} finally
				{
					ds.connection.release();
				}

				// The row refresh fires even after a failed save, so the table then shows the
				// value already stored in the record.
				AnalizeReport.getTableModel (report).
				fireTableRowsUpdated (rowIndex, rowIndex);
				break;
			}

		default:
			{
				break;
			}
		}
	}

	@Override
	public final boolean isCellEditable (int rowIndex, int columnIndex)
	{
		// The record is looked up in the report's own record list, not in the vector that
		// getValueAt receives.
		AnalizeRecord r = (AnalizeRecord) AnalizeReport.getRecords (report).
			elementAt (rowIndex);
		switch (columnIndex)
		{
		case 2:
			{
				// Analizele in status 5 nu se pot modifica
				if (r.status != 5 && r.status != 5)
				{
					// Rezultatul trecut doar de sefii de laborator
					if (r.status == 4)
					{
						// For a status 4 row, only members of group_sef_laborator may change the
						// result; every other status except 5 is open to all users.
						AgentManager agentMan = AgentManager.getInstance();

						if (agentMan.isMemberOf (
							((Agent) AdministrationPanel.currentUser).id,
							"group_sef_laborator"))
						{
							return true;
						} else
						{
							return false;
						}
					} else
					{
						return true;
					}
				} else
				{
					return false;
				}
			}
		default:
			{
				return false;
			}
		}
	}

	@Override
	public final Object getValueAt (int rowIndex, int columnIndex, Vector rows)
	{
		AnalizeRecord r = (AnalizeRecord) rows.elementAt (rowIndex);
		// A null slot in the vector yields a null cell instead of an exception.
		if (r == null)
		{
			return null;
		}

		switch (columnIndex)
		{
		case 0:
			{
				return r.patient;
			}
		case 1:
			{
				return r.analysis;
			}
		case 2:
			{
				return r.value;
			}
		case 3:
			{
				// Column 3 shows the reference range as the formatted minimum, a dash and the
				// formatted maximum.
				return ColumnWidths.format (r.minValue) + " - " +
				ColumnWidths.format (r.maxValue);
			}
		case 4:
			{
				return r.external;
			}
		case 5:
			{
				return r.getDate();
			}
		default:
			{
				return null;
			}
		}
	}
}
