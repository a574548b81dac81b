/*
 * Start of the SAP (RPSS) integration module (erpsapbyrpss). Every erpSapByRpssSeconds seconds
 * (setting, default 60) the import batch (ErpSapByRpssBatch JSON) is read (GET) from the SAP (RPSS)
 * side at the setting erpSapByRpssUrl and stored: its units (made when missing) and its products,
 * found by their first EAN13 code or by name and given the batch's price through the price change
 * of Actiuni > Modifica preturi, else made as the NIR imports make them (Database.insertEntry).
 * Each order closed afterwards is sent (POST) to the same address as its totals per VAT rate
 * (ErpSapByRpssExportOrderTotal JSON).
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.export.ErpSapByRpssExportOrderTotal;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssBatch;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssCategory;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssProduct;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssUnit;
import ro.ixsanix.utils.Order;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class ErpSapByRpssInitializer
{
	private static final Gson GSON = JsonBeanAdapterFactory.createGson();
	private static Thread thread;

	private ErpSapByRpssInitializer()
	{
	}

	/** Starts the import and the export of the closed orders, once. */
	public static synchronized void initialize()
	{
		if (thread != null)
		{
			return;
		}
		Logger.logInfo(ErpSapByRpssInitializer.class.getName() , "SAP (RPSS) integration started");
		ListenerRegistry.getInstance().addObjectListener(order -> new Thread(() -> exportOrder((Order) order) , "ErpSapByRpssExport").start() , RestLogic.ORDER_CLOSED_EVENT);
		thread = PeriodicTask.start("ErpSapByRpssImport" , "erpSapByRpssSeconds" , ErpSapByRpssInitializer::importBatch);
	}

	/** Reads the batch and stores it; how many of its products were stored (-1 when it could not be read). */
	public static synchronized int importBatch()
	{
		String url = Settings.getInstance().get("erpSapByRpssUrl" , "");
		if (!Validators.correctString(url))
		{
			return 0;
		}
		ErpSapByRpssBatch batch;
		try
		{
			// HttpUtils logs what cannot be read and gives it as an empty text, read as no batch
			batch = GSON.fromJson(HttpUtils.fetchText(url) , ErpSapByRpssBatch.class);
		}
		catch (RuntimeException e)
		{
			Logger.logException(ErpSapByRpssInitializer.class.getName() , e);
			return -1;
		}
		if (batch == null)
		{
			return -1;
		}
		for (ErpSapByRpssUnit unit : listOf(batch.getPRODUCT_UNITS()))
		{
			if (UnitLogic.getInstance().findByName(unit.getUNIT()) == null)
			{
				UnitLogic.getInstance().create(unit.getUNIT());
			}
		}
		int stored = 0;
		for (ErpSapByRpssProduct product : listOf(batch.getPRODUCTS()))
		{
			if (store(product , batch))
			{
				stored++;
			}
		}
		return stored;
	}

	private static <T> List<T> listOf(List<T> list)
	{
		return list == null ? new Vector<T>() : list;
	}

	/** The product found by its first EAN13 code or its name gets the batch's price; else it is made. True when stored. */
	private static boolean store(ErpSapByRpssProduct item , ErpSapByRpssBatch batch)
	{
		String barcode = listOf(item.getEAN13()).isEmpty() ? "" : item.getEAN13().get(0).getBAR_CODE_EAN13();
		double price = listOf(item.getPRICES()).isEmpty() ? 0 : item.getPRICES().get(0).getVALOARE_PRET();
		Product product = Validators.correctString(barcode) ? ComparatorUtil.getInstance().findProductByBarcode(barcode) : null;
		if (product == null)
		{
			product = ComparatorUtil.getInstance().findProductByName(item.getPRODUCT_NAME());
		}
		if (product != null)
		{
			if (product.getPrice() != price)
			{
				ComparatorUtil.getInstance().changePrice(product , price);
			}
			return true;
		}
		String category = null;
		for (ErpSapByRpssCategory named : listOf(batch.getPRODUCT_CATS()))
		{
			if (named.getCATEGORY_CODE() != null && named.getCATEGORY_CODE().equals(item.getCATEGORY_CODE()))
			{
				category = named.getCATEGORY_NAME();
			}
		}
		List sections = ComparatorUtil.getInstance().findItems(1);
		ItemRecord section = sections.isEmpty() ? null : (ItemRecord) sections.get(0);
		return Database.getInstance().insertEntry(item.getPRODUCT_NAME() , price , barcode , "" , UnitCatalog.getInstance().findId(item.getMAIN_UNIT()) ,
				section == null ? 0 : section.id , section , Database.rubricOf(item.getCOTA_TVA() == null ? 0 : item.getCOTA_TVA()) , category) > 0;
	}

	/** Sends the closed order's totals per VAT rate (the program's rates, each line's value at its product's rate). */
	static void exportOrder(Order order)
	{
		String url = Settings.getInstance().get("erpSapByRpssUrl" , "");
		if (!Validators.correctString(url))
		{
			return;
		}
		ErpSapByRpssExportOrderTotal total = new ErpSapByRpssExportOrderTotal();
		Vector<Integer> quotas = new Vector<Integer>();
		for (Object rate : TaxRateManager.getInstance().getRates())
		{
			quotas.add((int) Math.round(((RubricRecord) rate).rate));
		}
		total.initializeOrderTotalsPerVatWithZeroes(quotas);
		RestLogic logic = RestLogic.getInstance();
		for (Object item : logic.findOrderLinesById(order.getId() , false , -1 , null))
		{
			SaleLine line = (SaleLine) item;
			total.addValue((int) Math.round(logic.getVatCategory(line.productId).vat) , MathUtils.round(line.quantity * line.price , 2));
		}
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type" , "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(GSON.toJson(total).getBytes(StandardCharsets.UTF_8));
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				Logger.logError(ErpSapByRpssInitializer.class.getName() , "Nota " + order.getId() + " netrimisa: " + connection.getResponseCode());
			}
		}
		catch (IOException e)
		{
			Logger.logException(ErpSapByRpssInitializer.class.getName() , e);
		}
	}
}
