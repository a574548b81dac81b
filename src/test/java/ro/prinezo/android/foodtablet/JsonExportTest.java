/*
 * The food-tablet export model: what JsonExport writes under its field ids reads back, with its
 * orders, and fields it does not know are skipped.
 */
package ro.prinezo.android.foodtablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class JsonExportTest
{
	private static final FieldWriter IDS_OUT = new FieldWriter()
	{
		public void writeFieldId(JsonWriter writer, int id) throws IOException
		{
			writer.name("f" + id);
		}

		public void writeTokenId(JsonWriter writer, int id) throws IOException
		{
			writer.value("f" + id);
		}
	};

	private static final FieldIdReader IDS_IN = new FieldIdReader()
	{
		public int readFieldId(JsonReader reader) throws IOException
		{
			String name = reader.nextName();
			return name.startsWith("f") ? Integer.parseInt(name.substring(1)) : -1;
		}

		public int readTokenId(JsonReader reader) throws IOException
		{
			return -1;
		}
	};

	@Test
	public void anExportWrittenUnderItsFieldIdsReadsBackWithItsOrders() throws IOException
	{
		Gson gson = new Gson();
		JsonExport export = new JsonExport();
		Date day = new Date(1_700_000_000_000L);
		export.setDataExport(day);
		export.setFirstOrder(day);
		JsonExportBean bean = new JsonExportBean();
		bean.setCodLocatie("M1");
		bean.setUniqueOrderIdentifier("T1-7");
		HashMap<String, Double> payments = new HashMap<String, Double>();
		payments.put("numerar", 30.0);
		bean.setPlati(payments);
		ArrayList<JsonExportBean> orders = new ArrayList<JsonExportBean>();
		orders.add(bean);
		export.setOrders(orders);

		StringWriter out = new StringWriter();
		export.toJson(gson, new JsonWriter(out), IDS_OUT);
		String json = out.toString().replace("{\"f491\"", "{\"extra\":[1,2],\"f491\"");
		JsonExport read = new JsonExport();
		read.fromJson(gson, new JsonReader(new StringReader(json)), IDS_IN);

		assertEquals(day.toString(), read.getDataExport().toString());
		assertNull(read.getLastOrder());
		assertEquals(1, read.getOrders().size());
		assertEquals("T1-7", read.getOrders().get(0).getUniqueOrderIdentifier());
		assertEquals(30.0, read.getOrders().get(0).getPlati().get("numerar"), 0.001);
	}
}
