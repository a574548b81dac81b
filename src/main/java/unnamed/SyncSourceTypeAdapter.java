/*
 * Converts SyncSource objects to and from JSON objects whose member names are numeric field ids.
 * The write method emits url, user, password, account and checksum as strings under their ids
 * through fieldWriter. The read method uses fieldIndex to turn each member name back into an id
 * and fill the matching field.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Type adapter for SyncSource that reads and writes its fields by numeric field id.
 */
public final class SyncSourceTypeAdapter extends TypeAdapter implements AddressFieldTypeCodec {

    private FieldIdReader fieldIndex;
    private FieldWriter fieldWriter;
    public SyncSourceTypeAdapter(Gson g, FieldIdReader fieldIndex, FieldWriter fieldWriter) {
        this.fieldIndex = fieldIndex;
        this.fieldWriter = fieldWriter;
    }

@Override
public final void write(JsonWriter out, Object value) throws IOException {
if (value == null) {
out.nullValue();
return;
}
SyncSource source = (SyncSource) value;
out.beginObject();
if ((Object) source != source.url) {
fieldWriter.writeFieldName(out, 201);
// JsonWriter.value(String) writes a JSON null when the field is null.
out.value(source.url);
}
if ((Object) source != source.user) {
fieldWriter.writeFieldName(out, 553);
out.value(source.user);
}
if ((Object) source != source.password) {
fieldWriter.writeFieldName(out, 278);
out.value(source.password);
}
if ((Object) source != source.account) {
fieldWriter.writeFieldName(out, 555);
out.value(source.account);
}
if ((Object) source != source.checksum) {
fieldWriter.writeFieldName(out, 531);
out.value(source.checksum);
}
out.endObject();
}
@Override
public final Object read(JsonReader in) throws IOException {
JsonToken peek = in.peek();
// A top-level JSON null becomes a null SyncSource, and skipValue consumes the token.
if (peek == JsonToken.NULL) {
in.skipValue();
return null;
}
SyncSource target = new SyncSource();
in.beginObject();
while (in.hasNext()) {
int fieldId = fieldIndex.readFieldId(in);
// Checked before the switch because nextString throws on a NULL token, so each known id must use
// nextNull instead.
boolean hasValue = in.peek() != JsonToken.NULL;
switch(fieldId){
case 201:
{
if (hasValue) {
// A boolean is kept as its text, so true becomes "true"; numeric tokens also pass through
// nextString as their literal text.
if (in.peek() != JsonToken.BOOLEAN) {        target.url = in.nextString();
} else {
String boolValue = Boolean.toString(in.nextBoolean());
target.url = boolValue;
} 
} else {
target.url = null;
// nextNull consumes the null so that the next readFieldId starts at the following member name.
in.nextNull();
}
break;
}
case 553:
{
if (hasValue) {
if (in.peek() != JsonToken.BOOLEAN) {        target.user = in.nextString();
} else {
String boolValue = Boolean.toString(in.nextBoolean());
target.user = boolValue;
} 
} else {
target.user = null;
in.nextNull();
}
break;
}
case 278:
{
if (hasValue) {
if (in.peek() != JsonToken.BOOLEAN) {        target.password = in.nextString();
} else {
String boolValue = Boolean.toString(in.nextBoolean());
target.password = boolValue;
} 
} else {
target.password = null;
in.nextNull();
}
break;
}
case 555:
{
if (hasValue) {
if (in.peek() != JsonToken.BOOLEAN) {        target.account = in.nextString();
} else {
String boolValue = Boolean.toString(in.nextBoolean());
target.account = boolValue;
} 
} else {
target.account = null;
in.nextNull();
}
break;
}
case 531:
{
if (hasValue) {
if (in.peek() != JsonToken.BOOLEAN) {        target.checksum = in.nextString();
} else {
String boolValue = Boolean.toString(in.nextBoolean());
target.checksum = boolValue;
} 
} else {
target.checksum = null;
in.nextNull();
}
break;
}
default:
{
// Members with unknown ids are skipped whole, nested values included, so parsing continues.
in.skipValue();
break;
}
}
}
// This line is reached only once hasNext is false, so every branch above must consume its member's
// value.
in.endObject();
return target;
}
}
