/*
 * Converts DeviceInfo objects to and from JSON objects whose member names are numeric field ids.
 * The write method emits each field through fieldWriter under its id, and the read method maps
 * each id returned by fieldIndex back to a field. Three fields are plain strings, and two are
 * string-keyed maps handled by Gson adapters for StringMapTypeToken. Reading accepts JSON booleans
 * where strings are expected and skips members whose ids it does not know.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Type adapter for DeviceInfo that reads and writes its fields by numeric field id.
 */
public final class DeviceInfoTypeAdapter extends TypeAdapter implements AddressFieldTypeCodec {

    private FieldIdReader fieldIndex;
    private FieldWriter fieldWriter;
    /**
     * Needed to obtain the map adapters for commonAttr and attributes, both when writing and when
     * reading.
     */
    private Gson gson;

    public DeviceInfoTypeAdapter(Gson gson, FieldIdReader fieldIndex, FieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldIndex = fieldIndex;
        this.fieldWriter = fieldWriter;
    }

@Override
public final void write(JsonWriter out, Object value) throws IOException {
if (value == null) {
out.nullValue();
return;
}
DeviceInfo info = (DeviceInfo) value;
out.beginObject();
if ((Object) info != info.bdID) {
fieldWriter.writeFieldName(out, 131);
// JsonWriter.value(String) writes a JSON null when the field is null.
out.value(info.bdID);
}
if ((Object) info != info.clientName) {
fieldWriter.writeFieldName(out, 175);
out.value(info.clientName);
}
if ((Object) info != info.pcName) {
fieldWriter.writeFieldName(out, 507);
out.value(info.pcName);
}
if ((Object) info != info.commonAttr) {
fieldWriter.writeFieldName(out, 127);
Map commonAttr = info.commonAttr;
AdapterResolver.resolve(gson, new StringMapTypeToken(), commonAttr).write(out, commonAttr);
}
if ((Object) info != info.attributes) {
fieldWriter.writeFieldName(out, 210);
Map attributes = info.attributes;
AdapterResolver.resolve(gson, new StringMapTypeToken(), attributes).write(out, attributes);
}
out.endObject();
}
@Override
public final Object read(JsonReader in) throws IOException {
JsonToken peek = in.peek();
// A top-level JSON null yields null rather than an empty DeviceInfo, and skipValue still consumes
// the token so the reader stays in step.
if (peek == JsonToken.NULL) {
in.skipValue();
return null;
}
DeviceInfo target = new DeviceInfo();
in.beginObject();
while (in.hasNext()) {
int fieldId = fieldIndex.readFieldId(in);
// This is taken before the switch so every known id can consume a null with nextNull and store
// null, instead of calling nextString, which throws on a NULL token.
boolean hasValue = in.peek() != JsonToken.NULL;
switch(fieldId){
case 131:
{
if (hasValue) {
// A boolean is stored as its text, so a member valued true becomes the string "true"; numbers also
// pass through nextString as their literal text.
if (in.peek() != JsonToken.BOOLEAN) {        target.bdID = in.nextString();
} else {
String boolValue = Boolean.toString(in.nextBoolean());
target.bdID = boolValue;
} 
} else {
target.bdID = null;
in.nextNull();
}
break;
}
case 175:
{
if (hasValue) {
if (in.peek() != JsonToken.BOOLEAN) {        target.clientName = in.nextString();
} else {
String boolValue = Boolean.toString(in.nextBoolean());
target.clientName = boolValue;
} 
} else {
target.clientName = null;
in.nextNull();
}
break;
}
case 507:
{
if (hasValue) {
if (in.peek() != JsonToken.BOOLEAN) {        target.pcName = in.nextString();
} else {
String boolValue = Boolean.toString(in.nextBoolean());
target.pcName = boolValue;
} 
} else {
target.pcName = null;
in.nextNull();
}
break;
}
case 127:
{
if (hasValue) {
// A fresh token is built on each read, and Gson returns the map adapter registered for that type.
target.commonAttr = gson.getAdapter(new StringMapTypeToken()).read(in);
} else {
target.commonAttr = null;
in.nextNull();
}
break;
}
case 210:
{
if (hasValue) {
target.attributes = gson.getAdapter(new StringMapTypeToken()).read(in);
} else {
target.attributes = null;
in.nextNull();
}
break;
}
default:
{
// Members with unrecognised ids are skipped whole, nested objects and arrays included, so they do
// not stop parsing.
in.skipValue();
break;
}
}
}
// This line is reached only once hasNext is false, so every branch above must fully consume its
// member's value.
in.endObject();
return target;
}
}
