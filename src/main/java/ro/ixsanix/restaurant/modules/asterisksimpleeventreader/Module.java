/*
 * The module asterisksimpleeventreader: reads the events of the telephone exchange's event socket
 * (Asterisk manager interface: "Key: Value" lines, an empty line ends an event) at -asteriskhost
 * (localhost) port -asteriskport (5038), logging in with -asteriskuser / -asterisksecret when the
 * exchange greets; the caller's number of a new incoming channel (Event: Newchannel,
 * CallerIDNum) becomes the caller id of the deliveries page.
 */
package ro.ixsanix.restaurant.modules.asterisksimpleeventreader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;
import ro.prinezo.utils.noarch.Logger;
import unnamed.ColumnWidths;
import unnamed.EventSocketReader;
import unnamed.RuntimeModule;
import unnamed.ValueCallback;

public class Module implements RuntimeModule , ValueCallback
{
	private Socket socket;
	private InputStream inputStream;
	private OutputStream outputStream;
	private String user = "";
	private String secret = "";
	private final Hashtable<String, String> event = new Hashtable<String, String>();

	@Override
	public Collection getDependencies()
	{
		return null;
	}

	@Override
	public void start(String[] args , Hashtable shared)
	{
		user = ColumnWidths.getArgument("-asteriskuser" , args , "");
		secret = ColumnWidths.getArgument("-asterisksecret" , args , "");
		Vector listeners = new Vector();
		listeners.add(this);
		new EventSocketReader(this , listeners , ColumnWidths.getArgument("-asteriskhost" , args , "localhost") , Integer.parseInt(ColumnWidths
				.getArgument("-asteriskport" , args , "5038"))).start();
	}

	/** One line of the event socket. */
	@Override
	public synchronized void accept(Object value)
	{
		String line = ((String) value).trim();
		if (line.startsWith("Asterisk Call Manager"))
		{
			if (user.length() > 0)
			{
				send("Action: Login\r\nUsername: " + user + "\r\nSecret: " + secret + "\r\n\r\n");
			}
			return;
		}
		int colon = line.indexOf(':');
		if (colon > 0)
		{
			event.put(line.substring(0 , colon).trim() , line.substring(colon + 1).trim());
			return;
		}
		if (line.length() == 0)
		{
			String number = event.get("CallerIDNum");
			if ("Newchannel".equals(event.get("Event")) && number != null && number.length() > 0 && !number.startsWith("<"))
			{
				Logger.logInfo(this , "apel de la " + number);
				LivrariMainPanel.incomingCall(number);
			}
			event.clear();
		}
	}

	private void send(String text)
	{
		try
		{
			outputStream.write(text.getBytes(StandardCharsets.UTF_8));
			outputStream.flush();
		}
		catch (IOException | RuntimeException e)
		{
			Logger.logException(this , e);
		}
	}

	public static Socket getSocket(Module module)
	{
		return module.socket;
	}

	public static void setSocket(Module module , Socket socket)
	{
		module.socket = socket;
	}

	public static InputStream getInputStream(Module module)
	{
		return module.inputStream;
	}

	public static void setInputStream(Module module , InputStream stream)
	{
		module.inputStream = stream;
	}

	public static void setOutputStream(Module module , OutputStream stream)
	{
		module.outputStream = stream;
	}
}
