/*
 * Gson adapter for PersistentBeanItem that handles JSON null itself and hands everything else to
 * the bean's own toJson$72 and fromJson$72. It passes along the shared Gson and the field name
 * writer or id reader it was built with.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.prinezo.cashkiosk.PersistentBeanItem;

public final class PersistentBeanItemAdapter extends TypeAdapter implements AddressFieldTypeCodec {
	
	private Gson gson;
	private FieldIdReader fieldIdReader;
	private FieldWriter fieldNameWriter;
	
	public PersistentBeanItemAdapter(Gson gson, FieldIdReader fieldIdReader, FieldWriter fieldNameWriter) {
		this.gson = gson;
		this.fieldIdReader = fieldIdReader;
		this.fieldNameWriter = fieldNameWriter;
	}
	
	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}
		((PersistentBeanItem) value).toJson$72(gson, out, fieldNameWriter);
	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
		// A JSON null is consumed and returns null, so the bean is never asked to parse it.
		if (in.peek() == JsonToken.NULL) {
		    in.skipValue();
		    return null;
		  }
		final PersistentBeanItem result = new PersistentBeanItem();
		result.fromJson$72(gson, in, fieldIdReader);
		return result;
	}
}
