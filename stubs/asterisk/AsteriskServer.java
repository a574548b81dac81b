/*
 * Stand-in for the telephone exchange's event socket (Asterisk manager interface, module
 * asterisksimpleeventreader): a TCP line server that greets each connection with
 * "Asterisk Call Manager/5.0", answers a Login action with "Response: Success", and sends to every
 * connection the commands typed on its standard input: "call <number>" sends a Newchannel event
 * of that caller, any other line is sent as it is. Start: java -cp target/classes
 * asterisk.AsteriskServer <port>
 */
package asterisk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AsteriskServer
{
	public final List<PrintWriter> clients = new CopyOnWriteArrayList<PrintWriter>();
	final ServerSocket server;

	public AsteriskServer(int port) throws IOException
	{
		server = new ServerSocket(port);
		Thread accept = new Thread(this::accept , "AsteriskServer");
		accept.setDaemon(true);
		accept.start();
	}

	private void accept()
	{
		while (!server.isClosed())
		{
			try
			{
				Socket socket = server.accept();
				PrintWriter out = new PrintWriter(socket.getOutputStream() , true , StandardCharsets.UTF_8);
				out.print("Asterisk Call Manager/5.0\r\n");
				out.flush();
				clients.add(out);
				Thread reader = new Thread(() -> read(socket , out));
				reader.setDaemon(true);
				reader.start();
			}
			catch (IOException e)
			{
				return;
			}
		}
	}

	/** Answers the actions of one connection (a block of lines ended by an empty line). */
	private void read(Socket socket , PrintWriter out)
	{
		try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream() , StandardCharsets.UTF_8)))
		{
			boolean login = false;
			for (String line = in.readLine(); line != null; line = in.readLine())
			{
				if (line.equalsIgnoreCase("Action: Login"))
				{
					login = true;
				}
				else if (line.isEmpty() && login)
				{
					login = false;
					System.out.println("login");
					send(out , "Response: Success\r\nMessage: Authentication accepted\r\n\r\n");
				}
			}
		}
		catch (IOException e)
		{
			// the connection ended
		}
		clients.remove(out);
	}

	private static void send(PrintWriter out , String text)
	{
		synchronized (out)
		{
			out.print(text);
			out.flush();
		}
	}

	/** A command of the console: "call <number>", or a line sent as it is. */
	public void command(String line)
	{
		String text = line.startsWith("call ") ? "Event: Newchannel\r\nChannel: SIP/in-0001\r\nChannelState: 4\r\nCallerIDNum: " + line.substring(5).trim()
				+ "\r\n\r\n" : line + "\r\n";
		for (PrintWriter out : clients)
		{
			send(out , text);
		}
	}

	public static void main(String[] args) throws IOException
	{
		AsteriskServer server = new AsteriskServer(Integer.parseInt(args[0]));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in , StandardCharsets.UTF_8));
		for (String line = console.readLine(); line != null; line = console.readLine())
		{
			server.command(line);
		}
	}
}
