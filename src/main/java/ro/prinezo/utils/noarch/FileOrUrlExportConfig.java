/*
 * Describes an export target: an upload URL, a local filename, a date format string, request
 * properties as a string map, and two lists of allowed type names. toString prints every field.
 * toJson and fromJson convert the object to and from a JSON object whose keys are numeric field
 * ids, and both must use the same id for each field. Among the fields, only requestProperties has
 * a setter. The rest are set through fromJson, except that the two lists are also public and can
 * be assigned directly.
 */
package ro.prinezo.utils.noarch;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;
import unnamed.StringListToken2;
import unnamed.StringListTypeToken2;
import unnamed.StringMapTypeToken;

public class FileOrUrlExportConfig implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private String uploadURL;
    private String localFilename;
    private String dateFormat;
    private Map<String, String> requestProperties;
    /**
     * Public as well as having getters, so outside code can replace either list without any
     * accessor.
     */
    public List<String> allowedMessagesTypes;
    public List<String> allowedRecommendedActionTypes;

    public String getUploadURL() {
        return uploadURL;
    }

    public String getLocalFilename() {
        return localFilename;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * Returns the stored map itself, so changes a caller makes show up in later toJson output and
     * in toString.
     */
    public Map<String, String> getRequestProperties() {
        return requestProperties;
    }

    public void setRequestProperties(Map<String, String> requestProperties) {
        this.requestProperties = requestProperties;
    }

    public List<String> getAllowedMessagesTypes() {
        return allowedMessagesTypes;
    }

    public List<String> getAllowedRecommendedActionTypes() {
        return allowedRecommendedActionTypes;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so a null field prints as 'null', the
        // same as the text "null". The map and the lists use their own toString, and a null one
        // prints as a bare null.
        return "FileOrUrlExportConfig{" +
                "uploadURL='" + uploadURL + '\'' +
                ", localFilename='" + localFilename + '\'' +
                ", dateFormat='" + dateFormat + '\'' +
                ", requestProperties=" + requestProperties +
                ", allowedMessagesTypes=" + allowedMessagesTypes +
                ", allowedRecommendedActionTypes=" + allowedRecommendedActionTypes +
                '}';
    }

    /**
     * Writes the six fields in declaration order under ids 336, 128, 2, 140, 254 and 477, each id
     * before its value. Field ids are written through the FieldWriter, while string values go
     * straight to JsonWriter.value.
     */
    public void toJson(Gson gson, JsonWriter jsonWriter, FieldWriter fieldWriter) throws IOException {
        jsonWriter.beginObject();
        FileOrUrlExportConfig fileOrUrlExportConfig = this;
        // The instance is never its own field, so every field is written, null included
        if ((Object) fileOrUrlExportConfig != fileOrUrlExportConfig.uploadURL) {
            fieldWriter.writeFieldId(jsonWriter, 336);
            jsonWriter.value(fileOrUrlExportConfig.uploadURL);
        }
        if ((Object) fileOrUrlExportConfig != fileOrUrlExportConfig.localFilename) {
            fieldWriter.writeFieldId(jsonWriter, 128);
            jsonWriter.value(fileOrUrlExportConfig.localFilename);
        }
        if ((Object) fileOrUrlExportConfig != fileOrUrlExportConfig.dateFormat) {
            // dateFormat is written as the raw stored string; nothing here checks that it is a
            // valid pattern.
            fieldWriter.writeFieldId(jsonWriter, 2);
            jsonWriter.value(fileOrUrlExportConfig.dateFormat);
        }
        if (fileOrUrlExportConfig != fileOrUrlExportConfig.requestProperties) {
            fieldWriter.writeFieldId(jsonWriter, 140);
            // A new StringMapTypeToken gives the adapter the generic map type, and fromJson's case
            // 140 reads the map back with the same token class.
            GsonAdapters.typeAdapter(gson, new StringMapTypeToken(), fileOrUrlExportConfig.requestProperties).write(jsonWriter, fileOrUrlExportConfig.requestProperties);
        }
        if (fileOrUrlExportConfig != fileOrUrlExportConfig.allowedMessagesTypes) {
            fieldWriter.writeFieldId(jsonWriter, 254);
            // The two lists use different token classes, StringListToken2 here and
            // StringListTypeToken2 for the next field. Each case in fromJson uses the same class
            // as its writer, so swapping one side alone could change how that list is read.
            GsonAdapters.typeAdapter(gson, new StringListToken2(), fileOrUrlExportConfig.allowedMessagesTypes).write(jsonWriter, fileOrUrlExportConfig.allowedMessagesTypes);
        }
        if (fileOrUrlExportConfig != fileOrUrlExportConfig.allowedRecommendedActionTypes) {
            fieldWriter.writeFieldId(jsonWriter, 477);
            GsonAdapters.typeAdapter(gson, new StringListTypeToken2(), fileOrUrlExportConfig.allowedRecommendedActionTypes).write(jsonWriter, fileOrUrlExportConfig.allowedRecommendedActionTypes);
        }
        jsonWriter.endObject();
    }

    /**
     * Fills this instance in place from one JSON object. Ids may arrive in any order, an id not
     * present leaves its field unchanged, and a repeated id keeps the last value.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIdReader fieldIdReader) throws IOException {
        boolean hasValue;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int readFieldId = fieldIdReader.readFieldId(jsonReader);
            JsonReader jsonReader2 = jsonReader;
            FileOrUrlExportConfig fileOrUrlExportConfig = this;
            // Peeked once per entry. A JSON null sets the field to null, and nextNull consumes the
            // token; otherwise the next readFieldId would start on the null.
            if (jsonReader2.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            switch (readFieldId) {
                case 2:
                    if (hasValue) {
                        // A string field takes a JSON string, or a number through nextString. A
                        // boolean is stored as its text, for example false becomes "false". An
                        // object or array makes nextString throw.
                        if (jsonReader2.peek() != JsonToken.BOOLEAN) {
                            fileOrUrlExportConfig.dateFormat = jsonReader2.nextString();
                            break;
                        } else {
                            fileOrUrlExportConfig.dateFormat = Boolean.toString(jsonReader2.nextBoolean());
                            break;
                        }
                    } else {
                        fileOrUrlExportConfig.dateFormat = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 128:
                    if (hasValue) {
                        if (jsonReader2.peek() != JsonToken.BOOLEAN) {
                            fileOrUrlExportConfig.localFilename = jsonReader2.nextString();
                            break;
                        } else {
                            fileOrUrlExportConfig.localFilename = Boolean.toString(jsonReader2.nextBoolean());
                            break;
                        }
                    } else {
                        fileOrUrlExportConfig.localFilename = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 140:
                    if (hasValue) {
                        // The cast is unchecked, so the map the adapter builds is stored without
                        // checking its element types.
                        fileOrUrlExportConfig.requestProperties = (Map) gson.getAdapter(new StringMapTypeToken()).read(jsonReader2);
                        break;
                    } else {
                        fileOrUrlExportConfig.requestProperties = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 336:
                    if (hasValue) {
                        if (jsonReader2.peek() != JsonToken.BOOLEAN) {
                            fileOrUrlExportConfig.uploadURL = jsonReader2.nextString();
                            break;
                        } else {
                            fileOrUrlExportConfig.uploadURL = Boolean.toString(jsonReader2.nextBoolean());
                            break;
                        }
                    } else {
                        fileOrUrlExportConfig.uploadURL = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 254:
                    if (hasValue) {
                        fileOrUrlExportConfig.allowedMessagesTypes = (List) gson.getAdapter(new StringListToken2()).read(jsonReader2);
                        break;
                    } else {
                        fileOrUrlExportConfig.allowedMessagesTypes = null;
                        jsonReader2.nextNull();
                        break;
                    }
                case 477:
                    if (hasValue) {
                        fileOrUrlExportConfig.allowedRecommendedActionTypes = (List) gson.getAdapter(new StringListTypeToken2()).read(jsonReader2);
                        break;
                    } else {
                        fileOrUrlExportConfig.allowedRecommendedActionTypes = null;
                        jsonReader2.nextNull();
                        break;
                    }
                default:
                    // Any other id has its whole value skipped, so an input with more ids than
                    // this class knows still parses and the extra values are dropped.
                    jsonReader2.skipValue();
                    break;
            }
        }
        // Runs once hasNext reports the closing brace, which endObject consumes; the reader is
        // then left just after this object.
        jsonReader.endObject();
    }
}
