/*
 * Holds one field definition of an address edit panel: its MigLayout constraint, label, optional
 * list of choices, bound AddressFieldType, optional button class and display flags, all exposed
 * through read-only getters. The values are filled from JSON rather than set through code shown
 * here. fromJson$19 reads an object whose member names a FieldIdReader turns into numeric ids, and
 * toJson$19 writes the same ids back through a FieldWriter. Both methods must use the same id for
 * each member, for example label is written as 125 and read back in case 125, or a saved value
 * would land in the wrong member or be skipped.
 */
package ro.ixsanix.utils.address;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.AddressFieldListTypeToken;
import unnamed.StringListTypeToken;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

/**
 * A field definition inside a panel and line.
 * <p/>
 * Since each panel is a MigLayout, each field is a constraint line in the layout.
 */
public class AddressEditPanelField implements Serializable, ProguardKeepNames, ProguardKeepMethods {
  /**
   * when null, it's a simple text field.
   * <p/>
   * otherwise, it is an editable combo box with the given values as options. The user can always add another value from the runtime.
   */
  List<String> enumeratedValues;

  /**
   * MigLayout constraint line for this field
   */
  String layout = "";

  /**
   * Label of the field
   */
  String label;

  /**
   * Defaults to false and is serialized under id 180; a JSON null for it is consumed without
   * changing the current value.
   */
  boolean mandatory = false;

  /**
   * Should this field be displayed
   */
  boolean visible = true;

  /**
   * Defaults to true; like the other boolean flags it keeps its current value when the JSON value
   * is null or the member is absent.
   */
  boolean focusable = true;

  /**
   * Defaults to false and is stored under id 293.
   */
  boolean focusCycleRoot = false;

  /**
   * blank line used as separator
   */
  boolean separator = false;

  /**
   * Defaults to true and is stored under id 155, read back in the same way as the other boolean
   * flags.
   */
  boolean visibleIfNoInitialValue = true;

  /**
   * What is stored on the address object.
   */
  AddressFieldType field;

  /**
   * Fully qualified classname of a JButton, when this field has no data, but only a button.
   */
  String buttonClassname;

  /**
   * When a button is pressed, changing the value of this field, some other fields should also be updated with data ( from the other fields in edit )
   */
  List<AddressFieldType> updateOtherFields;

  /**
   * How many clicks are needed for beginning editing.
   */
  int editableClickCount = 0;

  public List<String> getEnumeratedValues() {
    return enumeratedValues;
  }

  public String getLayout() {
    return layout;
  }

  public String getLabel() {
    return label;
  }

  public boolean isMandatory() {
    return mandatory;
  }

  public AddressFieldType getField() {
    return field;
  }

  public boolean isVisible() {
    return visible;
  }

  public boolean isFocusable() {
    return focusable;
  }

  public boolean isFocusCycleRoot() {
    return focusCycleRoot;
  }

  public int getEditableClickCount() {
    return editableClickCount;
  }

  public String getButtonClassname() {
    return buttonClassname;
  }

  public List<AddressFieldType> getUpdateOtherFields() {
    return updateOtherFields;
  }

  public boolean isSeparator() {
    return separator;
  }

  @Override
  public String toString() {
    return "AddressEditPanelField{" +
        "enumeratedValues=" + enumeratedValues +
        ", layout='" + layout + '\'' +
        ", label='" + label + '\'' +
        ", mandatory=" + mandatory +
        ", visible=" + visible +
        ", focusable=" + focusable +
        ", focusCycleRoot=" + focusCycleRoot +
        ", separator=" + separator +
        ", field=" + field +
        ", buttonClassname='" + buttonClassname + '\'' +
        ", updateOtherFields=" + updateOtherFields +
        ", editableClickCount=" + editableClickCount +
        '}';
  }

  public boolean isVisibleIfNoInitialValue() {
    return visibleIfNoInitialValue;
  }

  /**
   * Writes the members as one JSON object, each name produced by fieldWriter from the member's
   * numeric id. The lists and the field type go through Gson adapters looked up for their declared
   * type, strings and booleans are written directly, and editableClickCount is boxed so it is
   * written as a JSON number.
   */
  public void toJson$19(Gson gson, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
    writer.beginObject();
    if (this != (Object) enumeratedValues) {
      fieldWriter.writeFieldName(writer, 144);
      List values = this.enumeratedValues;
      GsonAdapters.adapterForToken(gson, new StringListTypeToken(), values).write(writer, values);
    }
    if (this != (Object) layout) {
      fieldWriter.writeFieldName(writer, 395);
      writer.value(layout);
    }
    if (this != (Object) label) {
      fieldWriter.writeFieldName(writer, 125);
      writer.value(label);
    }
    // The six boolean flags are written with no guard, so they appear in the output even at their
    // default values.
    fieldWriter.writeFieldName(writer, 180);
    writer.value(mandatory);
    fieldWriter.writeFieldName(writer, 504);
    writer.value(visible);
    fieldWriter.writeFieldName(writer, 417);
    writer.value(focusable);
    fieldWriter.writeFieldName(writer, 293);
    writer.value(focusCycleRoot);
    fieldWriter.writeFieldName(writer, 232);
    writer.value(separator);
    fieldWriter.writeFieldName(writer, 155);
    writer.value(visibleIfNoInitialValue);
    if (this != (Object) field) {
      fieldWriter.writeFieldName(writer, 164);
      AddressFieldType fieldType = this.field;
      GsonAdapters.adapterForClass(gson, AddressFieldType.class, fieldType).write(writer, fieldType);
    }
    if (this != (Object) buttonClassname) {
      fieldWriter.writeFieldName(writer, 158);
      writer.value(buttonClassname);
    }
    if (this != (Object) updateOtherFields) {
      fieldWriter.writeFieldName(writer, 207);
      List fieldTypes = this.updateOtherFields;
      GsonAdapters.adapterForToken(gson, new AddressFieldListTypeToken(), fieldTypes).write(writer, fieldTypes);
    }
    fieldWriter.writeFieldName(writer, 350);
    writer.value(Integer.valueOf(editableClickCount));
    writer.endObject();
  }

  /**
   * Reads a JSON object member by member, maps each name to an id and stores the value in the
   * matching field; ids with no case are passed over with skipValue, so unknown members do not
   * stop parsing. Every case must move the reader past its value, either by reading it or by
   * consuming the null token, or the next readFieldId call would land on that value.
   */
  public void fromJson$19(Gson gson, JsonReader reader, FieldIdReader fieldIdReader) throws IOException {
    reader.beginObject();
    while (reader.hasNext()) {
      int fieldId = fieldIdReader.readFieldId(reader);
      boolean notNull = reader.peek() != JsonToken.NULL;
      switch (fieldId) {
        case 125:
          if (notNull) {
            // A boolean token is accepted for a string field and stored as its text, so true
            // becomes the label "true"; any other non-null token is read with nextString.
            if (reader.peek() != JsonToken.BOOLEAN) {
              label = reader.nextString();
            } else {
              label = Boolean.toString(reader.nextBoolean());
            }
          } else {
            label = null;
            reader.nextNull();
          }
          break;
        case 144:
          if (notNull) {
            enumeratedValues = (List) gson.getAdapter(new StringListTypeToken()).read(reader);
          } else {
            enumeratedValues = null;
            reader.nextNull();
          }
          break;
        case 155:
          if (notNull) {
            // Primitive flags have no null state, so here a JSON null is consumed and the field
            // keeps whatever value it had, by default true.
            visibleIfNoInitialValue = gson.getAdapter(Boolean.class).read(reader);
          } else {
            reader.nextNull();
          }
          break;
        case 158:
          if (notNull) {
            if (reader.peek() != JsonToken.BOOLEAN) {
              buttonClassname = reader.nextString();
            } else {
              buttonClassname = Boolean.toString(reader.nextBoolean());
            }
          } else {
            buttonClassname = null;
            reader.nextNull();
          }
          break;
        case 164:
          if (notNull) {
            field = gson.getAdapter(AddressFieldType.class).read(reader);
          } else {
            field = null;
            reader.nextNull();
          }
          break;
        case 180:
          if (notNull) {
            mandatory = gson.getAdapter(Boolean.class).read(reader);
          } else {
            reader.nextNull();
          }
          break;
        case 207:
          if (notNull) {
            updateOtherFields = (List) gson.getAdapter(new AddressFieldListTypeToken()).read(reader);
          } else {
            updateOtherFields = null;
            reader.nextNull();
          }
          break;
        case 232:
          if (notNull) {
            separator = gson.getAdapter(Boolean.class).read(reader);
          } else {
            reader.nextNull();
          }
          break;
        case 293:
          if (notNull) {
            focusCycleRoot = gson.getAdapter(Boolean.class).read(reader);
          } else {
            reader.nextNull();
          }
          break;
        case 350:
          if (notNull) {
            try {
              // nextInt fails on a non-integral number such as 2.5; the NumberFormatException is
              // rethrown as JsonSyntaxException so callers see it as a JSON parse error.
              editableClickCount = reader.nextInt();
            } catch (NumberFormatException e) {
              throw new JsonSyntaxException(e);
            }
          } else {
            reader.nextNull();
          }
          break;
        case 395:
          if (notNull) {
            if (reader.peek() != JsonToken.BOOLEAN) {
              layout = reader.nextString();
            } else {
              layout = Boolean.toString(reader.nextBoolean());
            }
          } else {
            // Unlike the initializer, which gives layout an empty string, a JSON null leaves
            // layout null, so getLayout can return null after parsing.
            layout = null;
            reader.nextNull();
          }
          break;
        case 417:
          if (notNull) {
            focusable = gson.getAdapter(Boolean.class).read(reader);
          } else {
            reader.nextNull();
          }
          break;
        case 504:
          if (notNull) {
            visible = gson.getAdapter(Boolean.class).read(reader);
          } else {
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
