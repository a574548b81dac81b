/*
 * Stand-in for a kitchen display (module kitchendroid): a plain client of the program's kitchen
 * display server that says HELLO with its device id, prints the configuration it gets, then sends
 * each line typed on its standard input (LIST, STATUS <line id> <status>, BYE) and prints the
 * answer. Start: java -cp target/classes kitchendevice.KitchenDisplay <host> <port> <device id>
 */
package kitchendevice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class KitchenDisplay
{
	private KitchenDisplay()
	{
	}

	public static void main(String[] args) throws IOException
	{
		try (Socket socket = new Socket(args[0], Integer.parseInt(args[1]));
				BufferedReader server = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
				BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)))
		{
			String command = "HELLO " + args[2];
			while (command != null)
			{
				out.println(command);
				if (command.trim().equalsIgnoreCase("BYE"))
				{
					return;
				}
				System.out.println(server.readLine());
				command = console.readLine();
			}
		}
	}
}
