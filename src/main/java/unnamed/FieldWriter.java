/*
 * Writes a numeric id back as its JSON name (field ids) or as its JSON string value (enum ids).
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public interface FieldWriter {
    void writeFieldId(JsonWriter writer, int id) throws IOException;

    void writeTokenId(JsonWriter writer, int id) throws IOException;

    default void writeFieldName(JsonWriter writer, int id) throws IOException {
        writeFieldId(writer, id);
    }

    default void writeName(JsonWriter writer, int id) throws IOException {
        writeFieldId(writer, id);
    }

    default void writeField(JsonWriter writer, int id) throws IOException {
        writeFieldId(writer, id);
    }

    // A name where the writer is inside an object and expects one, otherwise a value:
    // JsonWriter.name refuses, before changing anything, when no name may come next.
    default void writeId(JsonWriter writer, int id) throws IOException {
        try {
            writeFieldId(writer, id);
        } catch (IllegalStateException noNameExpected) {
            writeTokenId(writer, id);
        }
    }
}
