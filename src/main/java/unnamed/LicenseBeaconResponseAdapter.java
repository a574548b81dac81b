/*
 * Gson type adapter for license beacon responses. Null is written as JSON null and read back as
 * null. Any other value goes to the response's own toJson or fromJson, together with the stored
 * gson and the field id writer or reader.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.prinezo.licensing.noarch.v2024.LicenseBeaconResponse;

public final class LicenseBeaconResponseAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    private Gson gson;
    private JsonIdReader fieldIdReader;
    private JsonIdWriter fieldWriter;

    public LicenseBeaconResponseAdapter(Gson g, JsonIdReader fieldIdReader, JsonIdWriter fieldWriter) {
        gson = g;
        this.fieldIdReader = fieldIdReader;
        this.fieldWriter = fieldWriter;
    }

    public void write(JsonWriter os, Object instance) throws IOException {
        if (instance == null) {
            os.nullValue();
        } else {
            ((LicenseBeaconResponse) instance).toJson(gson, os, fieldWriter);
        }
    }

    public Object read(JsonReader is) throws IOException {
        // skipValue consumes the null token, so the enclosing read continues with the following
        // value.
        if (is.peek() == JsonToken.NULL) {
            is.skipValue();
            return null;
        } else {
            final LicenseBeaconResponse response = new LicenseBeaconResponse();
            response.fromJson(gson, is, fieldIdReader);
            return response;
        }
    }
}
