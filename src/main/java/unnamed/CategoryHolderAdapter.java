/*
 * Converts a CategoryHolder to and from a JSON object with two members, a group map and a group
 * list, whose names are handled as numeric field ids by the injected FieldIdReader and
 * FieldWriter. Writing emits each id through the FieldWriter and then hands the value to a nested
 * adapter chosen from the Gson instance by type token. Reading looks up each member's id,
 * delegates to Gson's adapter for the same token, and skips ids it does not know. The constructor
 * sets the Gson instance and both id helpers, and every read and write uses them.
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

public final class CategoryHolderAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    public CategoryHolderAdapter(Gson gson, FieldIdReader nameIndex, FieldWriter tokenWriter) {
        this.gson = gson;
        this.nameIndex = nameIndex;
        this.tokenWriter = tokenWriter;
    }

    /**
     * A null holder is written as a JSON null rather than an empty object, and read turns that
     * token back into null.
     */
    @Override public void write(JsonWriter w, Object o) throws IOException {
        if (o == null) {
            w.nullValue();
            return;
        }
        CategoryHolder holder = (CategoryHolder) o;
        Gson g = gson;
        FieldWriter fieldWriter = tokenWriter;
        w.beginObject();
        // the holder is never its own field, so these fields are always written
        if (holder != holder.groupMap) {
            fieldWriter.writeFieldId(w, 205);
            GsonAdapters.adapterFor(g, new GroupMapToken(), holder.groupMap).write(w, holder.groupMap);
        }
        if (holder != holder.groupList) {
            fieldWriter.writeFieldId(w, 330);
            GsonAdapters.adapterFor(g, new GroupListToken(), holder.groupList).write(w, holder.groupList);
        }
        w.endObject();
    }

    @Override public Object read(JsonReader r) throws IOException {
        if (r.peek() == JsonToken.NULL) {
            r.skipValue();
            return null;
        }
        CategoryHolder holder = new CategoryHolder();
        Gson g = gson;
        FieldIdReader idReader = nameIndex;
        r.beginObject();
        while (r.hasNext()) {
            boolean hasValue = false;
            int fieldId = 0;
            fieldId = idReader.readFieldId(r);
            // The peek happens after the member name is consumed, so it sees the member's value. A
            // JSON null clears the field, and nextNull must still consume that token to keep the
            // reader in step.
            hasValue = (r.peek() != JsonToken.NULL);
            switch (fieldId) {
            case 205: {
                if (hasValue) {
                    holder.groupMap = (Map) g.getAdapter(new GroupMapToken()).read(r);
                }
                else {
                    holder.groupMap = null;
                    r.nextNull();
                }
            } break;
            case 330: {
                if (hasValue) {
                    holder.groupList = (List) g.getAdapter(new GroupListToken()).read(r);
                }
                else {
                    holder.groupList = null;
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
