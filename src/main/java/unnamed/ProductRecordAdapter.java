/*
 * Serializes a ProductRecord as one JSON object with nine members keyed by numeric field ids:
 * integer id and count, three maps, a tag list, description and note strings, and a double price.
 * Writing emits each id with the FieldWriter, then writes scalars directly and hands collections
 * to adapters chosen from the shared Gson instance by type token. Reading resolves each member
 * name through the FieldIdReader and dispatches on the id, so members may come in any order and
 * unknown ones are skipped. A JSON null clears reference fields but leaves id, count and price as
 * they were.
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

public final class ProductRecordAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    public ProductRecordAdapter(Gson gson, FieldIdReader nameIndex, FieldWriter tokenWriter) {
        this.gson = gson;
        this.nameIndex = nameIndex;
        this.tokenWriter = tokenWriter;
    }

    @Override public void write(JsonWriter w, Object o) throws IOException {
        if (o == null) {
            w.nullValue();
            return;
        }
        ProductRecord record = (ProductRecord) o;
        Gson g = gson;
        FieldWriter fieldWriter = tokenWriter;
        w.beginObject();
        fieldWriter.writeFieldId(w, 493);
        // id and count are primitives, written first and with no presence check, and their boxed
        // values go through JsonWriter.value(Number).
        w.value(Integer.valueOf(record.id));
        fieldWriter.writeFieldId(w, 75);
        w.value(Integer.valueOf(record.count));
        // the record is never its own field, so these fields are always written
        if (record != record.labelMap) {
            fieldWriter.writeFieldId(w, 205);
            GsonAdapters.adapterFor(g, new LabelMapToken(), record.labelMap).write(w, record.labelMap);
        }
        if (record != record.nameMap) {
            fieldWriter.writeFieldId(w, 535);
            GsonAdapters.adapterFor(g, new NameMapToken(), record.nameMap).write(w, record.nameMap);
        }
        if (record != record.codeMap) {
            fieldWriter.writeFieldId(w, 458);
            GsonAdapters.adapterFor(g, new CodeMapToken(), record.codeMap).write(w, record.codeMap);
        }
        if (record != record.tagList) {
            fieldWriter.writeFieldId(w, 212);
            GsonAdapters.adapterFor(g, new TagListToken(), record.tagList).write(w, record.tagList);
        }
        // The (Object) cast lets the record be compared by identity with its String field, which
        // the compiler would otherwise reject.
        if ((Object) record != record.description) {
            fieldWriter.writeFieldId(w, 361);
            // A null description is written as a JSON null member rather than left out.
            w.value(record.description);
        }
        fieldWriter.writeFieldId(w, 389);
        // price has no null case and is written between description and note. Read does not depend
        // on this order.
        GsonAdapters.adapterFor(g, double.class, record.price).write(w, record.price);
        if ((Object) record != record.note) {
            fieldWriter.writeFieldId(w, 379);
            w.value(record.note);
        }
        w.endObject();
    }

    @Override public Object read(JsonReader r) throws IOException {
        if (r.peek() == JsonToken.NULL) {
            r.skipValue();
            return null;
        }
        ProductRecord record = new ProductRecord();
        Gson g = gson;
        FieldIdReader idReader = nameIndex;
        r.beginObject();
        while (r.hasNext()) {
            boolean hasValue = false;
            int fieldId = 0;
            fieldId = idReader.readFieldId(r);
            // hasValue is computed once, after the name is read, so it reflects this member's
            // value token.
            hasValue = (r.peek() != JsonToken.NULL);
            switch (fieldId) {
            case 493: {
                if (hasValue) {
                    try {
                        record.id = r.nextInt();
                    }
                    catch (NumberFormatException e) {
                        // Non-integral or out-of-range numbers, for example 1.5, make nextInt
                        // throw NumberFormatException, which is reported as JsonSyntaxException.
                        throw new JsonSyntaxException(e);
                    }
                }
                else {
                    // A null id is consumed but not stored, so record.id keeps its initial value.
                    r.nextNull();
                }
            } break;
            case 75: {
                if (hasValue) {
                    try {
                        record.count = r.nextInt();
                    }
                    catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
                else {
                    // As with id, a null count leaves the field unchanged.
                    r.nextNull();
                }
            } break;
            case 205: {
                if (hasValue) {
                    record.labelMap = (Map) g.getAdapter(new LabelMapToken()).read(r);
                }
                else {
                    record.labelMap = null;
                    r.nextNull();
                }
            } break;
            case 535: {
                if (hasValue) {
                    record.nameMap = (Map) g.getAdapter(new NameMapToken()).read(r);
                }
                else {
                    record.nameMap = null;
                    r.nextNull();
                }
            } break;
            case 458: {
                if (hasValue) {
                    record.codeMap = (Map) g.getAdapter(new CodeMapToken()).read(r);
                }
                else {
                    record.codeMap = null;
                    r.nextNull();
                }
            } break;
            case 212: {
                if (hasValue) {
                    record.tagList = (List) g.getAdapter(new TagListToken()).read(r);
                }
                else {
                    record.tagList = null;
                    r.nextNull();
                }
            } break;
            case 361: {
                if (hasValue) {
                    // A boolean description is stored as its text, so false becomes "false". A
                    // numeric one reaches nextString and becomes its digits, so 42 becomes "42".
                    if (r.peek() != JsonToken.BOOLEAN) {
                        record.description = r.nextString();
                    }
                    else {
                        record.description = Boolean.toString(r.nextBoolean());
                    }
                }
                else {
                    record.description = null;
                    r.nextNull();
                }
            } break;
            case 389: {
                if (hasValue) {
                    // price is decoded by Gson's Double adapter. On a JSON null, the else branch
                    // consumes the token without touching the field.
                    record.price = (Double) g.getAdapter(Double.class).read(r);
                }
                else {
                    r.nextNull();
                }
            } break;
            case 379: {
                if (hasValue) {
                    if (r.peek() != JsonToken.BOOLEAN) {
                        // note follows the same rules as description, including the conversion of
                        // a boolean to text.
                        record.note = r.nextString();
                    }
                    else {
                        record.note = Boolean.toString(r.nextBoolean());
                    }
                }
                else {
                    record.note = null;
                    r.nextNull();
                }
            } break;
            default : {
                // Ids outside the nine cases are skipped, so inputs with extra members can still
                // be read.
                r.skipValue();
            }
            }
        }
        r.endObject();
        return record;
    }

    private Gson gson;
    private FieldIdReader nameIndex;
    private FieldWriter tokenWriter;
}
