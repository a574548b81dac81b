/*
 * Holds the contact and location data common to client kinds: phones, fax, email, web page, city,
 * idCountry and idJudet, an update timestamp, and a list of address lines split from one
 * '|'-joined string. Identity rests on id alone, which both equals and hashCode use. The text
 * helpers build display strings from whichever contact fields pass Validators.correctString. The
 * JSON methods write fields under numeric ids through a FieldWriter and read them back through a
 * FieldIdReader. The writer's ids and the reader's switch cases must stay in step.
 */
package ro.ixsanix.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Vector;

import ro.prinezo.utils.noarch.ExportedByXml;
import ro.prinezo.utils.noarch.Validators;

import unnamed.VectorTypeAdapter;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.StringUtils;

public abstract class Client implements Comparable, ExportedByXml {
    protected int id;
    protected int status;
    protected String city;
    protected String telefonFix;
    protected String fax;
    protected String telefonMobil;
    protected String email;
    protected String paginaWeb;
    protected String codSyncClient;
    private int idCountry;
    private int idJudet;
    private Timestamp lastUpdated;
    /**
     * Address lines; the constructor and setAddress1 fill the list by splitting one string at '|',
     * and getAddressAsString joins it back.
     */
    protected Vector<String> adrese = new Vector<String>();

    /**
     * Does not set status or codSyncClient, so they keep their defaults of 0 and null.
     */
    public Client(int id, String city, String address1, int idCountry, String telefonFix, String fax, String telefonMobil,
                  String email, String paginaWeb, Timestamp lastUpdated, int idJudet) {
        this.id = id;
        this.city = city;
        // Replaces the default empty Vector with the lines split from address1 at '|'.
        adrese = StringUtils.split(address1, '|');
        this.idCountry = idCountry;
        this.telefonFix = telefonFix;
        this.fax = fax;
        this.telefonMobil = telefonMobil;
        this.email = email;
        this.paginaWeb = paginaWeb;
        this.lastUpdated = lastUpdated;
        this.idJudet = idJudet;
    }
    /**
     * Leaves every field at its default and adrese as an empty Vector, to be filled later by
     * setters or fromJson$2.
     */
    public Client() {

    }
    public Timestamp getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Prefixes the fixed number with F: and the mobile with M:, and puts the separator only
     * between two present parts; for example, fix 021, mobile 07 and separator / give F:021/M:07,
     * and mobile alone gives M:07.
     */
    public String getTelefoane(String separator) {
        StringBuffer buff = new StringBuffer();
        if (Validators.correctString(telefonFix)) {
			buff.append("F:" + telefonFix);
		}
        if (Validators.correctString(telefonMobil)) {
            if (buff.length() > 0) {
				buff.append(separator);
			}
            buff.append("M:" + telefonMobil);
        }
		return buff.toString();
    }

    /**
     * Follows the same joining rule as getTelefoane but without prefixes; an empty result means
     * neither number passed the check.
     */
    public String getTelefoaneShort(String separator) {
        StringBuffer buff = new StringBuffer();
        if (Validators.correctString(telefonFix)) {
			buff.append(telefonFix);
		}
        if (Validators.correctString(telefonMobil)) {
            if (buff.length() > 0) {
				buff.append(separator);
			}
            buff.append(telefonMobil);
        }
		return buff.toString();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIdCountry() {
        return idCountry;
    }

    public void setIdCountry(int idCountry) {
        this.idCountry = idCountry;
    }

    /**
     * Rebuilds the string from the current lines instead of returning a stored value, so it always
     * matches adrese.
     */
    public String getAddress1() {
        return getAddressAsString();
    }

    public void setAddress1(String address1) {
        // A null argument is ignored, and the current lines stay as they are.
        if(address1 != null)
            this.adrese = StringUtils.split(address1, '|');
    }

    /**
     * Returns the list itself, so edits made through it change this client.
     */
    public Vector<String> getAdrese() {
        return adrese;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Equality depends only on id, so clients with different contact data but the same id are
     * equal; hashCode returns that id to stay consistent with this.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Client))
				return false;
		if (((Client) object).id == id)
				return true;
		return false;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getTelefonFix() {
        return telefonFix;
    }

    public void setTelefonFix(String telefonFix) {
        this.telefonFix = telefonFix;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getPaginaWeb() {
        return paginaWeb;
    }

    public void setPaginaWeb(String paginaWeb) {
        this.paginaWeb = paginaWeb;
    }

    public String getTelefonMobil() {
        return telefonMobil;
    }

    public void setTelefonMobil(String telefonMobil) {
        this.telefonMobil = telefonMobil;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Unlike getTelefoane, the separator goes before every present part, the first one included;
     * for example, separator ; with only fax 123 set gives ;Fax: 123.
     */
    public String getDateContact(String separator) {
        StringBuffer buff = new StringBuffer();
        if (Validators.correctString(telefonFix)) {
            buff.append(separator);
            buff.append("Fix: " + telefonFix);
        }
        if (Validators.correctString(telefonMobil)) {
            buff.append(separator);
            buff.append("Mobil: " + telefonMobil);
        }
        if (Validators.correctString(fax)) {
            buff.append(separator);
            buff.append("Fax: " + fax);
        }
        if (Validators.correctString(email)) {
            buff.append(separator);
            buff.append("Email: " + email);
        }
        if (Validators.correctString(paginaWeb)) {
            buff.append(separator);
            buff.append("Web: " + paginaWeb);
        }
        // The address part adds a comma and the city after the joined lines. It calls
        // adrese.size(), so adrese must be non-null here, and fromJsonField$2 sets it to null when
        // the JSON value is null.
        if (adrese.size() > 0) {
            buff.append(separator);
            buff.append("Adresa: " + getAddressAsString() + "," + city);
        }

        return buff.toString();
    }

    public String getAddressAsString() {
        return getAddressAsString('|');
    }

    /**
     * Appends the separator after every line, then drops the last character; for example, lines A
     * and B give A|B| and then A|B, and an empty list gives an empty string.
     */
    public String getAddressAsString(char separator) {
        String address = "";
        for (String str : this.adrese) {
            address += str + separator;
        }
        if (address.length() > 0)
            address = address.substring(0, address.length() - 1);
        return address;
    }

    public String getProblems() {
        return "";
    }

    public String getCodSyncClient() {
        return codSyncClient;
    }

    public void setCodSyncClient(String codSync) {
        this.codSyncClient = codSync;
    }
    public int getIdJudet() {
        return idJudet;
    }

    public void setIdJudet(int idJudet) {
        this.idJudet = idJudet;
    }

    /**
     * Wraps the body in one JSON object; the body writes only name/value pairs, so it must run
     * between beginObject and endObject.
     */
    public void toJson$2(Gson gson, JsonWriter out, FieldWriter fieldWriter) throws IOException {
        out.beginObject();
        toJsonBody$2(gson, out, fieldWriter);
        out.endObject();
    }

    // The identity checks against this are always true, so every field is written, nulls included.
    public void toJsonBody$2(Gson gson, JsonWriter out, FieldWriter fieldWriter) throws IOException {
        // Each id passed to writeName is the key that fromJsonField$2 switches on; changing one
        // side without the other makes the reader skip or misassign the field.
        fieldWriter.writeName(out, 148);
        out.value((Number) id);
        fieldWriter.writeName(out, 171);
        out.value((Number) status);
        if ((Object) this != city) {
            fieldWriter.writeName(out, 174);
            out.value(city);
        }
        if ((Object) this != telefonFix) {
            fieldWriter.writeName(out, 434);
            out.value(telefonFix);
        }
        if ((Object) this != fax) {
            fieldWriter.writeName(out, 413);
            out.value(fax);
        }
        if ((Object) this != telefonMobil) {
            fieldWriter.writeName(out, 55);
            out.value(telefonMobil);
        }
        if ((Object) this != email) {
            fieldWriter.writeName(out, 317);
            out.value(email);
        }
        if ((Object) this != paginaWeb) {
            fieldWriter.writeName(out, 226);
            out.value(paginaWeb);
        }
        if ((Object) this != codSyncClient) {
            fieldWriter.writeName(out, 229);
            out.value(codSyncClient);
        }
        fieldWriter.writeName(out, 231);
        out.value((Number) idCountry);
        fieldWriter.writeName(out, 525);
        out.value((Number) idJudet);
        if ((Object) this != lastUpdated) {
            fieldWriter.writeName(out, 408);
            // The timestamp and the address list go through Gson type adapters, not direct value
            // calls.
            GsonAdapters.getAdapter(gson, Timestamp.class, lastUpdated).write(out, lastUpdated);
        }
        if ((Object) this != adrese) {
            fieldWriter.writeName(out, 185);
            GsonAdapters.getAdapter(gson, new VectorTypeAdapter(), adrese).write(out, adrese);
        }
    }

    /**
     * Reads one field id per entry and passes the value to fromJsonField$2 until the object ends;
     * that method must consume exactly one value each time, or the loop falls out of step.
     */
    public void fromJson$2(Gson gson, JsonReader in, FieldIdReader fieldIdReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            fromJsonField$2(gson, in, fieldIdReader.readFieldId(in));
        }
        in.endObject();
    }

    public void fromJsonField$2(Gson gson, JsonReader in, int fieldId) throws IOException {
        // Peeked once before the switch so that each case knows whether it must consume a null
        // token.
        boolean isNotNull = in.peek() != JsonToken.NULL;
        switch (fieldId) {
            // Reference fields are set to null on a JSON null, while the int fields below keep
            // their previous value.
            case 185:
                if (isNotNull) {
                    adrese = (Vector) gson.getAdapter(new VectorTypeAdapter()).read(in);
                } else {
                    adrese = null;
                    in.nextNull();
                }
                return;
            case 408:
                if (isNotNull) {
                    lastUpdated = (Timestamp) gson.getAdapter(Timestamp.class).read(in);
                } else {
                    lastUpdated = null;
                    in.nextNull();
                }
                return;
            case 317:
                if (isNotNull) {
                    // A boolean token is stored as its text, true or false; any other token is
                    // read with nextString.
                    if (in.peek() != JsonToken.BOOLEAN)
						email = in.nextString();
					else
						email = Boolean.toString(in.nextBoolean());
                } else {
                    email = null;
                    in.nextNull();
                }
                return;
            case 525:
                if (isNotNull) {
                    try {
                        // nextInt throws NumberFormatException for a value that is not an int,
                        // such as 1.5, and that exception is rethrown as a JsonSyntaxException.
                        idJudet = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    // A null leaves idJudet unchanged because an int cannot hold null; the token
                    // is still consumed so the reader stays in step.
                    in.nextNull();
                }
                return;
            case 231:
                if (isNotNull) {
                    try {
                        idCountry = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    in.nextNull();
                }
                return;
            case 413:
                if (isNotNull) {
                    if (in.peek() != JsonToken.BOOLEAN)
						fax = in.nextString();
					else
						fax = Boolean.toString(in.nextBoolean());
                } else {
                    fax = null;
                    in.nextNull();
                }
                return;
            case 229:
                if (isNotNull) {
                    if (in.peek() != JsonToken.BOOLEAN)
						codSyncClient = in.nextString();
					else
						codSyncClient = Boolean.toString(in.nextBoolean());
                } else {
                    codSyncClient = null;
                    in.nextNull();
                }
                return;
            case 226:
                if (isNotNull) {
                    if (in.peek() != JsonToken.BOOLEAN)
						paginaWeb = in.nextString();
					else
						paginaWeb = Boolean.toString(in.nextBoolean());
                } else {
                    paginaWeb = null;
                    in.nextNull();
                }
                return;
            case 55:
                if (isNotNull) {
                    if (in.peek() != JsonToken.BOOLEAN)
						telefonMobil = in.nextString();
					else
						telefonMobil = Boolean.toString(in.nextBoolean());
                } else {
                    telefonMobil = null;
                    in.nextNull();
                }
                return;
            case 434:
                if (isNotNull) {
                    if (in.peek() != JsonToken.BOOLEAN)
						telefonFix = in.nextString();
					else
						telefonFix = Boolean.toString(in.nextBoolean());
                } else {
                    telefonFix = null;
                    in.nextNull();
                }
                return;
            case 174:
                if (isNotNull) {
                    if (in.peek() != JsonToken.BOOLEAN)
						city = in.nextString();
					else
						city = Boolean.toString(in.nextBoolean());
                } else {
                    city = null;
                    in.nextNull();
                }
                return;
            case 171:
                if (isNotNull) {
                    try {
                        status = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    in.nextNull();
                }
                return;
            case 148:
                if (isNotNull) {
                    try {
                        // The id read here changes equals and hashCode, so it should be set before
                        // the client goes into any hash-based collection.
                        id = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    in.nextNull();
                }
                return;
            default:
                // Unknown ids have their value skipped, so extra fields in the input are ignored.
                in.skipValue();
                return;
        }
    }
}
