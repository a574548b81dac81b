/*
 * The payment receipt printed from the .odt template (payer named with identity card or fiscal
 * code, numbered in its series) and the client payment broadcast as object event 98.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.clienti.BiCi;
import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.FileUtils;

public class ReceiptTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	private static Client stored(Client client, BiCi card) throws Exception
	{
		return GroupManager.getInstance().getClient(GroupManager.getClientDao().save(client, card, null));
	}

	private static String printedFor(Client client) throws Exception
	{
		java.io.FilenameFilter ofClient = (dir, name) -> name.endsWith("_client_" + client.getId() + ".odt");
		File[] old = new File(FileUtils.getTempDir()).listFiles(ofClient);
		for (File file : old != null ? old : new File[0])
		{
			file.delete();
		}
		new ReceiptPrinter().accept("Consultatie", 100, "RON", new Date(), client);
		File[] files = new File(FileUtils.getTempDir()).listFiles(ofClient);
		assertEquals(1, files.length);
		try (ZipFile odt = new ZipFile(files[0]))
		{
			return new String(odt.getInputStream(odt.getEntry("content.xml")).readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void aPersonsReceiptNamesTheIdentityCard() throws Exception
	{
		ClientPersFizica person = new ClientPersFizica();
		person.setLastname("Chit" + System.nanoTime());
		person.setFirstname("Dan");
		String text = printedFor(stored(person, new BiCi(0, "AB", "111", "Sectia 2", "1800101123456")));
		assertTrue(text, text.contains("Am primit de la Dan " + person.getLastname()));
		assertTrue(text, text.contains("Bi/Ci: AB 111 emis de Sectia 2"));
		assertTrue(text, text.contains("suma de 100.00 RON"));
	}

	@Test
	public void aCompanysReceiptNamesTheFiscalCode() throws Exception
	{
		ClientPersJuridica company = new ClientPersJuridica();
		company.setCompanyName("Chit & Co " + System.nanoTime());
		company.setCui("RO445566");
		String text = printedFor(stored(company, null));
		assertTrue(text, text.contains("Chit &amp; Co"));
		assertTrue(text, text.contains("<text:p>RO445566</text:p>"));
	}

	@Test
	public void receiptsOfOneSeriesAreNumberedInTurn()
	{
		ReceiptData first = new ReceiptData();
		ReceiptData second = new ReceiptData();
		String series = "Serie" + System.nanoTime();
		ReportManager.printReceipt("x", "01-01-2026", "A", "", "", "", "RON", "1.00", "template_chitanta_openoffice.odt", first, 0, series);
		ReportManager.printReceipt("x", "01-01-2026", "A", "", "", "", "RON", "2.00", "template_chitanta_openoffice.odt", second, 0, series);
		assertEquals(1, first.number);
		assertEquals(2, second.number);
		assertTrue(new File(second.file).isFile());
	}

	@Test
	public void aClientPaymentIsBroadcastWithTheClientsId() throws Exception
	{
		ClientPersFizica person = new ClientPersFizica();
		person.setLastname("Plata" + System.nanoTime());
		Client client = stored(person, null);
		final Map[] received = new Map[1];
		ValueCallback listener = value -> received[0] = (Map) value;
		ListenerRegistry.getInstance().addObjectListener(listener, 98);
		new ClientPaymentNotifier().accept("Numerar", 50, "Avans", new Date(), client);
		ListenerRegistry.getInstance().removeObjectListener(listener);
		assertEquals(client.getId(), received[0].get("id_client_key"));
		assertEquals("50.00", received[0].get("suma"));
		assertEquals(client.toString(), received[0].get("client"));
	}
}
