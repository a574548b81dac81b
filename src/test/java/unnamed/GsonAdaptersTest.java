/*
 * The runtime-type choice of GsonAdapters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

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
}
