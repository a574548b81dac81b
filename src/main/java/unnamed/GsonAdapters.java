/*
 * Picks the TypeAdapter that writes one field value of a JSON bean: the adapter Gson has for the
 * declared type, or the one for the runtime class of the value when that is more specific, by the
 * same rule Gson's reflective adapter applies to fields. The callers use several names for it;
 * all of them end in adapterFor(Gson, TypeToken, Object).
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class GsonAdapters {

    private GsonAdapters() {
    }

    public static TypeAdapter adapterFor(Gson gson, TypeToken declared, Object value) {
        TypeAdapter declaredAdapter = gson.getAdapter(declared);
        Type type = declared.getType();
        // Only a plain class or a type variable can be narrowed by the value's class.
        if (value == null || !(type instanceof Class || type instanceof TypeVariable) || value.getClass() == type) {
            return declaredAdapter;
        }
        TypeAdapter runtimeAdapter = gson.getAdapter(value.getClass());
        // An adapter registered for the runtime type wins; one registered for the declared type
        // wins over a reflective adapter of the runtime type.
        if (!isReflective(runtimeAdapter) || isReflective(declaredAdapter)) {
            return runtimeAdapter;
        }
        return declaredAdapter;
    }

    private static boolean isReflective(TypeAdapter adapter) {
        while (adapter instanceof SerializationDelegatingTypeAdapter) {
            TypeAdapter delegate = ((SerializationDelegatingTypeAdapter) adapter).getSerializationDelegate();
            if (delegate == adapter) {
                break;
            }
            adapter = delegate;
        }
        return adapter instanceof ReflectiveTypeAdapterFactory.Adapter;
    }

    public static TypeAdapter adapterFor(Gson gson, Class declared, Object value) {
        return adapterFor(gson, TypeToken.get(declared), value);
    }

    public static TypeAdapter typeAdapter(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter typeAdapter(Gson gson, TypeToken declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter adapt(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter adapt(Gson gson, TypeToken declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter getAdapter(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter getAdapter(Gson gson, TypeToken declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter adapterForClass(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter adapterOf(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter getTypeAdapter(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter runtimeTypeAdapter(Gson gson, Class declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter adapterForToken(Gson gson, TypeToken declared, Object value) {
        return adapterFor(gson, declared, value);
    }

    public static TypeAdapter adapterForType(Gson gson, TypeToken declared, Object value) {
        return adapterFor(gson, declared, value);
    }
}
