/*
 * Reads and writes ItemStats as a JSON object of seven members addressed by numeric field ids: a
 * string label, a reference list, an offset map, a level map, integer rank and quantity, and a
 * double weight. The FieldWriter emits each id before its value, and the FieldIdReader turns each
 * incoming member name back into the id that the read loop switches on. Collections go through
 * adapters that Gson supplies for their type tokens, while scalars use the JsonWriter and
 * JsonReader directly. Members may arrive in any order, and unknown ids are skipped.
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

public final class ItemStatsAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    public ItemStatsAdapter(Gson gson, FieldIdReader nameIndex, FieldWriter tokenWriter) {
        this.gson = gson;
        this.nameIndex = nameIndex;
        this.tokenWriter = tokenWriter;
    }

    @Override public void write(JsonWriter w, Object o) throws IOException {
        if (o == null) {
            w.nullValue();
            return;
        }
        ItemStats stats = (ItemStats) o;
        Gson g = gson;
        FieldWriter fieldWriter = tokenWriter;
        w.beginObject();
        // the stats object is never its own field, so these fields are always written
        if ((Object) stats != stats.label) {
            fieldWriter.writeFieldId(w, 365);
            // JsonWriter.value(String) writes a JSON null when the label is null, so the member is
            // present either way.
            w.value(stats.label);
        }
        if (stats != stats.refList) {
            fieldWriter.writeFieldId(w, 465);
            GsonAdapters.adapterFor(g, new RefListToken(), stats.refList).write(w, stats.refList);
        }
        if (stats != stats.offsetMap) {
            fieldWriter.writeFieldId(w, 535);
            GsonAdapters.adapterFor(g, new OffsetMapToken(), stats.offsetMap).write(w, stats.offsetMap);
        }
        if (stats != stats.levelMap) {
            fieldWriter.writeFieldId(w, 214);
            GsonAdapters.adapterFor(g, new LevelMapToken(), stats.levelMap).write(w, stats.levelMap);
        }
        // rank, quantity and weight are written last and with no check. Read does not depend on
        // this order.
        fieldWriter.writeFieldId(w, 439);
        w.value(Integer.valueOf(stats.rank));
        fieldWriter.writeFieldId(w, 33);
        w.value(Integer.valueOf(stats.quantity));
        fieldWriter.writeFieldId(w, 427);
        // On read, the weight comes back through Gson's Double adapter rather than nextDouble, so
        // the same Gson instance decodes the number.
        GsonAdapters.adapterFor(g, double.class, stats.weight).write(w, stats.weight);
        w.endObject();
    }

    @Override public Object read(JsonReader r) throws IOException {
        if (r.peek() == JsonToken.NULL) {
            r.skipValue();
            return null;
        }
        ItemStats stats = new ItemStats();
        Gson g = gson;
        FieldIdReader idReader = nameIndex;
        r.beginObject();
        while (r.hasNext()) {
            boolean hasValue = false;
            int fieldId = 0;
            fieldId = idReader.readFieldId(r);
            // peek runs after the member name is consumed, so it inspects that member's value and
            // decides between reading the value and consuming a null.
            hasValue = (r.peek() != JsonToken.NULL);
            switch (fieldId) {
            case 33: {
                if (hasValue) {
                    try {
                        stats.quantity = r.nextInt();
                    }
                    catch (NumberFormatException e) {
                        // A value such as 4.5, or one beyond the int range, makes nextInt throw
                        // NumberFormatException, which is rewrapped as JsonSyntaxException.
                        throw new JsonSyntaxException(e);
                    }
                }
                else {
                    // quantity is a primitive, so a JSON null leaves it at the value ItemStats
                    // starts with and only the token is consumed.
                    r.nextNull();
                }
            } break;
            case 365: {
                if (hasValue) {
                    // A boolean label is kept as its text, so true becomes "true". Numbers and
                    // strings both go through nextString, which turns 7 into "7".
                    if (r.peek() != JsonToken.BOOLEAN) {
                        stats.label = r.nextString();
                    }
                    else {
                        stats.label = Boolean.toString(r.nextBoolean());
                    }
                }
                else {
                    stats.label = null;
                    r.nextNull();
                }
            } break;
            case 535: {
                if (hasValue) {
                    stats.offsetMap = (Map) g.getAdapter(new OffsetMapToken()).read(r);
                }
                else {
                    stats.offsetMap = null;
                    r.nextNull();
                }
            } break;
            case 465: {
                if (hasValue) {
                    stats.refList = (List) g.getAdapter(new RefListToken()).read(r);
                }
                else {
                    stats.refList = null;
                    r.nextNull();
                }
            } break;
            case 427: {
                if (hasValue) {
                    stats.weight = (Double) g.getAdapter(Double.class).read(r);
                }
                else {
                    // A null weight is consumed without calling the Double adapter, so
                    // stats.weight keeps the value ItemStats was built with.
                    r.nextNull();
                }
            } break;
            case 214: {
                if (hasValue) {
                    stats.levelMap = (Map) g.getAdapter(new LevelMapToken()).read(r);
                }
                else {
                    stats.levelMap = null;
                    r.nextNull();
                }
            } break;
            case 439: {
                if (hasValue) {
                    try {
                        stats.rank = r.nextInt();
                    }
                    catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
                else {
                    r.nextNull();
                }
            } break;
            default : {
                r.skipValue();
            }
            }
        }
        r.endObject();
        return stats;
    }

    private Gson gson;
    private FieldIdReader nameIndex;
    private FieldWriter tokenWriter;
}
