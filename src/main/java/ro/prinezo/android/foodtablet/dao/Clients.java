/*
 * Maps one client row of the "clients" table for ORMLite and converts it to and from JSON with
 * hand-written streaming methods. writeJson emits each field under an integer id that FieldWriter
 * turns into a property name. readJson reads ids back through FieldIdReader and dispatches on the
 * same numbers, so each id used in one method must match the other. A client can point to a parent
 * client and to a Files picture, and both are nested in full in the JSON. lastModified travels
 * only in JSON and is not a database column.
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

@TableName(name = "clients")
public class Clients implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * These strings hold the default ORMLite column names of the matching fields, for use in
     * queries.
     */
    public static final String COD_FIELD_NAME = "cod_unic";
    public static final String NUME_FIELD_NAME = "nume";
    public static final String ADRESA_FIELD_NAME = "adresa";
    public static final String TELEFON_FIELD_NAME = "telefon";
    /**
     * ORMLite names a foreign column after the field plus "_id", so parent_client is stored in
     * "parent_client_id".
     */
    public static final String PARENT_FIELD_NAME = "parent_client_id";

    /**
     * The database assigns the id when the row is created, so it stays null on a new object until
     * then.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String nume;

    /**
     * As a primitive this defaults to false and can never be null, which is why the JSON code
     * treats it differently from the boxed fields.
     */
    @DatabaseField
    private boolean status;

    @DatabaseField
    private String card;

    @DatabaseField
    private String adresa;

    @DatabaseField
    private String telefon;

    @DatabaseField
    private String iban;

    /**
     * The row refers to another row of this same table; ORMLite loads parents automatically only
     * up to its foreign auto-refresh depth limit.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Clients parent_client;

    /**
     * The explicit column name replaces ORMLite's default of "id_file_id".
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "poza_client")
    private Files id_file;

    /**
     * This is boxed, so null means no value was set, unlike 0.
     */
    @DatabaseField
    private Integer nrZileScadenta;

    @DatabaseField
    private String cui;

    @DatabaseField
    private String j;

    @DatabaseField
    private String cod_unic;

    @DatabaseField
    private String alias;

    /**
     * These Boolean flags can be null as well as true or false, so readers must unbox them with
     * care.
     */
    @DatabaseField
    private Boolean societate;

    @DatabaseField
    private Boolean societateaNoastra;

    @DatabaseField
    private Boolean platitorTVA;

    @DatabaseField
    private String city;

    private Date lastModified;

    public Clients(){}

    /**
     * Only the listed fields are set; id and the remaining boxed fields stay null until set or
     * loaded.
     */
    public Clients( String nume,  boolean status,  String card,  String adresa,  String telefon, Clients parent_client, Files id_file) {
        this.nume = nume;
        this.status = status;
        this.card = card;
        this.adresa = adresa;
        this.telefon = telefon;
        this.parent_client = parent_client;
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

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getAdresa() {
        return adresa;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public Clients getParent_client() {
        return parent_client;
    }

    public void setParent_client(Clients parent_client) {
        this.parent_client = parent_client;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    @Override
    public String toString() {
        // The parent_client text comes from its own toString, so a chain of parents nests, and
        // id_file prints every byte of the picture blob.
        return "Clients{" +
                "nume='" + nume + '\'' +
                ", cod_unic='" + card + '\'' +
                ", adresa='" + adresa + '\'' +
                ", telefon='" + telefon + '\'' +
                ", parent_client=" + parent_client +
                ", id_file=" + id_file +
                ", isSocietate=" + societate +
                ", j=" + j +
                ", cui=" + cui +
                ", nrZileScadenta=" + nrZileScadenta +
                '}';
    }

    public String getCui() {
        return cui;
    }

    public void setCui(String cui) {
        this.cui = cui;
    }

    public String getJ() {
        return j;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public Integer getNrZileScadenta() {
        return nrZileScadenta;
    }

    public void setNrZileScadenta(Integer nrZileScadenta) {
        this.nrZileScadenta = nrZileScadenta;
    }

    public Boolean getSocietate() {
        return societate;
    }

    public void setSocietate(Boolean societate) {
        this.societate = societate;
    }

    public Boolean getPlatitorTVA() {
        return platitorTVA;
    }

    public void setPlatitorTVA(Boolean platitorTVA) {
        this.platitorTVA = platitorTVA;
    }

    public Boolean getSocietateaNoastra() {
        return societateaNoastra;
    }

    public void setSocietateaNoastra(Boolean societateaNoastra) {
        this.societateaNoastra = societateaNoastra;
    }

    public String getCod_unic() {
        return cod_unic;
    }

    public void setCod_unic(String cod_unic) {
        this.cod_unic = cod_unic;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }
    /**
     * Writes one JSON object whose property names come from fieldWriter.writeName for each numeric
     * id; readJson must recognise the same ids to read the object back.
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
 // A primitive boolean cannot be compared with this, so status is always written.
 fieldWriter.writeName(jsonOut, 171);
 jsonOut.value(this.status);
 if ((Object) this != this.card) {
  fieldWriter.writeName(jsonOut, 430);
  jsonOut.value(this.card);
 }
 if ((Object) this != this.adresa) {
  fieldWriter.writeName(jsonOut, 188);
  jsonOut.value(this.adresa);
 }
 if ((Object) this != this.telefon) {
  fieldWriter.writeName(jsonOut, 279);
  jsonOut.value(this.telefon);
 }
 if ((Object) this != this.iban) {
  fieldWriter.writeName(jsonOut, 425);
  jsonOut.value(this.iban);
 }
 // The parent is written as a complete nested object, so its own parent follows inside it in turn.
 if ((Object) this != this.parent_client) {
  fieldWriter.writeName(jsonOut, 463);
  GsonAdapters.adapterFor(gson, Clients.class, this.parent_client).write(jsonOut, this.parent_client);
 }
 // The full Files object goes into the output, blob included, not just its id.
 if ((Object) this != this.id_file) {
  fieldWriter.writeName(jsonOut, 42);
  GsonAdapters.adapterFor(gson, Files.class, this.id_file).write(jsonOut, this.id_file);
 }
 if ((Object) this != this.nrZileScadenta) {
  fieldWriter.writeName(jsonOut, 81);
  GsonAdapters.adapterFor(gson, Integer.class, this.nrZileScadenta).write(jsonOut, this.nrZileScadenta);
 }
 if ((Object) this != this.cui) {
  fieldWriter.writeName(jsonOut, 292);
  jsonOut.value(this.cui);
 }
 if ((Object) this != this.j) {
  fieldWriter.writeName(jsonOut, 51);
  jsonOut.value(this.j);
 }
 if ((Object) this != this.cod_unic) {
  fieldWriter.writeName(jsonOut, 14);
  jsonOut.value(this.cod_unic);
 }
 if ((Object) this != this.alias) {
  fieldWriter.writeName(jsonOut, 532);
  jsonOut.value(this.alias);
 }
 if ((Object) this != this.societate) {
  fieldWriter.writeName(jsonOut, 313);
  GsonAdapters.adapterFor(gson, Boolean.class, this.societate).write(jsonOut, this.societate);
 }
 if ((Object) this != this.societateaNoastra) {
  fieldWriter.writeName(jsonOut, 497);
  GsonAdapters.adapterFor(gson, Boolean.class, this.societateaNoastra).write(jsonOut, this.societateaNoastra);
 }
 if ((Object) this != this.platitorTVA) {
  fieldWriter.writeName(jsonOut, 184);
  GsonAdapters.adapterFor(gson, Boolean.class, this.platitorTVA).write(jsonOut, this.platitorTVA);
 }
 if ((Object) this != this.city) {
  fieldWriter.writeName(jsonOut, 174);
  jsonOut.value(this.city);
 }
 // Included although the field is not a database column, so it survives a JSON round trip but not
 // a database save.
 if ((Object) this != this.lastModified) {
  fieldWriter.writeName(jsonOut, 518);
  GsonAdapters.adapterFor(gson, Date.class, this.lastModified).write(jsonOut, this.lastModified);
 }
 jsonOut.endObject();
 }

 /**
  * Fills this existing object from one JSON object; properties may come in any order, and a field
  * whose id is absent keeps its current value.
  */
 public void readJson(Gson gson, JsonReader jsonIn, FieldIdReader fieldIdReader) throws IOException {
 jsonIn.beginObject();
 while (jsonIn.hasNext()) {
 // readId consumes the property name, leaving the reader on its value.
 int fieldId = fieldIdReader.readId(jsonIn);
 // The token is peeked once before the switch; a JSON null must still be consumed with nextNull so
 // the reader moves on to the next name.
 boolean hasValue = jsonIn.peek() != JsonToken.NULL;
 switch (fieldId) {
 case 64:
 case 105:
 case 120:
 case 247:
 case 401:
 // the value of these ids is not used, so it is skipped
 jsonIn.skipValue();
 break;
 // Every string field follows this pattern: a JSON boolean is stored as text, so true becomes
 // "true", and Gson's nextString also accepts numbers as text, so 123 becomes "123"; an object or
 // array makes nextString throw IllegalStateException.
 case 14:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.cod_unic = jsonIn.nextString();
 }
 else {
 this.cod_unic = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.cod_unic = null;
 jsonIn.nextNull();
 }
 break;
 case 42:
 if (hasValue) {
 // Decoding is passed to whatever adapter this Gson instance has for Files.
 this.id_file = ((Files)gson.getAdapter(Files.class).read(jsonIn));
 }
 else {
 this.id_file = null;
 jsonIn.nextNull();
 }
 break;
 case 51:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.j = jsonIn.nextString();
 }
 else {
 this.j = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.j = null;
 jsonIn.nextNull();
 }
 break;
 case 81:
 if (hasValue) {
 this.nrZileScadenta = ((Integer)gson.getAdapter(Integer.class).read(jsonIn));
 }
 else {
 this.nrZileScadenta = null;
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
 // Unlike the boxed fields, a null status is only consumed, so the previous value is kept.
 case 171:
 if (hasValue) {
 this.status = (Boolean)gson.getAdapter(Boolean.class).read(jsonIn);
 }
 else {
 jsonIn.nextNull();
 }
 break;
 case 174:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.city = jsonIn.nextString();
 }
 else {
 this.city = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.city = null;
 jsonIn.nextNull();
 }
 break;
 case 184:
 if (hasValue) {
 this.platitorTVA = ((Boolean)gson.getAdapter(Boolean.class).read(jsonIn));
 }
 else {
 this.platitorTVA = null;
 jsonIn.nextNull();
 }
 break;
 case 188:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.adresa = jsonIn.nextString();
 }
 else {
 this.adresa = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.adresa = null;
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
 case 279:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.telefon = jsonIn.nextString();
 }
 else {
 this.telefon = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.telefon = null;
 jsonIn.nextNull();
 }
 break;
 case 292:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.cui = jsonIn.nextString();
 }
 else {
 this.cui = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.cui = null;
 jsonIn.nextNull();
 }
 break;
 case 313:
 if (hasValue) {
 this.societate = (Boolean)gson.getAdapter(Boolean.class).read(jsonIn);
 }
 else {
 this.societate = null;
 jsonIn.nextNull();
 }
 break;
 case 425:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.iban = jsonIn.nextString();
 }
 else {
 this.iban = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.iban = null;
 jsonIn.nextNull();
 }
 break;
 case 430:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.card = jsonIn.nextString();
 }
 else {
 this.card = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.card = null;
 jsonIn.nextNull();
 }
 break;
 case 463:
 if (hasValue) {
 // A nested parent is decoded by Gson's adapter for Clients, recursing as deep as the JSON nests.
 this.parent_client = ((Clients)gson.getAdapter(Clients.class).read(jsonIn));
 }
 else {
 this.parent_client = null;
 jsonIn.nextNull();
 }
 break;
 case 497:
 if (hasValue) {
 this.societateaNoastra = (Boolean)gson.getAdapter(Boolean.class).read(jsonIn);
 }
 else {
 this.societateaNoastra = null;
 jsonIn.nextNull();
 }
 break;
 case 518:
 if (hasValue) {
 this.lastModified = (Date)gson.getAdapter(Date.class).read(jsonIn);
 }
 else {
 this.lastModified = null;
 jsonIn.nextNull();
 }
 break;
 case 532:
 if (hasValue) {
 if (jsonIn.peek() != JsonToken.BOOLEAN) {
 this.alias = jsonIn.nextString();
 }
 else {
 this.alias = Boolean.toString(jsonIn.nextBoolean());
 }
 }
 else {
 this.alias = null;
 jsonIn.nextNull();
 }
 break;
 // Ids this class does not know are skipped, so extra properties do not cause a failure.
 default:
 jsonIn.skipValue();
 break;

 }
 }
 // This consumes the closing brace, leaving the reader positioned after this object.
 jsonIn.endObject();
 }

}
