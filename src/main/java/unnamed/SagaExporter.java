/*
 * The Saga DBF export: a folder temp/saga_<date and time> with ARTICOLE.DBF (the products that
 * have an internal code: code, name, unit, VAT rate, sale price, barcode) and PARTENERI.DBF (the
 * companies: tax code, name, trade register number, address). Products without a code are left
 * out and their names given back in the vector. Returns the folder, or null when writing fails.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFWriter;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class SagaExporter
{
	private static SagaExporter instance;

	public static synchronized SagaExporter getInstance()
	{
		if (instance == null)
		{
			instance = new SagaExporter();
		}
		return instance;
	}

	private SagaExporter()
	{
	}

	public String export(JPanel panel, Vector<String> skipped)
	{
		File dir = new File(FileUtils.getTempDir() , "saga_" + Formatters.currentDateAndTimeForFileSystem.format(new Date()));
		dir.mkdirs();
		try
		{
			DbConnection db = DatabaseSession.getInstance();
			DBFWriter articles = new DBFWriter(new File(dir , "ARTICOLE.DBF") , Charset.forName("Cp1250"));
			articles.setFields(new DBFField[] { new DBFField("COD" , DBFDataType.CHARACTER , 16) , new DBFField("DENUMIRE" , DBFDataType.CHARACTER , 60) ,
					new DBFField("UM" , DBFDataType.CHARACTER , 5) , new DBFField("TVA" , DBFDataType.NUMERIC , 5 , 2) ,
					new DBFField("PRET_VANZ" , DBFDataType.NUMERIC , 14 , 2) , new DBFField("COD_BARE" , DBFDataType.CHARACTER , 20) });
			try (PreparedStatement st = db.prepare("select p.cod, p.name, u.name, t.rate, p.price, p.barcode from products p left join stocks s on s.id = p.id_stock "
					+ "left join units u on u.id = s.id_unit left join categories c on c.id = p.id_categorie left join taxes t on t.id = c.id_tax order by p.cod, p.id");
					ResultSet rs = st.executeQuery())
			{
				while (rs.next())
				{
					if (rs.getInt(1) <= 0)
					{
						skipped.add(rs.getString(2));
						continue;
					}
					articles.addRecord(new Object[] { String.valueOf(rs.getInt(1)) , rs.getString(2) , rs.getString(3) == null ? "buc" : rs.getString(3) ,
							rs.getBigDecimal(4) == null ? null : rs.getBigDecimal(4).doubleValue() , rs.getBigDecimal(5).doubleValue() , rs.getString(6) });
				}
			}
			articles.close();
			DBFWriter partners = new DBFWriter(new File(dir , "PARTENERI.DBF") , Charset.forName("Cp1250"));
			partners.setFields(new DBFField[] { new DBFField("COD_FISCAL" , DBFDataType.CHARACTER , 20) , new DBFField("DENUMIRE" , DBFDataType.CHARACTER , 60) ,
					new DBFField("REG_COM" , DBFDataType.CHARACTER , 20) , new DBFField("ADRESA" , DBFDataType.CHARACTER , 100) });
			try (PreparedStatement st = db.prepare("select j.cui, j.company_name, j.reg_com, c.address from pers_juridice j join clients c on c.id = j.client_id order by j.company_name");
					ResultSet rs = st.executeQuery())
			{
				while (rs.next())
				{
					partners.addRecord(new Object[] { rs.getString(1) , rs.getString(2) , rs.getString(3) , rs.getString(4) });
				}
			}
			partners.close();
			db.commit();
			for (String name : skipped)
			{
				Logger.logWarning(this , "Produs fara cod intern, neexportat: " + name);
			}
			return dir.getAbsolutePath();
		}
		catch (Exception e)
		{
			Logger.logException(this , e);
			return null;
		}
	}
}
