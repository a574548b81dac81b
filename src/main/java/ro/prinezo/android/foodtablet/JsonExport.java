/*
 * Holds one export batch: three timestamps and a list of JsonExportBean orders, and streams itself
 * to and from JSON by hand through Gson's JsonWriter and JsonReader. toJson writes the fields in a
 * fixed order and tags each one with a numeric id given to the FieldWriter. fromJson takes ids
 * from the FieldIdReader in whatever order they arrive and fills the matching field. The ids must
 * match in both directions: for example, dataExport is written under 491 and read back in case
 * 491.
 */
package ro.prinezo.android.foodtablet;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.ExportBeanListAdapter;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;

public class JsonExport implements Serializable, ProguardKeepMethods,
        ProguardKeepNames {

    private Date dataExport;
    private Date firstOrder;
    private Date lastOrder;

    public Date getDataExport() {
        return dataExport;
    }

    public void setDataExport(Date dataExport) {
        this.dataExport = dataExport;
    }

    public Date getFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(Date firstOrder) {
        this.firstOrder = firstOrder;
    }

    public Date getLastOrder() {
        return lastOrder;
    }

    public void setLastOrder(Date lastOrder) {
        this.lastOrder= lastOrder;
    }

    /**
     * toJson and fromJson both route this list through a new ExportBeanListAdapter.
     */
    private List<JsonExportBean> orders;

    public List<JsonExportBean> getOrders() {
        return orders;
    }

    public void setOrders(List<JsonExportBean> orders) {
        this.orders = orders;
    }
    /**
     * Writes one JSON object in declaration order. A null field is not left out; it is passed to
     * its adapter like any other value.
     */
    public void toJson(final Gson __goo_gson,
			final JsonWriter __goo_out, final FieldWriter __goo_writer)
						throws IOException {
		__goo_out.beginObject();
		// the identity checks only leave out a field that refers to this object itself
		if ((Object) this != dataExport) {
			__goo_writer.writeField(__goo_out, 491);
			GsonAdapters.adapterFor(__goo_gson,
					Date.class, dataExport).write(__goo_out,
							dataExport);
		}
		if ((Object) this != firstOrder) {
			__goo_writer.writeField(__goo_out, 548);
			GsonAdapters.adapterFor(__goo_gson,
					Date.class, firstOrder).write(__goo_out,
							firstOrder);
		}
		if ((Object) this != lastOrder) {
			__goo_writer.writeField(__goo_out, 176);
			GsonAdapters.adapterFor(__goo_gson,
					Date.class, lastOrder).write(__goo_out,
							lastOrder);
		}
		if (this != orders) {
			__goo_writer.writeField(__goo_out, 167);
			GsonAdapters.adapterFor(__goo_gson, new ExportBeanListAdapter(), orders).write(__goo_out,
					orders);
		}
			__goo_out.endObject();
	}
    
    /**
     * Fills this existing instance, so a field whose id does not appear in the input keeps its
     * earlier value, and a repeated id leaves the last value read.
     */
    public void fromJson(final Gson __goo_gson,
			final JsonReader __goo_in, final FieldIdReader __goo_reader)
						throws IOException {
		__goo_in.beginObject();
		__goo_loop: while (__goo_in.hasNext()) {
			final int __goo_field_id = __goo_reader.readFieldId(__goo_in);
			// Peeked once before dispatch. An explicit JSON null sets the field to null and must
			// be consumed with nextNull, so the reader moves on to the next name.
			final boolean __goo_has_non_null = __goo_in.peek() != JsonToken.NULL;
			switch (__goo_field_id) {
			case 176:
				if (__goo_has_non_null) {
					lastOrder = __goo_gson.getAdapter(
							Date.class).read(__goo_in);
				} else {
					lastOrder = null;
					__goo_in.nextNull();
				}
				continue __goo_loop;
			case 491:
				if (__goo_has_non_null) {
					dataExport = __goo_gson.getAdapter(
							Date.class).read(__goo_in);
				} else {
					dataExport = null;
					__goo_in.nextNull();
				}
				continue __goo_loop;
			case 548:
				if (__goo_has_non_null) {
					firstOrder = __goo_gson.getAdapter(
							Date.class).read(__goo_in);
				} else {
					firstOrder = null;
					__goo_in.nextNull();
				}
				continue __goo_loop;
			case 167:
				if (__goo_has_non_null) {
					orders = __goo_gson.getAdapter(new ExportBeanListAdapter()).read(__goo_in);
				} else {
					orders = null;
					__goo_in.nextNull();
				}
				// Unknown ids are skipped whole with skipValue, so input with extra fields still
				// parses.
				continue __goo_loop;default:
				__goo_in.skipValue();
				continue __goo_loop;
			}
		}
		__goo_in.endObject();
	}
}
