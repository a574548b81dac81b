/*
 * Describes one panel of the address editor: three MigLayout constraint strings for layout, rows
 * and columns, plus the ordered list of AddressEditPanelField entries placed in it. Like the field
 * class, it is filled from JSON. fromJson$65 maps each member name to a numeric id and fills the
 * matching member, and it hands the nested list to a Gson adapter that builds the field entries.
 * toJson$65 writes the same ids back.
 */
package ro.ixsanix.utils.address;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AddressEditPanelFieldListTypeToken;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class AddressEditPanelHeader implements Serializable, ProguardKeepNames, ProguardKeepMethods {
  /**
   * ex : insets 0
   */
  String layoutConstraints;

  /**
   * ex : [ 10:20:30]
   */
  String rowConstraints;

  /**
   * ex : [grow]
   */
  String columnConstraints;

  /**
   * lines in this panel
   */
  List<AddressEditPanelField> fields;

  public String getLayoutConstraints() {
    return layoutConstraints;
  }

  public String getRowConstraints() {
    return rowConstraints;
  }

  public String getColumnConstraints() {
    return columnConstraints;
  }

  public List<AddressEditPanelField> getFields() {
    return fields;
  }

  /**
   * Writes the three constraint strings directly and the field list through the adapter for its
   * element type, under ids 208, 159, 503 and 367; fromJson$65 must accept the same ids.
   */
  public void toJson$65(Gson gson, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
    writer.beginObject();
    if (this != (Object) layoutConstraints) {
      fieldWriter.writeFieldName(writer, 208);
      writer.value(layoutConstraints);
    }
    if (this != (Object) rowConstraints) {
      fieldWriter.writeFieldName(writer, 159);
      writer.value(rowConstraints);
    }
    if (this != (Object) columnConstraints) {
      fieldWriter.writeFieldName(writer, 503);
      writer.value(columnConstraints);
    }
    if (this != (Object) fields) {
      fieldWriter.writeFieldName(writer, 367);
      List panelFields = this.fields;
      GsonAdapters.adapterForToken(gson, new AddressEditPanelFieldListTypeToken(), panelFields).write(writer, panelFields);
    }
    writer.endObject();
  }

  /**
   * Parses one panel object. String members accept a boolean token as its text, a JSON null sets
   * the member to null, and unknown ids are skipped. Members missing from the JSON stay null,
   * since none of them has an initializer.
   */
  public void fromJson$65(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
    reader.beginObject();
    while (reader.hasNext()) {
      int fieldId = fieldIdReader.readFieldId(reader);
      boolean notNull = reader.peek() != JsonToken.NULL;
      switch (fieldId) {
        case 159:
          if (notNull) {
            if (reader.peek() != JsonToken.BOOLEAN) {
              rowConstraints = reader.nextString();
            } else {
              rowConstraints = Boolean.toString(reader.nextBoolean());
            }
          } else {
            rowConstraints = null;
            reader.nextNull();
          }
          break;
        case 208:
          if (notNull) {
            if (reader.peek() != JsonToken.BOOLEAN) {
              layoutConstraints = reader.nextString();
            } else {
              layoutConstraints = Boolean.toString(reader.nextBoolean());
            }
          } else {
            layoutConstraints = null;
            reader.nextNull();
          }
          break;
        case 367:
          if (notNull) {
            // The adapter reads the whole nested array in one call, so no further reader call is
            // needed in this case.
            fields = (List) gson.getAdapter(new AddressEditPanelFieldListTypeToken()).read(reader);
          } else {
            fields = null;
            reader.nextNull();
          }
          break;
        case 503:
          if (notNull) {
            if (reader.peek() != JsonToken.BOOLEAN) {
              columnConstraints = reader.nextString();
            } else {
              columnConstraints = Boolean.toString(reader.nextBoolean());
            }
          } else {
            columnConstraints = null;
            reader.nextNull();
          }
          break;
        default:
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
  }
}
