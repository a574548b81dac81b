/*
 * The master key file: load reads it from a folder (null when there is none), generate makes a
 * new random key, writes it to the folder under the name "key" and returns it. Silent mode only
 * keeps these steps out of the log.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;

import ro.prinezo.utils.noarch.Logger;

public final class MasterKeyStore
{
	private MasterKeyStore()
	{
	}

	public static String load(String dir , boolean silent , String name)
	{
		File file = new File(dir , name);
		if (!file.isFile())
		{
			if (!silent)
			{
				Logger.logWarning(MasterKeyStore.class , "no master key in " + file.getAbsolutePath());
			}
			return null;
		}
		try
		{
			return new String(Files.readAllBytes(file.toPath()) , StandardCharsets.UTF_8).trim();
		}
		catch (IOException e)
		{
			Logger.logException(MasterKeyStore.class , e);
			return null;
		}
	}

	public static String generate(String dir , boolean silent)
	{
		byte[] bytes = new byte[32];
		new SecureRandom().nextBytes(bytes);
		String key = Base64.getEncoder().encodeToString(bytes);
		File file = new File(dir , "key");
		try
		{
			Files.write(file.toPath() , key.getBytes(StandardCharsets.UTF_8));
			if (!silent)
			{
				Logger.logWarning(MasterKeyStore.class , "new master key written to " + file.getAbsolutePath());
			}
		}
		catch (IOException e)
		{
			Logger.logException(MasterKeyStore.class , e);
		}
		return key;
	}
}
