/*
 * Holds a server's answer to a license beacon: an encrypted license and an encrypted symmetric key
 * as byte arrays, a public key as a Base64 string, install and session UUIDs, a details URL and
 * error text from the server. It converts itself to and from a JSON object keyed by numeric field
 * ids. toJson and fromJson must use the same id for each field. The two byte arrays and the public
 * key have getters but no setters, so within this class only fromJson assigns them.
 */
package ro.prinezo.licensing.noarch.v2024;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.UUID;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;

public class LicenseBeaconResponse implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private byte[] encryptedLicense;
    private String publicKeyByteArrayBase64;
    private byte[] symmetricalKeyEncrypted;
    private UUID installId;
    private UUID sessionId;
    private String installIdDetailsURL;
    /**
     * Package-private, unlike the other fields, so code in this package can set it directly as
     * well as through setErrorsFromServer.
     */
    String errorsFromServer;

    public UUID getInstallId() {
        return installId;
    }

    public void setInstallId(UUID installId) {
        this.installId = installId;
    }

    public UUID getSessionId() {
        return sessionId;
    }

    public void setSessionId(UUID sessionId) {
        this.sessionId = sessionId;
    }

    public String getErrorsFromServer() {
        return errorsFromServer;
    }

    public void setErrorsFromServer(String errorsFromServer) {
        this.errorsFromServer = errorsFromServer;
    }

    public String getInstallIdDetailsURL() {
        return installIdDetailsURL;
    }

    public void setInstallIdDetailsURL(String installIdDetailsURL) {
        this.installIdDetailsURL = installIdDetailsURL;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes its bytes changes what
     * a later toJson writes.
     */
    public byte[] getEncryptedLicense() {
        return encryptedLicense;
    }

    public String getPublicKeyByteArrayBase64() {
        return publicKeyByteArrayBase64;
    }

    public byte[] getSymmetricalKeyEncrypted() {
        return symmetricalKeyEncrypted;
    }

    /**
     * Writes the seven fields in declaration order under ids 481, 104, 554, 233, 328, 217 and 146.
     * Each id comes before its value, and fromJson accepts the same ids in any order.
     */
    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();
        LicenseBeaconResponse licenseBeaconResponse = this;
        // The two byte arrays are written with no identity check around them, unlike the other
        // fields; since that check never fails, the same ids come out either way.
        fieldWriter.writeFieldId(jsonWriter, 481);
        // The byte array is written by an adapter obtained for byte[].class. fromJson reads it
        // back through gson.getAdapter(byte[].class), so both sides need a Gson with the same
        // byte[] handling.
        GsonAdapters.typeAdapter(gson, byte[].class, licenseBeaconResponse.encryptedLicense).write(jsonWriter, licenseBeaconResponse.encryptedLicense);
        // The instance is never its own field, so every field is written, null included
        if ((Object) licenseBeaconResponse != licenseBeaconResponse.publicKeyByteArrayBase64) {
            fieldWriter.writeFieldId(jsonWriter, 104);
            // String fields skip the adapters and go straight to JsonWriter.value as plain JSON
            // strings; a null string goes through the same call.
            jsonWriter.value(licenseBeaconResponse.publicKeyByteArrayBase64);
        }
        fieldWriter.writeFieldId(jsonWriter, 554);
        GsonAdapters.typeAdapter(gson, byte[].class, licenseBeaconResponse.symmetricalKeyEncrypted).write(jsonWriter, licenseBeaconResponse.symmetricalKeyEncrypted);
        if ((Object) licenseBeaconResponse != licenseBeaconResponse.installId) {
            fieldWriter.writeFieldId(jsonWriter, 233);
            GsonAdapters.typeAdapter(gson, UUID.class, licenseBeaconResponse.installId).write(jsonWriter, licenseBeaconResponse.installId);
        }
        if ((Object) licenseBeaconResponse != licenseBeaconResponse.sessionId) {
            fieldWriter.writeFieldId(jsonWriter, 328);
            GsonAdapters.typeAdapter(gson, UUID.class, licenseBeaconResponse.sessionId).write(jsonWriter, licenseBeaconResponse.sessionId);
        }
        if ((Object) licenseBeaconResponse != licenseBeaconResponse.installIdDetailsURL) {
            fieldWriter.writeFieldId(jsonWriter, 217);
            jsonWriter.value(licenseBeaconResponse.installIdDetailsURL);
        }
        if ((Object) licenseBeaconResponse != licenseBeaconResponse.errorsFromServer) {
            fieldWriter.writeFieldId(jsonWriter, 146);
            jsonWriter.value(licenseBeaconResponse.errorsFromServer);
        }
        jsonWriter.endObject();
    }

    /**
     * Fills this instance in place from one JSON object. Ids may arrive in any order, missing ids
     * leave their fields unchanged, and a repeated id keeps the last value read.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        boolean hasValue;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            JsonReader jsonReader2 = jsonReader;
            Gson gson2 = gson;
            LicenseBeaconResponse licenseBeaconResponse = this;
            // Peeked once per entry. A JSON null sets the field to null, and nextNull consumes the
            // token so the next loop pass begins at a key.
            if (jsonReader2.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            switch (readFieldId) {
                case 104:
                    if (hasValue) {
                        // A string field takes a JSON string, or a number as its text through
                        // nextString. A boolean token is stored as its text, so true becomes
                        // "true". An object or array here makes nextString throw.
                        if (jsonReader2.peek() != JsonToken.BOOLEAN) {
                            licenseBeaconResponse.publicKeyByteArrayBase64 = jsonReader2.nextString();
                            break;
                        } else {
                            licenseBeaconResponse.publicKeyByteArrayBase64 = Boolean.toString(jsonReader2.nextBoolean());
                            break;
                        }
                    } else {
                        licenseBeaconResponse.publicKeyByteArrayBase64 = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 146:
                    if (hasValue) {
                        if (jsonReader2.peek() != JsonToken.BOOLEAN) {
                            licenseBeaconResponse.errorsFromServer = jsonReader2.nextString();
                            break;
                        } else {
                            licenseBeaconResponse.errorsFromServer = Boolean.toString(jsonReader2.nextBoolean());
                            break;
                        }
                    } else {
                        licenseBeaconResponse.errorsFromServer = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 217:
                    if (hasValue) {
                        if (jsonReader2.peek() != JsonToken.BOOLEAN) {
                            licenseBeaconResponse.installIdDetailsURL = jsonReader2.nextString();
                            break;
                        } else {
                            licenseBeaconResponse.installIdDetailsURL = Boolean.toString(jsonReader2.nextBoolean());
                            break;
                        }
                    } else {
                        licenseBeaconResponse.installIdDetailsURL = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 233:
                    if (hasValue) {
                        // gson and gson2 refer to the same object, so this read uses the same
                        // adapter lookup as the other cases.
                        licenseBeaconResponse.installId = (UUID) gson.getAdapter(UUID.class).read(jsonReader2);
                        break;
                    } else {
                        licenseBeaconResponse.installId = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 328:
                    if (hasValue) {
                        licenseBeaconResponse.sessionId = (UUID) gson2.getAdapter(UUID.class).read(jsonReader2);
                        break;
                    } else {
                        licenseBeaconResponse.sessionId = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 481:
                    if (hasValue) {
                        // The byte array is decoded by the byte[] adapter of the given Gson, and
                        // whatever that adapter returns is stored without a length or content
                        // check.
                        licenseBeaconResponse.encryptedLicense = (byte[]) gson2.getAdapter(byte[].class).read(jsonReader2);
                        break;
                    } else {
                        licenseBeaconResponse.encryptedLicense = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 554:
                    if (hasValue) {
                        licenseBeaconResponse.symmetricalKeyEncrypted = (byte[]) gson2.getAdapter(byte[].class).read(jsonReader2);
                        break;
                    } else {
                        licenseBeaconResponse.symmetricalKeyEncrypted = null;
                        jsonReader2.nextNull();
                        break;
                    }
                default:
                    // An unknown id has its whole value skipped, nested structures included, so
                    // the rest of the object still parses.
                    jsonReader2.skipValue();
                    break;
            }
        }
        // Runs after hasNext reports the closing brace, which endObject then consumes.
        jsonReader.endObject();
    }
}
