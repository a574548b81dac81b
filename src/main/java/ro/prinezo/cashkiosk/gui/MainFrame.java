/*
 * The window of the cash kiosk and the kiosk program's start (main). It shows the status line, the
 * card and its holder, the balances, the top-ups of the card and the kiosk's messages, and offers
 * Depune (credit the banknote in escrow), Renunta (give it back) and Iesire (log out). Two seconds
 * after the window is built (DelayedMainFrameLauncher) runDelayedStartup starts the kiosk: what
 * is still owed, the background threads and the devices, which read the console.
 */
package ro.prinezo.cashkiosk.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import unnamed.Account;
import unnamed.CardTransaction;
import unnamed.CashKiosk;
import unnamed.ColumnWidths;
import unnamed.DelayedMainFrameLauncher;
import unnamed.MessageKey;
import unnamed.ObjectTableModel;
import unnamed.Settings;
import unnamed.ValueCallback;
import unnamed.VectorTableSource;

public final class MainFrame extends JFrame {
	private static MainFrame instance;

	private final CashKiosk kiosk;
	private final InputStream deviceCommands;
	final JLabel status = new JLabel(" ");
	final JLabel message = new JLabel(" ");
	final JLabel countdown = new JLabel(" ");
	final JLabel card = new JLabel();
	final JLabel holder = new JLabel();
	final JLabel sold = new JLabel();
	final JLabel credit = new JLabel();
	final JLabel impozit = new JLabel();
	final ObjectTableModel transactions;

	public MainFrame(CashKiosk kiosk, InputStream deviceCommands) {
		super("Cash kiosk");
		this.kiosk = kiosk;
		this.deviceCommands = deviceCommands;
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		status.setFont(status.getFont().deriveFont(Font.BOLD, 28f));
		add(status, BorderLayout.NORTH);

		JPanel info = new JPanel(new GridLayout(0, 2));
		info.setBorder(BorderFactory.createTitledBorder(CashKiosk.messageText(MessageKey.INFO_PANEL_BORDER)));
		info.add(new JLabel(CashKiosk.messageText(MessageKey.INFO_PANEL_ID_LABEL)));
		info.add(card);
		info.add(new JLabel(CashKiosk.messageText(MessageKey.INFO_PANEL_NAME_LABEL)));
		info.add(holder);
		JPanel balances = new JPanel(new GridLayout(0, 2));
		balances.setBorder(BorderFactory.createTitledBorder(CashKiosk.messageText(MessageKey.CREDIT_PANEL_BORDER)));
		balances.add(new JLabel(CashKiosk.messageText(MessageKey.CREDIT_PANEL_SOLD_LABEL)));
		balances.add(sold);
		balances.add(new JLabel(CashKiosk.messageText(MessageKey.CREDIT_PANEL_CREDIT_LABEL)));
		balances.add(credit);
		balances.add(new JLabel(CashKiosk.messageText(MessageKey.CREDIT_PANEL_IMPOZIT_LABEL)));
		balances.add(impozit);
		JPanel left = new JPanel(new GridLayout(2, 1));
		left.add(info);
		left.add(balances);

		transactions = new ObjectTableModel(new String[] { CashKiosk.messageText(MessageKey.TRANZACTION_LIST_COLUMN_1),
				CashKiosk.messageText(MessageKey.TRANZACTION_LIST_COLUMN_2), CashKiosk.messageText(MessageKey.TRANZACTION_LIST_COLUMN_3),
				CashKiosk.messageText(MessageKey.TRANZACTION_LIST_COLUMN_4) }, null, new TransactionCells());
		JTabbedPane tabs = new JTabbedPane();
		tabs.addTab(CashKiosk.messageText(MessageKey.RIGHT_TAB_TITLE_INCARCARE), new JScrollPane(new JTable(transactions)));
		JPanel center = new JPanel(new GridLayout(1, 2));
		center.add(left);
		center.add(tabs);
		add(center, BorderLayout.CENTER);

		JButton deposit = new JButton(CashKiosk.messageText(MessageKey.DEPUNE_BTN));
		deposit.addActionListener(e -> {
			if (kiosk.getCurrentAccount() != null) {
				kiosk.feedAccount(kiosk.getCurrentAccount());
			}
		});
		JButton giveBack = new JButton(CashKiosk.messageText(MessageKey.RENUNTA_BTN));
		giveBack.addActionListener(e -> kiosk.cardReader.stopReading());
		JButton logout = new JButton(CashKiosk.messageText(MessageKey.LOGOUT_BTN));
		logout.addActionListener(e -> kiosk.endSession());
		JPanel south = new JPanel(new GridLayout(1, 0));
		south.add(message);
		south.add(countdown);
		south.add(deposit);
		south.add(giveBack);
		south.add(logout);
		add(south, BorderLayout.SOUTH);

		kiosk.addObjectListener(onEdt(value -> status.setText(String.valueOf(value))), CashKiosk.STATUS_EVENT);
		kiosk.addObjectListener(onEdt(value -> message.setText(value == null ? " " : String.valueOf(value))), CashKiosk.MESSAGE_EVENT);
		kiosk.addObjectListener(onEdt(value -> message.setText(String.valueOf(value))), 704);
		kiosk.addObjectListener(onEdt(value -> countdown.setText(value + " s")), 708);
		kiosk.addObjectListener(onEdt(value -> showAccount((Account) value)), 702);
		setSize(1024, 600);
		instance = this;
		new Thread(new DelayedMainFrameLauncher(this)).start();
	}

	private static ValueCallback onEdt(ValueCallback callback) {
		return value -> SwingUtilities.invokeLater(() -> callback.accept(value));
	}

	private void showAccount(Account account) {
		countdown.setText(" ");
		if (account == null) {
			card.setText("");
			holder.setText("");
			sold.setText("");
			credit.setText("");
			impozit.setText("");
			transactions.setRows(new Vector());
			return;
		}
		card.setText(account.cardNumber);
		holder.setText(account.name);
		sold.setText(ColumnWidths.formatAmount(account.getValue("public").doubleValue()));
		credit.setText(ColumnWidths.formatAmount(account.credit));
		impozit.setText(ColumnWidths.formatAmount(account.getValue("impozit").doubleValue()));
		try {
			transactions.setRows(kiosk.getTransactions(account.cardNumber));
		} catch (SQLException e) {
			Logger.logException(this, e);
		}
	}

	/** Starts the kiosk of the window built last. */
	public static void runDelayedStartup() {
		instance.kiosk.start(instance.deviceCommands);
	}

	/** The kiosk program: settings from conf/settings.xml, device commands from the console. */
	public static void main(String[] args) throws Exception {
		Logger.getInstance(Logger.DEBUGVERBOSE, new File(XmlLauncher.workDir, "kiosk.log").getPath());
		Settings settings = Settings.load(XmlLauncher.configDir + File.separator + "settings.xml");
		CashKiosk kiosk = new CashKiosk(settings, new File(XmlLauncher.workDir, "kiosk_pending.json"));
		SwingUtilities.invokeAndWait(() -> new MainFrame(kiosk, System.in).setVisible(true));
	}

	/** Cells of the top-ups: date, description, amount, balance after. */
	private static final class TransactionCells implements VectorTableSource {
		@Override
		public Object getValueAt(int row, int column, Vector data) {
			CardTransaction transaction = (CardTransaction) data.elementAt(row);
			switch (column) {
			case 0:
				return Formatters.DATE_AND_TIME_FORMAT.format(transaction.timestamp);
			case 1:
				return transaction.label;
			case 2:
				return ColumnWidths.formatAmount(transaction.getAmount().doubleValue());
			default:
				return ColumnWidths.formatAmount(transaction.balance.doubleValue());
			}
		}

		@Override
		public boolean isCellEditable(int row, int column) {
			return false;
		}

		@Override
		public void setValueAt(Object value, int row, int column, Vector data) {
		}
	}
}
