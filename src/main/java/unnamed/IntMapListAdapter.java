/*
 * Serializes an IntMapListHolder as a JSON object with an int id, an integer-keyed map and an
 * integer list, each named by a numeric field id. The FieldWriter writes those ids on output and
 * the FieldIdReader reads them on input. The id is written as a plain number, while the map and
 * the list go through nested adapters taken from the shared Gson instance by type token. Reading
 * accepts the members in any order, skips unknown ids and fills a fresh holder.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class IntMapListAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    public IntMapListAdapter(Gson gson, FieldIdReader nameIndex, FieldWriter tokenWriter) {
        this.gson = gson;
        this.nameIndex = nameIndex;
        this.tokenWriter = tokenWriter;
    }

    @Override public void write(JsonWriter w, Object o) throws IOException {
        if (o == null) {
            w.nullValue();
            return;
        }
        IntMapListHolder holder = (IntMapListHolder) o;
        Gson g = gson;
        FieldWriter fieldWriter = tokenWriter;
        w.beginObject();
        fieldWriter.writeFieldId(w, 44);
        // The primitive id is boxed so JsonWriter.value(Number) can write it. It has no null case,
        // so it is emitted before the reference fields with no check.
        w.value(Integer.valueOf(holder.id));
        // the holder is never its own field, so these fields are always written
        if (holder != holder.intKeyMap) {
            fieldWriter.writeFieldId(w, 205);
            GsonAdapters.adapterFor(g, new IntKeyMapToken(), holder.intKeyMap).write(w, holder.intKeyMap);
        }
        if (holder != holder.intList) {
            fieldWriter.writeFieldId(w, 303);
            GsonAdapters.adapterFor(g, new IntListToken(), holder.intList).write(w, holder.intList);
        }
        w.endObject();
    }

    @Override public Object read(JsonReader r) throws IOException {
        if (r.peek() == JsonToken.NULL) {
            r.skipValue();
            return null;
        }
        IntMapListHolder holder = new IntMapListHolder();
        Gson g = gson;
        FieldIdReader idReader = nameIndex;
        r.beginObject();
        while (r.hasNext()) {
            boolean hasValue = false;
            int fieldId = 0;
            fieldId = idReader.readFieldId(r);
            // hasValue is taken once for each member, right after its name, so every case below
            // can tell a JSON null from a real value.
            hasValue = (r.peek() != JsonToken.NULL);
            switch (fieldId) {
            case 44: {
                if (hasValue) {
                    try {
                        holder.id = r.nextInt();
                    }
                    catch (NumberFormatException e) {
                        // nextInt throws NumberFormatException for a number that is not a whole
                        // int, such as 2.5 or 3000000000. It is rethrown as Gson's
                        // JsonSyntaxException so callers see a single failure type.
                        throw new JsonSyntaxException(e);
                    }
                }
                else {
                    // A primitive cannot hold null, so a null id leaves holder.id at its initial
                    // value. The null token is still consumed.
                    r.nextNull();
                }
            } break;
            case 205: {
                if (hasValue) {
                    holder.intKeyMap = (Map) g.getAdapter(new IntKeyMapToken()).read(r);
                }
                else {
                    holder.intKeyMap = null;
                    r.nextNull();
                }
            } break;
            case 303: {
                if (hasValue) {
                    holder.intList = (List) g.getAdapter(new IntListToken()).read(r);
                }
                else {
                    holder.intList = null;
                    r.nextNull();
                }
            } break;
            default : {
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
