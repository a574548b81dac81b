/*
 * Reads a web address as text (UTF-8), sending the web service password, when given, in the
 * X-Password header. What cannot be read (no answer, an error status) reads as an empty text,
 * which the callers then parse as "no data".
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ro.prinezo.utils.noarch.Logger;

public final class HttpUtils
{
	private HttpUtils()
	{
	}

	public static String fetchText(String url)
	{
		return fetchText(url , null);
	}

	public static String fetchText(String url , String password)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			if (password != null)
			{
				connection.setRequestProperty("X-Password" , password);
			}
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(30000);
			try
			{
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				{
					Logger.logError(HttpUtils.class , url + ": " + connection.getResponseCode());
					return "";
				}
				try (InputStream in = connection.getInputStream())
				{
					return new String(in.readAllBytes() , StandardCharsets.UTF_8);
				}
			}
			finally
			{
				connection.disconnect();
			}
		}
		catch (IOException e)
		{
			Logger.logError(HttpUtils.class , url + ": " + e);
			return "";
		}
	}
}
