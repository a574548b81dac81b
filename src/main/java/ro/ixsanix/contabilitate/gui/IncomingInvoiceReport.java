/*
 * The e-Factura inbox (tab of the main window): the invoices received, as the received-invoice
 * service lists them (ReceivedInvoicesConfig: the list URL with the API key; JSON, dates as
 * yyyy-MM-dd). A right press on an invoice downloads it for a NIR import
 * (IncomingInvoiceMouseListener).
 */
package ro.ixsanix.contabilitate.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import com.google.gson.GsonBuilder;

import net.andreinc.aleph.AlephFormatter;
import ro.prinezo.efactura.api.incoming.IncomingInvoice;
import ro.prinezo.utils.noarch.Logger;
import unnamed.BasePanel;
import unnamed.Database;
import unnamed.IncomingInvoiceMouseListener;
import unnamed.IncomingInvoiceTableModel;
import unnamed.Labels;
import unnamed.ObjectTableModel;

public final class IncomingInvoiceReport extends BasePanel
{
	private static final String[] COLUMNS = { Labels.data, "CUI emitent", "Emitent", "Serie si numar", Labels.valoare, "Produse", Labels.status };

	private final ObjectTableModel model = new ObjectTableModel(COLUMNS , null , new IncomingInvoiceTableModel());
	private final JTable table = new JTable(model);
	private final JLabel state = new JLabel();

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		table.addMouseListener(new IncomingInvoiceMouseListener(this));
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton reload = new JButton("Reincarca");
		reload.addActionListener(e -> refresh());
		top.add(reload);
		top.add(state);
		add(top , BorderLayout.NORTH);
		add(new JScrollPane(table) , BorderLayout.CENTER);
		refresh();
	}

	/** Reads the list of the received invoices again; when the service cannot be reached the list is empty and says why. */
	@Override
	public void refresh()
	{
		Database database = Database.getInstance();
		String url = AlephFormatter.str(database.config.getListReceivedAvailableInvoicesURL()).arg("apikey" , database.config.getApiKey()).fmt();
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(20000);
			if (connection.getResponseCode() != 200)
			{
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			try (InputStream in = connection.getInputStream(); Reader reader = new InputStreamReader(in , StandardCharsets.UTF_8))
			{
				IncomingInvoice[] invoices = new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(reader , IncomingInvoice[].class);
				model.setRows(new Vector(Arrays.asList(invoices)));
				state.setText(invoices.length + " facturi primite");
			}
		}
		catch (IOException | RuntimeException e)
		{
			Logger.logException(this , e);
			model.setRows(new Vector());
			state.setText("Serviciul de facturi primite nu raspunde: " + e.getMessage());
		}
	}

	public static ObjectTableModel getModel(IncomingInvoiceReport report)
	{
		return report.model;
	}

	public static JTable getTable(IncomingInvoiceReport report)
	{
		return report.table;
	}
}
