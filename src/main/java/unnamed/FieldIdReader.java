/*
 * Turns the next JSON name, or the next JSON string value (an enum constant), into the numeric id
 * the optimized adapters switch on; -1 stands for an unknown name or value.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public interface FieldIdReader {
    int readFieldId(JsonReader reader) throws IOException;

    int readTokenId(JsonReader reader) throws IOException;

    // A name when the reader is at one, otherwise a string value.
    default int readId(JsonReader reader) throws IOException {
        return reader.peek() == JsonToken.NAME ? readFieldId(reader) : readTokenId(reader);
    }
}
