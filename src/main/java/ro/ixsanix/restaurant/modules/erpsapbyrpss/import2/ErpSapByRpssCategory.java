/*
 * Holds a product category as a code and a name, both with defaults, and converts it to and from
 * JSON by hand with Gson streaming. toJson writes the two strings under numeric ids through
 * FieldWriter. fromJson turns each incoming name into an id with FieldIdReader and assigns the
 * matching field.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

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

public class ErpSapByRpssCategory implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * A new category carries these values, and fromJson keeps them for any property missing from
     * the input.
     */
    private String CATEGORY_CODE = "L001";
    private String CATEGORY_NAME = "Grup de materiale produse comerciale";

    public String getCATEGORY_CODE() {
        return CATEGORY_CODE;
    }

    public void setCATEGORY_CODE(String CATEGORY_CODE) {
        this.CATEGORY_CODE = CATEGORY_CODE;
    }

    public String getCATEGORY_NAME() {
        return CATEGORY_NAME;
    }

    public void setCATEGORY_NAME(String CATEGORY_NAME) {
        this.CATEGORY_NAME = CATEGORY_NAME;
    }

    public void toJson(Gson gsonpar, JsonWriter out, FieldWriter fw) throws IOException {
        out.beginObject();
        ErpSapByRpssCategory obj = this;
        // The guard compares the category with its own String field, which is never the same
        // object, so both pairs are always written, code first. fromJson does not depend on that
        // order.
        if ((Object) obj != obj.CATEGORY_CODE) {
            fw.writeName(out, 415);
            out.value(obj.CATEGORY_CODE);
        }
        if ((Object) obj != obj.CATEGORY_NAME) {
            fw.writeName(out, 355);
            out.value(obj.CATEGORY_NAME);
        }
        out.endObject();
    }

    public void fromJson(Gson gsonpar, JsonReader in, FieldIdReader fr) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = fr.readId(in);
            ErpSapByRpssCategory obj = this;
            boolean isNull = in.peek() == JsonToken.NULL;
            switch (id) {
                case 355:
                    if (!isNull) {
                        // Booleans are stored as the text "true" or "false", and numbers arrive as
                        // their text through nextString.
                        if (in.peek() != JsonToken.BOOLEAN)
                            obj.CATEGORY_NAME = in.nextString();
                        else
                            obj.CATEGORY_NAME = Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        // A JSON null sets the name to null rather than restoring the default.
                        obj.CATEGORY_NAME = null;
                        in.nextNull();
                        break;
                    }
                case 415:
                    if (!isNull) {
                        if (in.peek() != JsonToken.BOOLEAN)
                            obj.CATEGORY_CODE = in.nextString();
                        else
                            obj.CATEGORY_CODE = Boolean.toString(in.nextBoolean());
                        break;
                    } else {
                        obj.CATEGORY_CODE = null;
                        in.nextNull();
                        break;
                    }
                default:
                    // Any other id is skipped together with its value, so unknown properties are
                    // tolerated.
                    in.skipValue();
            }
        }
        in.endObject();
    }
}
