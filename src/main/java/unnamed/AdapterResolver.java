/*
 * The adapter choice of GsonAdapters under the name DeviceInfoTypeAdapter uses.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AdapterResolver {
    private AdapterResolver() {
    }

    public static TypeAdapter resolve(Gson gson, TypeToken declared, Object value) {
        return GsonAdapters.adapterFor(gson, declared, value);
    }
}
