/*
 * Holds a record with a database id and a nume, persisted through ORMLite and exchanged as a
 * compact JSON object whose keys are numeric ids handled by FieldWriter and FieldIdReader.
 * fromJson updates the instance in place, keeps fields whose keys are absent and skips unknown
 * ids. toJson and fromJson must share the same id for each field. Its id, nume and lastModified
 * use the same ids as in Sectie.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.TableName;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

@TableName("servire")
public class Servire implements Serializable, ProguardKeepMethods,
		ProguardKeepNames {

	@DatabaseField(generatedId = true, unique = true)
	private Integer id;

	@DatabaseField
	private String nume;
	
	/**
	 * Not annotated for ORMLite, so it exists only in memory and in the JSON form.
	 */
	private Date lastModified;
	
	public Servire() {

	}

	public Servire(String nume) {
		this.nume = nume;
	}

	// getters & setters
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNume() {
		return nume;
	}

	public void setNume(String nume) {
		this.nume = nume;
	}

	@Override
	public String toString() {
		// Shows only nume; id and lastModified are left out.
		final StringBuilder sb = new StringBuilder("Servire{");
		sb.append("nume='").append(nume).append('\'');
		sb.append('}');
		return sb.toString();
	}

	public Date getLastModified() {
		return lastModified;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	/**
	 * Writes id, nume and lastModified in that order, though fromJson accepts them in any order;
	 * nume is written through JsonWriter.value, which emits null for a null string.
	 */
	public void toJson(final Gson gson, final JsonWriter writer,
			final FieldWriter fw) throws IOException {
		writer.beginObject();
		// a field is never this object, so every field is written, null ones too
		if ((Object) this != this.id) {
			fw.writeId(writer, 0x94);
			GsonAdapters.adapterFor(gson, Integer.class, this.id).write(
					writer, this.id);
		}
		if ((Object) this != this.nume) {
			fw.writeId(writer, 0xe6);
			writer.value(this.nume);
		}
		
		if ((Object) this != this.lastModified) {
			fw.writeId(writer, 0x206);
			GsonAdapters.adapterFor(gson, Date.class, this.lastModified)
					.write(writer, this.lastModified);
		}
		writer.endObject();
	}

	public void fromJson(final Gson gson, final JsonReader reader,
			final FieldIdReader fr) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			final int id = fr.readId(reader);
			switch (id) {
			case 0x94:
				if (reader.peek() != JsonToken.NULL) {
					this.id = gson.getAdapter(Integer.class)
							.read(reader);
				} else {
					this.id = null;
					reader.nextNull();
				}
				break;

			case 0xe6:
				if (reader.peek() != JsonToken.NULL) {
					if (reader.peek() != JsonToken.BOOLEAN) {
						// A boolean token is kept as its text, so false becomes "false";
						// nextString also accepts a number and returns its string form.
						this.nume = reader.nextString();
					} else {
						this.nume = Boolean.toString(reader.nextBoolean());
					}
				} else {
					this.nume = null;
					reader.nextNull();
				}
				break;
			case 0x206:
				if (reader.peek() != JsonToken.NULL) {
					this.lastModified = gson.getAdapter(Date.class)
							.read(reader);
				} else {
					this.lastModified = null;
					reader.nextNull();
				}
				break;
			// Unknown ids have their whole value skipped, so extra keys do not break parsing.
			default:
				reader.skipValue();
				break;
			}
		}
		reader.endObject();
	}

}
