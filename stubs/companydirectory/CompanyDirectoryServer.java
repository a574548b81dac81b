/*
 * Stand-in for the company-registry web service: a small HTTP server that answers
 * GET ...?cui=<fiscal code>&data=<yyyy-MM-dd> with the company's address parts, a JSON array of
 * {"fieldType": ..., "value": ...}, read from its own data file (a JSON object: fiscal code ->
 * that array); an unknown code gets []. Start: java -cp target/classes companydirectory.CompanyDirectoryServer
 * <port> <data file>
 */
package companydirectory;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class CompanyDirectoryServer
{
	private CompanyDirectoryServer()
	{
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), args[1]);
	}

	/** Starts answering on the port from the data file; the server runs until stop is called on it. */
	public static HttpServer start(int port, String dataFile) throws IOException
	{
		JsonObject companies = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> answer(exchange, companies));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, JsonObject companies) throws IOException
	{
		String cui = "";
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&"))
		{
			if (pair.startsWith("cui="))
			{
				cui = URLDecoder.decode(pair.substring(4), "UTF-8");
			}
		}
		JsonElement found = companies.get(cui);
		byte[] body = (found != null ? found : new JsonArray()).toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
