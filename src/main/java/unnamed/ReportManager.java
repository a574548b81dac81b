/*
 * Builds and prints the program's reports; it searches products through productSource and the
 * printer routing selections through searchSource (both handed in by the start).
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import ro.ixsanix.print.FilePrinter;
import ro.ixsanix.print.db.PrintersImpl;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

import java.io.File;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class ReportManager
{
	private static ReportManager instance;

	public ComparatorUtil productSource;
	public SearchSource searchSource;

	public static synchronized ReportManager getInstance()
	{
		if (instance == null)
		{
			instance = new ReportManager();
		}
		return instance;
	}

	private ReportManager()
	{
	}

	// ---- printing: the printers (table printers) and the report texts ----

	/** The printer that prints the reports. */
	public static final int REPORT_PRINTER = 1;

	/** The unit of work of the printers' statements (getImpl). */
	public DbConnection transaction = DatabaseSession.getInstance();

	private PrintersImpl impl;

	public synchronized PrintersImpl getImpl()
	{
		if (impl == null)
		{
			impl = new PrintersImpl(transaction);
		}
		return impl;
	}

	/** The key of a pair selection (e.g. section and location) and of a single one; parseKeyPart reads them back. */
	public static String pairKey(int first , int second)
	{
		return first + "_" + second;
	}

	public static String singleKey(int key)
	{
		return pairKey(0 , key);
	}

	public static int parseKeyPart(String key , int part)
	{
		return Integer.parseInt(key.split("_")[part]);
	}

	/** The names of the printers installed on this computer. */
	public static Vector<String> getInstalledPrinters()
	{
		Vector<String> names = new Vector<String>();
		for (PrintService service : PrintServiceLookup.lookupPrintServices(null , null))
		{
			names.add(service.getName());
		}
		return names;
	}

	/** Prints on the reports printer; a failure is logged (and notified by print(text, printerId)). */
	public void print(String text)
	{
		try
		{
			print(text , REPORT_PRINTER);
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
		}
	}

	/**
	 * Prints the text on the printer of this id: on the installed printer of the name it is set to,
	 * or, where no installed printer has that name, through the stand-in FilePrinter (a file in the
	 * folder of the setting printer.folder). A failure is also added to the notifications.
	 */
	public void print(String text , int printerId) throws IOException
	{
		try
		{
			String name = "";
			for (SelectionItem printer : getImpl().loadPrinters())
			{
				if (printer.id == printerId)
				{
					name = printer.value;
				}
			}
			PrintService service = null;
			for (PrintService installed : PrintServiceLookup.lookupPrintServices(null , null))
			{
				if (installed.getName().equals(name))
				{
					service = installed;
				}
			}
			if (service == null)
			{
				String folder = Settings.getInstance().get("printer.folder" , FileUtils.getTempDir() + File.separator + "printer");
				FilePrinter.print(folder , "imprimanta" + printerId + (name.length() > 0 ? "_" + name : "") , text);
				return;
			}
			DocPrintJob job = service.createPrintJob();
			job.print(new SimpleDoc(text.getBytes(StandardCharsets.UTF_8) , DocFlavor.BYTE_ARRAY.AUTOSENSE , null) , new HashPrintRequestAttributeSet());
		}
		catch (SQLException | PrintException | IOException e)
		{
			String type = "printer_" + printerId;
			if (!NotificationStore.getInstance().hasActiveNotification(type))
			{
				NotificationStore.getInstance().addNotification(NotificationLevel.ALERT , "Imprimanta " + printerId + " nu a tiparit: " + e.getMessage() ,
						"ro.ixsanix.restaurant.gui.AdminPanel" , Boolean.TRUE , type);
			}
			throw e instanceof IOException ? (IOException) e : new IOException(e.getMessage() , e);
		}
	}

	/**
	 * The report as text: title, the values shown with it (summaries, by name), the column names
	 * and one line per row, columns padded to their widest text. A row is an array or list of its
	 * cells, a map of them by column name, or (a one-column report) the cell itself; each cell is
	 * printed as report.getCellValue gives its text.
	 */
	public String buildReportText(Vector rows , ReportInterface report)
	{
		int columns = report.getColumnCount();
		String[][] cells = new String[rows.size()][columns];
		int[] widths = new int[columns];
		for (int c = 0; c < columns; c++)
		{
			widths[c] = text(report.getColumnName(c)).length();
			for (int r = 0; r < rows.size(); r++)
			{
				cells[r][c] = text(report.getCellValue(cell(rows.get(r) , c , report) , c));
				widths[c] = Math.max(widths[c] , cells[r][c].length());
			}
		}
		StringBuilder out = new StringBuilder(text(report.getTitle())).append('\n');
		Hashtable summaries = report.getSummaries();
		if (summaries != null)
		{
			Vector<String> keys = new Vector<String>();
			for (Object key : summaries.keySet())
			{
				keys.add(String.valueOf(key));
			}
			Collections.sort(keys);
			for (String key : keys)
			{
				out.append(key).append(": ").append(summaries.get(key)).append('\n');
			}
		}
		out.append('\n');
		StringBuilder footers = new StringBuilder();
		for (int c = 0; c < columns; c++)
		{
			out.append(pad(report.getColumnName(c) , widths[c] , c == columns - 1));
			footers.append(pad(report.getFooter(c) , widths[c] , c == columns - 1));
		}
		out.append('\n');
		for (String[] line : cells)
		{
			for (int c = 0; c < columns; c++)
			{
				out.append(pad(line[c] , widths[c] , c == columns - 1));
			}
			out.append('\n');
		}
		if (footers.toString().trim().length() > 0)
		{
			out.append(footers).append('\n');
		}
		return out.toString();
	}

	/**
	 * What the report is asked to show in a cell: a row given as values (array, list, or map by
	 * column name) gives the column's value as text; a row object is handed whole to the report.
	 */
	private static Object cell(Object row , int column , ReportInterface report)
	{
		Object value;
		if (row instanceof Object[])
		{
			Object[] values = (Object[]) row;
			value = column < values.length ? values[column] : null;
		}
		else if (row instanceof List)
		{
			List values = (List) row;
			value = column < values.size() ? values.get(column) : null;
		}
		else if (row instanceof Map)
		{
			value = ((Map) row).get(report.getColumnName(column));
		}
		else
		{
			return row;
		}
		return value == null ? "" : value.toString();
	}

	private static String text(String value)
	{
		return value == null ? "" : value;
	}

	private static String pad(String value , int width , boolean last)
	{
		StringBuilder cell = new StringBuilder(text(value));
		while (!last && cell.length() < width + 2)
		{
			cell.append(' ');
		}
		return cell.toString();
	}

	/** Shows the report's text in a window from which it can be printed on the reports printer. */
	public void generate(Component parent , ReportInterface report , Vector rows)
	{
		final String text = buildReportText(rows , report);
		Window owner = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
		final JDialog dialog = new JDialog(owner , text(report.getTitle()) , Dialog.ModalityType.APPLICATION_MODAL);
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JTextArea area = new JTextArea(text);
		area.setEditable(false);
		area.setFont(new Font(Font.MONOSPACED , Font.PLAIN , 12));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton print = new JButton("Tipareste");
		print.addActionListener(e -> {
			print(text);
			dialog.dispose();
		});
		JButton close = new JButton(Labels.inapoi);
		close.addActionListener(e -> dialog.dispose());
		buttons.add(print);
		buttons.add(close);
		dialog.getContentPane().add(new JScrollPane(area) , BorderLayout.CENTER);
		dialog.getContentPane().add(buttons , BorderLayout.SOUTH);
		dialog.setSize(700 , 500);
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
	}

	// ---- receipts ----

	/** Makes ready what printing needs: the temp folder the filled templates are written to. */
	public static void setUp()
	{
		FileUtils.buildTempDir();
	}

	/**
	 * Issues a receipt: numbers it (table receipts, one series per title), fills the .odt template
	 * (resource templates/<template>; {numar}, {data}, {primit_de_la}, {act_identitate}, {adresa},
	 * {localitate}, {suma}, {moneda}, {reprezentand}) and writes it to the temp folder; data gets
	 * the number and the file.
	 */
	public static void printReceipt(String thingsWereSold , String date , String receivedFrom , String identity , String address ,
			String city , String currency , String total , String template , ReceiptData data , int clientId , String title)
	{
		DbConnection connection = RestLogic.getInstance().connection;
		try
		{
			synchronized (RestLogic.getInstance())
			{
				try (PreparedStatement statement = connection.prepare("select coalesce(max(number), 0) + 1 from receipts where label = ?"))
				{
					statement.setString(1 , title);
					try (ResultSet rs = statement.executeQuery())
					{
						rs.next();
						data.number = rs.getInt(1);
					}
				}
				Vector<Double> payments = new Vector<Double>();
				payments.add(Double.valueOf(total));
				RestLogic.fillReport(null , title , data.number , receivedFrom , new Timestamp(System.currentTimeMillis()) , null , thingsWereSold , payments);
				connection.commit();
			}
			Hashtable<String , String> values = new Hashtable<String , String>();
			values.put("numar" , String.valueOf(data.number));
			values.put("data" , date);
			values.put("primit_de_la" , StringUtils.nullToEmpty(receivedFrom));
			values.put("act_identitate" , StringUtils.nullToEmpty(identity));
			values.put("adresa" , StringUtils.nullToEmpty(address));
			values.put("localitate" , StringUtils.nullToEmpty(city));
			values.put("suma" , total);
			values.put("moneda" , StringUtils.nullToEmpty(currency));
			values.put("reprezentand" , StringUtils.nullToEmpty(thingsWereSold));
			File file = new File(FileUtils.getTempDir() , title.toLowerCase() + "_" + data.number + "_client_" + clientId + ".odt");
			OdtTemplate.fill("/templates/" + template , values , file);
			data.file = file.getPath();
			Logger.logInfo(ReportManager.class , title + " " + data.number + " -> " + data.file);
		}
		catch (SQLException | IOException e)
		{
			Logger.logException(ReportManager.class , e);
			try
			{
				connection.rollback();
			}
			catch (SQLException ignored)
			{
				Logger.logException(ReportManager.class , ignored);
			}
			Dialogs.showError(ColorUtils.mainFrame , e.getMessage() , Labels.operatieEsuata);
		}
	}
}
