/*
 * Holds a natural-person client on top of Client's contact data, adding identity, birth and sync
 * fields and a cached lower-case "lastname firstname" string that the constructor and the two name
 * setters rebuild. compareTo orders clients by last name, then first name, ignoring case, while
 * equals and hashCode work on a fixed subset of fields. toJson and fromJson stream the fields to
 * and from Gson under numeric field ids. toJsonBody writes each id through the FieldWriter;
 * fromJson reads ids through the FieldIdReader and passes each one to fromJsonField, which must
 * consume exactly one value. Each direction ends by handing control to toJsonBody$2 or
 * fromJsonField$2.
 */
package ro.ixsanix.clienti;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.ExportedByXml;

import unnamed.Contactable;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class ClientPersFizica extends Client implements Contactable, Comparable, ExportedByXml {

    private int idPersFizica;
    private int idPersJuridica;
    private int idBuletin;
    private int idPassport;
    private String firstname;
    private String lastname;

    private String loculNasterii;
    private String cetatenie;
    private String nationalitate;
    private Date dataNasterii;
    /**
     * Cached toString() in lower case, returned by getFullNameLowerCase. The constructor,
     * setFirstname and setLastname rebuild it, but the no-arg constructor does not, and
     * fromJsonField sets it straight from field 556 without recomputing it.
     */
    private String fullNameLowerCase;
    private String codSyncPersFizica;
    private Date dataNumelui;
    private String observatii;

    private int externalId;
    private boolean mustSync;
    /**
     * Starts true and has no setter, so apart from this default it changes only when fromJsonField
     * reads a non-null field 143.
     */
    private boolean discount = true;

    /**
     * Leaves every field at its default, so fullNameLowerCase stays null and discount stays true
     * until setters or fromJson fill them.
     */
    public ClientPersFizica() {
    }

    public ClientPersFizica(int clientId, int identityKey, int idBuletin, int idPassport,
            String firstname, String lastname, String adresa, String telefon, int codPostal,
            int idPersJuridica, String localitate, String judet, String tara, String email, String fax,
            String loculNasterii, String cetatenie, String nationalitate,
            Date dataNasterii, Timestamp ts) {
        super(clientId, adresa, telefon, codPostal, localitate, judet, tara, email, fax, ts, 1);
        this.idPersFizica = identityKey;
        this.idBuletin = idBuletin;
        this.idPassport = idPassport;
        this.firstname = firstname;
        this.lastname = lastname;
        this.idPersJuridica = idPersJuridica;
        this.loculNasterii = loculNasterii;
        this.cetatenie = cetatenie;
        this.nationalitate = nationalitate;
        this.dataNasterii = dataNasterii;
        // Must run after lastname and firstname are assigned, since toString reads them; for
        // lastname "Pop" and firstname "Ana" the cache becomes "pop ana", and a null name shows up
        // as "null".
        this.fullNameLowerCase = toString().toLowerCase();
    }


    public int getExternalId() {
        return externalId;
    }

    public void setExternalId(int externalId) {
        this.externalId = externalId;
    }

    public Date getDataNasterii() {
        return dataNasterii;
    }

    public void setDataNasterii(Date dataNasterii) {
        this.dataNasterii = dataNasterii;
    }

    public String getCetatenie() {
        return cetatenie;
    }

    public void setCetatenie(String cetatenie) {
        this.cetatenie = cetatenie;
    }

    public String getLoculNasterii() {
        return loculNasterii;
    }

    public void setLoculNasterii(String loculNasterii) {
        this.loculNasterii = loculNasterii;
    }

    public String getNationalitate() {
        return nationalitate;
    }

    public void setNationalitate(String nationalitate) {
        this.nationalitate = nationalitate;
    }

    public int getIdPersJuridica() {
        return idPersJuridica;
    }

    public void setIdPersJuridica(int idPersJuridica) {
        this.idPersJuridica = idPersJuridica;
    }

    public String getFirstname() {
        return firstname;
    }

    /**
     * Rebuilds the cached lower-case name after the change; code that assigns firstname directly,
     * as fromJsonField does, does not rebuild it.
     */
    public void setFirstname(String firstname) {
        this.firstname = firstname;
        this.fullNameLowerCase = toString().toLowerCase();
    }

    public int getIdBuletin() {
        return idBuletin;
    }

    public void setIdBuletin(int idBuletin) {
        this.idBuletin = idBuletin;
    }

    public int getIdPassport() {
        return idPassport;
    }

    public void setIdPassport(int idPassport) {
        this.idPassport = idPassport;
    }

    public String getLastname() {
        return lastname;
    }

    /**
     * Rebuilds the cache just as setFirstname does, so the cache follows whichever name changed
     * last.
     */
    public void setLastname(String lastname) {
        this.lastname = lastname;
        this.fullNameLowerCase = toString().toLowerCase();
    }

    /**
     * Puts the last name first with a single space between the names; the lower-cased result is
     * what fullNameLowerCase holds.
     */
    @Override
    public String toString() {
        return lastname + " " + firstname;
    }

    public int getIdPersFizica() {
        return idPersFizica;
    }

    public void setIdPersFizica(int idPersFizica) {
        this.idPersFizica = idPersFizica;
    }

    /**
     * Accepts only ClientPersFizica, otherwise the cast throws ClassCastException. Last names are
     * compared ignoring case, and first names decide only on a tie, so ("Pop","Ana") sorts before
     * ("pop","Dan") because "Ana" comes before "Dan". A null last name on either side, or a null
     * first name when the last names tie, throws NullPointerException.
     */
    @Override
    public int compareTo(Object obj) {
        ClientPersFizica comparat = (ClientPersFizica)obj;
        int res;
        if (0 == (res = getLastname().compareToIgnoreCase(comparat.getLastname()))) {
            return getFirstname().compareToIgnoreCase(comparat.getFirstname());
        }
        return res;
    }

    @Override
    public String getFullNameLowerCase() {
        return fullNameLowerCase;
    }

    public boolean isDiscount() {
        return discount;
    }

    public String getCodSyncPersFizica() {
        return codSyncPersFizica;
    }

    public void setCodSyncPersFizica(String codSyncPersFizica) {
        this.codSyncPersFizica = codSyncPersFizica;
    }

    public Date getDataNumelui() {
        return dataNumelui;
    }

    public void setDataNumelui(Date dataNumelui) {
        this.dataNumelui = dataNumelui;
    }

    public String getObservatii() {
        return observatii;
    }

    public void setObservatii(String observatii) {
        this.observatii = observatii;
    }

    public boolean isMustSync() {
        return mustSync;
    }

    public void setMustSync(boolean mustSync) {
        this.mustSync = mustSync;
    }


    /**
     * Requires the same runtime class and agreement from Client.equals, then compares the two
     * person ids, externalId, discount, the name and birth strings, codSyncPersFizica and
     * dataNasterii, treating null as equal only to null. idBuletin, idPassport, observatii,
     * dataNumelui, fullNameLowerCase and mustSync play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ClientPersFizica that = (ClientPersFizica) o;

        if (idPersFizica != that.idPersFizica) return false;
        if (idPersJuridica != that.idPersJuridica) return false;
        if (externalId != that.externalId) return false;
        if (discount != that.discount) return false;
        if (firstname != null ? !firstname.equals(that.firstname) : that.firstname != null) return false;
        if (lastname != null ? !lastname.equals(that.lastname) : that.lastname != null) return false;
        if (loculNasterii != null ? !loculNasterii.equals(that.loculNasterii) : that.loculNasterii != null)
            return false;
        if (cetatenie != null ? !cetatenie.equals(that.cetatenie) : that.cetatenie != null) return false;
        if (nationalitate != null ? !nationalitate.equals(that.nationalitate) : that.nationalitate != null)
            return false;
        if (codSyncPersFizica != null ? !codSyncPersFizica.equals(that.codSyncPersFizica) : that.codSyncPersFizica != null)
            return false;
        if (dataNasterii != null ? !dataNasterii.equals(that.dataNasterii) : that.dataNasterii != null) return false;

        return true;
    }

    /**
     * Folds each field in as 31 * result + next, counting null as 0 and discount as 1 or 0. Every
     * field used here is also compared by equals, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = idPersFizica;
        result = 31 * result + idPersJuridica;
        result = 31 * result + (firstname != null ? firstname.hashCode() : 0);
        result = 31 * result + (lastname != null ? lastname.hashCode() : 0);
        result = 31 * result + (loculNasterii != null ? loculNasterii.hashCode() : 0);
        result = 31 * result + (cetatenie != null ? cetatenie.hashCode() : 0);
        result = 31 * result + (nationalitate != null ? nationalitate.hashCode() : 0);
        result = 31 * result + (codSyncPersFizica != null ? codSyncPersFizica.hashCode() : 0);
        result = 31 * result + (dataNasterii != null ? dataNasterii.hashCode() : 0);
        result = 31 * result + externalId;
        result = 31 * result + (discount ? 1 : 0);
        return result;
    }

    /**
     * toJsonBody is protected, so a subclass that overrides it adds its members inside this same
     * single object.
     */
    public void toJson(final Gson gson, final JsonWriter out, final FieldWriter fieldsWriter) throws IOException {
        out.beginObject();
        toJsonBody(gson, out, fieldsWriter);
        out.endObject();
    }

    /**
     * Writes each member as a numeric id from fieldsWriter followed by its value. The ids match
     * the cases in fromJsonField, so firstname written under 370 is read back into firstname.
     * Strings go through out.value, which writes a JSON null for a null string.
     */
    protected void toJsonBody(final Gson gson, final JsonWriter out, final FieldWriter fieldsWriter) throws IOException {
        fieldsWriter.writeField(out, 452); out.value(Integer.valueOf(idBuletin));
        fieldsWriter.writeField(out, 472); out.value(Integer.valueOf(idPassport));
        fieldsWriter.writeField(out, 468); out.value(Integer.valueOf(idPersFizica));
        fieldsWriter.writeField(out,   9); out.value(Integer.valueOf(idPersJuridica));
        // always true: null values are handed to the writer as well
        if ((Object) this != this.firstname) {
            fieldsWriter.writeField(out, 370); out.value(this.firstname);
        }
        if ((Object) this != this.lastname) {
            fieldsWriter.writeField(out, 418); out.value(this.lastname);
        }
        if ((Object) this != this.loculNasterii) {
            fieldsWriter.writeField(out, 273); out.value(this.loculNasterii);
        }
        if ((Object) this != this.cetatenie) {
            fieldsWriter.writeField(out, 513); out.value(this.cetatenie);
        }
        if ((Object) this != this.nationalitate) {
            fieldsWriter.writeField(out, 189); out.value(this.nationalitate);
        }
        if ((Object) this != this.fullNameLowerCase) {
            fieldsWriter.writeField(out, 556); out.value(this.fullNameLowerCase);
        }
        if ((Object) this != this.codSyncPersFizica) {
            fieldsWriter.writeField(out, 324); out.value(this.codSyncPersFizica);
        }
        if ((Object) this != this.observatii) {
            fieldsWriter.writeField(out,  29); out.value(this.observatii);
        }
        if ((Object) this != this.dataNasterii) {
            // Dates are written with the adapter that GsonAdapters.getAdapter returns for Date and
            // the value, not with out.value.
            fieldsWriter.writeField(out, 304); GsonAdapters.getAdapter(gson, Date.class, this.dataNasterii).write(out, this.dataNasterii);
        }
        if ((Object) this != this.dataNumelui) {
            fieldsWriter.writeField(out, 347); GsonAdapters.getAdapter(gson, Date.class, this.dataNumelui).write(out, this.dataNumelui);
        }
        // The int and boolean members have no null state and are written every time.
        fieldsWriter.writeField(out, 123); out.value(Integer.valueOf(externalId));
        fieldsWriter.writeField(out, 357); out.value(mustSync);
        fieldsWriter.writeField(out, 143); out.value(discount);
        // Passes the same writer and fieldsWriter on to toJsonBody$2 while the object is still
        // open.
        toJsonBody$2(gson, out, fieldsWriter);
    }

    /**
     * Expects the next token to start an object. For each member it reads the id with
     * fieldsIdsReader and lets fromJsonField consume the value, so members may come in any order
     * and absent members keep their current values.
     */
    public void fromJson(final Gson gson, final JsonReader in, final FieldIdReader fieldsIdsReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            this.fromJsonField(gson, in, fieldsIdsReader.readFieldId(in));
        }
        in.endObject();
    }

    protected void fromJsonField(final Gson gson, final JsonReader in, final int fieldId) throws IOException {
        // Peeked once before the switch; the string cases peek again to tell a boolean token from
        // a string.
        final boolean isNotNull = in.peek() != JsonToken.NULL;
        switch (fieldId) {
            case 143:
                if (isNotNull) {
                    // A JSON null is skipped and leaves discount unchanged, unlike the string and
                    // date fields, which are set to null.
                    this.discount = gson.getAdapter(Boolean.class).read(in);
                }
                else {
                    in.nextNull();
                }
                return;

            case 123:
                if (isNotNull) {
                    // nextInt accepts a number or numeric string that fits an int; a value such as
                    // 1.5 or "abc" raises NumberFormatException, which is rethrown as
                    // JsonSyntaxException.
                    try {
                        this.externalId = in.nextInt();
                    }
                    catch (final NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
                else {
                    in.nextNull();
                }
                return;

            case  29:
                if (isNotNull) {
                    // A boolean token is stored as the text "true" or "false"; any other token
                    // goes to nextString, which for a number returns its text.
                    if (JsonToken.BOOLEAN != in.peek()) {
                        this.observatii = in.nextString();
                    }
                    else {
                        this.observatii = Boolean.toString(in.nextBoolean());
                    }
                }
                else {
                    this.observatii = null;
                    in.nextNull();
                }
                return;
            case 370:
                if (isNotNull) {
                    if (JsonToken.BOOLEAN != in.peek()) {
                        this.firstname = in.nextString();
                    }
                    else {
                        this.firstname = Boolean.toString(in.nextBoolean());
                    }
                }
                else {
                    this.firstname = null;
                    in.nextNull();
                }
                return;

            case 418:
                if (isNotNull) {
                    if (JsonToken.BOOLEAN != in.peek()) {
                        this.lastname = in.nextString();
                    }
                    else {
                        this.lastname = Boolean.toString(in.nextBoolean());
                    }
                }
                else {
                    this.lastname = null;
                    in.nextNull();
                }
                return;

            case 273:
                if (isNotNull) {
                    if (JsonToken.BOOLEAN != in.peek()) {
                        this.loculNasterii = in.nextString();
                    }
                    else {
                        this.loculNasterii = Boolean.toString(in.nextBoolean());
                    }
                }
                else {
                    this.loculNasterii = null;
                    in.nextNull();
                }
                return;

            case 513:
                if (isNotNull) {
                    if (JsonToken.BOOLEAN != in.peek()) {
                        this.cetatenie = in.nextString();
                    }
                    else {
                        this.cetatenie = Boolean.toString(in.nextBoolean());
                    }
                }
                else {
                    this.cetatenie = null;
                    in.nextNull();
                }
                return;

            case 189:
                if (isNotNull) {
                    if (JsonToken.BOOLEAN != in.peek()) {
                        this.nationalitate = in.nextString();
                    }
                    else {
                        this.nationalitate = Boolean.toString(in.nextBoolean());
                    }
                }
                else {
                    this.nationalitate = null;
                    in.nextNull();
                }
                return;

            case 556:
                if (isNotNull) {
                    if (JsonToken.BOOLEAN != in.peek()) {
                        // The cached name is taken from the stream as is, not recomputed from
                        // firstname and lastname, so it matches them only if the written data did.
                        this.fullNameLowerCase = in.nextString();
                    }
                    else {
                        this.fullNameLowerCase = Boolean.toString(in.nextBoolean());
                    }
                }
                else {
                    this.fullNameLowerCase = null;
                    in.nextNull();
                }
                return;

            case 324:
                if (isNotNull) {
                    if (JsonToken.BOOLEAN != in.peek()) {
                        this.codSyncPersFizica = in.nextString();
                    }
                    else {
                        this.codSyncPersFizica = Boolean.toString(in.nextBoolean());
                    }
                }
                else {
                    this.codSyncPersFizica = null;
                    in.nextNull();
                }
                return;

            case 304:
                if (isNotNull) {
                    // Read with the Date adapter from gson.getAdapter, not with the GsonAdapters
                    // lookup used when writing.
                    this.dataNasterii = gson.getAdapter(Date.class).read(in);
                }
                else {
                    this.dataNasterii = null;
                    in.nextNull();
                }
                return;

            case 347:
                if (isNotNull) {
                    this.dataNumelui = gson.getAdapter(Date.class).read(in);
                }
                else {
                    this.dataNumelui = null;
                    in.nextNull();
                }
                return;
            case 357:
                // As with discount, a JSON null leaves mustSync at its previous value.
                if (isNotNull) {
                    this.mustSync = gson.getAdapter(Boolean.class).read(in);
                }
                else {
                    in.nextNull();
                }
                return;

            // idPersJuridica, like the other int ids, keeps its previous value when the stream
            // holds null.
            case   9:
                if (isNotNull) {
                    try {
                        this.idPersJuridica = in.nextInt();
                    }
                    catch (final NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
                else {
                    in.nextNull();
                }
                return;

            case 452:
                if (isNotNull) {
                    try {
                        this.idBuletin = in.nextInt();
                    }
                    catch (final NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
                else {
                    in.nextNull();
                }
                return;

            case 472:
                if (isNotNull) {
                    try {
                        this.idPassport = in.nextInt();
                    }
                    catch (final NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
                else {
                    in.nextNull();
                }
                return;

            case 468:
                if (isNotNull) {
                    try {
                        this.idPersFizica = in.nextInt();
                    }
                    catch (final NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
                else {
                    in.nextNull();
                }
                return;
        }
        // Any id not matched above goes to fromJsonField$2, which must consume the value so that
        // fromJson's loop stays aligned with the stream.
        fromJsonField$2(gson, in, fieldId);
    }
}
