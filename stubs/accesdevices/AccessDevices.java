/*
 * Stand-in for the turnstile's devices: its two card readers (in and out) and its relay. It takes
 * one command a line, typed on the program's console or played from a script piped into it:
 *   in <card>     a card held to the entry reader
 *   out <card>    a card held to the exit reader
 * Each card goes to the reader's logic as the frame the reader sends on-line (0x7E, the count of
 * the number's characters, the characters, their XOR; see SharedHelpers.getCardNumberOnline),
 * on the Swing event thread, where the program's screens use the database too. When the logic
 * lets the card through, the relay opens with the configured codes (AccessLogicV1Configs
 * openRelayInwardsCodes / openRelayOutwardsCodes): each open command is written, with the time,
 * the relay's name and the card, to the relay's log file and to the console.
 */
package accesdevices;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import ro.ixsanix.acces.AccesInterface;
import ro.ixsanix.acces.devicegateway.AccessLogicV1Configs;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class AccessDevices
{
	private final AccesInterface inReader;
	private final AccesInterface outReader;
	private final AccessLogicV1Configs configs;
	private final File relayLog;
	private final Runnable afterRead;

	public AccessDevices(AccesInterface inReader, AccesInterface outReader, AccessLogicV1Configs configs, File relayLog, Runnable afterRead)
	{
		this.inReader = inReader;
		this.outReader = outReader;
		this.configs = configs;
		this.relayLog = relayLog;
		this.afterRead = afterRead;
	}

	/** The frame a reader sends for this card. */
	public static short[] frame(String card)
	{
		short[] frame = new short[card.length() + 3];
		frame[0] = 0x7E;
		frame[1] = (short) card.length();
		short check = 0;
		for (int i = 0; i < card.length(); i++)
		{
			frame[i + 2] = (short) (card.charAt(i) & 0xFF);
			check ^= frame[i + 2];
		}
		frame[frame.length - 1] = check;
		return frame;
	}

	/** Reads commands from the stream on a thread of their own until it ends. */
	public void start(final InputStream commands)
	{
		Thread reader = new Thread("turnichet")
		{
			@Override
			public void run()
			{
				try
				{
					BufferedReader in = new BufferedReader(new InputStreamReader(commands, StandardCharsets.UTF_8));
					String line;
					while ((line = in.readLine()) != null)
					{
						command(line);
					}
				}
				catch (IOException e)
				{
					Logger.logException(AccessDevices.this, e);
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	/** Runs one command; gives whether the turnstile opened (false for an unknown command). */
	public boolean command(String line)
	{
		String[] words = line.trim().split("\\s+", 2);
		if (words.length < 2 || !(words[0].equals("in") || words[0].equals("out")))
		{
			if (words[0].length() > 0)
			{
				System.out.println("comanda necunoscuta: " + line + " (in <card>, out <card>)");
			}
			return false;
		}
		boolean in = words[0].equals("in");
		String card = words[1];
		final boolean[] open = new boolean[1];
		try
		{
			SwingUtilities.invokeAndWait(() -> open[0] = (in ? inReader : outReader).getResponse(frame(card)));
		}
		catch (Exception e)
		{
			Logger.logException(this, e);
			return false;
		}
		System.out.println((in ? "intrare" : "iesire") + " card " + card + ": " + (open[0] ? "acces permis" : "acces refuzat"));
		if (open[0])
		{
			openRelay(in ? configs.getOpenRelayInwardsCodes() : configs.getOpenRelayOutwardsCodes(), card);
		}
		if (afterRead != null)
		{
			SwingUtilities.invokeLater(afterRead);
		}
		return open[0];
	}

	private synchronized void openRelay(List<Integer> codes, String card)
	{
		if (codes == null)
		{
			return;
		}
		relayLog.getParentFile().mkdirs();
		try (Writer out = new FileWriter(relayLog, StandardCharsets.UTF_8, true))
		{
			for (Integer code : codes)
			{
				String text = Formatters.DATE_AND_TIME_FORMAT.format(new Date()) + " " + configs.getRelayDevice() + " deschide " + code + " card " + card;
				out.write(text + "\n");
				System.out.println(text);
			}
		}
		catch (IOException e)
		{
			Logger.logException(this, e);
		}
	}
}
