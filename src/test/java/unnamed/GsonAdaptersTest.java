/*
 * The runtime-type choice of GsonAdapters; the numeric-id adapters that the bean Gson
 * (JsonBeanAdapterFactory) gives their types.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import ro.ixsanix.facturi.FacturaEmisaTipDocumentEnum;
import ro.ixsanix.facturi.FacturareSerieBean;
import ro.ixsanix.restaurant.base.ImpozitComponents;

public class GsonAdaptersTest {
    static class Base {
        int a = 1;
    }

    static class Sub extends Base {
        int b = 2;
    }

    static TypeAdapter fixed(final String text) {
        return new TypeAdapter<Object>() {
            @Override public void write(JsonWriter out, Object value) throws IOException {
                out.value(text);
            }

            @Override public Object read(JsonReader in) throws IOException {
                return null;
            }
        };
    }

    @Test
    public void reflectiveDeclaredTypeGivesWayToRuntimeClass() {
        Gson gson = new Gson();
        assertEquals("{\"b\":2,\"a\":1}", GsonAdapters.adapterFor(gson, Base.class, new Sub()).toJson(new Sub()));
        assertEquals("{\"a\":1}", GsonAdapters.adapterFor(gson, Base.class, null).toJson(new Sub()));
    }

    @Test
    public void adapterRegisteredForDeclaredTypeBeatsReflectiveRuntimeAdapter() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Base.class, fixed("base")).create();
        assertEquals("\"base\"", GsonAdapters.typeAdapter(gson, Base.class, new Sub()).toJson(new Sub()));
    }

    @Test
    public void adapterRegisteredForRuntimeTypeWins() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Base.class, fixed("base"))
                .registerTypeAdapter(Sub.class, fixed("sub")).create();
        assertEquals("\"sub\"", GsonAdapters.adapterForClass(gson, Base.class, new Sub()).toJson(new Sub()));
    }

    @Test
    public void parameterizedTokenIsNotNarrowed() {
        Gson gson = new GsonBuilder().registerTypeAdapter(ArrayList.class, fixed("arraylist")).create();
        List<String> list = new ArrayList<String>(Arrays.asList("x"));
        assertEquals("[\"x\"]", GsonAdapters.adapterForToken(gson, new TypeToken<List<String>>() { }, list).toJson(list));
    }

    @Test
    public void enumConstantsTravelByNameAndAnUnknownNameReadsAsNull() {
        Gson gson = JsonBeanAdapterFactory.createGson();
        assertEquals("\"IMPOZIT\"", gson.toJson(ImpozitComponents.IMPOZIT));
        assertEquals(ImpozitComponents.TOTAL_DISCOUNT, gson.fromJson("\"TOTAL_DISCOUNT\"", ImpozitComponents.class));
        assertNull(gson.fromJson("\"RO\"", ImpozitComponents.class));
        assertNull(gson.fromJson("\"XX\"", Language.class));
    }

    @Test
    public void menuProductKeepsItsJsonNamesAndComesBackWhole() {
        Gson gson = JsonBeanAdapterFactory.createGson();
        ProductRecord product = new ProductRecord();
        product.id = 7;
        product.price = 250.5;
        product.labelMap = new HashMap<Language, String>();
        product.labelMap.put(Language.RO, "Ciorba");
        Map<ItemProperty, String> role = new HashMap<ItemProperty, String>();
        role.put(ItemProperty.PRICES, "12.5");
        product.codeMap = new HashMap<String, Map<ItemProperty, String>>();
        product.codeMap.put("sala", role);
        String json = gson.toJson(product);
        assertTrue(json.startsWith("{\"idProduct\":7,\"idCategory\":0,\"names\":{\"RO\":\"Ciorba\"}"));
        assertTrue(json.contains("\"attributesPerProductRole\":{\"sala\":{\"PRICES\":\"12.5\"}}"));
        assertTrue(json.contains("\"calories\":250.5"));
        ProductRecord back = gson.fromJson(json, ProductRecord.class);
        assertEquals(7, back.id);
        assertEquals("Ciorba", back.labelMap.get(Language.RO));
        assertEquals("12.5", back.codeMap.get("sala").get(ItemProperty.PRICES));
        assertEquals(250.5, back.price, 0);
    }

    @Test
    public void invoiceSeriesAndDeviceInfoGoThroughTheirAdapters() {
        Gson gson = JsonBeanAdapterFactory.createGson();
        FacturareSerieBean series = gson.fromJson("{\"tipDocument\":\"FACTURA\",\"serie\":\"AB\",\"numar\":12,\"x\":1}", FacturareSerieBean.class);
        assertEquals(FacturaEmisaTipDocumentEnum.FACTURA, series.tipDocument);
        assertEquals("AB", series.serie);
        assertEquals(12, series.numar);
        DeviceInfo device = new DeviceInfo();
        device.pcName = "casa1";
        Gson beaconGson = new GsonBuilder().registerTypeAdapterFactory(new JsonBeanAdapterFactory()).create();
        assertEquals("{\"pcName\":\"casa1\"}", beaconGson.toJson(device));
        assertEquals("casa1", beaconGson.fromJson("{\"pcName\":\"casa1\",\"bdID\":null}", DeviceInfo.class).pcName);
    }
}
