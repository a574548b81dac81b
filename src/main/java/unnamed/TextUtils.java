/*
 * Text checks; the WinMentor export files (DBF): articles, suppliers, clients, consumption notes
 * (BC) and the sales VAT register.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class TextUtils
{
	private TextUtils()
	{
	}

	/** True when the text has something besides blanks. */
	public static boolean isNotEmpty(String text)
	{
		return text != null && !text.trim().isEmpty();
	}

	public static boolean isNotBlank(String text)
	{
		return isNotEmpty(text);
	}

	private static DBFField text(String name, int length)
	{
		return new DBFField(name , DBFDataType.CHARACTER , length);
	}

	private static DBFField number(String name, int decimals)
	{
		return new DBFField(name , DBFDataType.NUMERIC , 14 , decimals);
	}

	/** Writes the rows to a DBF file (code page 1250) and, when csvFile is given, the same rows as CSV with a header. */
	private static void write(String filename, DBFField[] fields, Vector<Object[]> rows, String csvFile) throws IOException
	{
		// a DBFWriter on an existing file appends to it: an export replaces the file
		new File(filename).delete();
		try
		{
			DBFWriter writer = new DBFWriter(new File(filename) , Charset.forName("Cp1250"));
			writer.setFields(fields);
			for (Object[] row : rows)
			{
				writer.addRecord(row);
			}
			writer.close();
		}
		catch (RuntimeException e)
		{
			throw new IOException(filename , e);
		}
		if (csvFile != null)
		{
			StringBuilder csv = new StringBuilder();
			for (int i = 0; i < fields.length; i++)
			{
				csv.append(i > 0 ? ";" : "").append(fields[i].getName());
			}
			for (Object[] row : rows)
			{
				csv.append("\r\n");
				for (int i = 0; i < row.length; i++)
				{
					csv.append(i > 0 ? ";" : "").append(row[i] == null ? "" : String.valueOf(row[i]).replace(';' , ','));
				}
			}
			FileUtils.writeTextToFile(csvFile , csv.append("\r\n").toString());
		}
	}

	private static Vector<Object[]> partners(Vector rows, Vector<Client> vatPayers, boolean suppliers)
	{
		Vector<Object[]> result = new Vector<Object[]>();
		for (Object row : rows)
		{
			ClientPersJuridica company = (ClientPersJuridica) row;
			result.add(new Object[] { suppliers ? company.getCodFurnizor() : company.getCodClient() , company.getCompanyName() ,
					WinMentorExporter.formatCui(company , vatPayers) , company.getJ() , company.getCity() , company.getAddress1() , company.getBank() , company.getBankIban() });
		}
		return result;
	}

	private static final DBFField[] PARTNER_FIELDS = { text("COD" , 20) , text("DENUMIRE" , 80) , text("COD_FISCAL" , 20) , text("REG_COM" , 20) , text("LOCALITATE" , 40) ,
			text("ADRESA" , 100) , text("BANCA" , 40) , text("CONT" , 34) };

	/** The suppliers' file (and its CSV twin, templateFile). */
	public static void exportFile(Vector rows, String filename, Vector<Client> vatPayers, String templateFile) throws IOException
	{
		write(filename , PARTNER_FIELDS , partners(rows , vatPayers , true) , templateFile);
	}

	/** The clients' file. */
	public static void exportFile(Vector rows, String filename, Vector<Client> vatPayers) throws IOException
	{
		write(filename , PARTNER_FIELDS , partners(rows , vatPayers , false) , null);
	}

	/** The consumption notes (BC) of the period, one line per item consumed. */
	public static void exportFile(String filename, Date start, Date end) throws IOException
	{
		Vector<Object[]> rows = new Vector<Object[]>();
		DbConnection db = DatabaseSession.getInstance();
		try (PreparedStatement st = db.prepare("select n.doc_number, n.moved, s.name, st.name, l.quantity, l.price from consumption_notes n join consumption_lines l on l.id_note = n.id "
				+ "join stocks s on s.id = l.id_stock left join stores st on st.id = n.id_store where n.moved between ? and ? order by n.moved, n.id, l.id"))
		{
			st.setTimestamp(1 , new Timestamp(start.getTime()));
			st.setTimestamp(2 , new Timestamp(end.getTime()));
			try (ResultSet rs = st.executeQuery())
			{
				while (rs.next())
				{
					rows.add(new Object[] { String.valueOf(rs.getInt(1)) , rs.getTimestamp(2) , rs.getString(3) , rs.getString(4) , rs.getDouble(5) , rs.getDouble(6) });
				}
			}
			db.commit();
		}
		catch (java.sql.SQLException e)
		{
			throw new IOException(e);
		}
		write(filename , new DBFField[] { text("NR_DOC" , 10) , new DBFField("DATA" , DBFDataType.DATE) , text("ARTICOL" , 80) , text("GESTIUNE" , 40) , number("CANTITATE" , 3) ,
				number("PRET" , 4) } , rows , null);
	}

	/**
	 * The articles: one line per stock item, with the code and sale price of the product of the
	 * same name. Gives back the stock items with problems (no unit, or no product to sell them),
	 * which are written all the same and logged.
	 */
	public static Vector<Stock> exportFile(Vector stockLevels, Vector stockItems, String filename, ExportOptions options, String templateFile) throws IOException
	{
		Vector<Stock> problems = new Vector<Stock>();
		Vector<Object[]> rows = new Vector<Object[]>();
		UnitLogic units = UnitLogic.getInstance();
		units.reload();
		for (Object level : stockLevels)
		{
			Stock stock = (Stock) level;
			Product product = null;
			for (Object item : stockItems)
			{
				if (((Product) item).getName().equalsIgnoreCase(stock.getLabel()))
				{
					product = (Product) item;
				}
			}
			UnitRecord unitRecord = units.getUnit(stock.getIdUnit());
			String unit = unitRecord == null ? null : unitRecord.name;
			if (product == null || unit == null)
			{
				problems.add(stock);
				Logger.logWarning("WinMentor" , "Articol cu probleme (" + (product == null ? "fara produs" : "fara unitate de masura") + "): " + stock.getLabel());
			}
			rows.add(new Object[] { product == null ? "S" + stock.getId() : String.valueOf(product.getCod()) , stock.getLabel() , unit == null ? "buc" : unit ,
					product == null ? 0.0 : product.getPrice() });
		}
		write(filename , new DBFField[] { text("COD" , 20) , text("DENUMIRE" , 80) , text("UM" , 10) , number("PRET_VANZ" , 2) } , rows , templateFile);
		return problems;
	}

	/** The sales VAT register of the period (Jurnal_vanzari_<start>_<end>.dbf): the invoices issued that are not cancelled. */
	public static boolean exportVatRegister(String dir, Date start, Date end)
	{
		Vector<Object[]> rows = new Vector<Object[]>();
		DbConnection db = DatabaseSession.getInstance();
		try (PreparedStatement st = db.prepare("select i.series || i.number, i.issued, coalesce(j.company_name, trim(coalesce(f.lastname, '') || ' ' || coalesce(f.firstname, ''))), j.cui, "
				+ "i.value, i.vat, i.total from issued_invoices i left join pers_juridice j on j.client_id = i.id_client left join pers_fizice f on f.client_id = i.id_client "
				+ "where i.issued between ? and ? and i.doc_type = 3 and i.status <> 5 order by i.issued, i.id"))
		{
			st.setTimestamp(1 , new Timestamp(start.getTime()));
			st.setTimestamp(2 , new Timestamp(end.getTime()));
			try (ResultSet rs = st.executeQuery())
			{
				while (rs.next())
				{
					rows.add(new Object[] { rs.getString(1) , rs.getTimestamp(2) , rs.getString(3) , rs.getString(4) , rs.getDouble(5) , rs.getDouble(6) , rs.getDouble(7) });
				}
			}
			db.commit();
			String name = "Jurnal_vanzari_" + ro.prinezo.utils.noarch.Formatters.DATE_FORMAT_RO.format(start) + "_" + ro.prinezo.utils.noarch.Formatters.DATE_FORMAT_RO.format(end) + ".dbf";
			write(dir + File.separator + name , new DBFField[] { text("NR_DOC" , 20) , new DBFField("DATA" , DBFDataType.DATE) , text("PARTENER" , 80) , text("COD_FISCAL" , 20) ,
					number("BAZA" , 2) , number("TVA" , 2) , number("TOTAL" , 2) } , rows , null);
			return true;
		}
		catch (Exception e)
		{
			Logger.logException("WinMentor" , e);
			return false;
		}
	}
}
