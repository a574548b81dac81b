/*
 * Converts a MapListHolder to and from a JSON object that holds a string map under field id 205
 * and a string list under field id 298. Member names are handled as ids: the FieldWriter writes
 * each id on output, and the FieldIdReader maps each incoming name to an id on input. Values are
 * delegated to the adapters that the shared Gson instance returns for StringMapTypeToken and
 * StringListTypeToken, so their element encoding follows that Gson's configuration.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class MapListAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    public MapListAdapter(Gson gson, FieldIdReader nameIndex, FieldWriter tokenWriter) {
        this.gson = gson;
        this.nameIndex = nameIndex;
        this.tokenWriter = tokenWriter;
    }

    @Override public void write(JsonWriter w, Object o) throws IOException {
        if (o == null) {
            w.nullValue();
            return;
        }
        MapListHolder holder = (MapListHolder) o;
        Gson g = gson;
        FieldWriter fieldWriter = tokenWriter;
        w.beginObject();
        // the holder is never its own field, so these fields are always written
        if (holder != holder.map) {
            fieldWriter.writeFieldId(w, 205);
            GsonAdapters.adapterFor(g, new StringMapTypeToken(), holder.map).write(w, holder.map);
        }
        if (holder != holder.list) {
            fieldWriter.writeFieldId(w, 298);
            GsonAdapters.adapterFor(g, new StringListTypeToken(), holder.list).write(w, holder.list);
        }
        w.endObject();
    }

    @Override public Object read(JsonReader r) throws IOException {
        // A top-level JSON null is consumed and returned as null instead of an empty holder.
        if (r.peek() == JsonToken.NULL) {
            r.skipValue();
            return null;
        }
        // A new holder is filled one member at a time. A member missing from the JSON leaves the
        // matching field as MapListHolder initialises it.
        MapListHolder holder = new MapListHolder();
        Gson g = gson;
        FieldIdReader idReader = nameIndex;
        r.beginObject();
        while (r.hasNext()) {
            boolean hasValue = false;
            int fieldId = 0;
            fieldId = idReader.readFieldId(r);
            hasValue = (r.peek() != JsonToken.NULL);
            switch (fieldId) {
            case 205: {
                if (hasValue) {
                    holder.map = (Map) g.getAdapter(new StringMapTypeToken()).read(r);
                }
                else {
                    holder.map = null;
                    r.nextNull();
                }
            } break;
            case 298: {
                if (hasValue) {
                    holder.list = (List) g.getAdapter(new StringListTypeToken()).read(r);
                }
                else {
                    holder.list = null;
                    r.nextNull();
                }
            } break;
            default : {
                // Unknown ids are skipped whole, so nested objects or arrays under them do not put
                // the reader out of step.
                r.skipValue();
            }
            }
        }
        r.endObject();
        return holder;
    }

    private Gson gson;
    private FieldIdReader nameIndex;
    private FieldWriter tokenWriter;
}
