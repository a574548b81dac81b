/*
 * Stand-in for the e-Factura received-invoice service: a small HTTP server over a folder of
 * invoice files (<file id>.json: {"serieNumar", "cuiEmitent", "emitent", "dataEmitere"
 * yyyy-MM-dd, "linii": [{"codBare", "denumire", "um", "cantitate", "pret", "cotaTva"}]}).
 * GET /api/primite?apikey=<key> lists them (fileUUID, createdAt, cuiEmitent, emitent, serieNumar,
 * value with VAT, itemsCount, processed); GET /api/descarca?apikey=<key>&fileid=<id>&how=<how>
 * answers a file and, for how=api, marks it processed (an empty <id>.procesata file next to it).
 * A request without the key (the third argument; any key when not given) gets 403, an unknown
 * file 404. Start: java -cp "target/classes:target/dependency/*" efacturaprimite.ReceivedInvoicesServer
 * <port> <folder> [key]
 */
package efacturaprimite;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class ReceivedInvoicesServer
{
	private ReceivedInvoicesServer()
	{
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]) , new File(args[1]) , args.length > 2 ? args[2] : null);
	}

	/** Starts answering on the port from the folder; the server runs until stop is called on it. */
	public static HttpServer start(int port , File folder , String key) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(port) , 0);
		server.createContext("/api/primite" , exchange -> list(exchange , folder , key));
		server.createContext("/api/descarca" , exchange -> download(exchange , folder , key));
		server.start();
		return server;
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException
	{
		Map<String, String> values = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&"))
		{
			int equals = pair.indexOf('=');
			if (equals > 0)
			{
				values.put(pair.substring(0 , equals) , URLDecoder.decode(pair.substring(equals + 1) , "UTF-8"));
			}
		}
		return values;
	}

	private static boolean allowed(Map<String, String> query , String key)
	{
		String given = query.get("apikey");
		return given != null && given.length() > 0 && (key == null || key.equals(given));
	}

	private static void list(HttpExchange exchange , File folder , String key) throws IOException
	{
		if (!allowed(query(exchange) , key))
		{
			send(exchange , 403 , "{}");
			return;
		}
		JsonArray invoices = new JsonArray();
		File[] files = folder.listFiles((dir , name) -> name.endsWith(".json"));
		Arrays.sort(files);
		for (File file : files)
		{
			JsonObject invoice = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()) , StandardCharsets.UTF_8)).getAsJsonObject();
			String id = file.getName().substring(0 , file.getName().length() - 5);
			double value = 0;
			JsonArray lines = invoice.getAsJsonArray("linii");
			for (JsonElement line : lines)
			{
				JsonObject item = line.getAsJsonObject();
				value += item.get("cantitate").getAsDouble() * item.get("pret").getAsDouble() * (1 + item.get("cotaTva").getAsDouble() / 100);
			}
			JsonObject entry = new JsonObject();
			entry.addProperty("fileUUID" , id);
			entry.addProperty("createdAt" , new SimpleDateFormat("yyyy-MM-dd").format(new Date(file.lastModified())));
			entry.addProperty("cuiEmitent" , invoice.get("cuiEmitent").getAsString());
			entry.addProperty("emitent" , invoice.get("emitent").getAsString());
			entry.addProperty("serieNumar" , invoice.get("serieNumar").getAsString());
			entry.addProperty("value" , Math.round(value * 100) / 100.0);
			entry.addProperty("itemsCount" , lines.size());
			entry.addProperty("processed" , new File(folder , id + ".procesata").exists());
			invoices.add(entry);
		}
		send(exchange , 200 , invoices.toString());
	}

	private static void download(HttpExchange exchange , File folder , String key) throws IOException
	{
		Map<String, String> query = query(exchange);
		if (!allowed(query , key))
		{
			send(exchange , 403 , "{}");
			return;
		}
		String id = query.getOrDefault("fileid" , "");
		File file = new File(folder , id + ".json");
		if (id.contains("/") || id.contains("..") || !file.isFile())
		{
			send(exchange , 404 , "{}");
			return;
		}
		if ("api".equals(query.get("how")))
		{
			new File(folder , id + ".procesata").createNewFile();
		}
		send(exchange , 200 , new String(Files.readAllBytes(file.toPath()) , StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange , int status , String text) throws IOException
	{
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type" , "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status , body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
