/*
 * Writes the PLU files that the scales' own programs read, into the temp folder: one line per
 * product marked for the scale (products.export_cantar) in the layout of a ScaleFormat, or the
 * Aclas workbook (aclas_plu.xls). A product without a PLU code or a price is left out, named in
 * the failed list and in the log. launch starts the scale's program named by scaleProgramPath.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class ScaleExporter
{
	private ScaleExporter()
	{
	}

	/** The file's path, or null when it could not be written. */
	public static String export(Vector failed , StringBuffer header , ScaleFormat format)
	{
		StringBuilder text = new StringBuilder(header);
		int number = 0;
		for (Object[] product : products(failed))
		{
			text.append(format.formatLine(++number , (Integer) product[0] , (String) product[1] , (Double) product[2]));
		}
		File file = new File(FileUtils.getTempDir() , format.getFileName());
		try
		{
			file.getParentFile().mkdirs();
			FileUtils.writeTextToFile(file.getPath() , text.toString());
			return file.getAbsolutePath();
		}
		catch (IOException e)
		{
			Logger.logException(ScaleExporter.class , e);
			return null;
		}
	}

	/** The Aclas workbook: PLU number, name, item code, price; its path, or null. */
	public static String exportAclasXls(Vector failed)
	{
		File file = new File(FileUtils.getTempDir() , "aclas_plu.xls");
		try
		{
			file.getParentFile().mkdirs();
			WritableWorkbook workbook = Workbook.createWorkbook(file);
			WritableSheet sheet = workbook.createSheet("PLU" , 0);
			String[] headers = { "PLU No." , "Name" , "Item Code" , "Unit Price" };
			for (int column = 0; column < headers.length; column++)
			{
				sheet.addCell(new Label(column , 0 , headers[column]));
			}
			int row = 0;
			for (Object[] product : products(failed))
			{
				row++;
				sheet.addCell(new jxl.write.Number(0 , row , row));
				sheet.addCell(new Label(1 , row , (String) product[1]));
				sheet.addCell(new jxl.write.Number(2 , row , (Integer) product[0]));
				sheet.addCell(new jxl.write.Number(3 , row , (Double) product[2]));
			}
			workbook.write();
			workbook.close();
			return file.getAbsolutePath();
		}
		catch (IOException | WriteException e)
		{
			Logger.logException(ScaleExporter.class , e);
			return null;
		}
	}

	/** Starts the scale's program (setting scaleProgramPath), when one is set. */
	public static void launch()
	{
		String path = ProfileSettings.getInstance().scaleProgramPath;
		if (!TextUtils.isNotEmpty(path))
		{
			return;
		}
		try
		{
			new ProcessBuilder(path).start();
		}
		catch (IOException e)
		{
			Logger.logException(ScaleExporter.class , e);
		}
	}

	/** The products marked for the scale as {code, name, price}; the ones that cannot be exported go to failed. */
	static Vector<Object[]> products(Vector failed)
	{
		Vector<Object[]> products = new Vector<Object[]>();
		DbConnection connection = DatabaseSession.getInstance();
		synchronized (connection)
		{
			try (PreparedStatement statement = connection.prepare("select cod, name, price from products where export_cantar order by cod, name");
					ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					int code = rs.getInt("cod");
					String name = rs.getString("name");
					double price = rs.getDouble("price");
					if (code <= 0 || price <= 0)
					{
						failed.add(name);
						Logger.logError(ScaleExporter.class , "produs neexportat la cantar (cod " + code + ", pret " + price + "): " + name);
					}
					else
					{
						products.add(new Object[] { code , name , price });
					}
				}
				connection.commit();
			}
			catch (SQLException e)
			{
				Logger.logException(ScaleExporter.class , e);
			}
		}
		return products;
	}
}
