/*
 * Deletes the function selected in a FunctiePanel through the clinic DAO, commits, and notifies
 * data listeners with code 74. An SQLException is logged and rolled back, and the connection is
 * released either way.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.restaurant.gui.clinica.FunctiePanel;
import ro.prinezo.utils.noarch.Logger;

/**
 * Sterge functia selectata
 */
public final class FunctieDeleteListener implements ActionListener
{
	private FunctiePanel fp;

	public FunctieDeleteListener (FunctiePanel fp)
	{
		this.fp = fp;
	}

	@Override
	public final void actionPerformed (ActionEvent ae)
	{
		// With no selection the database is not touched, but the form is still reset below.
		if (FunctiePanel.getSelected (fp) != null)
		{
			// sterge functia
			DataService ds = FunctiePanel.getService (fp);
			Functie selected = FunctiePanel.getSelected (fp);
			try
			{
				ClinicaDao dao = ds.getClinicaDao();
				dao.deleteFunctieStatement.setInt (1, selected.id);
				dao.deleteFunctieStatement.execute();
				ds.connection.commit();
				// Listeners are notified only after a successful commit.
				ds.notifyListeners (74);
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
		}
		// The form reset, selection clear and table reload run after success, failure or no
		// selection alike.
		FunctiePanel.resetForm (fp);
		FunctiePanel.clearSelection (fp);
		FunctiePanel.getTable (fp).setItems (FunctiePanel.getService (fp)
			.getFunctii());
	}
}
