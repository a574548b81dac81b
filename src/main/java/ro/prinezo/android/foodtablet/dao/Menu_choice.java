/*
 * Maps one menu_choice table row for ORMLite and converts it to and from JSON through Gson's
 * streaming API. The stored fields are a generated id, nume, status, nr_order and a foreign
 * reference to a Menus row. lastModified has no column, so it lives only in memory and in JSON.
 * toJson and fromJson tag each field with the same numeric id, written by a FieldWriter and read
 * back by a FieldIdReader, so the two methods must keep those ids in step. equals and hashCode
 * compare id alone.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.TableName;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

/*+
 *+ <p/>
 *+ Tabela Menu_choice
 *+ <p/>+
 */
@TableName(name = "menu_choice")
public class Menu_choice implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Matches the column name ORMLite gives the foreign id_menu field, which is the field name
     * with _id appended.
     */
    public static final String MENU_FIELD_NAME = "id_menu_id";
    //+    ATRIBUTE
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private String nume;
    /**
     * Primitive, so a new instance starts as false and it can never hold null.
     */
    @DatabaseField
    private boolean status;
    @DatabaseField
    private Integer nr_order;
    /**
     * With foreignAutoRefresh, loading this row also loads the referenced Menus row instead of
     * leaving an object that holds only its id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Menus id_menu;
    //+    ATRIBUTE

    //+    CONSTRUCTORS
    public Menu_choice() {
    }

    /**
     * Leaves id null; it gets a value only once ORMLite creates the row or setId is called.
     */
    public Menu_choice(String nume, boolean status, Integer nr_order, Menus id_menu) {
        this.nume = nume;
        this.status = status;
        this.nr_order = nr_order;
        this.id_menu = id_menu;
    }
    //+    CONSTRUCTORS

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNume() {
        return nume;
    }

    public void setNume(String nume) {
        this.nume = nume;
    }

    //+    INFO

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Integer getNr_order() {
        return nr_order;
    }

    public void setNr_order(Integer nr_order) {
        this.nr_order = nr_order;
    }

    public Menus getId_menu() {
        return id_menu;
    }

    public void setId_menu(Menus id_menu) {
        this.id_menu = id_menu;
    }

    /**
     * Returns null when nume is unset, so callers that display it must allow for that.
     */
    @Override
    public String toString() {
        return nume;

    }

    /**
     * Equality rests on id only: two rows with the same id are equal even if their other fields
     * differ, and two unsaved instances with null ids are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Menu_choice menu_choices = (Menu_choice) o;

        if (id != null ? !id.equals(menu_choices.id) : menu_choices.id != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Unboxes id as the hash and uses 0 for null, which agrees with equals; id 7 hashes to 7.
        int result = id != null ? id : 0;
        return result;
    }
    //+    INFO

    //+    GET/SET
    public java.util.Date getLastModified() {
        // lastModified has no DatabaseField, so ORMLite never stores it, but toJson and fromJson
        // still carry it under id 518.
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }
    //+    GET/SET

    //+    ATRIBUTE FARA COLOANA
    private java.util.Date lastModified;
    //+    ATRIBUTE FARA COLOANA

    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        // Emits the fields in a fixed order as one JSON object; the adapters come from
        // GsonAdapters, picked for the declared type and the current value.
        jsonWriter.beginObject();
        // these reference checks never match, so every field is written, nulls included
        if (this != (Object) this.id) {
            fieldWriter.writeFieldName(jsonWriter, 148);
            GsonAdapters.adapterOf(gson, Integer.class, this.id).write(jsonWriter, this.id);
        }
        if (this != (Object) this.nume) {
            fieldWriter.writeFieldName(jsonWriter, 230);
            jsonWriter.value(this.nume);
        }
        // status is written without a guard, because a primitive always has a value.
        fieldWriter.writeFieldName(jsonWriter, 171);
        jsonWriter.value(this.status);
        if (this != (Object) this.nr_order) {
            fieldWriter.writeFieldName(jsonWriter, 94);
            GsonAdapters.adapterOf(gson, Integer.class, this.nr_order).write(jsonWriter, this.nr_order);
        }
        if (this != (Object) this.id_menu) {
            fieldWriter.writeFieldName(jsonWriter, 66);
            GsonAdapters.adapterOf(gson, Menus.class, this.id_menu).write(jsonWriter, this.id_menu);
        }
        if (this != (Object) this.lastModified) {
            fieldWriter.writeFieldName(jsonWriter, 518);
            GsonAdapters.adapterOf(gson, Date.class, this.lastModified).write(jsonWriter, this.lastModified);
        }
        jsonWriter.endObject();
    }

    /**
     * Fields may arrive in any order. A field absent from the input keeps its current value, so
     * calling this on an existing instance merges into it.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int __fieldId = fieldIdReader.readFieldId(jsonReader);
            // Null is checked once before dispatch, so every case can consume the null token
            // itself and leave the reader on the next name.
            boolean __isNull = jsonReader.peek() == JsonToken.NULL;
            switch (__fieldId) {
                case 148:
                    if (__isNull) {
                        this.id = null;
                        jsonReader.nextNull();
                    } else {
                        this.id = gson.getAdapter(Integer.class).read(jsonReader);
                    }
                    continue;
                case 230:
                    if (__isNull) {
                        this.nume = null;
                        jsonReader.nextNull();
                    } else {
                        // Accepts a JSON boolean for this string field and stores it as "true" or
                        // "false".
                        if (jsonReader.peek() == JsonToken.BOOLEAN) {
                            this.nume = Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            this.nume = jsonReader.nextString();
                        }
                    }
                    continue;
                case 171:
                    // A JSON null for status is consumed and ignored, because the primitive field
                    // cannot take null and keeps its previous value.
                    if (__isNull) {
                        jsonReader.nextNull();
                    } else {
                        this.status = gson.getAdapter(Boolean.class).read(jsonReader);
                    }
                    continue;
                case 94:
                    if (__isNull) {
                        this.nr_order = null;
                        jsonReader.nextNull();
                    } else {
                        this.nr_order = gson.getAdapter(Integer.class).read(jsonReader);
                    }
                    continue;
                case 66:
                    if (__isNull) {
                        this.id_menu = null;
                        jsonReader.nextNull();
                    } else {
                        this.id_menu = gson.getAdapter(Menus.class).read(jsonReader);
                    }
                    continue;
                case 518:
                    if (__isNull) {
                        this.lastModified = null;
                        jsonReader.nextNull();
                    } else {
                        this.lastModified = gson.getAdapter(Date.class).read(jsonReader);
                    }
                    continue;
            }
            // Reached only for ids with no case, since each case continues the loop; skipping the
            // value lets unknown fields pass without breaking the read.
            jsonReader.skipValue();
        }
        jsonReader.endObject();
    }

}
