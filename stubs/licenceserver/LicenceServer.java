/*
 * Stand-in for the licence server (an outside host that is not rebuilt): a plain WebSocket
 * server for ws://localhost:<port>/beacon?sessionid=<id> that refuses every licence beacon. Each
 * beacon gets a LicenseBeaconResponse with the beacon's installId, the connection's sessionId, no
 * licence and errorsFromServer "no licence". Start (port 8765 when none is given):
 *   java -cp "target/classes:target/dependency/*" licenceserver.LicenceServer 8765
 */
package licenceserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LicenceServer
{
	private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

	public static void main(String[] args) throws Exception
	{
		ServerSocket server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
		System.out.println("licence stand-in listening on port " + server.getLocalPort());
		Thread.currentThread().join();
	}

	/** Listens on the port (0: any free one) in a background thread. */
	public static ServerSocket start(int port) throws IOException
	{
		ServerSocket server = new ServerSocket(port);
		Thread accept = new Thread(() -> {
			while (!server.isClosed())
			{
				try
				{
					Socket socket = server.accept();
					Thread client = new Thread(() -> serve(socket));
					client.setDaemon(true);
					client.start();
				}
				catch (IOException e)
				{
					// closed
				}
			}
		}, "licence stand-in");
		accept.setDaemon(true);
		accept.start();
		return server;
	}

	private static void serve(Socket socket)
	{
		try (Socket s = socket)
		{
			InputStream in = s.getInputStream();
			OutputStream out = s.getOutputStream();
			String head = readHead(in);
			Matcher key = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)").matcher(head);
			Matcher session = Pattern.compile("[?&]sessionid=([^&\\s]*)").matcher(head.split("\r\n", 2)[0]);
			if (!key.find())
			{
				out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				return;
			}
			String sessionId = session.find() ? session.group(1) : null;
			String accept = Base64.getEncoder().encodeToString(
					MessageDigest.getInstance("SHA-1").digest((key.group(1) + WS_GUID).getBytes(StandardCharsets.US_ASCII)));
			out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
					+ accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			out.flush();
			while (true)
			{
				int first = read(in);
				int second = read(in);
				long length = second & 0x7f;
				if (length == 126)
				{
					length = (read(in) << 8) | read(in);
				}
				else if (length == 127)
				{
					length = 0;
					for (int i = 0; i < 8; i++)
					{
						length = (length << 8) | read(in);
					}
				}
				byte[] mask = new byte[4];
				if ((second & 0x80) != 0)
				{
					in.readNBytes(mask, 0, 4);
				}
				byte[] payload = in.readNBytes((int) length);
				for (int i = 0; i < payload.length; i++)
				{
					payload[i] ^= mask[i % 4];
				}
				int opcode = first & 0x0f;
				if (opcode == 8)
				{
					writeFrame(out, 8, new byte[0]);
					return;
				}
				if (opcode == 9)
				{
					writeFrame(out, 10, payload);
				}
				else if (opcode == 1)
				{
					String answer = refuse(new String(payload, StandardCharsets.UTF_8), sessionId);
					writeFrame(out, 1, answer.getBytes(StandardCharsets.UTF_8));
					System.out.println("beacon refused: " + answer);
				}
			}
		}
		catch (Exception e)
		{
			// the client went away
		}
	}

	/** The "no licence" answer to a beacon: its installId and the connection's sessionId echoed. */
	static String refuse(String beacon, String sessionId)
	{
		JsonObject answer = new JsonObject();
		try
		{
			JsonElement installId = JsonParser.parseString(beacon).getAsJsonObject().get("installId");
			answer.add("installId", installId);
		}
		catch (RuntimeException e)
		{
			// not a beacon: answered without an installId
		}
		answer.addProperty("sessionId", sessionId);
		answer.addProperty("errorsFromServer", "no licence");
		return answer.toString();
	}

	private static String readHead(InputStream in) throws IOException
	{
		ByteArrayOutputStream head = new ByteArrayOutputStream();
		int matched = 0;
		while (matched < 4)
		{
			int b = read(in);
			head.write(b);
			matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
		}
		return head.toString(StandardCharsets.US_ASCII);
	}

	private static int read(InputStream in) throws IOException
	{
		int b = in.read();
		if (b < 0)
		{
			throw new EOFException();
		}
		return b;
	}

	private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException
	{
		out.write(0x80 | opcode);
		if (payload.length < 126)
		{
			out.write(payload.length);
		}
		else if (payload.length < 65536)
		{
			out.write(126);
			out.write(payload.length >> 8);
			out.write(payload.length & 0xff);
		}
		else
		{
			out.write(127);
			for (int i = 7; i >= 0; i--)
			{
				out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
			}
		}
		out.write(payload);
		out.flush();
	}
}
