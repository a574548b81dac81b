/*
 * Stand-in for the outside system the products are synchronised to (ProductSyncService, setting
 * productSyncUrl): a small HTTP server that takes a product as JSON by POST ({"id", "code",
 * "name", "price", "vat", "barcode"}), keeps it by id in its data file (a JSON object id ->
 * product) and answers {"ok": true}; a product without a name, or with a negative price or VAT,
 * is refused with {"ok": false, "error": ...}. GET answers the products kept. Start:
 * java -cp "target/classes:target/dependency/*" productsync.ProductSyncServer <port> <data file>
 */
package productsync;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ProductSyncServer
{
	private ProductSyncServer()
	{
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), new File(args[1]));
	}

	/** Starts answering on the port, keeping the products in the data file; runs until stop is called on it. */
	public static HttpServer start(int port, File dataFile) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> answer(exchange, dataFile));
		server.start();
		return server;
	}

	private static synchronized void answer(HttpExchange exchange, File dataFile) throws IOException
	{
		JsonObject products = dataFile.isFile()
				? JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
				: new JsonObject();
		JsonObject answer = new JsonObject();
		if ("POST".equals(exchange.getRequestMethod()))
		{
			JsonObject product = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			String error = !product.has("name") || product.get("name").getAsString().trim().isEmpty() ? "fara denumire"
					: product.get("price").getAsDouble() < 0 ? "pret negativ" : product.get("vat").getAsDouble() < 0 ? "TVA negativ" : null;
			answer.addProperty("ok", error == null);
			if (error == null)
			{
				products.add(product.get("id").getAsString(), product);
				Files.write(dataFile.toPath(), products.toString().getBytes(StandardCharsets.UTF_8));
			}
			else
			{
				answer.addProperty("error", error);
			}
		}
		else
		{
			answer = products;
		}
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
