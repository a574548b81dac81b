/*
 * Where a delivery goes: the address is geocoded by the Nominatim service of the setting
 * nominatimUrl (#{q} stands for the address) and the point is looked up among the delivery zones of
 * the file of the setting livrariZone (default conf/livrari_zone.json, a JSON list of
 * PolygonLocationBean), the zone of the highest zOrdering that holds it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import net.andreinc.aleph.AlephFormatter;

import ro.ixsanix.restaurant.PolygonLocationBean;
import ro.ixsanix.utils.geolocation.GeocodingBeanInterface;
import ro.ixsanix.utils.geolocation.openstreetmap.NominatimServiceBean;
import ro.ixsanix.xmllauncher.XmlLauncher;

public final class DeliveryLocator
{
	static final String DEFAULT_URL = "https://nominatim.openstreetmap.org/search?format=jsonv2&limit=1&q=#{q}";

	private static final Gson GSON = JsonBeanAdapterFactory.createGson();

	private DeliveryLocator()
	{
	}

	/** The first place the service finds for the address, or null when it finds none. */
	public static GeocodingBeanInterface geocode(String address) throws IOException
	{
		String url = AlephFormatter.str(Settings.getInstance().get("nominatimUrl" , DEFAULT_URL))
				.arg("q" , URLEncoder.encode(address.trim() , "UTF-8")).fmt();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(3000);
		connection.setReadTimeout(5000);
		connection.setRequestProperty("User-Agent" , "restaurant");
		try (JsonReader in = new JsonReader(new InputStreamReader(connection.getInputStream() , StandardCharsets.UTF_8)))
		{
			in.beginArray();
			return in.hasNext() ? GSON.getAdapter(NominatimServiceBean.class).read(in) : null;
		}
	}

	/** The delivery zones, the highest zOrdering first (then by name); none without the file. */
	public static List<PolygonLocationBean> loadZones() throws IOException
	{
		File file = zonesFile();
		if (!file.exists())
		{
			return Collections.emptyList();
		}
		try (Reader in = new InputStreamReader(new FileInputStream(file) , StandardCharsets.UTF_8))
		{
			List<PolygonLocationBean> zones = GSON.fromJson(in , new PolygonLocationListType().getType());
			Collections.sort(zones , new PolygonZOrderComparator());
			return zones;
		}
	}

	/** The name of the zone that holds the point, or null when none does. */
	public static String findZone(double latitude , double longitude) throws IOException
	{
		URL base = zonesFile().toURI().toURL();
		for (PolygonLocationBean zone : loadZones())
		{
			if (zone.contains(base , latitude , longitude))
			{
				return zone.getPolygonName();
			}
		}
		return null;
	}

	private static File zonesFile()
	{
		File file = new File(Settings.getInstance().get("livrariZone" , "conf/livrari_zone.json"));
		return file.isAbsolute() ? file : new File(XmlLauncher.workDir , file.getPath());
	}
}
