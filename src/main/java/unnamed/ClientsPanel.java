/*
 * The clients: a list of persons and companies, narrowed by what is typed in "Cauta" (name, fiscal
 * code, phone or city). As the main window's "Clienti" screen it adds and edits clients, issues a
 * receipt for a client's payment, shows a client's notes and sheet (Fisa client); in the client chooser it picks a client (selected, selectedClient)
 * or asks for a new one (mustAdd).
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.miginfocom.swing.MigLayout;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Validators;

public final class ClientsPanel extends BasePanel
{
	/** The chosen client's id, -1 when none was chosen. */
	public int selected = -1;
	public Client selectedClient;
	/** True when the user asked for a new client instead of choosing one. */
	public boolean mustAdd;

	/** The chooser dialog this list is shown in, null for the main window's screen. */
	JDialog chooser;
	final JTextField search = new JTextField();
	final ObjectTableModel model = new ObjectTableModel(new String[] { "Nume", "Tip", "CUI", "Telefon", "Localitate" },
			ColumnWidths.columnClasses(5), new ClientRowValues());
	final JTable table = new JTable(model);
	private Vector<Client> clients = new Vector<Client>();

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel top = new JPanel(new MigLayout("", "[][grow,fill]"));
		top.add(new JLabel("Cauta"));
		top.add(search);
		search.getDocument().addDocumentListener(new DocumentListener()
		{
			public void insertUpdate(DocumentEvent e)
			{
				showMatching();
			}

			public void removeUpdate(DocumentEvent e)
			{
				showMatching();
			}

			public void changedUpdate(DocumentEvent e)
			{
				showMatching();
			}
		});
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(table), BorderLayout.CENTER);
		table.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				if (e.getClickCount() == 2 && table.rowAtPoint(e.getPoint()) >= 0)
				{
					if (chooser != null)
					{
						choose();
					}
					else
					{
						edit();
					}
				}
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		if (chooser != null)
		{
			buttons.add(button("Alege", this::choose));
			buttons.add(button("Client nou", () -> {
				mustAdd = true;
				chooser.dispose();
			}));
			buttons.add(button(Labels.renunta, () -> chooser.dispose()));
		}
		else
		{
			buttons.add(button("Client nou", this::add));
			buttons.add(button(Labels.modifica, this::edit));
			buttons.add(button("Chitanta", this::receipt));
			buttons.add(button("Fisa client", this::report));
		}
		add(buttons, BorderLayout.SOUTH);
		refresh();
	}

	private static JButton button(String text, Runnable action)
	{
		JButton button = new JButton(text);
		button.addActionListener(e -> action.run());
		return button;
	}

	/** Reads the clients again. */
	@Override
	public void refresh()
	{
		clients = GroupManager.getInstance().getClients();
		showMatching();
	}

	void showMatching()
	{
		Vector<Client> rows = new Vector<Client>();
		for (Client client : clients)
		{
			if (matches(client, search.getText()))
			{
				rows.add(client);
			}
		}
		model.setRows(rows);
	}

	/** Whether the client's name, fiscal code, phones or city hold the text (ignoring case). */
	static boolean matches(Client client, String text)
	{
		String wanted = text.trim().toLowerCase();
		String cui = client instanceof ClientPersJuridica ? ((ClientPersJuridica) client).getCui() : null;
		for (String value : new String[] { client.toString(), cui, client.getTelefoaneShort(" "), client.getCity() })
		{
			if (value != null && value.toLowerCase().contains(wanted))
			{
				return true;
			}
		}
		return false;
	}

	/** The client of the chosen row; a warning and null when no row is chosen. */
	Client current()
	{
		int row = table.getSelectedRow();
		if (row < 0)
		{
			Dialogs.showWarning(this, Labels.alegetiUnClient, Labels.nuPotContinua);
			return null;
		}
		return (Client) model.getRow(table.convertRowIndexToModel(row));
	}

	void choose()
	{
		Client client = current();
		if (client != null)
		{
			selectedClient = client;
			selected = client.getId();
			chooser.dispose();
		}
	}

	private void add()
	{
		new ClientDialogHelper(ColorUtils.mainFrame, GroupManager.getInstance(), null, false, new PersonPanelFactory());
		refresh();
	}

	private void edit()
	{
		Client client = current();
		if (client != null)
		{
			new ClientDialogHelper(ColorUtils.mainFrame, GroupManager.getInstance(), client, client instanceof ClientPersJuridica, new PersonPanelFactory());
			refresh();
		}
	}

	/** Asks for the amount and what it pays, and prints the receipt for the chosen client. */
	private void receipt()
	{
		Client client = current();
		if (client == null)
		{
			return;
		}
		JTextField amount = new JTextField();
		JTextField reason = new JTextField();
		JPanel form = new JPanel(new MigLayout("wrap 2", "[right][grow,fill,250]"));
		form.add(new JLabel(Labels.valoare));
		form.add(amount);
		form.add(new JLabel("Reprezentand"));
		form.add(reason);
		if (JOptionPane.showConfirmDialog(this, form, "Chitanta - " + client, JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION)
		{
			return;
		}
		if (!Validators.correctDouble(amount.getText().trim()) || Double.parseDouble(amount.getText().trim()) <= 0)
		{
			Dialogs.showWarning(this, Labels.valoareIncorecta, Labels.nuPotContinua);
			return;
		}
		new ReceiptPrinter().accept(reason.getText().trim(), Double.parseDouble(amount.getText().trim()), "RON", new Date(), client);
	}
	/** Shows the chosen client's notes and sheet from its first record to now (ClientReportPanel). */
	void report()
	{
		Client client = current();
		if (client != null)
		{
			JPanel content = new JPanel(new BorderLayout());
			content.add(new ClientReportPanel(client), BorderLayout.CENTER);
			JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
			content.add(south, BorderLayout.SOUTH);
			JDialog dialog = Dialogs.showDialog(content, ColorUtils.mainFrame, "Fisa client - " + client, 1.3);
			south.add(button("Inchide", dialog::dispose));
			dialog.setVisible(true);
		}
	}
}
