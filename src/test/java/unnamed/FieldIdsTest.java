/*
 * Id lookup of FieldIndexReader and the name-or-value choice of readId/writeId.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class FieldIdsTest {
    @Test
    public void namesAndValuesMapToIdsAndUnknownToMinusOne() throws IOException {
        JsonReader reader = new JsonReader(new StringReader("{\"aviz\":\"INVALID_LICENSE\",\"nope\":\"x\",\"FLOOR\":\"FLOOR\"}"));
        FieldIndexReader ids = new FieldIndexReader();
        reader.beginObject();
        assertEquals(5, ids.readId(reader));
        assertEquals(17, ids.readId(reader));
        assertEquals(-1, ids.readFieldId(reader));
        assertEquals(-1, ids.readTokenId(reader));
        assertEquals(8, ids.readFieldId(reader));
        assertEquals(8, ids.readTokenId(reader));
        reader.endObject();
    }

    @Test
    public void writeIdWritesANameInsideAnObjectAndAValueElsewhere() throws IOException {
        FieldWriter names = new FieldWriter() {
            public void writeFieldId(JsonWriter writer, int id) throws IOException {
                writer.name("n" + id);
            }

            public void writeTokenId(JsonWriter writer, int id) throws IOException {
                writer.value("v" + id);
            }
        };
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        names.writeId(writer, 1);
        names.writeId(writer, 2);
        writer.endObject();
        assertEquals("{\"n1\":\"v2\"}", out.toString());
    }
}
