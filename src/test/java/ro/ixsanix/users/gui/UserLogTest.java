/*
 * The user-action log report: the actions logged in the days chosen, of one user and one type of
 * operation; inverted days are refused; the rows go to an Excel file and can be deleted.
 */
package ro.ixsanix.users.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Agent;
import unnamed.AgentManager;
import unnamed.CriteriaKeys;
import unnamed.DateUtils;
import unnamed.Labels;
import unnamed.TestProgram;

public class UserLogTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	@Test
	public void theLogOfAUserAndAnOperationIsShownExportedAndDeleted() throws Exception
	{
		Agent user = new Agent();
		user.name = "Ospatar " + System.nanoTime();
		user.value = "c" + System.nanoTime();
		AgentManager.getInstance().saveUser(user , new Vector<String>());
		AgentManager.getInstance().logAction(user.id , "Incasat 12.50");
		AgentManager.getInstance().logAction(user.id , "Sters nota 7");

		UserLogReport report = new UserLogReport();
		report.doStuff();
		report.criteria.clear();
		Date today = new Date();
		assertEquals("Data de inceput este dupa data de sfarsit" , report.loadReport(DateUtils.addDays(today , 1) , today));
		selectAgent(report , user);
		assertEquals(null , report.loadReport(today , today));
		assertEquals(2 , AgentManager.getInstance().getUserLog(report.criteria).size());

		report.criteria.put(CriteriaKeys.TIP_OPERATIE , "Incasat ");
		Vector rows = AgentManager.getInstance().getUserLog(report.criteria);
		assertEquals(1 , rows.size());
		assertEquals(Arrays.asList(user.name , "Incasat 12.50") , Arrays.asList(((String[]) rows.get(0))[0] , ((String[]) rows.get(0))[2]));

		File file = File.createTempFile("jurnal" , ".xls");
		report.exportToFile(file);
		assertTrue(Files.size(file.toPath()) > 0);
		jxl.Sheet sheet = jxl.Workbook.getWorkbook(file).getSheet(0);
		assertEquals(Labels.actiuniUtilizatori , sheet.getName());
		assertTrue(sheet.findCell("Sters nota 7") != null);

		assertEquals(2 , AgentManager.getInstance().deleteUserLog(withoutType(report)));
		assertEquals(0 , AgentManager.getInstance().getUserLog(withoutType(report)).size());
	}

	private static Hashtable withoutType(UserLogReport report)
	{
		Hashtable criteria = new Hashtable(report.criteria);
		criteria.remove(CriteriaKeys.TIP_OPERATIE);
		return criteria;
	}

	/** Chooses the user in the report's operator filter. */
	private static void selectAgent(UserLogReport report , Agent user)
	{
		for (int i = 0; i < report.waiters.getItemCount(); i++)
		{
			if (report.waiters.getItemAt(i) instanceof Agent && ((Agent) report.waiters.getItemAt(i)).id == user.id)
			{
				report.waiters.setSelectedIndex(i);
			}
		}
	}
}
