/*
 * The PDA server (module pda5): the waiters' handhelds connect to its TCP port and take orders at
 * the tables it was given, from the products of the sections it was given. One command a line,
 * each answered on one line (JSON after the first word):
 *   LOGIN <user code>                  OK <user name>
 *   TABLES                             TABLES [{id, name, order, total}] (order 0: none open)
 *   PRODUCTS                           PRODUCTS [{id, name, price}]
 *   ORDER <table id>                   ORDER {id, total, lines: [{product, quantity, price, sent}]}
 *   ADD <table id> <product> <qty>     OK <order id>: a line at the product's price, on the
 *                                      table's open order, opened for the user when it has none
 *   SEND <table id>                    OK: the lines not sent yet go to the kitchen
 *   BYE                                ends the connection
 * Anything else, or a refusal, is answered ERROR <reason>; all but LOGIN need a user logged in.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import com.google.gson.Gson;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class Pda5Server
{
	private final Vector<Integer> sectionIds = new Vector<Integer>();
	private final Vector<LocationItem> tables = new Vector<LocationItem>();
	private final Gson gson = new Gson();

	public Pda5Server(Vector sections, Vector locations, int port) throws IOException
	{
		for (Object section : sections)
		{
			if (section != null)
			{
				sectionIds.add(((ItemRecord) section).id);
			}
		}
		tables.addAll(locations);
		ServerSocket server = new ServerSocket(port);
		SocketAcceptor.start(this, server, "Pda5", this::serve);
		Logger.logInfo(this, "PDA server on port " + port + ": " + tables.size() + " tables, sections " + sectionIds);
	}

	private void serve(Socket socket)
	{
		try (Socket open = socket;
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true))
		{
			Agent user = null;
			String command;
			while ((command = in.readLine()) != null)
			{
				String[] words = command.trim().split("\\s+");
				String verb = words[0].toUpperCase();
				if (verb.equals("BYE"))
				{
					return;
				}
				if (verb.equals("LOGIN") && words.length == 2)
				{
					user = AgentManager.getInstance().findByAuthCode(words[1].toLowerCase());
					out.println(user == null ? "ERROR cod necunoscut" : "OK " + user.name);
				}
				else if (user == null)
				{
					out.println("ERROR trimiteti intai LOGIN <cod>");
				}
				else
				{
					out.println(answer(user, verb, words));
				}
			}
		}
		catch (IOException e)
		{
			Logger.logException(this, e);
		}
	}

	private String answer(Agent user, String verb, String[] words)
	{
		RestLogic logic = RestLogic.getInstance();
		if (verb.equals("TABLES") && words.length == 1)
		{
			Vector<Map<String, Object>> rows = new Vector<Map<String, Object>>();
			for (LocationItem table : tables)
			{
				Order order = logic.getOrder(logic.getProductGroup(table.id));
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("id", table.id);
				row.put("name", table.name);
				row.put("order", order == null ? 0 : order.getId());
				row.put("total", order == null ? 0 : order.getTotal());
				rows.add(row);
			}
			return "TABLES " + gson.toJson(rows);
		}
		if (verb.equals("PRODUCTS") && words.length == 1)
		{
			Vector<Map<String, Object>> rows = new Vector<Map<String, Object>>();
			for (Product product : products())
			{
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("id", product.getId());
				row.put("name", product.getName());
				row.put("price", product.getPrice());
				rows.add(row);
			}
			return "PRODUCTS " + gson.toJson(rows);
		}
		ProductGroup table = words.length > 1 ? table(words[1]) : null;
		if (table == null)
		{
			return "ERROR masa necunoscuta";
		}
		Order order = logic.getOrder(table);
		if (verb.equals("ORDER") && words.length == 2)
		{
			if (order == null)
			{
				return "ORDER null";
			}
			Vector<Map<String, Object>> lines = new Vector<Map<String, Object>>();
			for (Object item : logic.findOrderLinesById(order.getId(), false, -1, new IdentityFinder()))
			{
				SaleLine line = (SaleLine) item;
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("product", line.product);
				row.put("quantity", line.quantity);
				row.put("price", line.price);
				row.put("sent", line.sent);
				lines.add(row);
			}
			Map<String, Object> answer = new LinkedHashMap<String, Object>();
			answer.put("id", order.getId());
			answer.put("total", order.getTotal());
			answer.put("lines", lines);
			return "ORDER " + gson.toJson(answer);
		}
		if (verb.equals("ADD") && words.length == 4)
		{
			Product product = null;
			for (Product offered : products())
			{
				if (String.valueOf(offered.getId()).equals(words[2]))
				{
					product = offered;
				}
			}
			if (product == null || !Validators.correctDouble(words[3]) || Double.parseDouble(words[3]) <= 0)
			{
				return "ERROR produs sau cantitate gresita";
			}
			order = order != null ? order : logic.createOrder(table, user);
			if (order == null || logic.addSale(order, product, Double.parseDouble(words[3]), product.getPrice(), "") < 0)
			{
				return "ERROR comanda nu a fost salvata";
			}
			return "OK " + order.getId();
		}
		if (verb.equals("SEND") && words.length == 2)
		{
			if (order == null)
			{
				return "ERROR masa nu are comanda";
			}
			logic.sendOrder(order, table);
			return "OK";
		}
		return "ERROR comanda necunoscuta: " + verb;
	}

	/** The table (one of the server's) whose id is this text, or null. */
	private ProductGroup table(String id)
	{
		for (LocationItem table : tables)
		{
			if (String.valueOf(table.id).equals(id))
			{
				return RestLogic.getInstance().getProductGroup(table.id);
			}
		}
		return null;
	}

	/** The products whose category belongs to one of the server's sections. */
	private Vector<Product> products()
	{
		Vector<Integer> categories = new Vector<Integer>();
		for (Object item : NomenclatureService.getInstance().getCategories())
		{
			if (sectionIds.contains(((CategoryRecord) item).sectionId))
			{
				categories.add(((CategoryRecord) item).id);
			}
		}
		Vector<Product> offered = new Vector<Product>();
		for (Object product : ComparatorUtil.getInstance().getProducts())
		{
			if (categories.contains(((Product) product).getIdCategorie()))
			{
				offered.add((Product) product);
			}
		}
		return offered;
	}
}
