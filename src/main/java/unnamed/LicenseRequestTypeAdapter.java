/*
 * Gson type adapter that sends license request types as fixed integer codes through the given id
 * writer and reads them back through the id reader. Write and read use the same five code pairs,
 * so writing a value and reading it back yields the same constant.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.prinezo.licensing.noarch.v2024.LicenseRequestType;

public final class LicenseRequestTypeAdapter extends TypeAdapter implements OptimizedTypeAdapter {
    private JsonIdReader codeReader;
    private JsonIdWriter codeWriter;

    public LicenseRequestTypeAdapter(JsonIdReader codeReader, JsonIdWriter codeWriter) {
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;
    }

    public void write(JsonWriter os, Object instance) throws IOException {
        // A null value skips the code writer and is written as a JSON null.
        if (instance == null) {
            os.nullValue();
        } else {
            int code;
            if (instance == LicenseRequestType.NO_LICENSE_CHANGES) code = 537;
            else if (instance == LicenseRequestType.ALTERATION_REQUESTED) code = 237;
            else if (instance == LicenseRequestType.NO_LICENSE_ON_CLIENT) code = 399;
            else if (instance == LicenseRequestType.INVALID_LICENSE) code = 17;
            else if (instance == LicenseRequestType.MUST_EXTEND) code = 475;
            else code = -1;

            codeWriter.writeId(os, code);
        }
    }

    public Object read(JsonReader is) throws IOException {
        int code = codeReader.readId(is);
        // The codes match those in write, e.g. 237 reads back as ALTERATION_REQUESTED. The -1 that
        // write uses for unmatched values, and any other unlisted code, gives null.
        switch (code) {
            case 17:
                return LicenseRequestType.INVALID_LICENSE;
            case 237:
                return LicenseRequestType.ALTERATION_REQUESTED;
            case 399:
                return LicenseRequestType.NO_LICENSE_ON_CLIENT;
            case 475:
                return LicenseRequestType.MUST_EXTEND;
            case 537:
                return LicenseRequestType.NO_LICENSE_CHANGES;
            default:
                return null;
        }
    }
}
