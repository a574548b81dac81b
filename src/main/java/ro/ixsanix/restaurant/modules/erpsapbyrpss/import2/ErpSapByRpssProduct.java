/*
 * Holds one product's string attributes, a COTA_TVA Double and two lists, and converts them to and
 * from JSON by hand through Gson's streaming JsonWriter and JsonReader. Each property is keyed by
 * a numeric id: toJson passes the id to the FieldWriter to emit the key, and fromJson gets the id
 * back from the FieldIdReader and switches on it. The ids in the two methods must stay paired; for
 * example, 407 means PRODUCT_CODE in both.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class ErpSapByRpssProduct implements Serializable, ro.prinezo.utils.noarch.ProguardKeepMethods, ro.prinezo.utils.noarch.ProguardKeepNames {

    /**
     * These initializers give every new instance these values, and fromJson overwrites only keys
     * present in the input, so a missing key keeps the value set here.
     */
    private String PRODUCT_CODE = "3710000030";
    private String PRODUCT_NAME = "TEST MARFA 30";
    private String MAIN_UNIT = "BUC";
    private String PRODUCT_TYPE = "HAWA";
    private String CATEGORY_CODE = "L001";
    private Double COTA_TVA = 19d;
    /**
     * Both lists start null and stay null until fromJson reads them or a setter assigns them; the
     * getters return the stored list itself, so changes made through it alter this object.
     */
    private List<ErpSapByRpssEanCode> EAN13;
    private List<ErpSapByRpssPrice> PRICES;

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public String getMAIN_UNIT() {
        return MAIN_UNIT;
    }

    public void setMAIN_UNIT(String MAIN_UNIT) {
        this.MAIN_UNIT = MAIN_UNIT;
    }

    public String getPRODUCT_TYPE() {
        return PRODUCT_TYPE;
    }

    public void setPRODUCT_TYPE(String PRODUCT_TYPE) {
        this.PRODUCT_TYPE = PRODUCT_TYPE;
    }

    public String getCATEGORY_CODE() {
        return CATEGORY_CODE;
    }

    public void setCATEGORY_CODE(String CATEGORY_CODE) {
        this.CATEGORY_CODE = CATEGORY_CODE;
    }

    public Double getCOTA_TVA() {
        return COTA_TVA;
    }

    public void setCOTA_TVA(Double COTA_TVA) {
        this.COTA_TVA = COTA_TVA;
    }

    public List<ErpSapByRpssEanCode> getEAN13() {
        return EAN13;
    }

    public void setEAN13(List<ErpSapByRpssEanCode> EAN13) {
        this.EAN13 = EAN13;
    }

    public List<ErpSapByRpssPrice> getPRICES() {
        return PRICES;
    }

    public void setPRICES(List<ErpSapByRpssPrice> PRICES) {
        this.PRICES = PRICES;
    }

    /**
     * Writes one JSON object with the properties in declaration order, each preceded by
     * fw.writeField with the id that fromJson uses for the same property. Strings go straight to
     * writer.value, while COTA_TVA, EAN13 and PRICES are written by the adapter that
     * GsonAdapters.adapterFor returns for the given type and current value.
     */
    public void toJson(com.google.gson.Gson gson, com.google.gson.stream.JsonWriter writer, unnamed.FieldWriter fw) throws IOException {
        writer.beginObject();
        if ((Object) this != this.PRODUCT_CODE) {
            fw.writeField(writer, (int) 407);
            writer.value(PRODUCT_CODE);
        }
        if ((Object) this != this.PRODUCT_NAME) {
            fw.writeField(writer, (int) 508);
            writer.value(PRODUCT_NAME);
        }
        if ((Object) this != this.MAIN_UNIT) {
            fw.writeField(writer, (int) 98);
            writer.value(MAIN_UNIT);
        }
        if ((Object) this != this.PRODUCT_TYPE) {
            fw.writeField(writer, (int) 130);
            writer.value(PRODUCT_TYPE);
        }
        if ((Object) this != this.CATEGORY_CODE) {
            fw.writeField(writer, (int) 415);
            writer.value(CATEGORY_CODE);
        }
        if ((Object) this != this.COTA_TVA) {
            fw.writeField(writer, (int) 344);
            unnamed.GsonAdapters.adapterFor(gson, java.lang.Double.class, COTA_TVA).write(writer, COTA_TVA);
        }
        if ((Object) this != this.EAN13) {
            fw.writeField(writer, (int) 431);
            unnamed.GsonAdapters.adapterFor(gson, new unnamed.EanCodeListType(), EAN13).write(writer, EAN13);
        }
        if ((Object) this != this.PRICES) {
            fw.writeField(writer, (int) 192);
            unnamed.GsonAdapters.adapterFor(gson, new unnamed.PriceListType(), PRICES).write(writer, PRICES);
        }
        writer.endObject();
    }

    /**
     * Reads one JSON object until the reader reports no more names; fields whose keys are absent
     * keep their current values.
     */
    public void fromJson(com.google.gson.Gson gson, com.google.gson.stream.JsonReader reader, unnamed.FieldIdReader fr) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fr.readFieldId(reader);
            // Peeking does not consume the token, so every branch must still read the value or
            // call nextNull; an unread value would leave the reader on it when readFieldId runs
            // for the next key.
            boolean hasValue = reader.peek() != com.google.gson.stream.JsonToken.NULL;
            switch (fieldId) {
                case 344: {
                    if (hasValue) {
                        COTA_TVA = gson.getAdapter(java.lang.Double.class).read(reader);
                    } else {
                        COTA_TVA = null;reader.nextNull();
                    }
                    break;
                }
                case 431: {
                    if (hasValue) {
                        // Gson's getAdapter takes either a Class or a TypeToken, and a new
                        // instance cannot be a Class, so EanCodeListType is a TypeToken carrying
                        // the list's element type past erasure.
                        EAN13 = gson.getAdapter(new unnamed.EanCodeListType()).read(reader);
                    } else {
                        EAN13 = null;reader.nextNull();
                    }
                    break;
                }
                case 130: {
                    if (hasValue) {
                        // A JSON boolean is stored as its text, so true becomes "true"; other
                        // tokens go to nextString, which also accepts numbers, so an unquoted
                        // 3710000030 becomes "3710000030", while an object or array makes it throw
                        // IllegalStateException.
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            PRODUCT_TYPE = reader.nextString();
                        } else {
                            PRODUCT_TYPE = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        PRODUCT_TYPE = null;reader.nextNull();
                    }
                    break;
                }
                case 508: {
                    if (hasValue) {
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            PRODUCT_NAME = reader.nextString();
                        } else {
                            PRODUCT_NAME = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        PRODUCT_NAME = null;reader.nextNull();
                    }
                    break;
                }
                case 407: {
                    if (hasValue) {
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            PRODUCT_CODE = reader.nextString();
                        } else {
                            PRODUCT_CODE = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        PRODUCT_CODE = null;reader.nextNull();
                    }
                    break;
                }
                case 192: {
                    if (hasValue) {
                        PRICES = gson.getAdapter(new unnamed.PriceListType()).read(reader);
                    } else {
                        PRICES = null;reader.nextNull();
                    }
                    break;
                }
                case 98: {
                    if (hasValue) {
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            MAIN_UNIT = reader.nextString();
                        } else {
                            MAIN_UNIT = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        MAIN_UNIT = null;reader.nextNull();
                    }
                    break;
                }
                case 415: {
                    if (hasValue) {
                        if (reader.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            CATEGORY_CODE = reader.nextString();
                        } else {
                            CATEGORY_CODE = java.lang.Boolean.toString(reader.nextBoolean());
                        }
                    } else {
                        CATEGORY_CODE = null;reader.nextNull();
                    }
                    break;
                }
                default: {
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // keys with unknown ids are ignored and the loop resumes at the next key.
                    reader.skipValue();
                    break;
                }
            }
        }
        reader.endObject();
    }
}
