/*
 * Holds one place record returned by a geocoding lookup and exposes its coordinates, name,
 * category and type through the geocoding interface. toJson and fromJson stream the ten fields
 * through Gson by hand, naming each field by a numeric id that a FieldWriter or FieldIdReader
 * turns into or out of the JSON key. Both methods must therefore use the same id for each field.
 * Numbers pass through Gson adapters while strings are written and read directly, and fromJson
 * accepts keys in any order and skips unknown ones.
 */
package ro.ixsanix.utils.geolocation.openstreetmap;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.ixsanix.utils.geolocation.GeocodingBeanInterface;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

public class NominatimServiceBean implements Serializable, GeocodingBeanInterface, ProguardKeepMethods, ProguardKeepNames
{
  /**
   * Fields are package-private and non-final because fromJson assigns them in place; the primitive
   * ones keep 0 or 0.0 when the JSON gives them no value.
   */
  long place_id;
  String license;
  String osm_type;
  long osm_id;
  double lat;
  double lon;
  String display_name;
  long place_rank;
  String category;
  String type;

  /**
   * Returns lat as fromJson last stored it, or 0.0 if no latitude was ever read.
   */
  @Override
  public double getLatitude()
  {
    return lat;
  }

  @Override
  public double getLongitude()
  {
    return lon;
  }

  @Override
  public String getDisplay_name()
  {
    return display_name;
  }

  @Override
  public String getCategory()
  {
    return category;
  }

  @Override
  public String getType()
  {
    return type;
  }

  /**
   * Writes the bean as one JSON object: the three long ids first, then the five strings, then lat
   * and lon, each preceded by the key methodWriter emits for its id. The writer must be at a
   * position where a value is expected, and the object is closed before returning.
   */
  public void toJson(Gson gson, JsonWriter writer, FieldWriter methodWriter)
      throws IOException
  {
    writer.beginObject();
    // These locals only alias the parameters and this; no state is copied.
    FieldWriter methodWriter2 = methodWriter;
    JsonWriter writer2 = writer;
    Gson gson1 = gson;
    NominatimServiceBean bean = this;
    methodWriter2.writeFieldName(writer2, 223);
    // Numeric fields are written through the adapter obtained for their primitive type rather than
    // with writer.value directly.
    GsonAdapters.adapterFor(gson1, long.class, bean.place_id).write(writer2,
        bean.place_id);
    methodWriter2.writeFieldName(writer2, 30);
    GsonAdapters.adapterFor(gson1, long.class, bean.place_rank).write(writer2,
        bean.place_rank);
    methodWriter2.writeFieldName(writer2, 258);
    GsonAdapters.adapterFor(gson1, long.class, bean.osm_id).write(writer2, bean.osm_id);
    if (bean.license != (Object) bean)
    {
      methodWriter2.writeFieldName(writer2, 234);
      // Strings go straight to writer.value with no adapter involved.
      writer2.value(bean.license);
    }
    if (bean.osm_type != (Object) bean)
    {
      methodWriter2.writeFieldName(writer2, 419);
      writer2.value(bean.osm_type);
    }
    if (bean.display_name != (Object) bean)
    {
      methodWriter2.writeFieldName(writer2, 510);
      writer2.value(bean.display_name);
    }
    if (bean.category != (Object) bean)
    {
      methodWriter2.writeFieldName(writer2, 552);
      writer2.value(bean.category);
    }
    if (bean.type != (Object) bean)
    {
      methodWriter2.writeFieldName(writer2, 406);
      writer2.value(bean.type);
    }
    methodWriter2.writeFieldName(writer2, 224);
    GsonAdapters.adapterFor(gson1, double.class, bean.lat).write(writer2, bean.lat);
    methodWriter2.writeFieldName(writer2, 441);
    GsonAdapters.adapterFor(gson1, double.class, bean.lon).write(writer2, bean.lon);
    writer.endObject();
  }

  /**
   * Reads one JSON object into this bean in place: for each key, methodReader returns a field id
   * and the switch assigns the matching field. A repeated key overwrites the earlier value.
   */
  public void fromJson(Gson gson, JsonReader reader,
      FieldIdReader methodReader)
          throws IOException
  {
    reader.beginObject();
    while (reader.hasNext())
    {
      int methodId = methodReader.readFieldId(reader);
      JsonReader reader1 = reader;
      Gson gson1 = gson;
      NominatimServiceBean bean = this;
      // isSet is decided by peeking before any branch consumes the token. Every branch must
      // consume exactly one value (read, nextNull or skipValue), or the next readFieldId would
      // start in the middle of a value.
      boolean isSet = reader1.peek() != JsonToken.NULL;
      switch (methodId)
      {
        case 30:
          if (isSet)
          {
            // A JSON null leaves the primitive unchanged rather than zeroing it, unlike the string
            // fields below, which are reset to null.
            bean.place_rank = gson1.getAdapter(Long.class).read(reader1);
          }
          else
          {
            reader1.nextNull();
          }
          break;
        case 223:
          if (isSet)
          {
            bean.place_id = gson1.getAdapter(Long.class).read(reader1);
          }
          else
          {
            reader1.nextNull();
          }
          break;
        case 224:
          if (isSet)
          {
            // Any JSON number is accepted and unboxed into the primitive, so 44.43 is stored as
            // 44.43.
            bean.lat = gson1.getAdapter(java.lang.Double.class).read(reader1);
          }
          else
          {
            reader1.nextNull();
          }
          break;
        case 234:
          if (isSet)
          {
            // A boolean token is kept as its text, so true becomes "true"; any other token goes
            // through nextString, which also accepts numbers, so 42 becomes "42".
            if (reader1.peek() != JsonToken.BOOLEAN)
            {
              bean.license = reader1.nextString();
            }
            else
            {
              bean.license = Boolean.toString(reader1.nextBoolean());
            }
          }
          else
          {
            // Unlike the numeric cases, an explicit null clears the string field before the token
            // is consumed.
            bean.license = null;
            reader1.nextNull();
          }
          break;
        case 258:
          if (isSet)
          {
            bean.osm_id = gson1.getAdapter(Long.class).read(reader1);
          }
          else
          {
            reader1.nextNull();
          }
          break;
        case 406:
          if (isSet)
          {
            if (reader1.peek() != JsonToken.BOOLEAN)
            {
              bean.type = reader1.nextString();
            }
            else
            {
              bean.type = Boolean.toString(reader1.nextBoolean());
            }
          }
          else
          {
            bean.type = null;
            reader1.nextNull();
          }
          break;
        case 419:
          if (isSet)
          {
            if (reader1.peek() != JsonToken.BOOLEAN)
            {
              bean.osm_type = reader1.nextString();
            }
            else
            {
              bean.osm_type = Boolean.toString(reader1.nextBoolean());
            }
          }
          else
          {
            bean.osm_type = null;
            reader1.nextNull();
          }
          break;
        case 441:
          if (isSet)
          {
            bean.lon = gson1.getAdapter(java.lang.Double.class).read(reader1);
          }
          else
          {
            reader1.nextNull();
          }
          break;
        case 510:
          if (isSet)
          {
            if (reader1.peek() != JsonToken.BOOLEAN)
            {
              bean.display_name = reader1.nextString();
            }
            else
            {
              bean.display_name = Boolean.toString(reader1.nextBoolean());
            }
          }
          else
          {
            bean.display_name = null;
            reader1.nextNull();
          }
          break;
        case 552:
          if (isSet)
          {
            if (reader1.peek() != JsonToken.BOOLEAN)
            {
              bean.category = reader1.nextString();
            }
            else
            {
              bean.category = Boolean.toString(reader1.nextBoolean());
            }
          }
          else
          {
            bean.category = null;
            reader1.nextNull();
          }
          break;
        default:
          // Ids without a case are skipped whole, nested objects included, so the loop stays
          // aligned on the next key.
          reader1.skipValue();
      }
    }
    reader.endObject();
  }
}
