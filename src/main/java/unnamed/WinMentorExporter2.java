/*
 * WinMentor exchange of the actions screen: the export (the WinMentor DBF files of
 * WinMentorExporter, into the folder and period asked for) and the import of an article list
 * (text lines cod;denumire;um;pret, a first line that has no numeric code being the header): each
 * article updates or creates the product of that code, with its own stock item and sale price.
 * Lines that cannot be read are told in the errors vector.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

import ro.prinezo.utils.noarch.Logger;

public final class WinMentorExporter2
{
	private static WinMentorExporter2 instance;

	public static synchronized WinMentorExporter2 getInstance()
	{
		if (instance == null)
		{
			instance = new WinMentorExporter2();
		}
		return instance;
	}

	private WinMentorExporter2()
	{
	}

	/** The folder written, or null when the export was cancelled or failed. */
	public String export(JPanel panel)
	{
		return WinMentorExporter.getInstance().exportToDirectory(panel , new ExportOptions());
	}

	public void importArticles(String file, JPanel panel, Vector errors)
	{
		List<String> lines;
		try
		{
			lines = Files.readAllLines(Paths.get(file) , StandardCharsets.ISO_8859_1);
		}
		catch (java.io.IOException e)
		{
			errors.add("Fisierul nu poate fi citit: " + file);
			return;
		}
		for (int i = 0; i < lines.size(); i++)
		{
			String line = lines.get(i).trim();
			if (line.length() == 0)
			{
				continue;
			}
			Vector<String> fields = StringUtils.split(line , ';');
			try
			{
				if (fields.size() < 4)
				{
					throw new NumberFormatException();
				}
				int code = Integer.parseInt(fields.get(0).trim());
				double price = Double.parseDouble(fields.get(3).trim().replace(',' , '.'));
				String name = fields.get(1).trim();
				if (name.length() == 0)
				{
					throw new NumberFormatException();
				}
				int productId = ImportStore.product(code , name);
				ImportStore.update("update products set name = ?, price = ?, id_stock = ? where id = ?" , name , price , ImportStore.stock(name , fields.get(2)) , productId);
				DatabaseSession.getInstance().commit();
			}
			catch (NumberFormatException e)
			{
				if (i > 0)
				{
					errors.add("Linia " + (i + 1) + " nu este un articol (cod;denumire;um;pret): " + line);
				}
			}
			catch (SQLException e)
			{
				ImportStore.rollback();
				Logger.logException(this , e);
				errors.add("Linia " + (i + 1) + ": " + e.getMessage());
			}
		}
		ro.ixsanix.stocks.StockLogic.getInstance().loadStocks();
		ComparatorUtil.getInstance().reload();
	}
}
