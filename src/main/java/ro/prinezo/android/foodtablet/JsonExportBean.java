/*
 * Carries one exported order: the Orders row, its Sales lines, a location code, an order
 * identifier string and a map from string keys to double amounts. Like JsonExport, it serializes
 * itself with toJson and restores itself with fromJson. Each field is paired with a numeric id
 * that must be the same on both sides: order 152, sales 488, codLocatie 315, uniqueOrderIdentifier
 * 319, plati 177. Nested values go through Gson adapters, and the list and map go through
 * SalesListAdapter and StringDoubleMapAdapter.
 */
package ro.prinezo.android.foodtablet;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import ro.prinezo.android.foodtablet.dao.Orders;
import ro.prinezo.android.foodtablet.dao.Sales;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;
import unnamed.StringDoubleMapAdapter;
import unnamed.SalesListAdapter;

public class JsonExportBean implements Serializable, ProguardKeepMethods,
		ProguardKeepNames {

	private Orders order;
	private String codLocatie;
	private String uniqueOrderIdentifier;
	private HashMap<String, Double> plati;

	public String getUniqueOrderIdentifier() {
		return uniqueOrderIdentifier;
	}

	public void setUniqueOrderIdentifier(String uniqueOrderIdentifier) {
		this.uniqueOrderIdentifier = uniqueOrderIdentifier;
	}

	public String getCodLocatie() {
		return codLocatie;
	}

	public void setCodLocatie(String codLocatie) {
		this.codLocatie = codLocatie;
	}

	public Orders getOrder() {
		return order;
	}

	public void setOrder(Orders order) {
		this.order = order;
	}

	public HashMap<String, Double> getPlati() {
		return plati;
	}

	public void setPlati(HashMap<String, Double> plati) {
		this.plati = plati;
	}

	private List<Sales> sales;

	public List<Sales> getSales() {
		return sales;
	}

	public void setSales(List<Sales> sales) {
		this.sales = sales;
	}

	/**
	 * Writes the fields in a fixed order. The two strings go straight to JsonWriter.value. The
	 * others go through whatever GsonAdapters.adapterFor returns for their declared type or
	 * list/map adapter and their current value, null included.
	 */
	public void toJson(final Gson __goo_gson,
			final JsonWriter __goo_out, final FieldWriter __goo_writer)
			throws IOException {
		__goo_out.beginObject();
		// the identity checks only leave out a field that refers to this object itself
		if ((Object) this != order) {
			__goo_writer.writeField(__goo_out, 152);
			GsonAdapters.adapterFor(__goo_gson,
					Orders.class, order).write(__goo_out,
							order);
		}
		if (this != sales) {
			__goo_writer.writeField(__goo_out, 488);
			GsonAdapters.adapterFor(__goo_gson, new SalesListAdapter(), sales).write(__goo_out,
					sales);
		}
		if ((Object) this != codLocatie) {
			__goo_writer.writeField(__goo_out, 315);
			__goo_out.value(codLocatie);
		}
		if ((Object) this != uniqueOrderIdentifier) {
			__goo_writer.writeField(__goo_out, 319);
			__goo_out.value(uniqueOrderIdentifier);
		}
		if ((Object) this != plati) {
			__goo_writer.writeField(__goo_out, 177);
			GsonAdapters.adapterFor(__goo_gson, new StringDoubleMapAdapter(), plati).write(__goo_out,
					plati);
		}
			__goo_out.endObject();
	}

	/**
	 * Reads names in any order and dispatches on the id from FieldIdReader. Values are decoded
	 * with Gson.getAdapter, so the read side does not pass through GsonAdapters.
	 */
	public void fromJson(final Gson __goo_gson,
			final JsonReader __goo_in, final FieldIdReader __goo_reader)
			throws IOException {
		__goo_in.beginObject();
		__goo_loop: while (__goo_in.hasNext()) {
			final int __goo_field_id = __goo_reader.readFieldId(__goo_in);
			final boolean __goo_has_non_null = __goo_in.peek() != JsonToken.NULL;
			switch (__goo_field_id) {
			case 488:
				if (__goo_has_non_null) {
					sales = __goo_gson.getAdapter(new SalesListAdapter()).read(__goo_in);
				} else {
					sales = null;
					__goo_in.nextNull();
				}
				continue __goo_loop;
			case 177:
				if (__goo_has_non_null) {
					plati = __goo_gson.getAdapter(new StringDoubleMapAdapter()).read(__goo_in);
				} else {
					plati = null;
					__goo_in.nextNull();
				}
				continue __goo_loop;
			case 315:
				if (__goo_has_non_null) {
					// A second peek lets a JSON boolean stand in for the string, so true becomes
					// "true". Any other token goes to nextString, which also returns a number as
					// its text, so 12 becomes "12".
					if (__goo_in.peek() != JsonToken.BOOLEAN) {
						codLocatie = __goo_in.nextString();
					} else {
						codLocatie = Boolean.toString(__goo_in.nextBoolean());
					}
				} else {
					codLocatie = null;
					__goo_in.nextNull();
				}
				continue __goo_loop;
			case 319:
				if (__goo_has_non_null) {
					// Same boolean-to-text handling as codLocatie, so an identifier sent as false
					// is stored as "false".
					if (__goo_in.peek() != JsonToken.BOOLEAN) {
						uniqueOrderIdentifier = __goo_in.nextString();
					} else {
						uniqueOrderIdentifier = Boolean.toString(__goo_in.nextBoolean());
					}
				} else {
					uniqueOrderIdentifier = null;
					__goo_in.nextNull();
				}
				continue __goo_loop;
			case 152:
				if (__goo_has_non_null) {
					order = __goo_gson.getAdapter(
							Orders.class).read(__goo_in);
				} else {
					order = null;
					__goo_in.nextNull();
				}
				// Any other id, including one this class never writes, has its value skipped so
				// parsing continues with the next name.
				continue __goo_loop;default:
				__goo_in.skipValue();
				continue __goo_loop;
			}
		}
		__goo_in.endObject();
	}
}
