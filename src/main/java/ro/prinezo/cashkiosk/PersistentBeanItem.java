/*
 * A banknote credit the kiosk still owes an account: the account and the amounts of the
 * banknotes taken for it. The kiosk keeps these in a file (JSON, through
 * PersistentBeanItemAdapter) until they are credited, so a restart does not lose them.
 */
package ro.prinezo.cashkiosk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Vector;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;
import unnamed.Account;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;

public final class PersistentBeanItem implements ProguardKeepNames, ProguardKeepMethods {
	private static final TypeToken<Vector<Double>> AMOUNTS = new TypeToken<Vector<Double>>() {
	};

	public Account account;
	public Vector<Double> values = new Vector<Double>();

	public final void toJson$72(Gson gson, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
		writer.beginObject();
		if (this != (Object) account) {
			fieldWriter.writeFieldName(writer, 555); // account
			GsonAdapters.adapterForClass(gson, Account.class, account).write(writer, account);
		}
		if (this != (Object) values) {
			fieldWriter.writeFieldName(writer, 521); // values
			GsonAdapters.adapterForType(gson, AMOUNTS, values).write(writer, values);
		}
		writer.endObject();
	}

	public final void fromJson$72(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int fieldId = fieldIdReader.readFieldId(reader);
			boolean notNull = reader.peek() != JsonToken.NULL;
			switch (fieldId) {
			case 555: // account
				if (notNull) {
					account = (Account) gson.getAdapter(Account.class).read(reader);
				} else {
					account = null;
					reader.nextNull();
				}
				break;
			case 521: // values
				if (notNull) {
					values = gson.getAdapter(AMOUNTS).read(reader);
				} else {
					values = null;
					reader.nextNull();
				}
				break;
			default:
				reader.skipValue();
				break;
			}
		}
		reader.endObject();
	}
}
