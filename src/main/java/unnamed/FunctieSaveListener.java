package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.ixsanix.restaurant.gui.clinica.FunctiePanel;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

/**
 * Salveaza/inregistreaza o functie in forma curenta
 * Daca se editeaza o functie, o actualizeaza
 */
public final class FunctieSaveListener implements ActionListener
{
	private FunctiePanel fp;

	public FunctieSaveListener (FunctiePanel fp)
	{
		this.fp = fp;
	}

	/**
	 * With no selection, a new function is inserted; otherwise the selected one is renamed. Either
	 * way the table is reloaded and the form reset, unless the write failed.
	 */
	@Override
	public final void actionPerformed (ActionEvent ae)
	{
		String name = FunctiePanel.getNameField (fp).getText();

		// numele nu este valid
		if (!Validators.correctString (
			FunctiePanel.getNameField (fp).getText()))
		{
			// Nothing is saved; the focus returns to the name field.
			FunctiePanel.getNameField (fp).requestFocus();
			return;
		}

		// adauga functia
		if (FunctiePanel.getSelected (fp) == null)
		{
			DataService ds = FunctiePanel.getService (fp);
			try
			{
				// Listeners get event 74 only after a commit; on SQLException the insert is rolled
				// back and nobody is notified. The connection is always released.
				ClinicaDao dao = ds.getClinicaDao();
				dao.insertFunctieStatement.setString (1, name);
				dao.insertFunctieStatement.execute();
				ds.connection.commit();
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
				Dialogs.showError (fp, Labels.operatieEsuata, Labels.eroare);
				return;
			} finally
			{
				ds.connection.release();
			}
		}

		// editeaza functia curenta
		else
		{
			// The name is changed in memory first, because the update statement reads it back from
			// the selected object.
			FunctiePanel.getSelected (fp).name = name;
			DataService ds = FunctiePanel.getService (fp);
			Functie selected = FunctiePanel.getSelected (fp);
			try
			{
				ClinicaDao dao = ds.getClinicaDao();
				dao.updateFunctieStatement.setString (1, selected.name);
				dao.updateFunctieStatement.setInt (2, selected.id);
				dao.updateFunctieStatement.execute();
				ds.connection.commit();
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
				Dialogs.showError (fp, Labels.operatieEsuata, Labels.eroare);
				return;
			} finally
			{
				ds.connection.release();
			}
			// The selection is cleared only after an edit, so the next save inserts.
			FunctiePanel.clearSelection (fp);
		}

		// resetarea formularului
		FunctiePanel.getTable (fp).setItems (FunctiePanel.getService (fp)
			.getFunctii());
		FunctiePanel.resetForm (fp);
	}
}
