/*
 * Holds one payment of an order as a type string and an amount, and converts it to and from a JSON
 * object whose keys are numeric field ids, 310 for the type and 534 for the amount. toJson and
 * fromJson must agree on these two ids for a written payment to read back.
 */
package ro.ixsanix.restaurant.modules.livrariordersimport;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class OrderPayment implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    public String getPaymentType() {
        return this.paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Package-private, so classes in this package can read and set it without going through the
     * accessors.
     */
    String paymentType;

    /**
     * A primitive that defaults to 0.0 and has no null state.
     */
    double value;

    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        {
            jsonWriter.beginObject();
            // a reference comparison against this is always true, so the field is always written
            if ((Object) OrderPayment.this != OrderPayment.this.paymentType) {
                fieldWriter.writeFieldId(jsonWriter, 310);
                jsonWriter.value(OrderPayment.this.paymentType);
            }
            {
                fieldWriter.writeFieldId(jsonWriter, 534);
                // The amount is boxed so it can go through the Gson adapter lookup as a value of
                // type double.
                Double boxedValue = Double.valueOf(OrderPayment.this.value);
                GsonAdapters.adapt(gson, double.class, boxedValue).write(jsonWriter, boxedValue);
            }
            jsonWriter.endObject();
        }
    }

    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            boolean hasValue = jsonReader.peek() != JsonToken.NULL;
            switch (readFieldId) {
                case 310:
                    if (!hasValue) {
                        OrderPayment.this.paymentType = null;
                        jsonReader.nextNull();
                        break;
                    }
                    // A boolean token is stored as text, so true becomes "true", and a number
                    // token is stored as its text through nextString.
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        OrderPayment.this.paymentType = jsonReader.nextString();
                        break;
                    }
                    OrderPayment.this.paymentType = Boolean.toString(jsonReader.nextBoolean());
                    break;
                case 534:
                    // A JSON null is consumed and ignored, so the amount keeps its previous value,
                    // 0.0 on a fresh object.
                    if (!hasValue) {
                        jsonReader.nextNull();
                        break;
                    }
                    // Read with Gson's Double adapter and unboxed; a value of 12.5 sets the amount
                    // to 12.5.
                    OrderPayment.this.value = ((Double)gson.getAdapter(Double.class)
                            .read(jsonReader)).doubleValue();
                    break;
                // Any other id has its value skipped, objects and arrays included, so the loop can
                // continue with the next key.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }
}
