/*
 * Stores an address as a map from AddressFieldType to text and renders it through an
 * AlephFormatter template. getAddressStringByFormat passes every field type to the template,
 * toString applies the shared static defaultFormatter, and equality and hashing depend only on the
 * map contents. JSON reading and writing use the same numeric-id scheme as the panel classes, with
 * the map stored under id 367.
 */
package ro.ixsanix.utils.address;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.andreinc.aleph.AlephFormatter;

import ro.prinezo.utils.noarch.ExportedByXml;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldTextMapTypeToken;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class StructuredAddress implements Serializable, ProguardKeepNames, ProguardKeepMethods, ExportedByXml {

  /**
   * Map containing field values .
   */
  public Map<AddressFieldType, String> fields = new HashMap<AddressFieldType, String>();

  /**
   * AlephFormatter string used by toString.
   * <p/>
   * {legalName}{streetName}{streetNumber}...
   */
  public static String defaultFormatter = null;

  /**
   * Apply the formatter to the contained fields.
   *
   * @param formatter
   * @return the formatted string
   */
  public String getAddressStringByFormat(final String formatter) {
    // Every enum constant gets a template key equal to its name with the underscores removed, so a
    // constant named A_B is referenced as AB. A missing value is given a single space instead of
    // being left out, so the template has a value for every key.
    final Map<String, Object> forFormatter = new HashMap<String, Object>();
    for (final AddressFieldType addressFieldType : AddressFieldType.values()) {
      final String enumName = addressFieldType.name().replace("_", "");
      final String valueForFormatter = fields.get(addressFieldType);
      forFormatter.put(enumName, valueForFormatter != null ? valueForFormatter : " ");
    }
    final String result = AlephFormatter.str(formatter).args(forFormatter).fmt();
    return result;
  }

  /**
   * Set the contained values appropriate to the map key.
   *
   * @param addressFieldType
   * @param value
   */
  public void setField(final AddressFieldType addressFieldType, final String value) {
    // Changing the map changes hashCode, so an instance should not be modified while it is a key
    // in a hash-based collection.
    fields.put(addressFieldType, value);
  }

  public String getField(final AddressFieldType addressFieldType) {
    return fields.get(addressFieldType);
  }

  @Override public String toString() {
    return getAddressStringByFormat(defaultFormatter);
  }

  /**
   * Requires exactly the same class, so a subclass instance never equals a StructuredAddress, even
   * with identical fields.
   */
  @Override public boolean equals(final Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    final StructuredAddress that = (StructuredAddress) o;
    return Objects.equals(fields, that.fields);
  }

  @Override public int hashCode() {
    return Objects.hash(fields);
  }

  /**
   * Returns the map held by this object, so changes made through it affect equals and the
   * formatted text.
   */
  public Map<AddressFieldType, String> getFields() {
    return fields;
  }

  public void toJson$21(Gson gson, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
    writer.beginObject();
    toJsonBody$21(gson, writer, fieldWriter);
    writer.endObject();
  }

  /**
   * Kept protected and separate from toJson$21 so that an overriding subclass can write more
   * members inside the same object before endObject.
   */
  protected void toJsonBody$21(Gson gson, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
    if (this != (Object) fields) {
      fieldWriter.writeFieldName(writer, 367);
      Map fieldValues = this.fields;
      GsonAdapters.adapterForToken(gson, new FieldTextMapTypeToken(), fieldValues).write(writer, fieldValues);
    }
  }

  public void fromJson$21(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
    reader.beginObject();
    while (reader.hasNext()) {
      // Each member's id is passed to fromJsonField$21, which must consume exactly one value per
      // call.
      fromJsonField$21(gson, reader, fieldIdReader.readFieldId(reader));
    }
    reader.endObject();
  }

  protected void fromJsonField$21(Gson gson, JsonReader reader, int fieldId) throws IOException {
    while (true) {
      boolean notNull = reader.peek() != JsonToken.NULL;
      switch (fieldId) {
        case 48:
          // field id 48 is not stored; its value is skipped
          reader.skipValue();
          return;
        case 367:
          if (notNull) {
            fields = (Map) gson.getAdapter(new FieldTextMapTypeToken()).read(reader);
            return;
          }
          // A JSON null sets fields to null rather than to an empty map.
          fields = null;
          reader.nextNull();
          return;
        default:
          reader.skipValue();
          return;
      }
    }
  }
}
