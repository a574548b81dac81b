/*
 * Maps a row of the categorie table through ORMLite and also serializes it to JSON by hand. Each
 * category has a generated id, a name, a status flag, a department code, a sort position, and
 * foreign references to a Sectie, a Files row and a Tva row, which ORMLite refreshes on load.
 * Equality and hashing rest on the id alone, so two instances compare equal once they share a
 * database id. toJson and fromJson pair every field with a numeric id, and fromJson also
 * recognizes four ids that it discards.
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

import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;
import unnamed.TableName;

@TableName(name = "categorie")
public class Categorie implements Serializable, ProguardKeepMethods,
        ProguardKeepNames {

    /**
     * Integer rather than int, so a new row can hold null until ORMLite generates the id.
     * allowGeneratedIdInsert lets a row that already carries an id be inserted with that value.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true, unique = true)
    private Integer id;
    @DatabaseField
    private String nume;
    @DatabaseField
    private boolean status;
    @DatabaseField
    private String cod_dep;
    @DatabaseField
    private Integer ordine;
    /**
     * Only the foreign row's id is kept in a column. foreignAutoRefresh makes ORMLite load the
     * full Sectie when the category is queried.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Sectie id_sectie;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Tva id_tva;

    /**
     * ORMLite names a foreign field's column after the field plus _id, so queries on the section
     * must use this constant rather than the Java field name.
     */
    public static final String SECTIE_FIELD_NAME = "id_sectie_id";
    public static final String NUME_FIELD_NAME = "nume";
    public static final String STATUS_FIELD_NAME = "status";
    public static final String ORDINE_FIELD_NAME = "ordine";

    public Categorie() {
    }

    /**
     * Leaves id null so ORMLite assigns one when the row is created.
     */
    public Categorie(String nume, boolean status, String cod_dep, Integer ordine,
                     Sectie id_sectie, Files id_file, Tva id_tva) {
        this.nume = nume;
        this.status = status;
        this.cod_dep = cod_dep;
        this.ordine = ordine;
        this.id_sectie = id_sectie;
        this.id_file = id_file;
        this.id_tva = id_tva;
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

    public String getCod_dep() {
        return cod_dep;
    }

    public void setCod_dep(String cod_dep) {
        this.cod_dep = cod_dep;
    }

    public Integer getOrdine() {
        return ordine;
    }

    public void setOrdine(Integer ordine) {
        this.ordine = ordine;
    }

    public Sectie getId_sectie() {
        return id_sectie;
    }

    public void setId_sectie(Sectie id_sectie) {
        this.id_sectie = id_sectie;
    }

    public Files getId_file() {
        return id_file;
    }

    public void setId_file(Files id_file) {
        this.id_file = id_file;
    }

    public Tva getId_tva() {
        return id_tva;
    }

    public void setId_tva(Tva id_tva) {
        this.id_tva = id_tva;
    }

    /**
     * Returns the name as it is, which can be null.
     */
    @Override
    public String toString() {
        return this.nume;
    }

    /**
     * Compares only ids. Two unsaved categories, both with a null id, are equal, and a category
     * with id 5 equals any other with id 5 whatever their names.
     */
    @Override
    public boolean equals(Object that) {
        if (!(that instanceof Categorie))
            return false;
        Categorie second = (Categorie) that;
        if (this.id == null ? second.id != null : !this.id.equals(second.id))
            return false;
        return true;
    }

    /**
     * Matches equals: a null id hashes to 0 and id 5 hashes to 5. The hash follows setId, so it
     * changes when the id is assigned.
     */
    @Override
    public int hashCode() {
        return this.id == null ? 0 : this.id;
    }

    private Date lastModified;

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Writes every field in declaration order, with lastModified last. status is a primitive, so
     * it is always written. The other fields pass their current value, null included, to
     * JsonWriter or to the adapter from GsonAdapters.adapterFor.
     */
    public void toJson(final Gson __goo_gson,
            final JsonWriter __goo_out, final FieldWriter __goo_writer)
            throws IOException {
        __goo_out.beginObject();
        // the identity checks only leave out a field that refers to this object itself
        if ((Object) this != id) {
            __goo_writer.writeField(__goo_out, 148);
            GsonAdapters.adapterFor(__goo_gson,
                    Integer.class, id).write(__goo_out,
                            id);
        }
        if ((Object) this != nume) {
            __goo_writer.writeField(__goo_out, 230);
            __goo_out.value(nume);
        }
        __goo_writer.writeField(__goo_out, 171);
        __goo_out.value(status);
        if ((Object) this != cod_dep) {
            __goo_writer.writeField(__goo_out, 121);
            __goo_out.value(cod_dep);
        }
        if ((Object) this != ordine) {
            __goo_writer.writeField(__goo_out, 341);
            GsonAdapters.adapterFor(__goo_gson,
                    Integer.class, ordine).write(__goo_out,
                            ordine);
        }
        if ((Object) this != id_sectie) {
            __goo_writer.writeField(__goo_out, 161);
            GsonAdapters.adapterFor(__goo_gson,
                    Sectie.class, id_sectie).write(__goo_out,
                            id_sectie);
        }
        if ((Object) this != id_file) {
            __goo_writer.writeField(__goo_out, 42);
            GsonAdapters.adapterFor(__goo_gson,
                    Files.class, id_file).write(__goo_out,
                            id_file);
        }
        if ((Object) this != id_tva) {
            __goo_writer.writeField(__goo_out, 13);
            GsonAdapters.adapterFor(__goo_gson,
                    Tva.class, id_tva).write(__goo_out,
                            id_tva);
        }
        if ((Object) this != lastModified) {
            __goo_writer.writeField(__goo_out, 518);
            GsonAdapters.adapterFor(__goo_gson,
                    Date.class, lastModified).write(__goo_out,
                            lastModified);
        }
        __goo_out.endObject();
    }

    /**
     * Dispatches on the id returned by FieldIdReader, so names may arrive in any order. A field
     * whose id is absent from the input keeps its current value.
     */
    public void fromJson(final Gson __goo_gson,
            final JsonReader __goo_in, final FieldIdReader __goo_reader)
            throws IOException {
        __goo_in.beginObject();
        __goo_loop: while (__goo_in.hasNext()) {
            final int __goo_field_id = __goo_reader.readFieldId(__goo_in);
            // Every case ends with continue __goo_loop, so the body of this inner loop runs once
            // per name and never repeats.
            while (true) {
                // Peeked before the switch. When the value is a JSON null, the case must still
                // call nextNull, or the reader would not advance past that value.
                final boolean __goo_has_non_null = __goo_in.peek() != JsonToken.NULL;
                switch (__goo_field_id) {
                case 13:
                    if (__goo_has_non_null) {
                        id_tva = __goo_gson.getAdapter(
                                Tva.class).read(__goo_in);
                    } else {
                        id_tva = null;
                        __goo_in.nextNull();
                    }
                    continue __goo_loop;
                case 42:
                    if (__goo_has_non_null) {
                        id_file = __goo_gson.getAdapter(
                                Files.class).read(__goo_in);
                    } else {
                        id_file = null;
                        __goo_in.nextNull();
                    }
                    continue __goo_loop;
                // None of these four ids is written by toJson.
                case 105:
                case 112:
                case 252:
                case 445:
                    // these ids are not read; their value is skipped
                    __goo_in.skipValue();
                    continue __goo_loop;
                case 121:
                    if (__goo_has_non_null) {
                        // A boolean token is stored as its text, so true becomes "true". Numbers
                        // go through nextString and arrive as their digits, so 40 becomes "40".
                        if (__goo_in.peek() != JsonToken.BOOLEAN) {
                            cod_dep = __goo_in.nextString();
                        } else {
                            cod_dep = Boolean.toString(__goo_in.nextBoolean());
                        }
                    } else {
                        cod_dep = null;
                        __goo_in.nextNull();
                    }
                    continue __goo_loop;
                case 148:
                    if (__goo_has_non_null) {
                        id = __goo_gson.getAdapter(
                                Integer.class).read(__goo_in);
                    } else {
                        id = null;
                        __goo_in.nextNull();
                    }
                    continue __goo_loop;
                case 161:
                    if (__goo_has_non_null) {
                        id_sectie = __goo_gson.getAdapter(
                                Sectie.class).read(__goo_in);
                    } else {
                        id_sectie = null;
                        __goo_in.nextNull();
                    }
                    continue __goo_loop;
                // status is a primitive boolean, so a JSON null is consumed but leaves the
                // previous value in place instead of clearing it.
                case 171:
                    if (__goo_has_non_null) {
                        status = __goo_gson.getAdapter(
                                Boolean.class).read(__goo_in);
                    } else {
                        __goo_in.nextNull();
                    }
                    continue __goo_loop;
                case 230:
                    if (__goo_has_non_null) {
                        if (__goo_in.peek() != JsonToken.BOOLEAN) {
                            nume = __goo_in.nextString();
                        } else {
                            nume = Boolean.toString(__goo_in.nextBoolean());
                        }
                    } else {
                        nume = null;
                        __goo_in.nextNull();
                    }
                    continue __goo_loop;
                case 341:
                    if (__goo_has_non_null) {
                        ordine = __goo_gson.getAdapter(
                                Integer.class).read(__goo_in);
                    } else {
                        ordine = null;
                        __goo_in.nextNull();
                    }
                    continue __goo_loop;
                // lastModified is read back here even though ORMLite never persists it.
                case 518:
                    if (__goo_has_non_null) {
                        lastModified = __goo_gson.getAdapter(
                                Date.class).read(__goo_in);
                    } else {
                        lastModified = null;
                        __goo_in.nextNull();
                    }
                    continue __goo_loop;
                // Any id not listed above is skipped whole, nested objects and arrays included.
                default:
                    __goo_in.skipValue();
                    continue __goo_loop;
                }
            }
        }
        // hasNext returned false, so the reader sits on END_OBJECT and this consumes the closing
        // brace.
        __goo_in.endObject();
    }
}
