/*
 * The front office of the turnstile ("Acces"): the card of a client or user is typed (or read by a
 * keyboard reader) at one of the module's locations and let in or refused as the entry reader
 * (InReader) decides, for the subscription types chosen in the list; the last entry let in and
 * the access events (ACCESS_CONTROL_CHANNEL) are shown. With -hardwarereader true the turnstile's
 * readers and relay, set in conf/acces.json (AccessLogicV1Configs), are started once: their cards
 * go to an InReader and an OutReader.
 */
package ro.ixsanix.restaurant.modules.acces.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import accesdevices.AccessDevices;
import ro.ixsanix.acces.AccessAlertInterface;
import ro.ixsanix.acces.devicegateway.AccessLogicV1Configs;
import ro.ixsanix.acces.soyal.rules.InReader;
import ro.ixsanix.acces.soyal.rules.OutReader;
import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

import unnamed.BasePanel;
import unnamed.ContractAccess;
import unnamed.ContractType;
import unnamed.Message;
import unnamed.ModuleEntry;
import unnamed.Publisher;

public final class AccesFOPanel extends BasePanel implements AccessAlertInterface
{
	public static boolean hardwareReaderEnabled;
	public static Collection<ModuleEntry> locations = new Vector<ModuleEntry>();
	private static AccessDevices devices;

	private final JComboBox locationCombo = new JComboBox();
	private final JList typeList = new JList();
	private final JCheckBox consumeCheckBox = new JCheckBox("Scade sedinte", true);
	private final JTextField cardField = new JTextField(14);
	private final JLabel resultLabel = new JLabel(" ");
	private final JLabel lastEntryLabel = new JLabel(" ");
	private final DefaultTableModel eventsModel = new DefaultTableModel(new String[] { "Stare", "Eveniment" }, 0);
	private final Vector<String> acceptedTypes = new Vector<String>();

	public static JTextField getCardField(AccesFOPanel panel)
	{
		return panel.cardField;
	}

	public static JLabel getResultLabel(AccesFOPanel panel)
	{
		return panel.resultLabel;
	}

	/** The card at the chosen location: let in or refused; empties the card field. */
	public boolean readCard()
	{
		String card = cardField.getText().trim();
		cardField.setText("");
		ModuleEntry location = (ModuleEntry) locationCombo.getSelectedItem();
		InReader reader = new InReader(location == null ? "Acces" : location.name, consumeCheckBox.isSelected());
		reader.setTipAbonamente(new Vector<String>(acceptedTypes));
		reader.setAlertInterface(this);
		boolean granted = reader.getResponse(card, new Date());
		resultLabel.setText((granted ? "ACCES PERMIS" : "ACCES REFUZAT") + " - card " + card);
		resultLabel.setForeground(granted ? new Color(0, 128, 0) : Color.RED);
		refreshEvents();
		cardField.requestFocus();
		return granted;
	}

	@Override
	public void logEntry(Object person, String readerName, Date when)
	{
		String text = "Intrare: " + person + " - " + readerName + " - " + Formatters.DATE_AND_TIME_FORMAT.format(when);
		SwingUtilities.invokeLater(() -> lastEntryLabel.setText(text));
	}

	/** The access events still valid, newest first: status and text. */
	public void refreshEvents()
	{
		eventsModel.setRowCount(0);
		for (Message message : Publisher.getInstance().read("ACCESS_CONTROL_CHANNEL"))
		{
			String status = "";
			String text = message.text;
			for (String pair : message.text.split("&"))
			{
				String[] parts = pair.split("=", 2);
				if (parts.length == 2 && parts[0].equals("s"))
				{
					status = "4".equals(decode(parts[1])) ? "Refuzat" : "Permis";
				}
				else if (parts.length == 2 && parts[0].equals("t"))
				{
					text = decode(parts[1]);
				}
			}
			eventsModel.insertRow(0, new Object[] { status, text });
		}
	}

	private static String decode(String value)
	{
		try
		{
			return URLDecoder.decode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return value;
		}
	}

	private void chooseTypes()
	{
		acceptedTypes.clear();
		for (Object type : typeList.getSelectedValuesList())
		{
			acceptedTypes.add(((ContractType) type).name);
		}
	}

	/** Starts the turnstile's readers and relay (once) as conf/acces.json sets them. */
	private void startDevices()
	{
		String file = XmlLauncher.configDir + File.separator + "acces.json";
		try
		{
			AccessLogicV1Configs configs = AccessLogicV1Configs.readFromFile(file);
			InReader in = new InReader(configs.getInReaderDevice(), configs.isScadeValoareContInwards());
			in.setTipAbonamente(acceptedTypes);
			in.setAlertInterface(this);
			devices = new AccessDevices(in, new OutReader(), configs, new File(FileUtils.getTempDir(), "releu.log"), this::refreshEvents);
			devices.start(System.in);
			Logger.logInfo(this, "turnichet pornit: " + configs.getInReaderDevice() + ", " + configs.getOutReaderDevice());
		}
		catch (FileNotFoundException e)
		{
			Logger.logWarning(this, "fara cititoare: lipseste " + file);
			resultLabel.setText("Cititoarele nu sunt pornite: lipseste " + file);
		}
	}

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		for (ModuleEntry location : locations)
		{
			if (location != null)
			{
				locationCombo.addItem(location);
			}
		}
		typeList.setListData(ContractAccess.getInstance().getTypes());
		typeList.setSelectionInterval(0, typeList.getModel().getSize() - 1);
		chooseTypes();
		typeList.addListSelectionListener(e -> chooseTypes());
		typeList.setVisibleRowCount(4);
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Locatie"));
		top.add(locationCombo);
		top.add(new JLabel("Abonamente acceptate"));
		top.add(new JScrollPane(typeList));
		top.add(consumeCheckBox);
		top.add(new JLabel("Card"));
		cardField.addActionListener(e -> readCard());
		top.add(cardField);
		JButton read = new JButton("Acces");
		read.addActionListener(e -> readCard());
		top.add(read);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(new JTable(eventsModel)), BorderLayout.CENTER);
		JPanel bottom = new JPanel(new BorderLayout());
		resultLabel.setFont(resultLabel.getFont().deriveFont(Font.BOLD, 24f));
		bottom.add(resultLabel, BorderLayout.NORTH);
		bottom.add(lastEntryLabel, BorderLayout.SOUTH);
		add(bottom, BorderLayout.SOUTH);
		refreshEvents();
		if (hardwareReaderEnabled && devices == null)
		{
			startDevices();
		}
	}

	@Override
	public void refresh()
	{
		refreshEvents();
	}
}
