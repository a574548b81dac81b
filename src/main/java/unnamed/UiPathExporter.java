/*
 * The generic (UiPath) export of a period, into the folder typed in the export period dialog
 * (SharedHelpers.exportDirectory): facturi.csv, one issued document (not cancelled) a line
 * (tip;serie;numar;data;client;cod_fiscal;valoare;tva;total, with a header), and erori.txt naming
 * the documents whose client has no tax code. Returns the folder, or null when the export fails.
 */
package unnamed;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class UiPathExporter
{
	private static UiPathExporter instance;

	public static synchronized UiPathExporter getInstance()
	{
		if (instance == null)
		{
			instance = new UiPathExporter();
		}
		return instance;
	}

	private UiPathExporter()
	{
	}

	public String export(Date start, Date end)
	{
		File dir = new File(SharedHelpers.exportDirectory);
		dir.mkdirs();
		StringBuilder data = new StringBuilder("tip;serie;numar;data;client;cod_fiscal;valoare;tva;total\r\n");
		StringBuilder errors = new StringBuilder();
		DbConnection db = DatabaseSession.getInstance();
		try (PreparedStatement st = db.prepare("select i.doc_type, i.series, i.number, i.issued, coalesce(j.company_name, trim(coalesce(f.lastname, '') || ' ' || coalesce(f.firstname, ''))), "
				+ "j.cui, i.value, i.vat, i.total from issued_invoices i left join pers_juridice j on j.client_id = i.id_client left join pers_fizice f on f.client_id = i.id_client "
				+ "where i.issued between ? and ? and i.status <> 5 order by i.issued, i.id"))
		{
			st.setTimestamp(1 , new Timestamp(start.getTime()));
			st.setTimestamp(2 , new Timestamp(end.getTime()));
			try (ResultSet rs = st.executeQuery())
			{
				while (rs.next())
				{
					String number = rs.getString(2) + rs.getInt(3);
					if (rs.getString(6) == null || rs.getString(6).trim().length() == 0)
					{
						errors.append("Documentul " + number + " (" + rs.getString(5) + ") nu are cod fiscal\r\n");
					}
					data.append(rs.getInt(1)).append(';').append(rs.getString(2)).append(';').append(rs.getInt(3)).append(';')
							.append(Formatters.DATE_FORMAT.format(rs.getTimestamp(4))).append(';').append(rs.getString(5).replace(';' , ',')).append(';')
							.append(rs.getString(6) == null ? "" : rs.getString(6)).append(';').append(rs.getBigDecimal(7)).append(';').append(rs.getBigDecimal(8))
							.append(';').append(rs.getBigDecimal(9)).append("\r\n");
				}
			}
			db.commit();
			FileUtils.writeTextToFile(new File(dir , "facturi.csv").getPath() , data.toString());
			FileUtils.writeTextToFile(new File(dir , "erori.txt").getPath() , errors.toString());
			return dir.getAbsolutePath();
		}
		catch (Exception e)
		{
			Logger.logException(this , e);
			return null;
		}
	}
}
