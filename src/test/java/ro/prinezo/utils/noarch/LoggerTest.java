/*
 * The log: lines up to the chosen level go to the log file, grabOutput sends the console there
 * too, and the ErrorCallback listeners hear of every error that carries an exception.
 */
package ro.prinezo.utils.noarch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.ErrorCallback;

public class LoggerTest
{
	private static String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()) , StandardCharsets.UTF_8);
	}

	@Test
	public void linesUpToTheLevelGoToTheFileAndErrorsToTheListeners() throws Exception
	{
		File file = File.createTempFile("log" , ".log");
		Logger.getInstance(Logger.INFO , file.getPath());
		List<String> heard = new ArrayList<>();
		ErrorCallback callback = (throwable , error) -> heard.add(error + "/" + throwable.getMessage());
		Logger.addListener(callback);
		try
		{
			Logger.logInfo("Caller" , "pornit");
			Logger.logDebug("Caller" , "detaliu");
			Logger.logError("Caller" , "fara exceptie");
			Logger.logError("Caller" , "citire esuata" , new IllegalStateException("disc plin"));
		}
		finally
		{
			Logger.listeners.remove(callback);
		}
		String log = read(file);
		assertTrue(log.contains(" : Caller : pornit\r\n"));
		assertFalse(log.contains("detaliu"));
		assertTrue(log.contains("fara exceptie"));
		assertTrue(log.contains("java.lang.IllegalStateException: disc plin"));
		assertEquals(1 , heard.size());
		assertEquals("citire esuata/disc plin" , heard.get(0));
	}

	@Test
	public void grabOutputSendsTheConsoleToTheLog() throws Exception
	{
		File file = File.createTempFile("log" , ".log");
		PrintStream out = System.out;
		PrintStream err = System.err;
		Logger.grabOutput = true;
		try
		{
			Logger.getInstance(Logger.DEBUGVERBOSE , file.getPath());
			System.out.println("din consola");
			System.err.println("eroare din consola");
		}
		finally
		{
			Logger.grabOutput = false;
			System.setOut(out);
			System.setErr(err);
		}
		String log = read(file);
		assertTrue(log.contains("din consola"));
		assertTrue(log.contains("eroare din consola"));
	}
}
