/*
 * Stand-in for a waiter's PDA (module pda5): a plain client of the program's PDA server that logs
 * in with the user's code, prints the answer, then sends each line typed on its standard input
 * (TABLES, PRODUCTS, ORDER <table>, ADD <table> <product> <quantity>, SEND <table>, BYE) and
 * prints the answer. Start: java -cp target/classes pdadevice.PdaClient <host> <port> <user code>
 */
package pdadevice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class PdaClient
{
	private PdaClient()
	{
	}

	public static void main(String[] args) throws IOException
	{
		try (Socket socket = new Socket(args[0], Integer.parseInt(args[1]));
				BufferedReader server = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
				BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)))
		{
			String command = "LOGIN " + args[2];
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
