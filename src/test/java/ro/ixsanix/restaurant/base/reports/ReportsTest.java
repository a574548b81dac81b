/*
 * The custom reports (a conf/reports definition run for the days chosen, its columns as titled)
 * and the receipts report (the receipts of the days, one line each, with count and total, printed
 * through BonReportTableModel); inverted days are refused.
 */
package ro.ixsanix.restaurant.base.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.Agent;
import unnamed.AgentManager;
import unnamed.BonReportTableModel;
import unnamed.DatabaseSession;
import unnamed.DateUtils;
import unnamed.ReportManager;
import unnamed.TestProgram;

public class ReportsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	@Test
	public void aCustomReportShowsItsColumnsForTheDays() throws Exception
	{
		Agent user = new Agent();
		user.name = "Casier " + System.nanoTime();
		user.value = "r" + System.nanoTime();
		AgentManager.getInstance().saveUser(user , new Vector<String>());
		AgentManager.getInstance().logAction(user.id , "Incasat 3.00");
		AgentManager.getInstance().logAction(user.id , "Retur 1.00");

		CustomReportsPanel panel = new CustomReportsPanel();
		panel.doStuff();
		for (int i = 0; i < CustomReportsPanel.getReportCombo(panel).getItemCount(); i++)
		{
			if (CustomReportsPanel.getReportCombo(panel).getItemAt(i).toString().equals("Actiuni pe utilizator"))
			{
				CustomReportsPanel.getReportCombo(panel).setSelectedIndex(i);
			}
		}
		Date today = new Date();
		assertEquals("Data de inceput este dupa data de sfarsit" , panel.runReport(DateUtils.addDays(today , 1) , today));
		assertEquals(null , panel.runReport(today , today));
		assertEquals(Arrays.asList("Utilizator", "Actiuni", "Ultima actiune") , Arrays.asList(CustomReportsPanel.getColumnNames()));
		Map row = null;
		for (Object r : panel.rows)
		{
			if (user.name.equals(((Map) r).get("Utilizator")))
			{
				row = (Map) r;
			}
		}
		assertEquals("2" , row.get("Actiuni"));
		assertEquals(null , panel.runReport(DateUtils.addDays(today , -3) , DateUtils.addDays(today , -2)));
		for (Object r : panel.rows)
		{
			assertTrue(!user.name.equals(((Map) r).get("Utilizator")));
		}

		Map stamped = new LinkedHashMap();
		stamped.put("Utilizator" , new Timestamp(0));
		stamped.put("Actiuni" , "x");
		panel.rows = new Vector(Arrays.asList(stamped));
		File file = File.createTempFile("raport" , ".xls");
		panel.exportToFile(file);
		Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
		assertEquals("x" , sheet.getCell(1 , sheet.getRows() - 1).getContents());
	}

	@Test
	public void theReceiptsOfTheDaysArePrintedWithTheirTotal() throws Exception
	{
		String holder = "Client " + System.nanoTime();
		RestLogic.fillReport(new Vector() , "Chitanta" , 41 , holder , new Timestamp(System.currentTimeMillis()) , "" , "" ,
				new Vector<Double>(Arrays.asList(20.0 , 5.5)));
		DatabaseSession.getInstance().commit();

		BonReport report = new BonReport();
		report.doStuff();
		Date today = new Date();
		assertEquals(null , report.loadReport(today , today));
		String text = ReportManager.getInstance().buildReportText(report.loadRows(report.criteria) , new BonReportTableModel(report));
		assertTrue(text.startsWith("Raport bonuri\n"));
		assertTrue(text.contains("Chitanta 41 | "));
		assertTrue(text.contains(" | " + holder + " | 25.50\n"));
		assertTrue(Integer.parseInt((String) BonReport.getReportData(report).get("Numar bonuri")) >= 1);
	}
}
