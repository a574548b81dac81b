/*
 * The kitchen display server (module kitchendroid): the displays (devices registered by id with a
 * configuration name) connect to its TCP port and speak one command a line, each answered on one
 * line. A device's configuration is conf/kitchendroid/<name>.xml, read by KitchenDroidConfigParser
 * when the device is added (without it: every line, NEW->DELIVERED).
 *   HELLO <id>                 CONFIG <configuration as JSON>
 *   LIST                       LINES <the lines the display shows, as JSON>
 *   STATUS <line id> <STATUS>  OK, when the display writes that status and the configuration's
 *                              state machine allows it from the line's status
 *   BYE                        ends the connection
 * Anything else, or a refusal, is answered ERROR <reason>. The lines are today's order lines sent
 * to the kitchen, as RestLogic (the productie interface) gives them. Of what the start gives
 * besides the port, the notification address and the server name only name the server in the
 * log; the password is not used.
 */
package ro.ixsanix.productie;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.SAXParserFactory;

import com.google.gson.Gson;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.android.kitchendroid.KitchenDroidConfiguration;
import ro.prinezo.android.kitchendroid.KitchenDroidStatus;
import ro.prinezo.utils.noarch.Logger;
import unnamed.KitchenDroidConfigParser;
import unnamed.SocketAcceptor;

public final class NewProductieLogic
{
	/** An order line as a kitchen display gets it (status: a KitchenDroidStatus name). */
	public static final class Line
	{
		public int id;
		public int orderId;
		public String table;
		public String room;
		public String section;
		public String product;
		public double quantity;
		public String mode;
		public String status;
		public String added;
	}

	private static NewProductieLogic instance;
	private static final Map<String, KitchenDroidConfiguration> configurations = new ConcurrentHashMap<String, KitchenDroidConfiguration>();

	private final Map<String, String> devices = new ConcurrentHashMap<String, String>();
	private final Gson gson = new Gson();
	private volatile RestLogic productie;

	/** The server, started on the port the first time; later calls give the same server. */
	public static synchronized NewProductieLogic getFirstInstance(String notifyUrl, String password, String serverName, int port)
	{
		if (instance == null)
		{
			try
			{
				instance = new NewProductieLogic(new ServerSocket(port));
			}
			catch (IOException e)
			{
				throw new IllegalStateException("kitchen display server on port " + port + " not started", e);
			}
			Logger.logInfo(NewProductieLogic.class.getName(), serverName + " (" + notifyUrl + ") listens on port " + port);
		}
		return instance;
	}

	public static synchronized NewProductieLogic getInstance()
	{
		return instance;
	}

	public static void putConfiguration(String name, KitchenDroidConfiguration configuration)
	{
		configurations.put(name, configuration);
	}

	private NewProductieLogic(ServerSocket server)
	{
		SocketAcceptor.start(this, server, "KitchenDroid", this::serve);
	}

	public void setProductieInterface(RestLogic productie)
	{
		this.productie = productie;
	}

	/** Registers the device under its configuration's name and reads conf/kitchendroid/<name>.xml when there is one. */
	public void addDevice(String id, String name)
	{
		devices.put(id, name);
		File file = new File(new File(XmlLauncher.configDir, "kitchendroid"), name + ".xml");
		if (!file.isFile())
		{
			return;
		}
		try
		{
			SAXParserFactory.newInstance().newSAXParser().parse(file, new KitchenDroidConfigParser(this, name));
		}
		catch (Exception e)
		{
			Logger.logError(this, "kitchen display configuration " + file + " not read", e);
		}
	}

	private void serve(Socket socket)
	{
		try (Socket open = socket;
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true))
		{
			String deviceId = null;
			String command;
			while ((command = in.readLine()) != null)
			{
				String[] words = command.trim().split("\\s+");
				String verb = words[0].toUpperCase();
				if (verb.equals("BYE"))
				{
					return;
				}
				if (verb.equals("HELLO") && words.length == 2)
				{
					deviceId = devices.containsKey(words[1]) ? words[1] : null;
					out.println(deviceId == null ? "ERROR dispozitiv necunoscut: " + words[1] : "CONFIG " + gson.toJson(configuration(deviceId)));
				}
				else if (deviceId == null)
				{
					out.println("ERROR trimiteti intai HELLO <id>");
				}
				else if (verb.equals("LIST"))
				{
					out.println("LINES " + gson.toJson(lines(configuration(deviceId))));
				}
				else if (verb.equals("STATUS") && words.length == 3)
				{
					out.println(changeStatus(configuration(deviceId), words[1], words[2]));
				}
				else
				{
					out.println("ERROR comanda necunoscuta: " + command);
				}
			}
		}
		catch (IOException e)
		{
			Logger.logException(this, e);
		}
	}

	private KitchenDroidConfiguration configuration(String deviceId)
	{
		String name = devices.get(deviceId);
		KitchenDroidConfiguration configuration = configurations.get(name);
		if (configuration == null)
		{
			configuration = new KitchenDroidConfiguration();
			configuration.setConfigName(name);
		}
		return configuration;
	}

	private Vector<Line> lines(KitchenDroidConfiguration configuration)
	{
		Vector<Line> shown = new Vector<Line>();
		for (Line line : productie.getDroidLines())
		{
			KitchenDroidStatus status = KitchenDroidStatus.fromDb(line.status);
			if (status != null && configuration.reads(status) && configuration.showsSectie(line.section) && configuration.showsLocatie(line.table, line.room))
			{
				line.status = status.name();
				shown.add(line);
			}
		}
		return shown;
	}

	private String changeStatus(KitchenDroidConfiguration configuration, String lineText, String statusText)
	{
		KitchenDroidStatus to;
		int lineId;
		try
		{
			to = KitchenDroidStatus.valueOf(statusText.toUpperCase());
			lineId = Integer.parseInt(lineText);
		}
		catch (IllegalArgumentException e)
		{
			return "ERROR linie sau status necunoscut: " + lineText + " " + statusText;
		}
		String current = productie.getDroidLineStatus(lineId);
		KitchenDroidStatus from = KitchenDroidStatus.fromDb(current);
		if (from == null)
		{
			return "ERROR linie necunoscuta: " + lineId;
		}
		if (!configuration.allows(from, to))
		{
			return "ERROR trecerea " + from + "->" + to + " nu este permisa";
		}
		return productie.setDroidLineStatus(lineId, current, to.dbValue) ? "OK" : "ERROR linia s-a schimbat intre timp";
	}
}
