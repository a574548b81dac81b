/*
 * Holds one batch of master data: a storage location code plus lists of products, units,
 * categories and product types. toJson writes each property under a numeric id through
 * FieldWriter, and fromJson maps names back to ids through FieldIdReader and dispatches on them.
 * Both methods must use the same id for each property. The nested lists go through Gson adapters
 * picked by the ProductListType, UnitListType, CategoryListType and ProductTypeListType tokens.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.ProductListType;
import unnamed.CategoryListType;
import unnamed.UnitListType;
import unnamed.ProductTypeListType;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class ErpSapByRpssBatch implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Storage location code.
     */
    private String LOC_DEPOZITARE = "1650";
    /**
     * The four lists start as null until a setter or fromJson fills them.
     */
    private List<ErpSapByRpssProduct> PRODUCTS;
    private List<ErpSapByRpssUnit> PRODUCT_UNITS;
    private List<ErpSapByRpssCategory> PRODUCT_CATS;
    private List<ErpSapByRpssProductType> PROUDUCT_TYPES;

    public String getLOC_DEPOZITARE() {
        return LOC_DEPOZITARE;
    }

    public void setLOC_DEPOZITARE(String LOC_DEPOZITARE) {
        this.LOC_DEPOZITARE = LOC_DEPOZITARE;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this batch; the
     * setters likewise keep the caller's list.
     */
    public List<ErpSapByRpssProduct> getPRODUCTS() {
        return PRODUCTS;
    }

    public void setPRODUCTS(List<ErpSapByRpssProduct> PRODUCTS) {
        this.PRODUCTS = PRODUCTS;
    }

    public List<ErpSapByRpssUnit> getPRODUCT_UNITS() {
        return PRODUCT_UNITS;
    }

    public void setPRODUCT_UNITS(List<ErpSapByRpssUnit> PRODUCT_UNITS) {
        this.PRODUCT_UNITS = PRODUCT_UNITS;
    }

    public List<ErpSapByRpssCategory> getPRODUCT_CATS() {
        return PRODUCT_CATS;
    }

    public void setPRODUCT_CATS(List<ErpSapByRpssCategory> PRODUCT_CATS) {
        this.PRODUCT_CATS = PRODUCT_CATS;
    }

    public List<ErpSapByRpssProductType> getPROUDUCT_TYPES() {
        return PROUDUCT_TYPES;
    }

    public void setPROUDUCT_TYPES(List<ErpSapByRpssProductType> PROUDUCT_TYPES) {
        this.PROUDUCT_TYPES = PROUDUCT_TYPES;
    }

    public void toJson(Gson gsonpar, JsonWriter out, FieldWriter fw) throws IOException {
        out.beginObject();
        ErpSapByRpssBatch obj = this;
        // The guard compares the batch with its own String field, which is never the same object,
        // so this pair is always written.
        if ((Object) obj != obj.LOC_DEPOZITARE) {
            fw.writeName(out, 7);
            out.value(obj.LOC_DEPOZITARE);
        }
        if (obj != obj.PRODUCTS) {
            fw.writeName(out, 516);
            // GsonAdapters.adapterFor picks the adapter from gsonpar, the list type token and the
            // current value, and the list is streamed in place under its id.
            GsonAdapters.adapterFor(gsonpar, new ProductListType(), obj.PRODUCTS).write(out, obj.PRODUCTS);
        }
        if (obj != obj.PRODUCT_UNITS) {
            fw.writeName(out, 111);
            GsonAdapters.adapterFor(gsonpar, new UnitListType(), obj.PRODUCT_UNITS).write(out, obj.PRODUCT_UNITS);
        }
        if (obj != obj.PRODUCT_CATS) {
            fw.writeName(out, 90);
            GsonAdapters.adapterFor(gsonpar, new CategoryListType(), obj.PRODUCT_CATS).write(out, obj.PRODUCT_CATS);
        }
        if (obj != obj.PROUDUCT_TYPES) {
            fw.writeName(out, 506);
            GsonAdapters.adapterFor(gsonpar, new ProductTypeListType(), obj.PROUDUCT_TYPES).write(out, obj.PROUDUCT_TYPES);
        }
        out.endObject();
    }

    public void fromJson(Gson gsonpar, JsonReader in, FieldIdReader fr) throws IOException {
        // Properties may arrive in any order, because each name is turned into an id by
        // FieldIdReader and matched in the switch below.
        in.beginObject();
        while (in.hasNext()) {
            int id = fr.readId(in);
            ErpSapByRpssBatch obj = this;
            // Null is detected before the switch so each case can consume it with nextNull instead
            // of parsing it. A value left unread would break the next readId.
            boolean isNull = in.peek() == JsonToken.NULL;
            switch (id) {
                case 7:
                    if (!isNull) {
                        // A JSON boolean is accepted here and stored as "true" or "false", and
                        // nextString also returns a number as its text.
                        if (in.peek() != JsonToken.BOOLEAN)
                            obj.LOC_DEPOZITARE = in.nextString();
                        else
                            obj.LOC_DEPOZITARE = Boolean.toString(in.nextBoolean());
                        // Both branches of every case end in break, so no case falls through into
                        // the next.
                        break;
                    } else {
                        // An explicit null clears the code, replacing the default set at
                        // construction.
                        obj.LOC_DEPOZITARE = null;
                        in.nextNull();
                        break;
                    }
                case 90:
                    if (!isNull) {
                        // The unchecked cast relies on the element type carried by the
                        // CategoryListType token given to gsonpar.
                        obj.PRODUCT_CATS = (List<ErpSapByRpssCategory>)gsonpar.getAdapter(new CategoryListType()).read(in);
                        break;
                    } else {
                        obj.PRODUCT_CATS = null;
                        in.nextNull();
                        break;
                    }
                case 111:
                    if (!isNull) {
                        obj.PRODUCT_UNITS = (List<ErpSapByRpssUnit>)gsonpar.getAdapter(new UnitListType()).read(in);
                        break;
                    } else {
                        obj.PRODUCT_UNITS = null;
                        in.nextNull();
                        break;
                    }
                case 506:
                    if (!isNull) {
                        obj.PROUDUCT_TYPES = (List<ErpSapByRpssProductType>)gsonpar.getAdapter(new ProductTypeListType()).read(in);
                        break;
                    } else {
                        obj.PROUDUCT_TYPES = null;
                        in.nextNull();
                        break;
                    }
                case 516:
                    if (!isNull) {
                        obj.PRODUCTS = (List<ErpSapByRpssProduct>)gsonpar.getAdapter(new ProductListType()).read(in);
                        break;
                    } else {
                        obj.PRODUCTS = null;
                        in.nextNull();
                        break;
                    }
                default:
                    // Unknown ids have their whole value skipped, so extra properties in the input
                    // do not stop the read.
                    in.skipValue();
            }
        }
        in.endObject();
    }
}
