package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import accesdevices.AccessDevices;
import ro.ixsanix.acces.devicegateway.AccessLogicV1Configs;
import ro.ixsanix.acces.soyal.rules.InReader;
import ro.ixsanix.acces.soyal.rules.OutReader;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.acces.gui.AccesFOPanel;
import ro.ixsanix.restaurant.modules.contracte.StatusContracte;
import ro.ixsanix.utils.Client;

/** The turnstile and the contracts: the jobs through the screens, readers and devices, then their rules. */
public class AccessTest
{
	private static File relayLog;
	private static AccessDevices devices;

	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
		relayLog = new File(TestProgram.workDir, "releu.log");
		AccessLogicV1Configs configs = AccessLogicV1Configs.readFromFile(writeSampleConfig().getPath());
		InReader in = new InReader(configs.getInReaderDevice(), true);
		in.setTipAbonamente(new Vector<String>(List.of("Abonament 10 sedinte", "Abonament nelimitat")));
		devices = new AccessDevices(in, new OutReader(), configs, relayLog, null);
	}

	/** The sample main prints is read back from its file. */
	private static File writeSampleConfig() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try
		{
			AccessLogicV1Configs.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		File file = new File(TestProgram.workDir, "acces.json");
		Files.write(file.toPath(), printed.toByteArray());
		return file;
	}

	@Test
	public void theGatewaySettingsAreReadFromTheirFile() throws Exception
	{
		AccessLogicV1Configs configs = AccessLogicV1Configs.readFromFile(writeSampleConfig().getPath());
		assertEquals("turnichet1.relay_dummy", configs.getRelayDevice());
		assertEquals("[2]", configs.getOpenRelayOutwardsCodes().toString());
		assertEquals(Integer.valueOf(3), configs.getProductIdsForPromotions().get("BEBE"));
		assertEquals(10, configs.getSecondsForUniquePay());
	}

	@Test
	public void aContractIsSavedListedAndChangedFromTheForm() throws Exception
	{
		StatusContracte form = newForm();
		Client client = choose(form, newClient("Contract"), "Abonament nelimitat");
		String card = "C" + System.nanoTime();
		StatusContracte.getCardField(form).setText(card);
		StatusContracte.getPaymentTermCheckBox(form).doClick();
		StatusContracte.getPaymentDaysField(form).setText("15");
		new SaveContractListener(form, form).actionPerformed(null);
		ContractEntry saved = (ContractEntry) ContractAccess.getInstance().findByCard(card).get(0);
		assertEquals(client.getId(), saved.clientId);
		assertEquals(2, saved.status);
		assertTrue(rowOf(form, card).hasPaymentTerm);
		form.editContract(rowOf(form, card));
		StatusContracte.getPaymentDaysField(form).setText("30");
		new SaveContractListener(form, form).actionPerformed(null);
		assertEquals(30, rowOf(form, card).paymentDays);
		assertEquals(1, ContractAccess.getInstance().findByCard(card).size());
		assertNull(StatusContracte.getCurrentContract(form));
	}

	@Test
	public void theFormRefusesABadCardOrDaysAndACardOfAnotherClient() throws Exception
	{
		StatusContracte form = newForm();
		choose(form, newClient("Primul"), "Abonament nelimitat");
		String card = StatusContracte.newCardCode();
		StatusContracte.getCardField(form).setText(card);
		new SaveContractListener(form, form).actionPerformed(null);
		choose(form, newClient("Alt"), "Abonament 10 sedinte");
		StatusContracte.getCardField(form).setText(card);
		List<String> messages = DialogAnswers.run(() -> new SaveContractListener(form, form).actionPerformed(null), "ok");
		StatusContracte.getCardField(form).setText(" ");
		messages.addAll(DialogAnswers.run(() -> new SaveContractListener(form, form).actionPerformed(null), "ok"));
		StatusContracte.getCardField(form).setText("D" + System.nanoTime());
		StatusContracte.getPaymentTermCheckBox(form).doClick();
		StatusContracte.getPaymentDaysField(form).setText("x");
		messages.addAll(DialogAnswers.run(() -> new SaveContractListener(form, form).actionPerformed(null), "ok"));
		assertEquals("[Acest card este deja folosit de un alt client, Card incorect, Numarul de zile pentru plata trebuie sa fie un numar]",
				messages.toString());
		assertEquals(1, ContractAccess.getInstance().findByCard(card).size());
	}

	@Test
	public void theTurnstileLetsAContractInUntilItsSessionsRunOutAndRecordsTheExit() throws Exception
	{
		String card = contract(newClient("Sedinte"), "Abonament 10 sedinte");
		for (int i = 0; i < 10; i++)
		{
			assertTrue(devices.command("in " + card));
		}
		Subscription used = SubscriptionManager.getInstance().findByCard(card).get(0);
		assertEquals(4, used.status);
		assertEquals(10, used.sessionsUsed);
		assertFalse(devices.command("in " + card));
		assertTrue(devices.command("out " + card));
		assertEquals(11, count("select count(*) from acces_clienti where client_id = ?", used.clientId));
		assertTrue(Files.readString(relayLog.toPath()).contains("turnichet1.relay_dummy deschide 2 card " + card));
		assertTrue(lastEvent().contains("Nici un ab valid pt"));
	}

	@Test
	public void anUnknownCardOrATypeNotAcceptedIsRefusedAndAUserPassesAsTimeKeeping() throws Exception
	{
		String unknown = "U" + System.nanoTime();
		assertFalse(devices.command("in " + unknown));
		assertTrue(lastEvent().endsWith("Card necunoscut " + unknown));
		String card = contract(newClient("Tip"), "Abonament nelimitat");
		InReader reader = new InReader("Piscina", false);
		reader.setTipAbonamente(new Vector<String>(List.of("Abonament 10 sedinte")));
		assertFalse(reader.getResponse(AccessDevices.frame(card)));
		assertTrue(lastEvent().contains("Nici un ab valid pt"));
		Agent agent = new Agent();
		agent.name = "Paznic " + System.nanoTime();
		agent.value = "p" + System.nanoTime();
		agent.cardCode = "A" + System.nanoTime();
		agent.id = AgentManager.getInstance().saveUser(agent, new Vector<String>());
		assertTrue(devices.command("in " + agent.cardCode));
		assertTrue(devices.command("out " + agent.cardCode));
		assertEquals(2, count("select count(*) from pontaj_entries where agent_id = ?", agent.id));
	}

	@Test
	public void theAccessModuleGivesItsScreenWithTheNamedLocations() throws Exception
	{
		String name = "Intrare " + System.nanoTime();
		RestLogic.getInstance().addPlanRoom(name);
		Settings.getInstance().put("modules", "acces");
		try
		{
			TestProgram.launcher.loadModules(new String[] { "-acceslocations", name + ",Nicaieri" }, "ro.ixsanix.restaurant.modules.", "", new Hashtable<String, Object>());
		}
		finally
		{
			Settings.getInstance().put("modules", "");
		}
		assertTrue(RestLogic.getInstance().tabRepository.stream().anyMatch(p -> p.value.equals("Acces")));
		assertTrue(AccesFOPanel.locations.stream().anyMatch(l -> l != null && l.name.equals(name)));
		AccesFOPanel panel = new AccesFOPanel();
		panel.doStuff();
		String card = contract(newClient("Front"), "Abonament nelimitat");
		AccesFOPanel.getCardField(panel).setText(card);
		assertTrue(panel.readCard());
		assertTrue(AccesFOPanel.getResultLabel(panel).getText().startsWith("ACCES PERMIS"));
	}

	@Test
	public void aFrameGivesItsCardOnlyWhenWholeAndChecked()
	{
		short[] frame = AccessDevices.frame("7_3");
		assertEquals("7_3", SharedHelpers.getCardNumberOnline(frame));
		frame[frame.length - 1]++;
		assertNull(SharedHelpers.getCardNumberOnline(frame));
		assertNull(SharedHelpers.getCardNumberOnline(new short[] { 0x7E, 5, 49 }));
	}

	@Test
	public void anEntryWithinTheCheckInWindowUsesNoSession() throws Exception
	{
		String card = contract(newClient("Fereastra"), "Abonament 10 sedinte");
		try
		{
			// the first entry (no earlier one: the window would start at midnight) begins a session
			assertTrue(devices.command("in " + card));
			Settings.getInstance().put("abonamenteCheckInSeconds", "3600");
			assertTrue(devices.command("in " + card));
		}
		finally
		{
			Settings.getInstance().put("abonamenteCheckInSeconds", "0");
		}
		assertEquals(1, SubscriptionManager.getInstance().findByCard(card).get(0).sessionsUsed);
		assertTrue(lastEvent().endsWith("(valabil 9 sedinte ramase)"));
	}

	private static StatusContracte newForm()
	{
		StatusContracte form = new StatusContracte();
		form.doStuff();
		return form;
	}

	private static int newClient(String name) throws Exception
	{
		return GroupManager.getClientDao().createClient(name + System.nanoTime(), "Ion", "", 0, "", 0, 0, 0, "", "", "", "", "", "", "", "", null, null, null, "");
	}

	/** Reloads the form's lists and chooses the client and the type. */
	private static Client choose(StatusContracte form, int clientId, String type)
	{
		StatusContracte.reloadContracts(form);
		Client client = GroupManager.getInstance().getClient(clientId);
		StatusContracte.getClientCombo(form).setSelectedItem(client);
		for (int i = 0; i < StatusContracte.getTypeCombo(form).getItemCount(); i++)
		{
			if (StatusContracte.getTypeCombo(form).getItemAt(i).toString().equals(type))
			{
				StatusContracte.getTypeCombo(form).setSelectedIndex(i);
			}
		}
		return client;
	}

	/** A contract of this type stored through the form; gives its card. */
	private static String contract(int clientId, String type)
	{
		StatusContracte form = newForm();
		choose(form, clientId, type);
		String card = StatusContracte.newCardCode();
		StatusContracte.getCardField(form).setText(card);
		new SaveContractListener(form, form).actionPerformed(null);
		return card;
	}

	private static ContractEntry rowOf(StatusContracte form, String card)
	{
		for (Object row : StatusContracte.getTableModel(form).data)
		{
			if (card.equals(((ContractEntry) row).cardCode))
			{
				return (ContractEntry) row;
			}
		}
		return null;
	}

	private static String lastEvent() throws Exception
	{
		Vector<Message> messages = Publisher.getInstance().read("ACCESS_CONTROL_CHANNEL");
		String text = messages.lastElement().text;
		return java.net.URLDecoder.decode(text.substring(text.indexOf("t=") + 2).split("&")[0], StandardCharsets.UTF_8);
	}

	private static int count(String sql, int id) throws Exception
	{
		DbConnection connection = DatabaseSession.getInstance();
		try (PreparedStatement statement = connection.prepare(sql))
		{
			statement.setInt(1, id);
			try (ResultSet rs = statement.executeQuery())
			{
				rs.next();
				int count = rs.getInt(1);
				connection.commit();
				return count;
			}
		}
	}
}
