/*
 * Holds a unit code and its display name and converts them to and from a JSON object with Gson's
 * streaming API, keyed by ids 227 and 527, which toJson and fromJson must keep paired. On reading,
 * a boolean becomes its text, a JSON null becomes null and an unknown key is skipped.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import java.io.IOException;
import java.io.Serializable;

public class ErpSapByRpssUnit implements Serializable, ro.prinezo.utils.noarch.ProguardKeepMethods, ro.prinezo.utils.noarch.ProguardKeepNames {

    public ErpSapByRpssUnit() {
    }

    /**
     * Field initializers run before this constructor body wherever they appear in the class, so
     * unit replaces the default "BUC" while UNIT_NAME stays "".
     */
    public ErpSapByRpssUnit(String unit) {
        this.UNIT = unit;
    }
    private String UNIT = "BUC";
    private String UNIT_NAME = "";

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getUNIT_NAME() {
        return UNIT_NAME;
    }

    public void setUNIT_NAME(String UNIT_NAME) {
        this.UNIT_NAME = UNIT_NAME;
    }

    /**
     * Returns only the code, so a unit with a name set still prints as, for example, BUC; after
     * fromJson reads a JSON null for id 227, this returns null.
     */
    @Override
    public String toString() {
        return this.UNIT;
    }

    public void toJson(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, unnamed.FieldWriter fw) throws IOException {
        writer.beginObject();
        if ((Object) this != this.UNIT) {
            fw.writeField(writer, (int) 227);
            writer.value(UNIT);
        }
        if ((Object) this != this.UNIT_NAME) {
            fw.writeField(writer, (int) 527);
            writer.value(UNIT_NAME);
        }
        writer.endObject();
    }

    /**
     * Keys absent from the input keep the existing values, so an object that holds only the name
     * leaves a no-argument instance's UNIT as "BUC".
     */
    public void fromJson(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, unnamed.FieldIdReader fr) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fr.readFieldId(reader);
            boolean hasValue = reader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldId) {
                case 227: {
                    if (hasValue) {
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            UNIT = reader.nextString();
                        } else {
                            UNIT = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        UNIT = null;reader.nextNull();
                    }
                    break;
                }
                case 527: {
                    if (hasValue) {
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            UNIT_NAME = reader.nextString();
                        } else {
                            UNIT_NAME = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        UNIT_NAME = null;reader.nextNull();
                    }
                    break;
                }
                default: {
                    reader.skipValue();
                    break;
                }
            }
        }
        reader.endObject();
    }
}
