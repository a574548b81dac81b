/*
 * Gson type adapter for FacturareSerieBean. The field-by-field work is delegated to the bean's own
 * toJson$49 and fromJson$49 methods, which receive the shared Gson instance and the writer or
 * reader context. The adapter itself only adds null handling around them.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.facturi.FacturareSerieBean;

public final class InvoiceTypeAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    private Gson gson;
    private FieldIdReader readContext;
    private FieldWriter writeContext;

    public InvoiceTypeAdapter(Gson gson, FieldIdReader fieldIdReader, FieldWriter fieldWriter) {
        this.gson = gson;
        this.readContext = fieldIdReader;
        this.writeContext = fieldWriter;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        FacturareSerieBean bean = (FacturareSerieBean) object;
        bean.toJson$49(this.gson, jsonWriter, this.writeContext);
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed with skipValue so the reader moves past it, and null is
        // returned. Otherwise a fresh bean is filled from the stream.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        FacturareSerieBean bean = new FacturareSerieBean();
        bean.fromJson$49(this.gson, jsonReader, this.readContext);
        return bean;
    }
}
