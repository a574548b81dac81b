/*
 * Wraps a count and a list of Order objects and converts them to and from a JSON object whose keys
 * are numeric field ids, 96 for the count and 167 for the list. toJson and fromJson must use the
 * same two ids, and the list goes through OrderListAdapter in both directions. Nothing ties the
 * count to the list size: each is written and read on its own.
 */
package ro.ixsanix.restaurant.modules.livrariordersimport;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.OrderListAdapter;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class OrderList implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    public List<Order> getOrders() {
        return this.orders;
    }

    public void setOrders(List<Order> list) {
        this.orders = list;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private int count;

    private List<Order> orders;

    /**
     * The count is written first with no guard, since an int cannot be null.
     */
    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        {
            jsonWriter.beginObject();
            {
                fieldWriter.writeFieldId(jsonWriter, 96);
                // Boxed into an Integer so the Number overload of JsonWriter.value writes it as a
                // JSON number.
                jsonWriter.value(Integer.valueOf(OrderList.this.count));
            }
            if (OrderList.this != OrderList.this.orders) {
                fieldWriter.writeFieldId(jsonWriter, 167);
                GsonAdapters.adapt(gson, new OrderListAdapter(),
                        OrderList.this.orders).write(jsonWriter, OrderList.this.orders);
            }
            jsonWriter.endObject();
        }
    }

    /**
     * A missing key leaves its field as it was, so a fresh OrderList read from JSON without id 96
     * has count 0.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (readFieldId) {
                case 96:
                    if (!hasValue) {
                        jsonReader.nextNull();
                        break;
                    }
                    try {
                        // nextInt also parses a quoted integer, so "12" gives 12, while 1.5 has a
                        // fractional part and makes nextInt throw.
                        OrderList.this.count = jsonReader.nextInt();
                        break;
                    } catch (NumberFormatException e) {
                        // The number error is rethrown as Gson's JsonSyntaxException, so callers
                        // catch a single kind of JSON error.
                        throw new JsonSyntaxException(e);
                    }
                case 167:
                    if (!hasValue) {
                        OrderList.this.orders = null;
                        jsonReader.nextNull();
                        break;
                    }
                    // Replaces the whole list; a JSON null in the branch above sets it to null,
                    // not to an empty list.
                    OrderList.this.orders = (List)gson
                            .getAdapter(new OrderListAdapter()).read(jsonReader);
                    break;
                // Unknown ids have their value skipped, so extra keys do not break reading.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }
}
