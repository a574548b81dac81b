/*
 * Imports the DBF files of an accounting program, each in one transaction (false and nothing
 * stored when the file cannot be read or lacks a column): nomstoc.dbf (COD, DENUMIRE, UM, PRET)
 * the products with their stock items, stocuri.dbf (COD, CANTITATE) the quantities of those
 * stock items, firme.dbf (COD_FISCAL, DENUMIRE, REG_COM, LOCALITATE, ADRESA) the companies, new
 * ones by tax code, and banci.dbf (COD_FISCAL, BANCA, CONT) the companies' bank accounts. The
 * companies also come from a text file of the same fields in that order, '|'-separated, one a line.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import com.linuxense.javadbf.DBFReader;

import ro.prinezo.utils.noarch.Logger;

public final class DbfImporter
{
	private interface RowStore
	{
		void store(Map<String, String> row) throws Exception;
	}

	private interface RowReader
	{
		void read() throws Exception;
	}

	private static final String[] COMPANY_COLUMNS = { "COD_FISCAL" , "DENUMIRE" , "REG_COM" , "LOCALITATE" , "ADRESA" };

	/** A company by tax code: the known one gets the name and trade register number, a new one is added with its client. */
	private static final RowStore COMPANY = row -> {
		if (ImportStore.update("update pers_juridice set company_name = ?, reg_com = ? where cui = ?" , row.get("DENUMIRE") , row.get("REG_COM") , row.get("COD_FISCAL")) == 0)
		{
			int clientId = ImportStore.insert("insert into clients (city, address) values (?, ?)" ,
					row.get("LOCALITATE") , row.get("ADRESA"));
			ImportStore.update("insert into pers_juridice (client_id, company_name, cui, reg_com) values (?, ?, ?, ?)" , clientId , row.get("DENUMIRE") ,
					row.get("COD_FISCAL") , row.get("REG_COM"));
		}
	};

	private static boolean read(String file, String[] columns, RowStore store)
	{
		return storeAll(() -> {
			try (InputStream in = new FileInputStream(file); DBFReader reader = new DBFReader(in , Charset.forName("Cp1250")))
			{
				Map<String, Integer> index = new HashMap<String, Integer>();
				for (int i = 0; i < reader.getFieldCount(); i++)
				{
					index.put(reader.getField(i).getName().toUpperCase() , i);
				}
				for (String column : columns)
				{
					if (!index.containsKey(column))
					{
						throw new IllegalArgumentException(file + ": lipseste coloana " + column);
					}
				}
				for (Object[] record = reader.nextRecord(); record != null; record = reader.nextRecord())
				{
					Map<String, String> row = new HashMap<String, String>();
					for (String column : columns)
					{
						Object value = record[index.get(column)];
						row.put(column , value == null ? "" : (value instanceof Number ? String.valueOf(((Number) value).doubleValue()).replaceAll("\\.0$" , "") : value.toString().trim()));
					}
					store.store(row);
				}
			}
		});
	}

	/** Stores the rows the reader gives in one transaction: false and nothing stored when one fails. */
	private static boolean storeAll(RowReader reader)
	{
		try
		{
			reader.read();
			DatabaseSession.getInstance().commit();
			ro.ixsanix.stocks.StockLogic.getInstance().loadStocks();
			return true;
		}
		catch (Exception e)
		{
			Logger.logException("DbfImporter" , e);
			ImportStore.rollback();
			return false;
		}
	}

	public boolean importItems(String file)
	{
		return read(file , new String[] { "COD" , "DENUMIRE" , "UM" , "PRET" } , row -> {
			int productId = ImportStore.product(Integer.parseInt(row.get("COD")) , row.get("DENUMIRE"));
			ImportStore.update("update products set name = ?, price = ?, id_stock = ? where id = ?" , row.get("DENUMIRE") , Double.parseDouble(row.get("PRET")) ,
					ImportStore.stock(row.get("DENUMIRE") , row.get("UM")) , productId);
		});
	}

	public boolean importStocks(String file)
	{
		return read(file , new String[] { "COD" , "CANTITATE" } , row -> {
			if (ImportStore.update("update stocks set quantity = ? where id = (select id_stock from products where cod = ? and id_stock is not null order by id limit 1)" ,
					Double.parseDouble(row.get("CANTITATE")) , Integer.parseInt(row.get("COD"))) == 0)
			{
				throw new IllegalArgumentException("Articol necunoscut: " + row.get("COD"));
			}
		});
	}

	public static boolean importCompanies(String file)
	{
		return companies(read(file , COMPANY_COLUMNS , COMPANY));
	}

	/** The companies of a text file of lines COD_FISCAL|DENUMIRE|REG_COM|LOCALITATE|ADRESA, stored as those of firme.dbf. */
	public static boolean importCompaniesCsv(String file)
	{
		return companies(storeAll(() -> {
			for (String line : Files.readAllLines(Paths.get(file)))
			{
				if (line.trim().length() == 0)
				{
					continue;
				}
				Vector<String> fields = StringUtils.split(line , '|');
				if (fields.size() != COMPANY_COLUMNS.length)
				{
					throw new IllegalArgumentException(line);
				}
				Map<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < COMPANY_COLUMNS.length; i++)
				{
					row.put(COMPANY_COLUMNS[i] , fields.get(i).trim());
				}
				COMPANY.store(row);
			}
		}));
	}

	public static boolean importBanks(String file)
	{
		return companies(read(file , new String[] { "COD_FISCAL" , "BANCA" , "CONT" } , row -> {
			if (ImportStore.update("update pers_juridice set bank = ?, iban = ? where cui = ?" , row.get("BANCA") , row.get("CONT") , row.get("COD_FISCAL")) == 0)
			{
				throw new IllegalArgumentException("Firma necunoscuta: " + row.get("COD_FISCAL"));
			}
		}));
	}

	/** The clients' lists are read again after a companies' import. */
	private static boolean companies(boolean stored)
	{
		GroupManager.reload();
		return stored;
	}
}
