/*
 * Converts Account objects to and from JSON for Gson, one field at a time. Property names are not
 * written out here. write asks the FieldWriter to emit a name for a numeric id. read asks the
 * FieldIdReader to turn each incoming name back into an id and then switches on it. Both sides
 * therefore depend on the same id-to-field pairing (47 userId, 45 groupId, and so on). Nested
 * values such as the Hashtable and Map fields go through adapters obtained from the shared Gson
 * instance.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

public final class AccountTypeAdapter extends TypeAdapter implements AddressFieldTypeCodec {
	
	private Gson gson;
	private FieldIdReader fieldIdReader;
	private FieldWriter fieldNameWriter;
	
	public AccountTypeAdapter(Gson gson, FieldIdReader fieldIdReader, FieldWriter fieldNameWriter) {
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
		final Account account = (Account) value;
		final Gson gson = this.gson;
		final FieldWriter fieldNameWriter = this.fieldNameWriter;
		out.beginObject();
			if ((Object) account != account.userId) {
				// The id passed to writeFieldName must equal the case label that read uses for the
				// same field; if they differ, the value comes back as an unknown property and is
				// skipped.
				fieldNameWriter.writeFieldName(out, 47); // userId
				GsonAdapters.adapterForClass(gson, Integer.class, account.userId).write(out, account.userId);
			}
			if ((Object) account != account.groupId) {
				fieldNameWriter.writeFieldName(out, 45); // groupId
				GsonAdapters.adapterForClass(gson, Integer.class, account.groupId).write(out, account.groupId);
			}
			if ((Object) account != account.name) {
				fieldNameWriter.writeFieldName(out, 175); // name
				out.value(account.name);
			}
			if ((Object) account != account.casId) {
				fieldNameWriter.writeFieldName(out, 323); // casId
				out.value(account.casId);
			}
			if ((Object) account != account.cardNumber) {
				fieldNameWriter.writeFieldName(out, 327); // cardNumber
				out.value(account.cardNumber);
			}
			// credit has no guard, so it is emitted on every write, boxed into a Double for the
			// adapter chosen for double.class.
			fieldNameWriter.writeFieldName(out, 255); // credit
			GsonAdapters.adapterForClass(gson, double.class, Double.valueOf(account.credit)).write(out, Double.valueOf(account.credit));
			if ((Object) account != account.values) {
				fieldNameWriter.writeFieldName(out, 394); // values
				// A fresh HashtableTypeToken carries the generic map type, which a plain class
				// literal cannot express.
				GsonAdapters.adapterForType(gson, new HashtableTypeToken(), account.values).write(out, account.values);
			}
			if ((Object) account != account.limits) {
				fieldNameWriter.writeFieldName(out, 426); // limits
				GsonAdapters.adapterForType(gson, new MapTypeToken(), account.limits).write(out, account.limits);
			}
		out.endObject();

	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
		// A JSON null yields a null Account rather than an empty one.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// Properties absent from the input keep the defaults that new Account() gave them.
		final Account result = new Account();
		final Gson gson = this.gson;
		final FieldIdReader fieldIdReader = this.fieldIdReader;
		in.beginObject();
		while (in.hasNext()) {
			switch (fieldIdReader.readFieldId(in)) {
			// Any id without a case below has its whole value skipped, nested objects included, so
			// parsing continues with the next property.
			default:
				in.skipValue(); // proprietate necunoscuta
				break;
			case 47: // userId
				if (in.peek() != JsonToken.NULL) {
					result.userId = (Integer) gson.getAdapter(Integer.class).read(in);
				}
				else {
					result.userId = null;
					in.nextNull();
				}
				break;
			case 45: // groupId
				if (in.peek() != JsonToken.NULL) {
					result.groupId = (Integer) gson.getAdapter(Integer.class).read(in);
				}
				else {
					result.groupId = null;
					in.nextNull();
				}
				break;
			case 175: // name
				if (in.peek() != JsonToken.NULL) {
					// Boolean tokens are turned into text, so {"name": true} gives "true"; numbers
					// and strings go through nextString, which returns 123 as "123".
					if (in.peek() != JsonToken.BOOLEAN) {
						result.name = in.nextString();
					}
					else {
						result.name = Boolean.toString(in.nextBoolean());
					}
				}
				else {
					result.name = null;
					in.nextNull();
				}
				break;
			case 323: // casId
				if (in.peek() != JsonToken.NULL) {
					if (in.peek() != JsonToken.BOOLEAN) {
						result.casId = in.nextString();
					}
					else {
						result.casId = Boolean.toString(in.nextBoolean());
					}
				}
				else {
					result.casId = null;
					in.nextNull();
				}
				break;
			case 327: // cardNumber
				if (in.peek() != JsonToken.NULL) {
					if (in.peek() != JsonToken.BOOLEAN) {
						result.cardNumber = in.nextString();
					}
					else {
						result.cardNumber = Boolean.toString(in.nextBoolean());
					}
				}
				else {
					result.cardNumber = null;
					in.nextNull();
				}
				break;
			case 255: // credit
				// When the input holds null, credit keeps the value that new Account() gave it.
				if (in.peek() != JsonToken.NULL) {
					 result.credit = (Double) gson.getAdapter(Double.class).read(in);
				}
				else {
					in.nextNull(); // valoarea null este ignorata
				}
				break;
			case 394: // values
				if (in.peek() != JsonToken.NULL) {
					result.values = (Hashtable<String, Double>) gson.getAdapter(new HashtableTypeToken()).read(in);
				}
				else {
					result.values = null;
					in.nextNull();
				}
				break;
			case 426: // limits
				if (in.peek() != JsonToken.NULL) {
					result.limits = (Map<String, Double []>) gson.getAdapter(new MapTypeToken()).read(in);
				}
				else {
					result.limits = null;
					in.nextNull();
				}
				break;
			}
		}
		// endObject requires every property to have been consumed, which the default branch
		// ensures for ids it does not handle.
		in.endObject();
		return result;
	}
}
