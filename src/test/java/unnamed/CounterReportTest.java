package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.pontaj.gui.CounterReport;

/** The counter report: one company's counters with their total, or every company's. */
public class CounterReportTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	@Test
	public void theCompanyChosenShowsItsCountersAndTotalToateShowsAll() throws Exception
	{
		ClientPersJuridica company = new ClientPersJuridica();
		company.setCompanyName("Contor" + System.nanoTime());
		int id = GroupManager.getClientDao().save(company, null, null);
		int pj = ((ClientPersJuridica) GroupManager.getInstance().getClient(id)).getIdPersJuridica();
		counter(pj, "Intrari", "Abonament", "Piscina", 7);
		counter(pj, "Iesiri", "Abonament", "Piscina", 5);

		CounterReport report = new CounterReport();
		report.doStuff();
		JComboBox combo = CounterReport.getClientComboBox(report);
		for (int i = 1; i < combo.getItemCount(); i++)
		{
			if (((ClientPersJuridica) combo.getItemAt(i)).getId() == id)
			{
				combo.setSelectedIndex(i);
			}
		}
		ObjectTableModel model = CounterReport.getCounterTable(report);
		assertEquals(2, model.getRowCount());
		assertEquals("Iesiri", model.getValueAt(0, 0));
		assertEquals("5", model.getValueAt(0, 3));
		assertEquals("12", CounterReport.getTotalField(report).getText());
		CounterReportTableModel printed = new CounterReportTableModel(report);
		assertEquals("12", printed.getFooter(3));
		assertEquals(company.getCompanyName().toUpperCase(), printed.getSummaries().get("Client").toString().toUpperCase());

		combo.setSelectedIndex(0);
		assertTrue(model.getRowCount() >= 2);
		assertEquals(Labels.toate, printed.getSummaries().get("Client"));
	}

	private static void counter(int company, String label, String category, String detail, int count) throws Exception
	{
		DbConnection connection = GroupManager.getInstance().transaction;
		try (PreparedStatement statement = connection.prepare("insert into client_counters (id_pers_juridica, label, category, detail, count) values (?, ?, ?, ?, ?)"))
		{
			statement.setInt(1, company);
			statement.setString(2, label);
			statement.setString(3, category);
			statement.setString(4, detail);
			statement.setInt(5, count);
			statement.execute();
		}
		connection.commit();
	}
}
