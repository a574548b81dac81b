/*
 * The module productbarcodeserver: an HTTP server on -productbarcodeport (8092) for barcode
 * scanners; GET /produse?coduri=<barcode>,<barcode>... answers the products of those barcodes as
 * a JSON list (ProductBarcodeBean: barcode, id, name, price); unknown barcodes are left out.
 */
package ro.ixsanix.restaurant.modules.productbarcodeserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.utils.noarch.Logger;
import unnamed.ColumnWidths;
import unnamed.ComparatorUtil;
import unnamed.ProductBarcodeListToken;
import unnamed.RuntimeModule;

public class Module implements RuntimeModule
{
	@Override
	public Collection getDependencies()
	{
		return null;
	}

	@Override
	public void start(String[] args , Hashtable shared)
	{
		int port = Integer.parseInt(ColumnWidths.getArgument("-productbarcodeport" , args , "8092"));
		try
		{
			HttpServer server = HttpServer.create(new InetSocketAddress(port) , 0);
			server.createContext("/produse" , this::answer);
			server.start();
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
		}
	}

	/** The products of the barcodes asked. */
	static ArrayList<ProductBarcodeBean> find(String barcodes)
	{
		ArrayList<ProductBarcodeBean> found = new ArrayList<ProductBarcodeBean>();
		for (String barcode : barcodes.split(","))
		{
			Product product = ComparatorUtil.getInstance().findByBarcode(barcode);
			if (product != null)
			{
				ProductBarcodeBean bean = new ProductBarcodeBean();
				bean.barcode = barcode.trim();
				bean.id = product.getId();
				bean.name = product.getName();
				bean.price = product.getPrice();
				found.add(bean);
			}
		}
		return found;
	}

	private void answer(HttpExchange exchange) throws IOException
	{
		String query = exchange.getRequestURI().getRawQuery();
		String barcodes = "";
		for (String part : query == null ? new String[0] : query.split("&"))
		{
			if (part.startsWith("coduri="))
			{
				barcodes = URLDecoder.decode(part.substring(7) , StandardCharsets.UTF_8);
			}
		}
		byte[] body = new Gson().toJson(find(barcodes) , new ProductBarcodeListToken().getType()).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type" , "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200 , body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}
}
