/*
 * Stand-in for the online order service the livrariordersimport module reads: a small HTTP server
 * that serves the order list it is given (an OrderList JSON: count, orders). POST stores the body
 * as the list (in its data file) and answers {"ok": true}; GET answers the list stored (no orders
 * while there is none). Start: java -cp ... orderservice.OrderServiceServer <port> <data file>
 */
package orderservice;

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

public final class OrderServiceServer
{
	private OrderServiceServer()
	{
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), args[1]);
	}

	/** Starts serving the list of the data file on the port; the server runs until stop is called on it. */
	public static HttpServer start(int port, String dataFile) throws IOException
	{
		Path file = Paths.get(dataFile);
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> answer(exchange, file));
		server.start();
		return server;
	}

	private static synchronized void answer(HttpExchange exchange, Path file) throws IOException
	{
		byte[] body;
		int status = 200;
		if ("POST".equalsIgnoreCase(exchange.getRequestMethod()))
		{
			byte[] list = exchange.getRequestBody().readAllBytes();
			try
			{
				JsonParser.parseString(new String(list, StandardCharsets.UTF_8)).getAsJsonObject();
				Files.write(file, list);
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
			body = Files.exists(file) ? Files.readAllBytes(file) : "{\"count\": 0, \"orders\": []}".getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
