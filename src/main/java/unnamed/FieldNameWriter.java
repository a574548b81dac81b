/*
 * Writes the numeric ids of the optimized adapters back as the JSON names and values that
 * FieldIndexReader reads.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FieldNameWriter implements FieldWriter {
	@Override
	public final void writeFieldId(JsonWriter writer, int id) throws IOException {
		writer.name(FieldIndexReader.nameOf(id));
	}

	@Override
	public final void writeTokenId(JsonWriter writer, int id) throws IOException {
		writer.value(FieldIndexReader.nameOf(id));
	}
}
