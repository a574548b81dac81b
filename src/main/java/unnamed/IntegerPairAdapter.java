/*
 * Maps an IntegerPairHolder to a JSON object that carries two nullable Integer members under
 * numeric field ids 295 and 493. The ids are written through the FieldWriter and resolved on read
 * through the FieldIdReader. Both values are encoded and decoded by Gson's Integer adapter, so the
 * pair round-trips under the same numeric rules as any boxed integer.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IntegerPairAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    public IntegerPairAdapter(Gson gson, FieldIdReader nameIndex, FieldWriter tokenWriter) {
        this.gson = gson;
        this.nameIndex = nameIndex;
        this.tokenWriter = tokenWriter;
    }

    @Override public void write(JsonWriter w, Object o) throws IOException {
        if (o == null) {
            w.nullValue();
            return;
        }
        IntegerPairHolder pair = (IntegerPairHolder) o;
        Gson g = gson;
        FieldWriter fieldWriter = tokenWriter;
        w.beginObject();
        // the holder is never its own field, so these fields are always written
        if ((Object) pair != pair.first) {
            fieldWriter.writeFieldId(w, 295);
            GsonAdapters.adapterFor(g, Integer.class, pair.first).write(w, pair.first);
        }
        if ((Object) pair != pair.second) {
            fieldWriter.writeFieldId(w, 493);
            GsonAdapters.adapterFor(g, Integer.class, pair.second).write(w, pair.second);
        }
        w.endObject();
    }

    @Override public Object read(JsonReader r) throws IOException {
        if (r.peek() == JsonToken.NULL) {
            r.skipValue();
            return null;
        }
        IntegerPairHolder pair = new IntegerPairHolder();
        Gson g = gson;
        FieldIdReader idReader = nameIndex;
        r.beginObject();
        while (r.hasNext()) {
            boolean hasValue = false;
            int fieldId = 0;
            fieldId = idReader.readFieldId(r);
            hasValue = (r.peek() != JsonToken.NULL);
            switch (fieldId) {
            case 295: {
                if (hasValue) {
                    // Gson's Integer adapter is used here instead of nextInt, so the value stays
                    // boxed and number parsing follows that adapter.
                    pair.first = (Integer) g.getAdapter(Integer.class).read(r);
                }
                else {
                    // An explicit JSON null overwrites any initial value with null, and nextNull
                    // consumes the token so the loop stays aligned.
                    pair.first = null;
                    r.nextNull();
                }
            } break;
            case 493: {
                if (hasValue) {
                    pair.second = (Integer) g.getAdapter(Integer.class).read(r);
                }
                else {
                    pair.second = null;
                    r.nextNull();
                }
            } break;
            default : {
                // Members whose id matches neither case are consumed whole with skipValue, so
                // extra members do not break reading.
                r.skipValue();
            }
            }
        }
        r.endObject();
        return pair;
    }

    private Gson gson;
    private FieldIdReader nameIndex;
    private FieldWriter tokenWriter;
}
