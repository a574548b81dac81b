/*
 * Downloads what a URL answers (a JSON document) into a file; false, with the failure logged, when
 * the server cannot be reached or does not answer 200.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import ro.prinezo.utils.noarch.Logger;

public final class JsonWriter
{
	private JsonWriter()
	{
	}

	public static boolean write(String url , String path)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(20000);
			if (connection.getResponseCode() != 200)
			{
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			try (InputStream in = connection.getInputStream())
			{
				Files.copy(in , new File(path).toPath() , StandardCopyOption.REPLACE_EXISTING);
			}
			Logger.logInfo(JsonWriter.class , url + " -> " + path);
			return true;
		}
		catch (IOException e)
		{
			Logger.logException(JsonWriter.class , e);
			return false;
		}
	}
}
