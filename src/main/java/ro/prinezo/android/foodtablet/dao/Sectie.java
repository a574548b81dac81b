/*
 * Holds a record with a nume, a status flag and an optional linked Files row, stored through
 * ORMLite and exchanged as a compact JSON object keyed by numeric field ids. toJson and fromJson
 * must use the same id for each field. fromJson updates the instance in place, keeps fields whose
 * keys are absent and skips unknown ids. equals and hashCode rest on the database id alone.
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

@TableName("sectie")
public class Sectie implements Serializable, ProguardKeepMethods,
		ProguardKeepNames {

	/**
	 * These constants serve as the explicit column names below, so queries can refer to the
	 * columns through them.
	 */
	public static final String STATUS_FIELD_NAME = "status";

	public static final String NUME_FIELD_NAME = "nume";

	@DatabaseField(generatedId = true, unique = true)
	private Integer id;

	@DatabaseField(columnName = NUME_FIELD_NAME)
	private String nume;

	@DatabaseField(columnName = STATUS_FIELD_NAME)
	private boolean status;

	/**
	 * Stored as the Files row id and loaded in full on query through foreignAutoRefresh.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Files id_file;
	
	/**
	 * Has no DatabaseField annotation, so ORMLite does not persist it, yet toJson and fromJson
	 * carry it.
	 */
	private Date lastModified;

	

	public Sectie() {
	}

	public Sectie(String nume, boolean status, Files id_file) {
		this.nume = nume;
		this.status = status;
		this.id_file = id_file;
	}

	/**
	 * Builds a reference that carries only the id; under equals it matches any Sectie with the
	 * same id, so new Sectie(3) equals a loaded Sectie whose id is 3.
	 */
	public Sectie(int id) {
		this.id = id;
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

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	
	

	public Files getId_file() {
		return id_file;
	}


	/**
	 * Sets the id_file link that getId_file returns and toJson writes.
	 */
	public void setIcon(Files id_file) {
		this.id_file = id_file;
	}

	@Override
	public String toString() {
		// Returns the bare nume, which may be null.
		return nume;
	}

	
	/**
	 * Compares only ids, so any two instances that both have a null id are equal, and instances of
	 * subclasses pass the instanceof check.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Sectie))
			return false;
		Sectie i = (Sectie) object;

		if (this.id == null ? i.id != null : !this.id.equals(i.id))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Agrees with equals by returning the id itself, or 0 when it is null; id 12 hashes to 12.
		return id == null ? 0 : id;
	}
	
	public Date getLastModified() {
		return lastModified;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	
	

	/**
	 * Writes status as a raw boolean and nume through JsonWriter.value, which emits null for a
	 * null string; the ids here must match the cases in fromJson.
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

		fw.writeId(writer, 0xab);
		writer.value(this.status);
		if ((Object) this != this.id_file) {
			fw.writeId(writer, 0x2a);
			GsonAdapters.adapterFor(gson, Files.class, this.id_file).write(
					writer, this.id_file);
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
						this.nume = reader.nextString();
					} else {
						this.nume = Boolean.toString(reader.nextBoolean());
					}
				} else {
					this.nume = null;
					reader.nextNull();
				}
				break;

			// auto wired toOne entity
			case 0x2a:
				if (reader.peek() != JsonToken.NULL) {
					this.id_file = gson.getAdapter(Files.class)
							.read(reader);
				} else {
					this.id_file = null;
					reader.nextNull();
				}
				break;

			case 0xab:
				// status is primitive, so a JSON null is consumed and the previous value is kept.
				if (reader.peek() != JsonToken.NULL) {
					this.status = gson.getAdapter(Boolean.class)
							.read(reader);
				} else {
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
			default:
				reader.skipValue();
				break;
			}
		}
		reader.endObject();
	}
	
	
}
