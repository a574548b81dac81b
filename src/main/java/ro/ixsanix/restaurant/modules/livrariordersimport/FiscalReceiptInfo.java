/*
 * Holds a fiscal receipt's daily number, closure number and total, and writes and reads them as
 * id-keyed JSON. toJson writes the two strings and then the total under fixed numeric ids, and
 * fromJson dispatches on the same ids.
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

import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;

/**
 * The fields are package-private, so code in this package can set them directly as well as through
 * the setters.
 */
public class FiscalReceiptInfo implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    String dailyNumber, closureNumber;
    double total;

    public String getDailyNumber() {
        return dailyNumber;
    }

    public void setDailyNumber(String dailyNumber) {
        this.dailyNumber = dailyNumber;
    }

    public String getClosureNumber() {
        return closureNumber;
    }

    public void setClosureNumber(String closureNumber) {
        this.closureNumber = closureNumber;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();


        // this object is never the field's value, so every field is written, null or not
        if ((Object) this != this.dailyNumber) {
            fieldWriter.writeFieldId(jsonWriter, 272);
            jsonWriter.value(this.dailyNumber);
        }


        if ((Object) this != this.closureNumber) {
            fieldWriter.writeFieldId(jsonWriter, 340);
            jsonWriter.value(this.closureNumber);
        }

        fieldWriter.writeFieldId(jsonWriter, 249);
        // The total goes through the adapter GsonAdapters returns for double and this value, so
        // the number format is that adapter's, not a direct JsonWriter.value call.
        GsonAdapters.getTypeAdapter(gson, double.class, this.total).write(jsonWriter, this.total);

        jsonWriter.endObject();
    }

    /**
     * Ids may come in any order. A missing id leaves its field unchanged, and a string field also
     * accepts a boolean or a number, stored as text.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        jsonReader.beginObject();

        while (jsonReader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(jsonReader);
            // Computed before the switch so each branch knows whether to read a value or consume
            // the null token.
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 272: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.dailyNumber = jsonReader.nextString();
                        } else {
                            this.dailyNumber = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.dailyNumber = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 340: {
                    if (notNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.closureNumber = jsonReader.nextString();
                        } else {
                            this.closureNumber = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.closureNumber = null;
                        jsonReader.nextNull();
                    }
                    break;
                }

                case 249: {
                    if (notNull) {
                        // Read with Gson's Double adapter and unboxed. A JSON null cannot be
                        // stored in the primitive, so total keeps its previous value.
                        this.total = (Double) gson.getAdapter(Double.class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                    }
                    break;
                }

                default:
                    // Unknown ids are skipped so extra properties do not stop the object from
                    // being read.
                    jsonReader.skipValue();
            }
        }


        jsonReader.endObject();

    }
}
