/*
 * The clinic's diagnosis codes (table diagnostics), read through the clinic's connection and kept
 * until a change is announced.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.prinezo.utils.noarch.Logger;

public final class ClinicaData
{
	private static ClinicaData instance;

	public final ClinicaConnection transaction;

	public static synchronized ClinicaData getInstance()
	{
		if (instance == null)
		{
			instance = new ClinicaData(DataService.getInstance().connection);
		}
		return instance;
	}

	private ClinicaData(ClinicaConnection transaction)
	{
		this.transaction = transaction;
	}

	public ClinicaDao getDao()
	{
		return DataService.getInstance().getDao();
	}

	public void notifyListeners(int event)
	{
		DataService.getInstance().notifyListeners(event);
	}

	/** The diagnoses, by code. */
	public synchronized Vector loadDiagnostics()
	{
		Vector diagnostics = transaction.getCache().get("diagnostics");
		if (diagnostics != null)
		{
			return new Vector(diagnostics);
		}
		diagnostics = new Vector<DiagnosticCode>();
		try (PreparedStatement statement = transaction.prepare("select id, code, name from diagnostics order by code, id");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				DiagnosticCode diagnostic = new DiagnosticCode();
				diagnostic.id = rs.getInt("id");
				diagnostic.code = rs.getString("code");
				diagnostic.name = rs.getString("name");
				diagnostics.add(diagnostic);
			}
			transaction.commit();
			transaction.getCache().put("diagnostics" , new Vector(diagnostics));
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return diagnostics;
	}
}
