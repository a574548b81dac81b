/*
 * Gson type adapter for StructuredAddress that handles JSON null itself and passes all other work
 * to the address's own toJson$21 and fromJson$21 methods. The Gson instance and the two field-id
 * contexts are forwarded to those methods, so nested values can use the same settings.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.utils.address.StructuredAddress;

public final class StructuredAddressAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    private Gson gson;
    private FieldIdReader readContext;
    private FieldWriter writeContext;

    public StructuredAddressAdapter(Gson gson, FieldIdReader readContext, FieldWriter writeContext) {
        this.gson = gson;
        this.readContext = readContext;
        this.writeContext = writeContext;
    }

    @Override
    public final void write(JsonWriter writer, Object address) throws IOException {
        if (address == null) {
            writer.nullValue();
        } else {
            ((StructuredAddress)address).toJson$21(this.gson, writer, this.writeContext);
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader stays in step with the next value.
            reader.skipValue();
            return null;
        } else {
            // Reading always starts from a new, empty address, which fromJson$21 then fills.
            StructuredAddress structuredAddress = new StructuredAddress();
            structuredAddress.fromJson$21(this.gson, reader, this.readContext);
            return structuredAddress;
        }
    }
}
