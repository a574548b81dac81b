/*
 * Builds and prints the program's reports; it searches products through productSource and the
 * printer routing selections through searchSource (both handed in by the start).
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class ReportManager
{
	private static ReportManager instance;

	public ComparatorUtil productSource;
	public SearchSource searchSource;

	public static synchronized ReportManager getInstance()
	{
		if (instance == null)
		{
			instance = new ReportManager();
		}
		return instance;
	}

	private ReportManager()
	{
	}

	// ---- receipts ----

	/** Makes ready what printing needs: the temp folder the filled templates are written to. */
	public static void setUp()
	{
		FileUtils.buildTempDir();
	}

	/**
	 * Issues a receipt: numbers it (table receipts, one series per title), fills the .odt template
	 * (resource templates/<template>; {numar}, {data}, {primit_de_la}, {act_identitate}, {adresa},
	 * {localitate}, {suma}, {moneda}, {reprezentand}) and writes it to the temp folder; data gets
	 * the number and the file.
	 */
	public static void printReceipt(String thingsWereSold , String date , String receivedFrom , String identity , String address ,
			String city , String currency , String total , String template , ReceiptData data , int clientId , String title)
	{
		DbConnection connection = RestLogic.getInstance().connection;
		try
		{
			synchronized (RestLogic.getInstance())
			{
				try (PreparedStatement statement = connection.prepare("select coalesce(max(number), 0) + 1 from receipts where label = ?"))
				{
					statement.setString(1 , title);
					try (ResultSet rs = statement.executeQuery())
					{
						rs.next();
						data.number = rs.getInt(1);
					}
				}
				Vector<Double> payments = new Vector<Double>();
				payments.add(Double.valueOf(total));
				RestLogic.fillReport(null , title , data.number , receivedFrom , new Timestamp(System.currentTimeMillis()) , null , thingsWereSold , payments);
				connection.commit();
			}
			Hashtable<String , String> values = new Hashtable<String , String>();
			values.put("numar" , String.valueOf(data.number));
			values.put("data" , date);
			values.put("primit_de_la" , StringUtils.nullToEmpty(receivedFrom));
			values.put("act_identitate" , StringUtils.nullToEmpty(identity));
			values.put("adresa" , StringUtils.nullToEmpty(address));
			values.put("localitate" , StringUtils.nullToEmpty(city));
			values.put("suma" , total);
			values.put("moneda" , StringUtils.nullToEmpty(currency));
			values.put("reprezentand" , StringUtils.nullToEmpty(thingsWereSold));
			File file = new File(FileUtils.getTempDir() , title.toLowerCase() + "_" + data.number + "_client_" + clientId + ".odt");
			OdtTemplate.fill("/templates/" + template , values , file);
			data.file = file.getPath();
			Logger.logInfo(ReportManager.class , title + " " + data.number + " -> " + data.file);
		}
		catch (SQLException | IOException e)
		{
			Logger.logException(ReportManager.class , e);
			try
			{
				connection.rollback();
			}
			catch (SQLException ignored)
			{
				Logger.logException(ReportManager.class , ignored);
			}
			Dialogs.showError(ColorUtils.mainFrame , e.getMessage() , Labels.operatieEsuata);
		}
	}
}
