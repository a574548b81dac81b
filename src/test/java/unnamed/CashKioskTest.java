package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import ro.prinezo.cashkiosk.gui.MainFrame;

/** The cash kiosk: card log-in, banknote top-up, start-up and what it keeps, its threads. */
public class CashKioskTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	private static String newCard(double balance, double credit) throws Exception
	{
		String card = "K" + System.nanoTime();
		DatabaseSession db = DatabaseSession.getInstance();
		try (PreparedStatement insert = db.connection.prepareStatement(
				"insert into kiosk_accounts (card_number, name, cas_id) values (?, ?, 'C1') returning id");
				PreparedStatement value = db.connection.prepareStatement(
						"insert into kiosk_account_values (account_id, value_type, amount) values (?, ?, ?)"))
		{
			insert.setString(1, card);
			insert.setString(2, "Titular " + card);
			ResultSet rs = insert.executeQuery();
			rs.next();
			value.setInt(1, rs.getInt(1));
			value.setString(2, "public");
			value.setDouble(3, balance);
			value.executeUpdate();
			value.setString(2, "credit");
			value.setDouble(3, credit);
			value.executeUpdate();
		}
		db.commit();
		return card;
	}

	private static double balance(String card) throws Exception
	{
		DatabaseSession db = DatabaseSession.getInstance();
		try (PreparedStatement select = db.connection.prepareStatement("select v.amount from kiosk_account_values v"
				+ " join kiosk_accounts a on a.id = v.account_id where a.card_number = ? and v.value_type = 'public'"))
		{
			select.setString(1, card);
			ResultSet rs = select.executeQuery();
			rs.next();
			return rs.getDouble(1);
		}
		finally
		{
			db.commit();
		}
	}

	private static File pendingFile() throws Exception
	{
		File pending = File.createTempFile("kiosk", ".json");
		pending.delete();
		return pending;
	}

	private static CashKiosk kiosk(List<Object> events, int... ids) throws Exception
	{
		CashKiosk kiosk = new CashKiosk(Settings.getInstance(), pendingFile());
		for (int id : ids)
		{
			kiosk.addObjectListener(value -> events.add(id + ":" + (value instanceof Account ? ((Account) value).cardNumber
					: value instanceof Banknote ? ((Banknote) value).value : value)), id);
		}
		return kiosk;
	}

	@Test
	public void aCardLogsInWithItsBalancesAndAnUnknownOrBusyCardIsRefused() throws Exception
	{
		String card = newCard(20, 5);
		List<Object> events = new Vector<Object>();
		CashKiosk kiosk = kiosk(events, 702, 704, CashKiosk.STATUS_EVENT);
		kiosk.cardReader.command("card nosuchcard");
		assertNull(kiosk.getCurrentAccount());
		kiosk.cardReader.command("card " + card);
		Account account = kiosk.getCurrentAccount();
		assertEquals("Titular " + card, account.name);
		assertEquals(20.0, account.getValue("public"), 0.001);
		assertEquals(0.0, account.getValue("impozit"), 0.001);
		assertEquals(25.0, account.credit, 0.001);
		kiosk.transactionInProgress.set(true);
		kiosk.cardReader.command("card nosuchcard");
		assertSame(account, kiosk.getCurrentAccount());
		assertEquals(List.of("705:" + CashKiosk.messageText(MessageKey.cardNegasit), "702:" + card,
				"705:" + CashKiosk.messageText(MessageKey.introduBancnota), "704:" + CashKiosk.messageText(MessageKey.tranzactieInLucru)), events);
	}

	@Test
	public void aBanknoteIsCreditedOnDepositAndOnlyWhileACardIsLoggedIn() throws Exception
	{
		String card = newCard(20, 0);
		List<Object> events = new Vector<Object>();
		CashKiosk kiosk = kiosk(events, 702, 703, 709);
		kiosk.cardReader.command("bill 50");
		assertEquals(List.of("709:null"), events);
		kiosk.cardReader.command("card " + card);
		kiosk.cardReader.command("bill 50");
		kiosk.feedAccount(kiosk.getCurrentAccount());
		assertEquals(70.0, kiosk.getCurrentAccount().getValue("public"), 0.001);
		assertEquals(70.0, balance(card), 0.001);
		kiosk.cardReader.command("bill 10");
		kiosk.cardReader.command("return");
		kiosk.feedAccount(kiosk.getCurrentAccount());
		assertEquals(70.0, balance(card), 0.001);
		CashKiosk.autoFeed = true;
		kiosk.cardReader.command("bill 5");
		CashKiosk.autoFeed = false;
		assertEquals(75.0, balance(card), 0.001);
		assertEquals(List.of("709:null", "702:" + card, "703:50.0", "702:" + card, "703:10.0", "709:10.0", "703:5.0", "702:" + card), events);
		Vector<CardTransaction> topUps = kiosk.getTransactions(card);
		assertEquals(5.0, topUps.get(0).getAmount(), 0.001);
		assertEquals(75.0, topUps.get(0).balance, 0.001);
		assertEquals(50.0, topUps.get(1).getAmount(), 0.001);
	}

	@Test
	public void theWindowStartsTheKioskAndTheDevicesTwoSecondsLater() throws Exception
	{
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		String card = newCard(12, 0);
		CashKiosk kiosk = kiosk(new Vector<Object>());
		MainFrame[] frame = new MainFrame[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> frame[0] = new MainFrame(kiosk,
				new ByteArrayInputStream(("card " + card + "\nbill 20\n").getBytes(StandardCharsets.UTF_8))));
		assertNull(kiosk.getCurrentAccount());
		for (int i = 0; i < 100 && kiosk.currentBanknote == null; i++)
		{
			Thread.sleep(100);
		}
		kiosk.feedAccount(kiosk.getCurrentAccount());
		assertEquals(32.0, balance(card), 0.001);
		javax.swing.SwingUtilities.invokeAndWait(() -> {
		});
		assertTrue(shows(frame[0], "Titular " + card));
		assertTrue(shows(frame[0], "32.00"));
		assertTrue(shows(frame[0], "20.00"));
		frame[0].dispose();
	}

	@Test
	public void aBanknoteThatCouldNotBeCreditedIsKeptInTheFileAndCreditedAfterARestart() throws Exception
	{
		File file = pendingFile();
		Account account = new Account();
		account.cardNumber = "K" + System.nanoTime();
		account.name = "Titular";
		CashKiosk kiosk = new CashKiosk(Settings.getInstance(), file);
		kiosk.feedBanknote(10, account);
		kiosk.feedBanknote(5, account);
		assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("\"cardCode\":\"" + account.cardNumber));

		DatabaseSession db = DatabaseSession.getInstance();
		String card = newCard(1, 0);
		try (PreparedStatement rename = db.connection.prepareStatement("update kiosk_accounts set card_number = ? where card_number = ?"))
		{
			rename.setString(1, account.cardNumber);
			rename.setString(2, card);
			rename.executeUpdate();
		}
		db.commit();
		CashKiosk restarted = new CashKiosk(Settings.getInstance(), file);
		restarted.pendingBanknotes.load();
		Account restored = restarted.pendingBanknotes.keys().get(0);
		assertEquals("Titular", restored.name);
		assertEquals(List.of(10.0, 5.0), restarted.pendingBanknotes.get(restored));
		Thread feeder = new BillFeedThread(restarted);
		feeder.setDaemon(true);
		feeder.start();
		for (int i = 0; i < 50 && restarted.pendingBanknotes.size() > 0; i++)
		{
			Thread.sleep(100);
		}
		assertEquals(0, restarted.pendingBanknotes.size());
		assertEquals(16.0, balance(account.cardNumber), 0.001);
		restarted.pendingBanknotes.load();
		assertEquals(0, restarted.pendingBanknotes.size());
	}

	@Test
	public void aSessionCountsDownAndEndsAfterItsTimeout() throws Exception
	{
		String card = newCard(3, 0);
		List<Object> events = new Vector<Object>();
		CashKiosk kiosk = kiosk(events, 702, 708);
		kiosk.sessionTimeout = 3;
		Thread timeout = new SessionTimeoutThread(kiosk);
		timeout.setDaemon(true);
		timeout.start();
		kiosk.cardReader.command("card " + card);
		for (int i = 0; i < 50 && kiosk.getCurrentAccount() != null; i++)
		{
			Thread.sleep(100);
		}
		assertNull(kiosk.getCurrentAccount());
		assertEquals("702:" + card, events.get(0));
		assertTrue(events.toString(), events.contains("708:1"));
		assertEquals("702:null", events.get(events.size() - 1));
	}

	@Test
	public void aRefreshShowsBalancesChangedElsewhere() throws Exception
	{
		String card = newCard(8, 0);
		List<Object> events = new Vector<Object>();
		CashKiosk kiosk = kiosk(events, 702);
		kiosk.refresh();
		assertTrue(events.isEmpty());
		kiosk.cardReader.command("card " + card);
		kiosk.tryFeedBanknote(2, kiosk.findAccount(card, "public"));
		kiosk.refresh();
		assertEquals(10.0, kiosk.getCurrentAccount().getValue("public"), 0.001);
		assertEquals(List.of("702:" + card, "702:" + card), events);
	}

	private static boolean shows(Container container, String text)
	{
		for (Component child : container.getComponents())
		{
			if (child instanceof JLabel && text.equals(((JLabel) child).getText())
					|| child instanceof JTable && ((JTable) child).getRowCount() > 0 && text.equals(((JTable) child).getValueAt(0, 2))
					|| child instanceof Container && shows((Container) child, text))
			{
				return true;
			}
		}
		return false;
	}
}
