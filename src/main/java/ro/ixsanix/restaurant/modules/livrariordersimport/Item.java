/*
 * Holds one imported order line (names, codes, quantity, prices, VAT and a list of strings) and
 * converts it to and from JSON whose keys stand for numeric field ids rather than the Java field
 * names. writeFields emits every field in a fixed order, asking FieldWriter to write the key for
 * each id. readFields accepts keys in any order, asks FieldIdReader to turn each key back into an
 * id, and dispatches on it. Both methods must use the same id for each field: for example, 300 is
 * order_id in both, so changing an id on one side alone breaks round-tripping.
 */
package ro.ixsanix.restaurant.modules.livrariordersimport;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.StringListTypeToken;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class Item implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private String name;
    /**
     * Primitive, so a JSON null cannot be stored here: readFields then only consumes the null and
     * keeps the previous value, which is 0 on a fresh instance.
     */
    private int order_id;
    /**
     * Like order_id, a JSON null leaves the current value, 0.0 by default, untouched.
     */
    private double quantity;
    //contine ID-ul platourilor
    private volatile Integer idPlatou;
    private String product_code;
    private Integer id;
    private Double price;
    private Double original_price;
    private String instructions;
    /**
     * Starts as an empty list, but readFields replaces it with null when the JSON value is null,
     * so getInvoicedOn can return null.
     */
    private List<String> invoicedOn = new ArrayList<String>();

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }


    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }


    public Integer getIdPlatou() {
        return idPlatou;
    }

    public void setIdPlatou(Integer idPlatou) {
        this.idPlatou = idPlatou;
    }

    public Double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(Double original_price) {
        this.original_price = original_price;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list are changes to this item.
     */
    public List<String> getInvoicedOn() {
		return invoicedOn;
	}

    private Integer vatPercent;

    public Integer getVatPercent() {
        return vatPercent;
    }

    public void setVatPercent(Integer vatPercent) {
        this.vatPercent = vatPercent;
    }

    /**
     * Writes this item's fields as a JSON object; field names are written by numeric id.
     */
    public void writeFields(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        // Fields are written in this fixed sequence, each name immediately followed by its value;
        // keep each id here paired with the same field in readFields.
        jsonWriter.beginObject();
        fieldWriter.writeName(jsonWriter, 148);
        // Boxed fields go through a Gson adapter picked by GsonAdapters from the declared class
        // and the current value.
        GsonAdapters.adapterForClass(gson, Integer.class, this.id).write(jsonWriter, this.id);
        fieldWriter.writeName(jsonWriter, 300);
        // A primitive can never be null, so it is written straight as a JSON number.
        jsonWriter.value(this.order_id);
        fieldWriter.writeName(jsonWriter, 243);
        GsonAdapters.adapterForClass(gson, Integer.class, this.idPlatou).write(jsonWriter, this.idPlatou);
        fieldWriter.writeName(jsonWriter, 365);
        // Gson's JsonWriter writes a null String as JSON null, so unset strings round-trip as
        // null.
        jsonWriter.value(this.name);
        fieldWriter.writeName(jsonWriter, 63);
        jsonWriter.value(this.instructions);
        fieldWriter.writeName(jsonWriter, 444);
        jsonWriter.value(this.product_code);
        fieldWriter.writeName(jsonWriter, 536);
        // Boxed only so the value can go through the same adapter lookup, keyed on double.class.
        GsonAdapters.adapterForClass(gson, double.class, Double.valueOf(this.quantity)).write(jsonWriter, Double.valueOf(this.quantity));
        fieldWriter.writeName(jsonWriter, 410);
        GsonAdapters.adapterForClass(gson, Double.class, this.price).write(jsonWriter, this.price);
        fieldWriter.writeName(jsonWriter, 482);
        GsonAdapters.adapterForClass(gson, Double.class, this.original_price).write(jsonWriter, this.original_price);
        fieldWriter.writeName(jsonWriter, 36);
        GsonAdapters.adapterForClass(gson, Integer.class, this.vatPercent).write(jsonWriter, this.vatPercent);
        fieldWriter.writeName(jsonWriter, 384);
        // The list type comes from StringListTypeToken, the same token readFields uses for id 384.
        GsonAdapters.adapterForType(gson, new StringListTypeToken(), this.invoicedOn).write(jsonWriter, this.invoicedOn);
        jsonWriter.endObject();
    }

    /**
     * Reads this item's fields from a JSON object whose field names map to numeric ids.
     */
    public void readFields(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        jsonReader.beginObject();
        while(jsonReader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(jsonReader);
            // Peeked once before dispatch; every branch must consume exactly one value, either by
            // reading it or via nextNull, or the next readFieldId call would land on a value
            // instead of a name.
            boolean isNonNull = jsonReader.peek() != JsonToken.NULL;
            switch(fieldId) {
                case 36:
                    if(isNonNull) {
                        // For boxed fields a JSON null sets the field to null instead of keeping
                        // its old value.
                        this.vatPercent = gson.getAdapter(Integer.class).read(jsonReader);
                    } else {
                        this.vatPercent = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 63:
                    if(isNonNull) {
                        // String fields also accept JSON booleans, stored as "true" or "false";
                        // numbers go through nextString, which Gson returns as their text, so 12
                        // becomes "12".
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.instructions = jsonReader.nextString();
                        } else {
                            this.instructions = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.instructions = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 148:
                    if (isNonNull) {
                        this.id = gson.getAdapter(Integer.class).read(jsonReader);
                    } else {
                        this.id = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 243:
                    if(isNonNull) {
                        this.idPlatou = gson.getAdapter(Integer.class).read(jsonReader);
                    } else {
                        this.idPlatou = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 300:
                    if(isNonNull) {
                        try {
                            // nextInt throws NumberFormatException for values such as 1.5 or
                            // "abc"; it is rethrown as JsonSyntaxException so callers see Gson's
                            // usual parse error.
                            this.order_id = jsonReader.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // Consumes the null without touching order_id, so the prior value stays.
                        jsonReader.nextNull();
                    }
                    break;
                case 365:
                    if(isNonNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.name = jsonReader.nextString();
                        } else {
                            this.name = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.name = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 384:
                    if (isNonNull) {
                        // Replaces the whole list rather than adding to the existing one.
                        this.invoicedOn = gson.getAdapter(new StringListTypeToken()).read(jsonReader);
                    } else {
                        this.invoicedOn = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 410:
                    if(isNonNull) {
                        this.price = gson.getAdapter(Double.class).read(jsonReader);
                    } else {
                        this.price = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 444:
                    if(isNonNull) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.product_code = jsonReader.nextString();
                        } else {
                            this.product_code = Boolean.toString(jsonReader.nextBoolean());
                        }
                    } else {
                        this.product_code = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 482:
                    if(isNonNull) {
                        this.original_price = gson.getAdapter(Double.class).read(jsonReader);
                    } else {
                        this.original_price = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 536:
                    if(isNonNull) {
                        // The null case is handled in the else branch, so the adapter result is
                        // unboxed only for non-null input.
                        this.quantity = gson.getAdapter(Double.class).read(jsonReader).doubleValue();
                    } else {
                        jsonReader.nextNull();
                    }
                    break;
                default:
                    // Ids not listed here have their value skipped, so input carrying extra or
                    // unknown fields still parses.
                    jsonReader.skipValue();
            }
        }
        // Succeeds only after the loop has consumed every name and value in the object.
        jsonReader.endObject();
    }

}
