/*
 * The e-Factura upload service, at the address of the setting efactura.url
 * (default http://localhost:8096/efactura): POST <url>/upload?cif=<seller>&name=<file> with the
 * invoice XML answers the upload's id; GET <url>/status?id=<id> answers
 * {"status": <EFacturaStatusIncarcareEnum name>, "message": ...}.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class EFacturaClient
{
	private final String url = Settings.getInstance().get("efactura.url" , "http://localhost:8096/efactura");

	/** Sends the invoice; gives the upload's id. */
	String upload(String cif , String fileName , byte[] xml) throws IOException
	{
		HttpURLConnection connection = open("/upload?cif=" + URLEncoder.encode(cif , "UTF-8") + "&name=" + URLEncoder.encode(fileName , "UTF-8"));
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type" , "application/xml");
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(xml);
		}
		return read(connection).trim();
	}

	/** The upload's state: status and message. */
	JsonObject status(String uploadId) throws IOException
	{
		return JsonParser.parseString(read(open("/status?id=" + URLEncoder.encode(uploadId , "UTF-8")))).getAsJsonObject();
	}

	private HttpURLConnection open(String path) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(10000);
		return connection;
	}

	private static String read(HttpURLConnection connection) throws IOException
	{
		if (connection.getResponseCode() != 200)
		{
			throw new IOException("e-Factura: HTTP " + connection.getResponseCode());
		}
		try (InputStream in = connection.getInputStream())
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			in.transferTo(bytes);
			return new String(bytes.toByteArray() , StandardCharsets.UTF_8);
		}
	}
}
