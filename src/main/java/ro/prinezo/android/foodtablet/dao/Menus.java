/*
 * Maps one menus table row for ORMLite and converts it to and from JSON through Gson's streaming
 * API. The stored fields are a generated id, denumire, zilele_saptamanii, activ, nr_order and a
 * foreign reference to a Files row; lastModified has no column and exists only in memory and in
 * JSON. Menu_choice rows point here through their id_menu field and write this object nested
 * inside their own JSON. toJson and fromJson pair each field with the same numeric id, so a change
 * to one method must be mirrored in the other. equals and hashCode use id alone.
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
 *+ Tabela Menus
 *+ <p/>+
 */
@TableName(name = "menus")
public class Menus implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    //+    ATRIBUTE
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String denumire;
    @DatabaseField
    private String zilele_saptamanii;
    /**
     * Primitive, so it defaults to false and cannot represent an unknown value.
     */
    @DatabaseField
    private boolean activ;
    @DatabaseField
    private Integer nr_order;
    /**
     * foreignAutoRefresh makes ORMLite load the referenced Files row whenever this row is loaded.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;
    //+    ATRIBUTE

    public Menus() {
    }

    /**
     * Sets every stored field except id, which stays null until the row is created or setId is
     * called.
     */
    public Menus(String denumire, String zilele_saptamanii, boolean activ, Integer nr_order, Files id_file) {
        this.denumire = denumire;
        this.zilele_saptamanii = zilele_saptamanii;
        this.activ = activ;
        this.nr_order = nr_order;
        this.id_file = id_file;
    }

    public Integer getId() {

        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDenumire() {
        return denumire;
    }

    public void setDenumire(String denumire) {
        this.denumire = denumire;
    }

    public String getZilele_saptamanii() {
        return zilele_saptamanii;
    }

    public void setZilele_saptamanii(String zileleSaptamanii) {
        zilele_saptamanii = zileleSaptamanii;
    }

    public boolean isActiv() {
        return activ;
    }

    public void setActiv(boolean activ) {
        this.activ = activ;
    }

    public Integer getNr_order() {
        return nr_order;
    }

    public void setNr_order(Integer nrOrder) {
        nr_order = nrOrder;
    }

    public Files getId_file() {
        return id_file;
    }

    @Override
    public String toString() {
        // Returns null when denumire is unset.
        return denumire;
    }

    public void setId_file(Files idFile) {
        id_file = idFile;
    }

    /**
     * Only id decides equality, so two unsaved instances (both ids null) compare equal, and a
     * stale copy equals a fresh one with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Menus menus = (Menus) o;

        if (id != null ? !id.equals(menus.id) : menus.id != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses Integer.hashCode, which equals the int value, so the result agrees with equals; a
        // null id gives 0.
        int result = id != null ? id.hashCode() : 0;
        return result;
    }

    /**
     * No DatabaseField on lastModified, so it is never stored, though it still travels in JSON
     * under id 518.
     */
    public java.util.Date getLastModified() {
        return lastModified;
    }

    //+    ATRIBUTE FARA COLOANA
    private java.util.Date lastModified;
    //+    ATRIBUTE FARA COLOANA

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        // Writes one JSON object with the fields in declaration order, each preceded by its
        // numeric id through fieldWriter.
        jsonWriter.beginObject();
        // these reference checks never match, so every field is written, nulls included
        if (this != (Object) this.id) {
            fieldWriter.writeFieldName(jsonWriter, 148);
            GsonAdapters.adapterOf(gson, Integer.class, this.id).write(jsonWriter, this.id);
        }
        if (this != (Object) this.denumire) {
            fieldWriter.writeFieldName(jsonWriter, 544);
            jsonWriter.value(this.denumire);
        }
        if (this != (Object) this.zilele_saptamanii) {
            fieldWriter.writeFieldName(jsonWriter, 505);
            jsonWriter.value(this.zilele_saptamanii);
        }
        // activ needs no guard: as a primitive it always has a value to write.
        fieldWriter.writeFieldName(jsonWriter, 100);
        jsonWriter.value(this.activ);
        if (this != (Object) this.nr_order) {
            fieldWriter.writeFieldName(jsonWriter, 94);
            GsonAdapters.adapterOf(gson, Integer.class, this.nr_order).write(jsonWriter, this.nr_order);
        }
        if (this != (Object) this.id_file) {
            fieldWriter.writeFieldName(jsonWriter, 42);
            // The nested Files value is written by whatever adapter GsonAdapters picks, so its
            // JSON form depends on that adapter.
            GsonAdapters.adapterOf(gson, Files.class, this.id_file).write(jsonWriter, this.id_file);
        }
        if (this != (Object) this.lastModified) {
            fieldWriter.writeFieldName(jsonWriter, 518);
            GsonAdapters.adapterOf(gson, Date.class, this.lastModified).write(jsonWriter, this.lastModified);
        }
        jsonWriter.endObject();
    }

    /**
     * Reads name and value pairs until the object ends. Ids 148, 94 and 518 match the ones
     * Menu_choice uses for its id, nr_order and lastModified, and fields absent from the input
     * keep their current values.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int __fieldId = fieldIdReader.readFieldId(jsonReader);
            // Peeking once here lets every case consume a JSON null itself before moving on.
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
                case 544:
                    if (__isNull) {
                        this.denumire = null;
                        jsonReader.nextNull();
                    } else {
                        // A boolean token is turned into the text "true" or "false" instead of
                        // failing the string read; the same applies to zilele_saptamanii below.
                        if (jsonReader.peek() == JsonToken.BOOLEAN) {
                            this.denumire = Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            this.denumire = jsonReader.nextString();
                        }
                    }
                    continue;
                case 505:
                    if (__isNull) {
                        this.zilele_saptamanii = null;
                        jsonReader.nextNull();
                    } else {
                        if (jsonReader.peek() == JsonToken.BOOLEAN) {
                            this.zilele_saptamanii = Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            this.zilele_saptamanii = jsonReader.nextString();
                        }
                    }
                    continue;
                case 100:
                    // Null is consumed but not stored, because activ is primitive; the field keeps
                    // its previous value.
                    if (__isNull) {
                        jsonReader.nextNull();
                    } else {
                        // The Boolean adapter's result is unboxed into the primitive field.
                        this.activ = gson.getAdapter(Boolean.class).read(jsonReader);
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
                case 42:
                    if (__isNull) {
                        this.id_file = null;
                        jsonReader.nextNull();
                    } else {
                        this.id_file = gson.getAdapter(Files.class).read(jsonReader);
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
            // Only ids with no matching case reach here, since each case continues; skipValue
            // discards the whole value, nested objects included.
            jsonReader.skipValue();
        }
        // Consumes the closing brace so the caller's reader is left just after this object.
        jsonReader.endObject();
    }

}
