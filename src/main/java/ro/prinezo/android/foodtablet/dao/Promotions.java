/*
 * Holds one promotion as an ORMLite-persisted row tagged with the table name "promotions", and
 * converts it to and from JSON with Gson's streaming reader and writer. In JSON each field is
 * keyed by a numeric id: toJson writes the ids through FieldWriter, and fromJson reads them
 * through FieldIdReader and dispatches on the same numbers, so a field's id must stay identical in
 * both methods. lastModified is carried only in JSON, not as a database column.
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
import java.util.Date;

import ro.prinezo.android.foodtablet.Enums;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.TableName;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

@TableName(tableName = "promotions")

public class Promotions implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Column names for four persisted fields; ORMLite names a column after its field when the
     * annotation gives no columnName, so these strings must change together with the field names.
     */
    public static final String NUME_FIELD_NAME = "nume";
    public static final String STATUS_FIELD_NAME = "status";
    public static final String HAPPY_HOUR_FIELD_NAME = "happy_hour";
    public static final String PERIOADA_FIELD_NAME = "perioada";


    /**
     * Boxed so it can be null until the database assigns an id on insert; toJson omits the key
     * while it is null.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private String nume;
    @DatabaseField
    private boolean status;
    /**
     * Stored as the enum constant's name string, so renaming a constant orphans rows already saved
     * under the old name.
     */
    @DatabaseField(dataType = DataType.ENUM_STRING)
    private Enums.tipDiscountPromo tip_discount;
    @DatabaseField
    private Enums.tipPerioadaPromo tip_perioada;
    @DatabaseField
    private String perioada;
    @DatabaseField
    private String zile_saptamana;
    @DatabaseField
    private boolean happy_hour;
    @DatabaseField
    private boolean cere_parola;
    @DatabaseField
    private double suma_min_nota;
    @DatabaseField(canBeNull = true)
    private double suma_max_nota_zi;
    /**
     * Has no DatabaseField annotation, so ORMLite neither stores nor loads it; only the JSON
     * methods and the accessors touch it.
     */
    private Date lastModified;

    /**
     * ORMLite builds rows through this no-argument constructor before filling the fields, so it
     * must stay.
     */
    public Promotions() {
    }

    /**
     * Sets every field except lastModified, which stays null; the int id is boxed into the Integer
     * field.
     */
    public Promotions(int id, String nume, boolean status, Enums.tipDiscountPromo tip_discount, Enums.tipPerioadaPromo tip_perioada, String perioada, String zile_saptamana, boolean happy_hour, boolean cere_parola, double suma_min_nota, double suma_max_nota_zi) {
        this.id = id;
        this.nume = nume;
        this.status = status;
        this.tip_discount = tip_discount;
        this.tip_perioada = tip_perioada;
        this.perioada = perioada;
        this.zile_saptamana = zile_saptamana;
        this.happy_hour = happy_hour;
        this.cere_parola = cere_parola;
        this.suma_min_nota = suma_min_nota;
        this.suma_max_nota_zi = suma_max_nota_zi;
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

    public Enums.tipDiscountPromo getTip_discount() {
        return tip_discount;
    }

    public void setTip_discount(Enums.tipDiscountPromo tip_discount) {
        this.tip_discount = tip_discount;
    }

    public Enums.tipPerioadaPromo getTip_perioada() {
        return tip_perioada;
    }

    public void setTip_perioada(Enums.tipPerioadaPromo tip_perioada) {
        this.tip_perioada = tip_perioada;
    }

    public String getPerioada() {
        return perioada;
    }

    public void setPerioada(String perioada) {
        this.perioada = perioada;
    }

    public String getZile_saptamana() {
        return zile_saptamana;
    }

    public void setZile_saptamana(String zile_saptamana) {
        this.zile_saptamana = zile_saptamana;
    }

    public boolean isHappy_hour() {
        return happy_hour;
    }

    public void setHappy_hour(boolean happy_hour) {
        this.happy_hour = happy_hour;
    }

    public boolean isCere_parola() {
        return cere_parola;
    }

    public void setCere_parola(boolean cere_parola) {
        this.cere_parola = cere_parola;
    }

    public double getSuma_min_nota() {
        return suma_min_nota;
    }

    public void setSuma_min_nota(double suma_min_nota) {
        this.suma_min_nota = suma_min_nota;
    }

    public double getSuma_max_nota_zi() {
        return suma_max_nota_zi;
    }

    public void setSuma_max_nota_zi(double suma_max_nota_zi) {
        this.suma_max_nota_zi = suma_max_nota_zi;
    }

    @Override
    public String toString() {
        // Leaves out id, status and lastModified, so two different rows can print identically.
        return "Promotions{" +
                "nume='" + nume + '\'' +
                ", tip_discount=" + tip_discount +
                ", tip_perioada=" + tip_perioada +
                ", perioada='" + perioada + '\'' +
                ", zile_saptamana='" + zile_saptamana + '\'' +
                ", happy_hour=" + happy_hour +
                ", cere_parola=" + cere_parola +
                ", suma_min_nota=" + suma_min_nota +
                ", suma_max_nota_zi=" + suma_max_nota_zi +
                '}';
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Writes one JSON object, each value preceded by its numeric field id. Reference fields are
     * written only when non-null, so a null becomes a missing key rather than a JSON null, while
     * the booleans and doubles are always written. For example, id 5 with nume null emits id 148
     * followed by 5 and no 230 entry at all.
     */
    public void toJson(Gson _gson, JsonWriter _out, FieldWriter _fieldWriter)
            throws IOException {
        _out.beginObject();
        if (this.id != null) {
            _fieldWriter.writeFieldId(_out, 148);
            Integer _field;
            // The adapter is chosen by GsonAdapters from the Gson instance, the declared type and
            // the value itself; the value is captured in _field so the same object is passed to
            // both the lookup and write.
            GsonAdapters.adapterFor(_gson, Integer.class, _field = this.id).write(_out, _field);
        }
        if (this.nume != null) {
            _fieldWriter.writeFieldId(_out, 230);
            _out.value(this.nume);
        }
        // status is a primitive, so unlike the nullable fields above it is written
        // unconditionally.
        _fieldWriter.writeFieldId(_out, 171);
        _out.value(this.status);
        if (this.tip_discount != null) {
            _fieldWriter.writeFieldId(_out, 61);
            Enums.tipDiscountPromo _field;
            GsonAdapters.adapterFor(_gson, Enums.tipDiscountPromo.class, _field = this.tip_discount)
                    .write(_out, _field);
        }
        if (this.tip_perioada != null) {
            _fieldWriter.writeFieldId(_out, 56);
            Enums.tipPerioadaPromo _field;
            GsonAdapters.adapterFor(_gson, Enums.tipPerioadaPromo.class, _field = this.tip_perioada)
                    .write(_out, _field);
        }
        if (this.perioada != null) {
            _fieldWriter.writeFieldId(_out, 464);
            _out.value(this.perioada);
        }
        if (this.zile_saptamana != null) {
            _fieldWriter.writeFieldId(_out, 383);
            _out.value(this.zile_saptamana);
        }
        _fieldWriter.writeFieldId(_out, 139);
        _out.value(this.happy_hour);
        _fieldWriter.writeFieldId(_out, 353);
        _out.value(this.cere_parola);
        _fieldWriter.writeFieldId(_out, 333);
        // One boxed holder is reused for both amounts; each assignment boxes the current double
        // just before its write.
        Double _amount;
        GsonAdapters.adapterFor(_gson, double.class, _amount = this.suma_min_nota).write(_out, _amount);
        _fieldWriter.writeFieldId(_out, 204);
        GsonAdapters.adapterFor(_gson, double.class, _amount = this.suma_max_nota_zi).write(_out, _amount);
        if (this.lastModified != null) {
            _fieldWriter.writeFieldId(_out, 518);
            Date _field;
            GsonAdapters.adapterFor(_gson, Date.class, _field = this.lastModified).write(_out, _field);
        }
        _out.endObject();
    }

    /**
     * Fills this object in place from one JSON object, accepting keys in any order. Fields whose
     * id does not appear keep their current values, so reading into an already populated instance
     * only overwrites what the input carries.
     */
    public void fromJson(Gson _gson, JsonReader _in, FieldIdReader _fieldIdReader)
            throws IOException {
        _in.beginObject();
        while (_in.hasNext()) {
            int _fieldId = _fieldIdReader.readFieldId(_in);
            // Checked once, right after the id and before any value is consumed, so every case
            // below knows whether the next token is a JSON null that must be consumed with
            // nextNull.
            boolean _null = _in.peek() == JsonToken.NULL;
            switch (_fieldId) {
                case 56:
                    if (!_null) {
                        // A non-null value is read through Gson's registered adapter for the enum;
                        // a JSON null clears the field.
                        this.tip_perioada = (Enums.tipPerioadaPromo) _gson.getAdapter(Enums.tipPerioadaPromo.class).read(_in);
                    } else {
                        this.tip_perioada = null;
                        _in.nextNull();
                    }
                    break;
                case 61:
                    if (!_null) {
                        this.tip_discount = (Enums.tipDiscountPromo) _gson.getAdapter(Enums.tipDiscountPromo.class).read(_in);
                    } else {
                        this.tip_discount = null;
                        _in.nextNull();
                    }
                    break;
                // These ids are accepted but their values are read and discarded, the same as the
                // default branch.
                case 103:
                case 105:
                case 147:
                case 445:
                    _in.skipValue();
                    break;
                // For primitive fields a JSON null is consumed, but the field keeps its previous
                // value, because a primitive cannot be set to null.
                case 139:
                    if (!_null) {
                        this.happy_hour = (Boolean) _gson.getAdapter(Boolean.class).read(_in);
                    } else {
                        _in.nextNull();
                    }
                    break;
                case 148:
                    if (!_null) {
                        // A non-null value is read as an Integer; a JSON null clears the id, which
                        // toJson then omits.
                        this.id = (Integer) _gson.getAdapter(Integer.class).read(_in);
                    } else {
                        this.id = null;
                        _in.nextNull();
                    }
                    break;
                case 171:
                    if (!_null) {
                        this.status = (Boolean) _gson.getAdapter(Boolean.class).read(_in);
                    } else {
                        _in.nextNull();
                    }
                    break;
                case 204:
                    if (!_null) {
                        // Unboxed from the Double adapter's result into the primitive field; a
                        // JSON null leaves the previous amount in place.
                        this.suma_max_nota_zi = (Double) _gson.getAdapter(Double.class).read(_in);
                    } else {
                        _in.nextNull();
                    }
                    break;
                // String fields also accept a boolean token, stored as "true" or "false"; other
                // tokens go through nextString, which in Gson also returns numbers as their text.
                // The same handling repeats for 383 and 464.
                case 230:
                    if (!_null) {
                        if (_in.peek() != JsonToken.BOOLEAN) {
                            this.nume = _in.nextString();
                        } else {
                            this.nume = Boolean.toString(_in.nextBoolean());
                        }
                    } else {
                        this.nume = null;
                        _in.nextNull();
                    }
                    break;
                case 333:
                    if (!_null) {
                        this.suma_min_nota = (Double) _gson.getAdapter(Double.class).read(_in);
                    } else {
                        _in.nextNull();
                    }
                    break;
                case 353:
                    if (!_null) {
                        this.cere_parola = (Boolean) _gson.getAdapter(Boolean.class).read(_in);
                    } else {
                        _in.nextNull();
                    }
                    break;
                case 383:
                    if (!_null) {
                        if (_in.peek() != JsonToken.BOOLEAN) {
                            this.zile_saptamana = _in.nextString();
                        } else {
                            this.zile_saptamana = Boolean.toString(_in.nextBoolean());
                        }
                    } else {
                        this.zile_saptamana = null;
                        _in.nextNull();
                    }
                    break;
                case 464:
                    if (!_null) {
                        if (_in.peek() != JsonToken.BOOLEAN) {
                            this.perioada = _in.nextString();
                        } else {
                            this.perioada = Boolean.toString(_in.nextBoolean());
                        }
                    } else {
                        this.perioada = null;
                        _in.nextNull();
                    }
                    break;
                case 518:
                    if (!_null) {
                        // Parsed by whatever Date adapter the Gson instance has registered, so the
                        // format must match the one toJson wrote through GsonAdapters.
                        this.lastModified = (Date) _gson.getAdapter(Date.class).read(_in);
                    } else {
                        this.lastModified = null;
                        _in.nextNull();
                    }
                    break;
                // Unknown ids are skipped rather than rejected, so input carrying extra fields
                // still parses.
                default:
                    _in.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        _in.endObject();
    }
}
