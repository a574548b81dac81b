/*
 * Where the invoices received through e-Factura are read from: the configuration template
 * conf/efactura_primite.json names the service's URLs (the list of received invoices, #{apikey};
 * the download of one, #{apikey}, #{fileid}, #{how}) and the API key; the setting
 * efactura.primite.server, when set, takes the place of the URLs' scheme, host and port. The
 * template is read each time it is asked for.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.Logger;

public final class ReceivedInvoicesConfig
{
	/** The template's fields. */
	private static final class Template
	{
		String apiKey = "";
		String listReceivedAvailableInvoicesURL = "";
		String downloadReceivedInvoiceURL = "";
	}

	/** The template as it is now in the configuration folder; an empty one when it cannot be read. */
	private static Template read()
	{
		File file = new File(XmlLauncher.configDir != null ? XmlLauncher.configDir : "conf" , "efactura_primite.json");
		try (Reader in = new InputStreamReader(new FileInputStream(file) , StandardCharsets.UTF_8))
		{
			Template template = new Gson().fromJson(in , Template.class);
			if (template != null)
			{
				return template;
			}
		}
		catch (IOException | RuntimeException e)
		{
			Logger.logException(ReceivedInvoicesConfig.class , e);
		}
		return new Template();
	}

	private static String onServer(String url)
	{
		String server = Settings.getInstance().get("efactura.primite.server" , "");
		return url == null ? "" : server.length() == 0 ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+" , server.replaceAll("/+$" , ""));
	}

	public String getApiKey()
	{
		return read().apiKey;
	}

	public String getListReceivedAvailableInvoicesURL()
	{
		return onServer(read().listReceivedAvailableInvoicesURL);
	}

	public String getDownloadReceivedInvoiceURL()
	{
		return onServer(read().downloadReceivedInvoiceURL);
	}
}
