/*
 * Holds the settings for importing products from an online shop, each with a default value, behind
 * plain getters and setters, and converts them to and from JSON through two routines. toJson
 * writes each field as a numeric field id followed by its value. fromJson reads an object of such
 * id and value pairs and dispatches on the id, so each field must use the same id on both sides.
 * Fields absent from the JSON keep their current values, so a partial document overrides only the
 * settings it names.
 */
package ro.ixsanix.restaurant.modules.onlineshopproductsimport;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.GsonAdapters;

public class OnlineShopProductsImportConfiguration implements Serializable, ProguardKeepMethods,
        ProguardKeepNames {

	/**
	 * Number of decimals for rounding, default 2, stored under id 309; the fields below without an
	 * access modifier are package-private, but their getters and setters are public.
	 */
	public int roundDecimals = 2;
	public String importUrl = "";
	public String dateFormat = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Default is 90000 ms, i.e. 90 s; it is written under id 263 through a Gson adapter rather
	 * than directly.
	 */
	long millisBetweenRequests = 90000L;
	public boolean addCategoryAutomatically = true;
	public boolean addSectieAutomatically = true;
	public boolean addProductAutomatically = true;
	public String fallbackGrandparentCategory = "sectie_import";
	public String fallbackParentCategory = "categ_import";
	/**
	 * Enum default, stored under id 283; unlike the primitive fields, a JSON null read back sets
	 * it to null.
	 */
	public ProductTypeIndication fallbackTypeIndication = ProductTypeIndication.MARFA;
	int delayedStartMillis = 5000;
	public String productImportLastImportedReferenceKEY = "productImportLastImportedReference";

	public int getRoundDecimals()
	{
		return roundDecimals;
	}

	public void setRoundDecimals( int roundDecimals )
	{
		this.roundDecimals = roundDecimals;
	}

	public String getImportUrl()
	{
		return importUrl;
	}

	public void setImportUrl( String importUrl )
	{
		this.importUrl = importUrl;
	}

	public String getDateFormat()
	{
		return dateFormat;
	}

	public void setDateFormat( String dateFormat )
	{
		this.dateFormat = dateFormat;
	}

	public long getMillisBetweenRequests()
	{
		return millisBetweenRequests;
	}

	public void setMillisBetweenRequests( long millisBetweenRequests )
	{
		this.millisBetweenRequests = millisBetweenRequests;
	}

	public boolean isAddCategoryAutomatically()
	{
		return addCategoryAutomatically;
	}

	public void setAddCategoryAutomatically( boolean addCategoryAutomatically )
	{
		this.addCategoryAutomatically = addCategoryAutomatically;
	}

	public boolean isAddSectieAutomatically()
	{
		return addSectieAutomatically;
	}

	public void setAddSectieAutomatically( boolean addSectieAutomatically )
	{
		this.addSectieAutomatically = addSectieAutomatically;
	}

	public boolean isAddProductAutomatically()
	{
		return addProductAutomatically;
	}

	public void setAddProductAutomatically( boolean addProductAutomatically )
	{
		this.addProductAutomatically = addProductAutomatically;
	}

	public String getFallbackGrandparentCategory()
	{
		return fallbackGrandparentCategory;
	}

	public void setFallbackGrandparentCategory( String fallbackGrandparentCategory )
	{
		this.fallbackGrandparentCategory = fallbackGrandparentCategory;
	}

	public String getFallbackParentCategory()
	{
		return fallbackParentCategory;
	}

	public void setFallbackParentCategory( String fallbackParentCategory )
	{
		this.fallbackParentCategory = fallbackParentCategory;
	}

	public ProductTypeIndication getFallbackTypeIndication()
	{
		return fallbackTypeIndication;
	}

	public void setFallbackTypeIndication( ProductTypeIndication fallbackTypeIndication )
	{
		this.fallbackTypeIndication = fallbackTypeIndication;
	}

	public int getDelayedStartMillis()
	{
		return delayedStartMillis;
	}

	public void setDelayedStartMillis( int delayedStartMillis )
	{
		this.delayedStartMillis = delayedStartMillis;
	}

	public String getProductImportLastImportedReferenceKEY()
	{
		return productImportLastImportedReferenceKEY;
	}

	public void setProductImportLastImportedReferenceKEY(
		String productImportLastImportedReferenceKEY )
	{
		this.productImportLastImportedReferenceKEY = productImportLastImportedReferenceKEY;
	}

	/* This is the generated serialization routine. */
	public void toJson(Gson gson, JsonWriter out, FieldWriter fromJson) throws IOException {

		// The output is one JSON object; every member is a field id written by the given
		// FieldWriter, then the value, so the reader must use the matching FieldIdReader scheme.
		out.beginObject();
		fromJson.writeFieldId(out, 309);
		out.value(Integer.valueOf(this.roundDecimals));
		// Reference comparison against this object; always true, so the field is always written.
		if ((Object) this != this.importUrl) {
			fromJson.writeFieldId(out, 12);
			out.value(this.importUrl);
		}
		if ((Object) this != this.dateFormat) {
			fromJson.writeFieldId(out, 2);
			out.value(this.dateFormat);
		}
		fromJson.writeFieldId(out, 263);
		// The long is boxed and written by the adapter that GsonAdapters.adapterFor returns for
		// long, not by out.value like the other primitives.
		TypeAdapter toJson = GsonAdapters.adapterFor(gson, long.class,
							     Long.valueOf(this.millisBetweenRequests));
		toJson.write(out, Long.valueOf(this.millisBetweenRequests));
		fromJson.writeFieldId(out, 250);
		out.value(this.addCategoryAutomatically);
		fromJson.writeFieldId(out, 115);
		out.value(this.addSectieAutomatically);
		fromJson.writeFieldId(out, 198);
		out.value(this.addProductAutomatically);
		if ((Object) this != this.fallbackGrandparentCategory) {
			fromJson.writeFieldId(out, 11);
			out.value(this.fallbackGrandparentCategory);
		}
		if ((Object) this != this.fallbackParentCategory) {
			fromJson.writeFieldId(out, 26);
			out.value(this.fallbackParentCategory);
		}
		if ((Object) this != this.fallbackTypeIndication) {
			fromJson.writeFieldId(out, 283);
			toJson = GsonAdapters.adapterFor(gson, ProductTypeIndication.class,
							 this.fallbackTypeIndication);
			toJson.write(out, this.fallbackTypeIndication);
		}
		fromJson.writeFieldId(out, 200);
		out.value(Integer.valueOf(this.delayedStartMillis));
		if ((Object) this != this.productImportLastImportedReferenceKEY) {
			fromJson.writeFieldId(out, 467);
			out.value(this.productImportLastImportedReferenceKEY);
		}
		out.endObject();
	}

	/* This is the generated deserialization routine. */
	public void fromJson(Gson gson, JsonReader in, FieldIdReader fieldIdReader) throws IOException {
		in.beginObject();
		while (in.hasNext()) {
			// The value token follows the id, so isNotNull is taken from peek before any value is
			// consumed; each case must consume exactly one value.
			int fieldId = fieldIdReader.readFieldId(in);
			boolean isNotNull = in.peek() != JsonToken.NULL;
			switch (fieldId) {
				// String fields take a string or number token through nextString (a number 12
				// becomes "12"), turn a boolean token into "true" or "false", and become null on a
				// JSON null.
				case 2: {
					if (isNotNull) {
						if (in.peek() != JsonToken.BOOLEAN)
							this.dateFormat = in.nextString();
						else
							this.dateFormat = Boolean.toString(in.nextBoolean());
					} else {
						this.dateFormat = null;
						in.nextNull();
					}
					break;
				}
				case 11: {
					if (isNotNull) {
						if (in.peek() != JsonToken.BOOLEAN)
							this.fallbackGrandparentCategory = in.nextString();
						else
							this.fallbackGrandparentCategory = Boolean.toString(in.nextBoolean());
					} else {
						this.fallbackGrandparentCategory = null;
						in.nextNull();
					}
					break;
				}
				case 12: {
					if (isNotNull) {
						if (in.peek() != JsonToken.BOOLEAN)
							this.importUrl = in.nextString();
						else
							this.importUrl = Boolean.toString(in.nextBoolean());
					} else {
						this.importUrl = null;
						in.nextNull();
					}
					break;
				}
				case 26: {
					if (isNotNull) {
						if (in.peek() != JsonToken.BOOLEAN)
							this.fallbackParentCategory = in.nextString();
						else
							this.fallbackParentCategory = Boolean.toString(in.nextBoolean());
					} else {
						this.fallbackParentCategory = null;
						in.nextNull();
					}
					break;
				}
				// Booleans go through Gson's Boolean adapter; the null case is handled first so
				// the unboxing never sees null, and the field keeps its current value.
				case 115: {
					if (isNotNull) {
						TypeAdapter read = gson.getAdapter(Boolean.class);
						this.addSectieAutomatically = (boolean) ((Boolean) read.read(in));
					} else {
						in.nextNull();
					}
					break;
				}
				case 198: {
					if (isNotNull) {
						TypeAdapter read = gson.getAdapter(Boolean.class);
						this.addProductAutomatically = (boolean) ((Boolean) read.read(in));
					} else {
						in.nextNull();
					}
					break;
				}
				case 200: {
					if (isNotNull) {
						try {
							// nextInt also accepts a numeric string; 5000.0 reads as 5000, but
							// 1.5, text or a value outside int range throws NumberFormatException,
							// rethrown here as JsonSyntaxException.
							this.delayedStartMillis = in.nextInt();
						} catch (NumberFormatException e) {
							throw new JsonSyntaxException(e);
						}
					} else {
						in.nextNull();
					}
					break;
				}
				case 250: {
					if (isNotNull) {
						TypeAdapter read = gson.getAdapter(Boolean.class);
						this.addCategoryAutomatically = (boolean) ((Boolean) read.read(in));
					} else {
						in.nextNull();
					}
					break;
				}
				// Read with Gson's Long adapter; a JSON null is consumed and leaves the current
				// value, for example the 90000 default.
				case 263: {
					if (isNotNull) {
						TypeAdapter read = gson.getAdapter(Long.class);
						this.millisBetweenRequests = (long) ((Long) read.read(in));
					} else {
						in.nextNull();
					}
					break;
				}
				case 283: {
					if (isNotNull) {
						TypeAdapter read = gson.getAdapter(ProductTypeIndication.class);
						this.fallbackTypeIndication = (ProductTypeIndication) ((ProductTypeIndication) read.read(in));
					} else {
						// A JSON null clears the enum rather than keeping the default.
						this.fallbackTypeIndication = (ProductTypeIndication) null;
						in.nextNull();
					}
					break;
				}
				case 309: {
					if (isNotNull) {
						try {
							// Same int handling as delayedStartMillis: 2.0 gives 2, while 2.5
							// fails with JsonSyntaxException.
							this.roundDecimals = in.nextInt();
						} catch (NumberFormatException e) {
							throw new JsonSyntaxException(e);
						}
					} else {
						in.nextNull();
					}
					break;
				}
				case 467: {
					if (isNotNull) {
						if (in.peek() != JsonToken.BOOLEAN)
							this.productImportLastImportedReferenceKEY = in.nextString();
						else
							this.productImportLastImportedReferenceKEY = Boolean
								.toString(in.nextBoolean());
					} else {
						this.productImportLastImportedReferenceKEY = null;
						in.nextNull();
					}
					break;
				}
				// An unknown id has its whole value skipped, nested or not, so JSON carrying extra
				// fields still loads.
				default: {
					in.skipValue();
					break;
				}
			}
		}
		// Runs only after hasNext reports no more members; closing the object earlier would make
		// JsonReader throw.
		in.endObject();
	}

}
