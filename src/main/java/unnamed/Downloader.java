/*
 * Downloads a URL into a file: true when the server answered 200 and the whole body was written.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;

public final class Downloader
{
	private Downloader()
	{
	}

	public static boolean download(String url, String fileName)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				Logger.logError(Downloader.class, url + ": " + connection.getResponseCode());
				connection.disconnect();
				return false;
			}
			FileUtils.copyFiles(connection.getInputStream(), new FileOutputStream(fileName));
			return true;
		}
		catch (IOException e)
		{
			Logger.logException(Downloader.class, e);
			return false;
		}
	}
}
