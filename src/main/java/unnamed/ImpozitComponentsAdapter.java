/*
 * Gson adapter that writes the three ImpozitComponents constants as numeric codes and reads them
 * back. The actual id writing and reading are delegated to writerDelegate and codeSource.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.ixsanix.restaurant.base.ImpozitComponents;

public final class ImpozitComponentsAdapter extends TypeAdapter implements AddressFieldTypeCodec {
    private FieldIdReader codeSource;
    private FieldWriter writerDelegate;

    public ImpozitComponentsAdapter(FieldIdReader codeSource, FieldWriter writerDelegate) {
        super();
        this.codeSource = codeSource;
        this.writerDelegate = writerDelegate;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            int code = -1;
            // Constants are compared by identity; any other non-null value is written with code
            // -1.
            if (value == ImpozitComponents.CONTRIBUTII) {
                code = 92;
            } else if (value == ImpozitComponents.IMPOZIT) {
                code = 494;
            } else if (value == ImpozitComponents.TOTAL_DISCOUNT) {
                code = 308;
            }

            // For example, IMPOZIT leads to writeId(writer, 494).
            this.writerDelegate.writeId(writer, code);
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        int code = this.codeSource.readId(reader);
        Object result = null;
        // Maps codes back the other way: only 92, 308 and 494 are known, and any other code,
        // including -1, reads as null.
        switch(code) {
           case 92:
              result = ImpozitComponents.CONTRIBUTII;
              break;
           case 308:
              result = ImpozitComponents.TOTAL_DISCOUNT;
              break;
           case 494:
              result = ImpozitComponents.IMPOZIT;
        }

        return result;
    }
}
