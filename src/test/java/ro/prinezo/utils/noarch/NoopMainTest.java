/*
 * NoopMain writes the arguments it was started with to noop.log in its folder, then ends.
 */
package ro.prinezo.utils.noarch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class NoopMainTest
{
	@Test
	public void theArgumentsGoToNoopLog() throws Exception
	{
		File dir = Files.createTempDirectory("noop").toFile();
		Process process = new ProcessBuilder(new File(System.getProperty("java.home") , "bin/java").getPath() , "-Djava.awt.headless=true" , "-cp" ,
				System.getProperty("java.class.path") , NoopMain.class.getName() , "-webserverport" , "8080 x").directory(dir).inheritIO().start();
		assertEquals(0 , process.waitFor());
		String log = new String(Files.readAllBytes(new File(dir , "noop.log").toPath()) , StandardCharsets.UTF_8);
		assertTrue(log.contains("with params (2)"));
		assertTrue(log.contains("0 = \"-webserverport\""));
		assertTrue(log.contains("1 = \"8080 x\""));
		assertTrue(log.contains("Exiting at"));
	}
}
