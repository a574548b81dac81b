package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.contabilitate.NirEntryFull;

/** The rules the NIR jobs rest on: line values, unit names, sheet rows, the e-Factura address. */
public class NirRulesTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	@Test
	public void aLineWorksOutItsValuesAndKeepsAStatedVatUntilItsRateChanges()
	{
		NirEntryFull line = new NirEntryFull(-1 , -1 , 1 , "Lapte" , "buc" , 3 , 2.5 , 4 , -1 , -1 , 0 , 1 , 9 , 1 , "M" , 2 , "");
		line.compute();
		assertEquals(7.5 , line.getValoareCumparare() , 0);
		assertEquals(0.68 , line.getTvaFurnizorTotal() , 0);
		assertEquals(12 , line.getValoareVanzare() , 0);
		line.setTvaFurnizorTotal(0.7);
		line.setCant(4);
		line.compute();
		assertEquals(0.7 , line.getTvaFurnizorTotal() , 0);
		line.setTva(1 , 19);
		line.compute();
		assertEquals(1.9 , line.getTvaFurnizorTotal() , 0);
		NirEntryFull fromFile = new NirEntryFull(-1 , -1 , 1 , "Lapte" , "buc" , 4.5 , 10 , -1 , -1 , -1 , 0 , 1 , 9 , "A" , "12" , 1 , "");
		assertEquals(10 , fromFile.getCant() , 0);
		assertEquals("A 12" , fromFile.getObservatii());
	}

	@Test
	public void unitsAreFoundByTheirNameAsWrittenOrLoosely()
	{
		int piece = UnitCatalog.getInstance().find("buc").id;
		assertNull(UnitCatalog.getInstance().find("Buc."));
		assertEquals(piece , UnitCatalog.getInstance().findId(" Buc. "));
		assertEquals(-1 , UnitCatalog.getInstance().findId("cutie"));
	}

	@Test
	public void aSheetIsReadRowByRowWithEachCellsType() throws Exception
	{
		List<String> read = new ArrayList<String>();
		ExcelExporter.read(new File("src/test/resources/nir/fisa_vcont.xls") , new DocumentParserHandler()
		{
			public void rowStart()
			{
			}

			public void rowEnd()
			{
				read.add("|");
			}

			public void groupStart(String name)
			{
				read.add(name);
			}

			public void groupEnd(String name)
			{
			}

			public void onValue(int type , int column , String value)
			{
				read.add(column == 0 ? type + ":" + value : value);
			}
		});
		assertEquals("[Foaie1, 1:denumire, um, cantitate, pret, |, 1:Lapte 1l, buc, 8, 4.50, |, 1:Zahar 1kg, kg, 25, 3.90, |]" , read.toString());
	}

	@Test
	public void theReceivedInvoicesServerSettingTakesTheTemplatesHost()
	{
		Settings.getInstance().put("efactura.primite.server" , "http://localhost:1/");
		java.io.File conf = new java.io.File(TestProgram.workDir , "conf/efactura_primite.json");
		try
		{
			java.nio.file.Files.write(conf.toPath() , "{\"downloadReceivedInvoiceURL\": \"https://x.example/api/descarca?fileid=#{fileid}\"}".getBytes());
		}
		catch (java.io.IOException e)
		{
			throw new IllegalStateException(e);
		}
		assertEquals("http://localhost:1/api/descarca?fileid=#{fileid}" , Database.getInstance().config.getDownloadReceivedInvoiceURL());
	}
}
