/*
 * A delivery zone: its name, its rank among overlapping zones (zOrdering, the higher wins) and the
 * addresses (URLs, relative ones from the work folder) of its outline, a JSON array of
 * [latitude, longitude] points. It reads and writes itself through numeric field ids
 * (PolygonLocationAdapter) and tells whether a point lies inside it.
 */
package ro.ixsanix.restaurant;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.StringListTypeToken;

public class PolygonLocationBean
{
	private String polygonName;
	private double zOrdering;
	private List<String> polygonUrls = new ArrayList<String>();
	private transient List<double[]> points;

	public String getPolygonName()
	{
		return polygonName;
	}

	public double getzOrdering()
	{
		return zOrdering;
	}

	/**
	 * Whether the point lies inside the outline (read once from its URLs, resolved against base);
	 * a ray from the point crosses the outline's edges an odd number of times.
	 */
	public synchronized boolean contains(URL base , double latitude , double longitude) throws IOException
	{
		if (points == null)
		{
			List<double[]> read = new ArrayList<double[]>();
			for (String url : polygonUrls)
			{
				try (Reader in = new InputStreamReader(new URL(base , url).openStream() , StandardCharsets.UTF_8))
				{
					for (JsonElement point : JsonParser.parseReader(in).getAsJsonArray())
					{
						JsonArray pair = point.getAsJsonArray();
						read.add(new double[] { pair.get(0).getAsDouble() , pair.get(1).getAsDouble() });
					}
				}
			}
			points = read;
		}
		boolean inside = false;
		for (int i = 0, j = points.size() - 1; i < points.size(); j = i++)
		{
			double[] a = points.get(i);
			double[] b = points.get(j);
			if ((a[1] > longitude) != (b[1] > longitude) && latitude < (b[0] - a[0]) * (longitude - a[1]) / (b[1] - a[1]) + a[0])
			{
				inside = !inside;
			}
		}
		return inside;
	}

	public void toJson(Gson gson , JsonWriter writer , FieldWriter fieldWriter) throws IOException
	{
		writer.beginObject();
		fieldWriter.writeFieldId(writer , 83);
		writer.value(polygonName);
		fieldWriter.writeFieldId(writer , 326);
		writer.value(zOrdering);
		fieldWriter.writeFieldId(writer , 442);
		gson.getAdapter(new StringListTypeToken()).write(writer , polygonUrls);
		writer.endObject();
	}

	public void fromJson(Gson gson , JsonReader reader , FieldIdReader fieldIdReader) throws IOException
	{
		reader.beginObject();
		while (reader.hasNext())
		{
			int id = fieldIdReader.readFieldId(reader);
			if (reader.peek() == JsonToken.NULL)
			{
				reader.nextNull();
				continue;
			}
			switch (id)
			{
				case 83:
					polygonName = reader.nextString();
					break;
				case 326:
					zOrdering = reader.nextDouble();
					break;
				case 442:
					polygonUrls = gson.getAdapter(new StringListTypeToken()).read(reader);
					break;
				default:
					reader.skipValue();
			}
		}
		reader.endObject();
	}
}
