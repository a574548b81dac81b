/*
 * Holds one barcode entry: the code text, the unit it applies to, and an int conversion factor
 * between the main and secondary units of measure. toJson and fromJson stream it with Gson under
 * numeric ids through FieldWriter and FieldIdReader. The two strings follow the same read rules as
 * the other import types, and the factor is a plain JSON number.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class ErpSapByRpssEanCode implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * A new instance carries these defaults, and they survive fromJson for every property the
     * input leaves out.
     */
    private String BAR_CODE_EAN13 = "30345678901234";
    private String BAR_CODE_UNIT = "BUC";
    /**
     * Conversion factor from the main unit of measure to the secondary one.
     */
    private int MAIN_TO_SEC_UM = 1;

    public String getBAR_CODE_EAN13() {
        return BAR_CODE_EAN13;
    }

    public void setBAR_CODE_EAN13(String BAR_CODE_EAN13) {
        this.BAR_CODE_EAN13 = BAR_CODE_EAN13;
    }

    public String getBAR_CODE_UNIT() {
        return BAR_CODE_UNIT;
    }

    public void setBAR_CODE_UNIT(String BAR_CODE_UNIT) {
        this.BAR_CODE_UNIT = BAR_CODE_UNIT;
    }

    public int getMAIN_TO_SEC_UM() {
        return MAIN_TO_SEC_UM;
    }

    public void setMAIN_TO_SEC_UM(int MAIN_TO_SEC_UM) {
        this.MAIN_TO_SEC_UM = MAIN_TO_SEC_UM;
    }

    public void toJson(Gson gsonpar, JsonWriter out, FieldWriter fw) throws IOException {
        out.beginObject();
        ErpSapByRpssEanCode obj = this;
        // The guard compares the entry with its own String field, which is never the same object,
        // so this pair is always written.
        if ((Object) obj != obj.BAR_CODE_EAN13) {
            fw.writeName(out, 239);
            out.value(obj.BAR_CODE_EAN13);
        }
        if ((Object) obj != obj.BAR_CODE_UNIT) {
            fw.writeName(out, 40);
            out.value(obj.BAR_CODE_UNIT);
        }
        // MAIN_TO_SEC_UM is a primitive, so it has no guard and is always written; the default
        // gives 1.
        fw.writeName(out, 154);
        out.value(Integer.valueOf(obj.MAIN_TO_SEC_UM));
        out.endObject();
    }

    public void fromJson(Gson gsonpar, JsonReader in, FieldIdReader fr) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = fr.readId(in);
            ErpSapByRpssEanCode obj = this;
            boolean isNull = in.peek() == JsonToken.NULL;
            switch (id) {
                case 40:
                    if (!isNull) {
                        // A boolean is stored as "true" or "false", and a number is stored as its
                        // text.
                        if (in.peek() != JsonToken.BOOLEAN)
                            obj.BAR_CODE_UNIT = in.nextString();
                        else
                            obj.BAR_CODE_UNIT = Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        obj.BAR_CODE_UNIT = null;
                        in.nextNull();
                        break;
                    }
                case 154:
                    if (!isNull) {
                        try {
                            // nextInt accepts a quoted integer such as "12". A value like 1.5 or
                            // "abc" raises NumberFormatException, which is rethrown as
                            // JsonSyntaxException so callers see a Gson parse error.
                            obj.MAIN_TO_SEC_UM = in.nextInt();
                        } catch (NumberFormatException e) {
                                throw new JsonSyntaxException(e);
                        }

                        break;
                    } else {
                        // A null is consumed but leaves the factor unchanged, since an int cannot
                        // hold null.
                        in.nextNull();
                        break;
                    }
                case 239:
                    if (!isNull) {
                        if (in.peek() != JsonToken.BOOLEAN)
                            obj.BAR_CODE_EAN13 = in.nextString();
                        else
                            obj.BAR_CODE_EAN13 = Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        // For the strings, unlike the factor, a null replaces the current value
                        // with null.
                        obj.BAR_CODE_EAN13 = null;
                        in.nextNull();
                        break;
                    }
                default:
                    // Any other id has its value skipped.
                    in.skipValue();
            }
        }
        in.endObject();
    }
}
