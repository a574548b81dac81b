/*
 * The cash kiosk, a program of its own (MainFrame starts it): a card holder logs in with the card
 * and tops the card's account up with banknotes. The kiosk holds the session (the account logged
 * in and its last activity), hears the devices (KioskDevices) through CardReadHandler and
 * KioskEventHandler, credits the banknotes to its own accounts (kiosk_accounts with their
 * balances by type and their top-ups) and keeps what it could not credit in PendingBanknotes,
 * which BillFeedThread retries. The screen follows it through object listeners: 702 the account
 * shown (null: none), 703 a banknote taken, 704 a message, 705 the status text, 706 a timed
 * message (null when it ends), 708 the seconds left of the session, 709 a banknote given back.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kioskdevices.KioskDevices;
import ro.prinezo.utils.noarch.Logger;

public final class CashKiosk {
	public static final int STATUS_EVENT = 705;
	public static final int MESSAGE_EVENT = 706;

	/** Whether a banknote is credited as soon as it is taken, or only when the holder presses Depune. */
	static boolean autoFeed = false;

	private static final Properties texts = new Properties();

	final AtomicReference<Account> sessionUser = new AtomicReference<Account>();
	final AtomicBoolean transactionInProgress = new AtomicBoolean(false);
	final DatabaseSession db;
	public final KioskDevices cardReader;
	final PendingBanknotes pendingBanknotes;
	/** Seconds without activity after which a session ends. */
	volatile int sessionTimeout;
	volatile Banknote currentBanknote;
	volatile String currentStatus;

	private volatile long lastActivityTime;
	private final Hashtable<Integer, Vector<ValueCallback>> listeners = new Hashtable<Integer, Vector<ValueCallback>>();
	private final AtomicReference<String> timedMessage = new AtomicReference<String>();
	private final Timer messageTimer = new Timer("kiosk messages", true);

	static {
		try (InputStream in = CashKiosk.class.getResourceAsStream("/ro/prinezo/cashkiosk/messages.properties")) {
			texts.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Settings: kiosk.sessionTimeout (seconds, 60), kiosk.autoFeed (false). */
	public CashKiosk(Settings settings, File pendingFile) {
		sessionTimeout = settings.getInt("kiosk.sessionTimeout", 60);
		autoFeed = settings.getBoolean("kiosk.autoFeed", false);
		db = DatabaseSession.getInstance();
		cardReader = new KioskDevices(new CardReadHandler(this), new KioskEventHandler(this));
		pendingBanknotes = new PendingBanknotes(pendingFile);
	}

	/** Takes up what is still owed, starts the background work and the devices. */
	public final void start(InputStream deviceCommands) {
		try {
			pendingBanknotes.load();
		} catch (IOException e) {
			Logger.logException(this, e);
		}
		startDaemon(new BillFeedThread(this));
		startDaemon(new PeriodicRefreshThread(this));
		startDaemon(new SessionTimeoutThread(this));
		cardReader.start(deviceCommands);
		showStatus(messageText(MessageKey.codCard));
	}

	private static void startDaemon(Thread thread) {
		thread.setDaemon(true);
		thread.start();
	}

	public static String messageText(MessageKey key) {
		return texts.getProperty(key.name(), key.name());
	}

	public static String message(MessageKey key, String... values) {
		return MessageFormat.format(messageText(key), (Object[]) values);
	}

	/** Every value type gets a balance (0 when the card has none); credit is the balance plus the credit allowed. */
	static void prepareAccount(Account account) {
		for (String type : AccountValueTypes.ALL) {
			if (account.getValue(type) == null) {
				account.setValue(type, 0.0d);
			}
		}
		account.credit = BelgacomPOS.round(account.getValue("public").doubleValue() + account.getValue("credit").doubleValue());
	}

	/** The account of the card with its balance of the type, null when the card has none. */
	final synchronized Account findAccount(String cardNumber, String type) throws SQLException {
		try (PreparedStatement select = db.connection.prepareStatement("select a.name, a.cas_id, a.client_id, a.group_id, v.amount"
				+ " from kiosk_accounts a join kiosk_account_values v on v.account_id = a.id where a.card_number = ? and v.value_type = ?")) {
			select.setString(1, cardNumber);
			select.setString(2, type);
			ResultSet rs = select.executeQuery();
			if (!rs.next()) {
				return null;
			}
			Account account = new Account();
			account.name = rs.getString(1);
			account.casId = rs.getString(2);
			account.userId = (Integer) rs.getObject(3);
			account.groupId = (Integer) rs.getObject(4);
			account.cardNumber = cardNumber;
			account.setValue(type, rs.getDouble(5));
			return account;
		}
	}

	/** Credits the amount to the account's public balance and records the top-up; false when it could not. */
	final synchronized boolean tryFeedBanknote(double amount, Account account) {
		try (PreparedStatement update = db.connection.prepareStatement("update kiosk_account_values set amount = amount + ?"
				+ " where value_type = ? and account_id = (select id from kiosk_accounts where card_number = ?) returning account_id, amount");
				PreparedStatement insert = db.connection.prepareStatement("insert into kiosk_transactions (account_id, label, amount, balance, type)"
						+ " values (?, ?, ?, ?, ?)")) {
			update.setDouble(1, amount);
			update.setString(2, "public");
			update.setString(3, account.cardNumber);
			ResultSet rs = update.executeQuery();
			if (!rs.next()) {
				db.rollback();
				return false;
			}
			double balance = rs.getDouble(2);
			insert.setInt(1, rs.getInt(1));
			insert.setString(2, "Alimentare numerar");
			insert.setDouble(3, amount);
			insert.setDouble(4, balance);
			insert.setString(5, "incarcare");
			insert.executeUpdate();
			db.commit();
			account.setValue("public", balance);
			prepareAccount(account);
			return true;
		} catch (SQLException e) {
			Logger.logException(this, e);
			try {
				db.rollback();
			} catch (SQLException e1) {
				Logger.logException(this, e1);
			}
			return false;
		}
	}

	/** The card's top-ups, the newest first. */
	public final synchronized Vector<CardTransaction> getTransactions(String cardNumber) throws SQLException {
		Vector<CardTransaction> result = new Vector<CardTransaction>();
		try (PreparedStatement select = db.connection.prepareStatement("select t.id, t.added, t.label, t.amount, t.balance, t.type"
				+ " from kiosk_transactions t join kiosk_accounts a on a.id = t.account_id where a.card_number = ?")) {
			select.setString(1, cardNumber);
			ResultSet rs = select.executeQuery();
			while (rs.next()) {
				CardTransaction transaction = new CardTransaction();
				transaction.id = Integer.valueOf(rs.getInt(1));
				transaction.timestamp = rs.getTimestamp(2);
				transaction.label = rs.getString(3);
				transaction.amount = Double.valueOf(rs.getDouble(4));
				transaction.balance = Double.valueOf(rs.getDouble(5));
				transaction.type = rs.getString(6);
				result.add(transaction);
			}
		} finally {
			db.commit();
		}
		Collections.sort(result, new TransactionDateComparator());
		return result;
	}

	/** Has the validator stack the banknote in escrow, which credits it to the account. */
	public final void feedAccount(Account account) {
		setLastActivityTime(System.currentTimeMillis());
		transactionInProgress.set(true);
		try {
			cardReader.stack(account);
		} finally {
			transactionInProgress.set(false);
		}
	}

	/** A stacked banknote: credited now, or kept to be credited by BillFeedThread. */
	final void feedBanknote(double amount, Account account) {
		if (tryFeedBanknote(amount, account)) {
			showStatus(message(MessageKey.contAlimentatText, ColumnWidths.formatAmount(amount),
					ColumnWidths.formatAmount(account.getValue("public").doubleValue())));
			notifyObjectListeners(702, account);
			return;
		}
		Logger.logWarning(this, "Alimentarea cardului " + account.cardNumber + " cu " + amount + " se reia");
		try {
			pendingBanknotes.add(account, amount);
		} catch (IOException e) {
			Logger.logException(this, e);
		}
	}

	/** Reads the balances of the account logged in again. */
	final void refresh() {
		Account account = getCurrentAccount();
		if (account == null) {
			return;
		}
		try {
			Account found = findAccount(account.cardNumber, "public");
			if (found != null) {
				account.setValue("public", found.getValue("public").doubleValue());
			}
			for (String type : AccountValueTypes.ALL) {
				if ((found = findAccount(account.cardNumber, type)) != null) {
					account.setValue(type, found.getValue(type).doubleValue());
				}
			}
			db.commit();
		} catch (SQLException e) {
			Logger.logException(this, e);
			try {
				db.rollback();
			} catch (SQLException e1) {
				Logger.logException(this, e1);
			}
		}
		prepareAccount(account);
		notifyObjectListeners(702, account);
	}

	/** Logs the holder out; a banknote still in escrow goes back. */
	public final void endSession() {
		setCurrentAccount(null);
		setAcceptingBanknotes(false);
		cardReader.stopReading();
		showStatus(messageText(MessageKey.codCard));
		notifyObjectListeners(702, null);
	}

	public final Account getCurrentAccount() {
		return sessionUser.get();
	}

	final void setCurrentAccount(Account account) {
		sessionUser.set(account);
	}

	final long getLastActivityTime() {
		return lastActivityTime;
	}

	public final void setLastActivityTime(long time) {
		lastActivityTime = time;
	}

	final void setAcceptingBanknotes(boolean accepting) {
		cardReader.setAccepting(accepting);
	}

	public final void showStatus(String text) {
		notifyObjectListeners(STATUS_EVENT, text);
	}

	/** Shows the message for the given time. */
	final void showMessage(final String text, long millis) {
		timedMessage.set(text);
		notifyObjectListeners(MESSAGE_EVENT, text);
		messageTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (timedMessage.compareAndSet(text, null)) {
					notifyObjectListeners(MESSAGE_EVENT, null);
				}
			}
		}, millis);
	}

	public final void addObjectListener(ValueCallback listener, int event) {
		Vector<ValueCallback> callbacks = listeners.get(Integer.valueOf(event));
		if (callbacks == null) {
			listeners.put(Integer.valueOf(event), callbacks = new Vector<ValueCallback>());
		}
		callbacks.add(listener);
	}

	final void notifyObjectListeners(int event, Object value) {
		Vector<ValueCallback> callbacks = listeners.get(Integer.valueOf(event));
		if (callbacks != null) {
			for (ValueCallback callback : new Vector<ValueCallback>(callbacks)) {
				callback.accept(value);
			}
		}
	}
}
