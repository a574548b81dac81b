/*
 * A background reader of text lines: it opens its reader (openReader, null when it cannot), hands
 * each line read to the listeners (ValueCallback) of its vector, and opens the reader again when
 * the lines end or fail.
 */
package unnamed;

import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

public abstract class LineReaderSource extends Thread
{
	private final Vector listeners;

	public LineReaderSource(Vector listeners)
	{
		super("LineReaderSource");
		setDaemon(true);
		this.listeners = listeners;
	}

	public abstract LineNumberReader openReader();

	@Override
	public void run()
	{
		while (!isInterrupted())
		{
			LineNumberReader reader = openReader();
			if (reader == null)
			{
				continue;
			}
			try
			{
				for (String line = reader.readLine(); line != null; line = reader.readLine())
				{
					for (Object listener : new Vector(listeners))
					{
						((ValueCallback) listener).accept(line);
					}
				}
			}
			catch (IOException e)
			{
				Logger.logException(this , e);
			}
		}
	}
}
