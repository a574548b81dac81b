/*
 * Sends products (code, name, sale price, VAT rate, barcode) to the outside system at the address
 * of the setting productSyncUrl: one HTTP POST of JSON per product, answered {"ok": true} or
 * {"ok": false, "error": ...}. The ids sent correctly go into the sent set; the errors are written
 * to temp/sincronizare_<date time>.txt, which the user may open.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class ProductSyncService
{
	private static ProductSyncService instance;

	public static synchronized ProductSyncService getInstance()
	{
		if (instance == null)
		{
			instance = new ProductSyncService();
		}
		return instance;
	}

	private ProductSyncService()
	{
	}

	/**
	 * Sends the products of these ids while the callback is not cancelled; a product without a price
	 * is sent only when the warning is answered yes. The ids sent correctly are added to sent.
	 */
	public void syncProducts(List<Integer> ids , Set<Integer> sent , SyncCallback callback)
	{
		String url = Settings.getInstance().get("productSyncUrl" , "").trim();
		if (url.length() == 0)
		{
			callback.warn("Sincronizarea nu este configurata (setarea productSyncUrl)");
			return;
		}
		if (!callback.isAccepted())
		{
			return;
		}
		Vector<String> errors = new Vector<String>();
		Vector rows = ComparatorUtil.getInstance().getItems();
		for (Integer id : ids)
		{
			if (callback.isCancelled())
			{
				break;
			}
			ProductRow row = null;
			for (Object item : rows)
			{
				row = ((ProductRow) item).id == id ? (ProductRow) item : row;
			}
			if (row == null)
			{
				errors.add(id + ": produs inexistent");
				continue;
			}
			if (row.price <= 0 && !callback.warn("Produsul " + row.name + " nu are pret. Il trimitem?"))
			{
				continue;
			}
			String error = send(url , row);
			if (error == null)
			{
				sent.add(id);
			}
			else
			{
				errors.add(row.name + ": " + error);
			}
		}
		if (!errors.isEmpty())
		{
			report(errors , callback);
		}
	}

	/** Posts the product; null when the outside system took it, else why not. */
	private static String send(String url , ProductRow row)
	{
		JsonObject product = new JsonObject();
		product.addProperty("id" , row.id);
		product.addProperty("code" , row.internalCode);
		product.addProperty("name" , row.name);
		product.addProperty("price" , row.price);
		product.addProperty("vat" , row.tax);
		product.addProperty("barcode" , row.barcode);
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type" , "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(product.toString().getBytes(StandardCharsets.UTF_8));
			}
			int status = connection.getResponseCode();
			try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream())
			{
				String body = in == null ? "" : new String(in.readAllBytes() , StandardCharsets.UTF_8);
				JsonObject answer = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
				if (status < 400 && answer.has("ok") && answer.get("ok").getAsBoolean())
				{
					return null;
				}
				return answer.has("error") ? answer.get("error").getAsString() : "raspuns " + status;
			}
		}
		catch (IOException | RuntimeException e)
		{
			return e.toString();
		}
	}

	/** Writes the errors to a file in the temp folder and offers to open it. */
	private static void report(Vector<String> errors , SyncCallback callback)
	{
		FileUtils.buildTempDir();
		File file = new File(FileUtils.getTempDir() , "sincronizare_" + Formatters.currentDateAndTimeForFileSystem.format(new Date()) + ".txt");
		try
		{
			FileUtils.writeTextToFile(file.getPath() , String.join(System.lineSeparator() , errors) + System.lineSeparator());
		}
		catch (IOException e)
		{
			Logger.logException(ProductSyncService.class , e);
			return;
		}
		if (callback.confirm(errors.size() + " produse nu au fost sincronizate. Deschidem lista erorilor?"))
		{
			callback.openFile(file.getPath());
		}
	}
}
