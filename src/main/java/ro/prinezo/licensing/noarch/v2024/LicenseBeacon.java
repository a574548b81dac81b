/*
 * Holds the data of one license beacon: an install UUID, a reseller UUID, a DeviceInfo, a
 * LicenseRequestType and a map of system values keyed by SystemInfoKey. It converts itself to and
 * from a JSON object whose keys are numeric field ids rather than field names. toJson writes each
 * field behind its id through the FieldWriter. fromJson reads ids through the FieldIdReader and
 * switches on them, so both methods must use the same id for each field. The accessors only store
 * and return references, and setSystemInfo keeps the map it is given.
 */
package ro.prinezo.licensing.noarch.v2024;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.DeviceInfo;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;
import unnamed.KeyedStringMapType;
import unnamed.SystemInfoKey;

public class LicenseBeacon implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    private UUID installId;
    private UUID resellerId;
    private DeviceInfo licenseRequest;
    /**
     * Package-private, unlike the other fields, so code in this package can read or assign it
     * without going through the accessors.
     */
    LicenseRequestType licenseRequestType;
    /**
     * Starts as an empty HashMap, so a fresh beacon writes an empty map rather than null;
     * setSystemInfo(null) or a JSON null read by fromJson replaces it with null.
     */
    private Map<SystemInfoKey, String> systemInfo = new HashMap<>();

    public UUID getInstallId() {
        return installId;
    }

    public void setInstallId(UUID installId) {
        this.installId = installId;
    }

    public void setSystemInfo(Map<SystemInfoKey, String> systemInfo) {
        this.systemInfo = systemInfo;
    }

    public void setLicenseRequest(DeviceInfo licenseRequest) {
        this.licenseRequest = licenseRequest;
    }

    public LicenseRequestType getLicenseRequestType() {
        return licenseRequestType;
    }

    public void setLicenseRequestType(LicenseRequestType licenseRequestType) {
        this.licenseRequestType = licenseRequestType;
    }

    public UUID getResellerId() {
        return resellerId;
    }

    public void setResellerId(UUID resellerId) {
        this.resellerId = resellerId;
    }

    /**
     * Writes one object holding all five fields in a fixed order, each as a field id followed by
     * its value. For example, installId goes out under id 233, and case 233 in fromJson reads it
     * back into the same field; changing an id on only one side makes the reader skip that value.
     */
    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();
        LicenseBeacon licenseBeacon = this;
        // The instance is never its own field, so every field is written, null included
        if ((Object) licenseBeacon != licenseBeacon.installId) {
            fieldWriter.writeFieldId(jsonWriter, 233);
            GsonAdapters.typeAdapter(gson, UUID.class, licenseBeacon.installId).write(jsonWriter, licenseBeacon.installId);
        }
        if ((Object) licenseBeacon != licenseBeacon.resellerId) {
            fieldWriter.writeFieldId(jsonWriter, 420);
            GsonAdapters.typeAdapter(gson, UUID.class, licenseBeacon.resellerId).write(jsonWriter, licenseBeacon.resellerId);
        }
        if ((Object) licenseBeacon != licenseBeacon.licenseRequest) {
            fieldWriter.writeFieldId(jsonWriter, 122);
            GsonAdapters.typeAdapter(gson, DeviceInfo.class, licenseBeacon.licenseRequest).write(jsonWriter, licenseBeacon.licenseRequest);
        }
        if ((Object) licenseBeacon != licenseBeacon.licenseRequestType) {
            fieldWriter.writeFieldId(jsonWriter, 274);
            GsonAdapters.typeAdapter(gson, LicenseRequestType.class, licenseBeacon.licenseRequestType).write(jsonWriter, licenseBeacon.licenseRequestType);
        }
        if (licenseBeacon != licenseBeacon.systemInfo) {
            fieldWriter.writeFieldId(jsonWriter, 162);
            // A new KeyedStringMapType token is built on each call and passed in place of a Class,
            // so the adapter is chosen for that token's generic map type.
            GsonAdapters.typeAdapter(gson, new KeyedStringMapType(), licenseBeacon.systemInfo).write(jsonWriter, licenseBeacon.systemInfo);
        }
        jsonWriter.endObject();
    }

    /**
     * Fills this instance in place from one JSON object. Keys may arrive in any order. Fields
     * whose id is absent keep their current values, so on a new instance systemInfo stays the
     * empty map. A repeated id overwrites the value read earlier.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        boolean hasValue;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            JsonReader jsonReader2 = jsonReader;
            Gson gson2 = gson;
            LicenseBeacon licenseBeacon = this;
            // The token after the id is peeked once. For a JSON null, the field is set to null and
            // nextNull consumes the token; without that, the next pass would start at the leftover
            // null instead of a key.
            if (jsonReader2.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            switch (readFieldId) {
                case 162:
                    if (hasValue) {
                        // The cast is unchecked, and the map the adapter returns is stored as it
                        // is.
                        licenseBeacon.systemInfo = (Map) gson.getAdapter(new KeyedStringMapType()).read(jsonReader2);
                        break;
                    } else {
                        licenseBeacon.systemInfo = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 233:
                    if (hasValue) {
                        licenseBeacon.installId = (UUID) gson2.getAdapter(UUID.class).read(jsonReader2);
                        break;
                    } else {
                        licenseBeacon.installId = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 122:
                    if (hasValue) {
                        licenseBeacon.licenseRequest = (DeviceInfo) gson2.getAdapter(DeviceInfo.class).read(jsonReader2);
                        break;
                    } else {
                        licenseBeacon.licenseRequest = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 420:
                    if (hasValue) {
                        licenseBeacon.resellerId = (UUID) gson2.getAdapter(UUID.class).read(jsonReader2);
                        break;
                    } else {
                        licenseBeacon.resellerId = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 274:
                    if (hasValue) {
                        licenseBeacon.licenseRequestType = (LicenseRequestType) gson2.getAdapter(LicenseRequestType.class).read(jsonReader2);
                        break;
                    } else {
                        licenseBeacon.licenseRequestType = null;
                        jsonReader2.nextNull();
                        break;
                    }
                default:
                    // An id with no case has its whole value skipped, including nested objects or
                    // arrays, so input carrying extra ids still parses and the extra data is
                    // dropped.
                    jsonReader2.skipValue();
                    break;
            }
        }
        // Reached only after hasNext reports the closing brace, which endObject then consumes.
        jsonReader.endObject();
    }
}
