/*
 * Calls the balance-export URLs queued in urls, one at a time, in the background. An answer that
 * holds successKey ends a URL; any other answer or a failed call puts it back at the end of the
 * queue, tried again 30 seconds later.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

import ro.prinezo.utils.noarch.Logger;

public final class ExportWorker extends Thread
{
	public final LinkedBlockingQueue<String> urls = new LinkedBlockingQueue<String>();
	public String successKey = "SUCCES";
	private static final long RETRY_MILLIS = 30000;

	public ExportWorker()
	{
		super("ExportWorker");
		setDaemon(true);
	}

	@Override
	public void run()
	{
		while (!isInterrupted())
		{
			String url;
			try
			{
				url = urls.take();
			}
			catch (InterruptedException e)
			{
				return;
			}
			if (send(url))
			{
				continue;
			}
			urls.add(url);
			try
			{
				Thread.sleep(RETRY_MILLIS);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}

	private boolean send(String url)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			String answer;
			try (InputStream in = connection.getInputStream())
			{
				answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			finally
			{
				connection.disconnect();
			}
			if (answer.contains(successKey))
			{
				Logger.logInfo(this, "exported " + url);
				return true;
			}
			Logger.logError(this, "export refused " + url + ": " + answer);
		}
		catch (IOException | IllegalArgumentException e)
		{
			Logger.logError(this, "export failed " + url + ": " + e);
		}
		return false;
	}
}
