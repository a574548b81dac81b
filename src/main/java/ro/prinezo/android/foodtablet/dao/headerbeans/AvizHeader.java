/*
 * Keeps one header record (series, number, due date and an optional Clients link) as an ORMLite
 * row, and moves it to and from JSON keyed by numeric field ids instead of names. toJson writes
 * each field's id through the FieldWriter, then its value. fromJson reads ids through the
 * FieldIdReader and assigns the matching field, so both methods must use the same id for a field.
 * Fields absent from the incoming object keep the values they already held.
 */
package ro.prinezo.android.foodtablet.dao.headerbeans;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.TableName;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

@TableName(name = "avizheader")
public class AvizHeader implements Serializable, ProguardKeepMethods,
		ProguardKeepNames {

	/**
	 * allowGeneratedIdInsert lets a row keep an id that is already set, such as one filled in by
	 * fromJson, instead of always receiving a generated one.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true, unique = true)
	private Long id;

	@DatabaseField()
	private String serie;

	@DatabaseField
	private Long numar;

	@DatabaseField()
	private Date dataScadenta;

	/**
	 * Only the Clients key is stored in this table; foreignAutoRefresh makes ORMLite load the full
	 * Clients row whenever this header is read.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
	private Clients societateaNoastra;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public Long getNumar() {
		return numar;
	}

	public void setNumar(Long numar) {
		this.numar = numar;
	}

	public Date getDataScadenta() {
		return dataScadenta;
	}

	public void setDataScadenta(Date dataScadenta) {
		this.dataScadenta = dataScadenta;
	}

	public Clients getSocietateaNoastra() {
		return societateaNoastra;
	}

	public void setSocietateaNoastra(Clients societateaNoastra) {
		this.societateaNoastra = societateaNoastra;
	}

	public void toJson(Gson gson, JsonWriter writer,
			FieldWriter fieldWriter) throws IOException {
		writer.beginObject();
		// the object never equals its own fields, so every field is written, nulls included
		if ((Object) this != this.id) {
			fieldWriter.writeId(writer, 148);
			GsonAdapters.typeAdapter(gson, Long.class, this.id).write(writer,
					this.id);
		}
		if ((Object) this != this.serie) {
			fieldWriter.writeId(writer, 547);
			// JsonWriter.value writes a JSON null for a null String, so a missing series is sent
			// as null, not left out.
			writer.value(this.serie);
		}
		if ((Object) this != this.numar) {
			fieldWriter.writeId(writer, 57);
			GsonAdapters.typeAdapter(gson, Long.class, this.numar).write(writer,
					this.numar);
		}
		if ((Object) this != this.dataScadenta) {
			fieldWriter.writeId(writer, 276);
			GsonAdapters.typeAdapter(gson, Date.class, this.dataScadenta).write(
					writer, this.dataScadenta);
		}
		if ((Object) this != this.societateaNoastra) {
			fieldWriter.writeId(writer, 497);
			GsonAdapters.typeAdapter(gson, Clients.class, this.societateaNoastra)
					.write(writer, this.societateaNoastra);
		}
		writer.endObject();
	}

	public void fromJson(Gson gson, JsonReader reader,
			FieldIdReader idReader) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			int idName = idReader.readId(reader);
			boolean notNull = reader.peek() != JsonToken.NULL;
			switch (idName) {
			case 148:
				if (notNull) {
					this.id = gson.getAdapter(Long.class).read(reader);
				} else {
					this.id = null;
					reader.nextNull();
				}
				continue;
			case 547:
				if (notNull) {
					// nextString rejects booleans but returns numbers as text, so this branch
					// turns true into "true", and a series sent as 12 still becomes "12".
					if (reader.peek() != JsonToken.BOOLEAN) {
						this.serie = reader.nextString();
					} else {
						this.serie = Boolean.toString(reader.nextBoolean());
					}
				} else {
					this.serie = null;
					reader.nextNull();
				}
				continue;
			case 57:
				if (notNull) {
					this.numar = gson.getAdapter(Long.class).read(reader);
				} else {
					this.numar = null;
					reader.nextNull();
				}
				continue;
			case 276:
				if (notNull) {
					this.dataScadenta = gson.getAdapter(Date.class).read(reader);
				} else {
					this.dataScadenta = null;
					reader.nextNull();
				}
				continue;
			case 497:
				if (notNull) {
					this.societateaNoastra = gson.getAdapter(Clients.class).read(reader);
				} else {
					this.societateaNoastra = null;
					reader.nextNull();
				}
				continue;
			default:
				// Ids without a case are skipped along with their whole value, nested objects
				// included, so unknown fields do not stop the loop.
				reader.skipValue();
			}
		}
		reader.endObject();
	}

}
