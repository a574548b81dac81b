/*
 * Stand-in for the e-Factura upload service: a small HTTP server that keeps each uploaded invoice
 * (POST <base>/upload?cif=<seller>&name=<file>, body the invoice XML) as a file in its folder and
 * answers the upload's id; GET <base>/status?id=<id> answers {"status": ..., "message": ...}:
 * FINISHED_NO_ERRORS when the invoice names its buyer's fiscal code (CompanyID) and has lines,
 * ERROR (with the reason) otherwise; an unknown id is answered 404.
 * Start: java -cp target/classes:target/dependency/* efactura.EFacturaServer <port> <folder>
 * (base path /efactura).
 */
package efactura;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class EFacturaServer
{
	private final Path folder;
	private final AtomicInteger next = new AtomicInteger();
	private final Map<String, JsonObject> states = new HashMap<String, JsonObject>();

	private EFacturaServer(Path folder)
	{
		this.folder = folder;
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]) , args[1]);
	}

	/** Starts answering on the port, keeping the invoices in the folder; runs until stop is called on it. */
	public static HttpServer start(int port , String folder) throws IOException
	{
		EFacturaServer service = new EFacturaServer(Paths.get(folder));
		Files.createDirectories(service.folder);
		HttpServer server = HttpServer.create(new InetSocketAddress(port) , 0);
		server.createContext("/efactura/upload" , service::upload);
		server.createContext("/efactura/status" , service::status);
		server.start();
		return server;
	}

	private void upload(HttpExchange exchange) throws IOException
	{
		String xml = new String(exchange.getRequestBody().readAllBytes() , StandardCharsets.UTF_8);
		Map<String, String> query = query(exchange);
		String id = String.valueOf(next.incrementAndGet());
		Files.write(folder.resolve(id + "_" + query.getOrDefault("name" , "factura.xml").replaceAll("[^A-Za-z0-9._-]" , "_")) ,
				xml.getBytes(StandardCharsets.UTF_8));
		JsonObject state = new JsonObject();
		String buyer = between(xml , "<Buyer>" , "</Buyer>");
		if (between(buyer , "<CompanyID>" , "</CompanyID>").trim().isEmpty())
		{
			state.addProperty("status" , "ERROR");
			state.addProperty("message" , "Lipseste CUI-ul cumparatorului");
		}
		else if (!xml.contains("<InvoiceLine>"))
		{
			state.addProperty("status" , "ERROR");
			state.addProperty("message" , "Factura nu are linii");
		}
		else
		{
			state.addProperty("status" , "FINISHED_NO_ERRORS");
			state.addProperty("message" , "");
		}
		synchronized (states)
		{
			states.put(id , state);
		}
		answer(exchange , 200 , id);
	}

	private void status(HttpExchange exchange) throws IOException
	{
		JsonObject state;
		synchronized (states)
		{
			state = states.get(query(exchange).getOrDefault("id" , ""));
		}
		if (state == null)
		{
			answer(exchange , 404 , "");
			return;
		}
		answer(exchange , 200 , state.toString());
	}

	private static String between(String text , String start , String end)
	{
		int from = text.indexOf(start);
		int to = text.indexOf(end);
		return from < 0 || to < from ? "" : text.substring(from + start.length() , to);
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

	private static void answer(HttpExchange exchange , int code , String text) throws IOException
	{
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(code , body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
