/*
 * Holds one row of the "files" table, a binary blob with a status flag and a key, mapped by
 * ORMLite. writeJson and readJson convert it to and from JSON using numeric field ids that must
 * match between the two methods. Clients and Location embed it as their picture.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.TableName;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

@TableName(name = "files")
public class Files implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * These strings equal ORMLite's default column names for id and key.
     */
    public static final String ID= "id";
    public static final String KEY= "key";

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private boolean status;

    /**
     * BYTE_ARRAY stores the raw bytes as a binary column.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] blob;

    @DatabaseField
    private String key;

    public Files (){}

    /**
     * id and key stay null until set or until the row is created.
     */
    public Files(boolean status, byte[] blob) {
        this.status = status;
        this.blob = blob;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * This returns the stored array itself, so a caller changing it changes this entity.
     */
    public byte[] getBlob() {
        return blob;
    }

    public void setBlob(byte[] blob) {
        this.blob = blob;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // Every byte is printed, so a blob of bytes 1, 2 and 3 shows as "Files{blob=[1, 2, 3]}",
        // and a null blob as "Files{blob=null}".
        return "Files{" +
                "blob=" + Arrays.toString(blob) +
                '}';
    }
    public void writeJson(Gson gson, JsonWriter jsonOut, FieldWriter fieldWriter) throws IOException {
        jsonOut.beginObject();
 // a field is written unless it refers to this very object
 if ((Object) this != this.id) {
  fieldWriter.writeName(jsonOut, 148);
  GsonAdapters.adapterFor(gson, Integer.class, this.id).write(jsonOut, this.id);
 }
 // status is primitive, so it is written unconditionally.
 fieldWriter.writeName(jsonOut, 171);
 jsonOut.value(this.status);
  // The blob is written without the check used for the other fields, even when it is null.
  fieldWriter.writeName(jsonOut, 515);
 GsonAdapters.adapterFor(gson, byte[].class, this.blob).write(jsonOut, this.blob);
 if ((Object) this != this.key) {
  fieldWriter.writeName(jsonOut, 320);
  jsonOut.value(this.key);
 }
 jsonOut.endObject();
 }

 public void readJson(Gson gson, JsonReader jsonIn, FieldIdReader fieldIdReader) throws IOException {
 jsonIn.beginObject();
 while (jsonIn.hasNext()) {
 int fieldId = fieldIdReader.readId(jsonIn);
 boolean hasValue = jsonIn.peek() != JsonToken.NULL;
 switch (fieldId) {
 case 150:
 case 301:
 // the value of these ids is not used, so it is skipped
 jsonIn.skipValue();
 break;
 case 148:
 if (hasValue) {
 this.id = ((Integer)gson.getAdapter(Integer.class).read(jsonIn));
 }
 else {
 this.id = null;
 jsonIn.nextNull();
 }
 break;
 case 171:
 if (hasValue) {
 this.status = (Boolean)gson.getAdapter(Boolean.class).read(jsonIn);
 }
 else {
 // A null status is consumed without changing the current value.
 jsonIn.nextNull();
 }
 break;
 case 320:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.key = jsonIn.nextString();
 }
 else {
 this.key = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.key = null;
 jsonIn.nextNull();
 }
 break;
 case 515:
 if (hasValue) {
 // The bytes are decoded by whatever adapter this Gson instance has for byte[].
 this.blob = (byte[])gson.getAdapter(byte[].class).read(jsonIn);
 }
 else {
 this.blob = null;
 jsonIn.nextNull();
 }
 break;
 // Unknown ids are skipped, so extra properties do not cause a failure.
 default:
 jsonIn.skipValue();
 break;

 }
 }
 jsonIn.endObject();
 }

}
