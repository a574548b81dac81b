/*
 * Stand-in for the SAP (RPSS) side the erpsapbyrpss module talks to: a small HTTP server that
 * serves (GET) the import batch of its batch file (ErpSapByRpssBatch JSON) and records each order
 * total it is sent (POST, a JSON object), one line a total, in its record file, answering
 * {"ok": true} ({"ok": false} and 400 for a body that is not a JSON object).
 * Start: java -cp ... saprpss.SapRpssServer <port> <batch file> <record file>
 */
package saprpss;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class SapRpssServer
{
	private SapRpssServer()
	{
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), args[1], args[2]);
	}

	/** Starts serving the batch file and recording into the record file; the server runs until stop is called on it. */
	public static HttpServer start(int port, String batchFile, String recordFile) throws IOException
	{
		Path batch = Paths.get(batchFile);
		Path record = Paths.get(recordFile);
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> answer(exchange, batch, record));
		server.start();
		return server;
	}

	private static synchronized void answer(HttpExchange exchange, Path batch, Path record) throws IOException
	{
		byte[] body;
		int status = 200;
		if ("POST".equalsIgnoreCase(exchange.getRequestMethod()))
		{
			String total = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			try
			{
				String line = JsonParser.parseString(total).getAsJsonObject().toString() + "\n";
				Files.write(record, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				body = "{\"ok\": true}".getBytes(StandardCharsets.UTF_8);
			}
			catch (RuntimeException e)
			{
				status = 400;
				body = "{\"ok\": false}".getBytes(StandardCharsets.UTF_8);
			}
		}
		else
		{
			body = Files.readAllBytes(batch);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
