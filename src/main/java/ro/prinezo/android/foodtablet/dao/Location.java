/*
 * Maps one row of the "location" table, a name, status flag, creation date and optional picture,
 * for ORMLite. writeJson and readJson convert it to and from JSON through numeric field ids. These
 * use the same numbers as Clients for the fields the two share: 148 for id, 230 for nume, 171 for
 * status and 42 for id_file. The picture is a Files object that is nested whole in the JSON.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.TableName;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

@TableName(name = "location")
public class Location implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Equals the default ORMLite column name of id.
     */
    public static final String ID_FIELD = "id";

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String nume;

    @DatabaseField
    private boolean status;

    /**
     * Stored by ORMLite as a date column; it is null unless set by the constructor, a setter or
     * readJson.
     */
    @DatabaseField
    private Date data_creare;

    /**
     * Without an explicit name the foreign column is "id_file_id"; auto-refresh loads the whole
     * Files row, blob included, on each query.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;

    public Location(){}

    /**
     * id stays null until the database creates the row.
     */
    public Location(String nume, boolean status, Date data_creare, Files id_file) {
        this.nume = nume;
        this.status = status;
        this.data_creare = data_creare;
        this.id_file = id_file;
    }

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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Date getData_creare() {
        return data_creare;
    }

    public void setData_creare(Date data_creare) {
        this.data_creare = data_creare;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    public List<Printer_mapp> getPrinter_mapps() {
        // the list starts empty, so this always returns an empty list
        List<Printer_mapp> printer_mapps = new ArrayList<>();
        for (Printer_mapp printer_mapp : printer_mapps)
            printer_mapps.add(printer_mapp);
        return printer_mapps;
    }

    @Override
    public String toString() {
        // The id_file part prints the full Files text, including every blob byte.
        return "Location{" +
                "id_file=" + id_file +
                ", data_creare=" + data_creare +
                ", status=" + status +
                ", nume='" + nume + '\'' +
                '}';
    }
    /**
     * Writes one JSON object, using the same ids that readJson matches, so both methods must
     * change together.
     */
    public void writeJson(Gson gson, JsonWriter jsonOut, FieldWriter fieldWriter) throws IOException {
        jsonOut.beginObject();
 // a field is written unless it refers to this very object
 if ((Object) this != this.id) {
  fieldWriter.writeName(jsonOut, 148);
  GsonAdapters.adapterFor(gson, Integer.class, this.id).write(jsonOut, this.id);
 }
 if ((Object) this != this.nume) {
  fieldWriter.writeName(jsonOut, 230);
  jsonOut.value(this.nume);
 }
 // status is primitive, so it is always written.
 fieldWriter.writeName(jsonOut, 171);
 jsonOut.value(this.status);
 if ((Object) this != this.data_creare) {
  fieldWriter.writeName(jsonOut, 500);
  GsonAdapters.adapterFor(gson, Date.class, this.data_creare).write(jsonOut, this.data_creare);
 }
 if ((Object) this != this.id_file) {
  fieldWriter.writeName(jsonOut, 42);
  GsonAdapters.adapterFor(gson, Files.class, this.id_file).write(jsonOut, this.id_file);
 }
 jsonOut.endObject();
 }

 /**
  * Fills this object in place; properties may arrive in any order, and fields whose id is absent
  * keep their values.
  */
 public void readJson(Gson gson, JsonReader jsonIn, FieldIdReader fieldIdReader) throws IOException {
 jsonIn.beginObject();
 while (jsonIn.hasNext()) {
 int fieldId = fieldIdReader.readId(jsonIn);
 boolean hasValue = jsonIn.peek() != JsonToken.NULL;
 switch (fieldId) {
 case 369:
 // the value of this id is not used, so it is skipped
 jsonIn.skipValue();
 break;
 case 42:
 if (hasValue) {
 this.id_file = ((Files)gson.getAdapter(Files.class).read(jsonIn));
 }
 else {
 this.id_file = null;
 jsonIn.nextNull();
 }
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
 // A null status is only consumed, so the previous value stays.
 jsonIn.nextNull();
 }
 break;
 case 230:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.nume = jsonIn.nextString();
 }
 else {
 this.nume = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.nume = null;
 jsonIn.nextNull();
 }
 break;
 // The date format is whatever this Gson instance's Date adapter reads.
 case 500:
 if (hasValue) {
 this.data_creare = (Date)gson.getAdapter(Date.class).read(jsonIn);
 }
 else {
 this.data_creare = null;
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
