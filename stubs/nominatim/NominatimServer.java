/*
 * Stand-in for OpenStreetMap Nominatim's search: a small HTTP server that answers
 * GET /search?q=<address>&format=jsonv2[&limit=n] with a JSON array of the places of its own data
 * file (a JSON array of places: place_id, licence, osm_type, osm_id, lat, lon, category, type,
 * place_rank, display_name) whose display_name holds every word of three letters or more of the
 * address (ignoring case), at most limit (10) of them. Start: java -cp ... nominatim.NominatimServer
 * <port> <data file>
 */
package nominatim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

public final class NominatimServer
{
	private NominatimServer()
	{
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), args[1]);
	}

	/** Starts answering on the port from the data file; the server runs until stop is called on it. */
	public static HttpServer start(int port, String dataFile) throws IOException
	{
		JsonArray places = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonArray();
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/search", exchange -> answer(exchange, places));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, JsonArray places) throws IOException
	{
		String q = "";
		int limit = 10;
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&"))
		{
			if (pair.startsWith("q="))
			{
				q = URLDecoder.decode(pair.substring(2), "UTF-8");
			}
			else if (pair.startsWith("limit="))
			{
				limit = Integer.parseInt(pair.substring(6));
			}
		}
		JsonArray found = new JsonArray();
		for (JsonElement place : places)
		{
			if (found.size() < limit && matches(place.getAsJsonObject().get("display_name").getAsString().toLowerCase(), q.toLowerCase()))
			{
				found.add(place);
			}
		}
		byte[] body = found.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	private static boolean matches(String name, String address)
	{
		boolean any = false;
		for (String word : address.split("[^\\p{L}]+"))
		{
			if (word.length() >= 3)
			{
				if (!name.contains(word))
				{
					return false;
				}
				any = true;
			}
		}
		return any;
	}
}
