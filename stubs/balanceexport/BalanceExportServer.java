/*
 * Stand-in for the endpoint the client balances are exported to (module exportclientsold,
 * -exporturl): a small HTTP server that appends each request it gets (method and decoded address,
 * one a line) to its record file and answers with its answer text, the success key by default
 * (SUCCES). Start: java -cp "target/classes:target/dependency/*" balanceexport.BalanceExportServer
 * <port> <record file> [answer]
 */
package balanceexport;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class BalanceExportServer
{
	private BalanceExportServer()
	{
	}

	public static HttpServer start(int port, Path record, String answer) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> {
			String line = exchange.getRequestMethod() + " " + URLDecoder.decode(exchange.getRequestURI().getRawPath() + "?"
					+ exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8) + "\n";
			synchronized (BalanceExportServer.class)
			{
				Files.write(record, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), Paths.get(args[1]), args.length > 2 ? args[2] : "SUCCES");
		System.out.println("balance export endpoint on port " + args[0] + ", requests recorded in " + args[1]);
	}
}
