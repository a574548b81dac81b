/*
 * Holds one sale record with its prices, discount, quantity, preparation text and links to a
 * product, order, serving, menu, menu choice and promotion. ORMLite persists it as a row, and it
 * is also exchanged as a compact JSON object. toJson writes each field under a numeric id through
 * FieldWriter; fromJson reads ids through FieldIdReader and switches on the same numbers, so the
 * two tables must stay paired id for id. fromJson fills the existing instance in place: keys
 * absent from the input leave fields as they were, and unknown ids are skipped. The six related
 * entities are stored as foreign keys and reloaded when the row is queried.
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

@TableName("sales")
public class Sales implements Serializable, ProguardKeepMethods, ProguardKeepNames {

	public static final String PRET_FIELD_NAME = "pret";

	/**
	 * Matches the column ORMLite derives for the foreign field id_produs, which by default is the
	 * field name plus _id; the same rule gives ORDER_FIELD_NAME for id_order.
	 */
	public static final String PRODUS_FIELD_NAME = "id_produs_id";

	public static final String ORDER_FIELD_NAME = "id_order_id";

	/**
	 * Equals the name of the index field, which ORMLite uses as its column name because no
	 * columnName is given.
	 */
	public static final String INDEX = "index";

	/**
	 * Filled in by the database on insert, so a new object has a null id until then unless setId
	 * is called; toJson still writes it.
	 */
	@DatabaseField(generatedId = true, unique = true)
	private Integer id;
	
	@DatabaseField
	private double index;
	
	@DatabaseField
	private boolean status;

	/**
	 * Set when the object is constructed, so a Sales built with the no-arg constructor before
	 * fromJson already has a date; only a JSON null clears it.
	 */
	@DatabaseField
	private Date saleDate = new Date();

	/**
	 * Boxed so the column can hold null; getPret_original hides that by reporting 0.
	 */
	@DatabaseField
	private Double pret_original;

	/**
	 * Nullable like pret_original, but its getter returns the null as is.
	 */
	@DatabaseField
	private Double pret_redus;

	@DatabaseField
	private double discount;

	@DatabaseField
	private String mod_preparare;

	@DatabaseField
	private double quantity;

	@DatabaseField
	private Integer separare_nota_nr;
	
	@DatabaseField
	private Integer platouNr;

	/**
	 * Each foreign field is stored as the related row's id and, through foreignAutoRefresh, loaded
	 * in full when this row is queried.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Produs id_produs;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Servire id_servire;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Orders id_order;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Menu_choice id_menu_choice;
	
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Promotions id_promoS;

	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Menus id_menu;

	/**
	 * ORMLite needs this constructor to build objects from query results, and it is also the usual
	 * starting point before fromJson.
	 */
	public Sales() {
	}
	
	/**
	 * Leaves id, status, pret_redus, separare_nota_nr and the menu, menu choice and promotion
	 * links unset; saleDate keeps its construction-time value, and pret_original is boxed so it is
	 * not null here.
	 */
	public Sales(double index, double pret_original, double discount,
			String mod_preparare, double quantity,
			Integer platouNr, Produs id_produs, Orders id_order,
			Servire id_servire) {
		this.index = index;
		this.pret_original = pret_original;
		this.discount = discount;
		this.mod_preparare = mod_preparare;
		this.quantity = quantity;
		this.platouNr = platouNr;
		this.id_produs = id_produs;
		this.id_order = id_order;
		this.id_servire = id_servire;
	}



	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	public double getIndex() {
		return index;
	}

	public void setIndex(double index) {
		this.index = index;
	}

	public Double getPret_redus() {
		return pret_redus;
	}

	public void setPret_redus(Double pret_redus) {
		this.pret_redus = pret_redus;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}


	

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public Date getSaleDate() {
		return saleDate;
	}

	public void setSaleDate(Date saleDate) {
		this.saleDate = saleDate;
	}

	/**
	 * Unboxes the nullable column with 0 as the fallback, so a row with no original price reports
	 * 0.0 instead of throwing on unboxing.
	 */
	public double getPret_original() {
		return pret_original != null ? pret_original : 0;
	}

	/**
	 * Takes a primitive, so through this setter the stored value cannot become null; a no-arg
	 * instance, a JSON null or an empty column can still leave it null.
	 */
	public void setPret_original(double pret_original) {
		this.pret_original = pret_original;
	}
	public String getMod_preparare() {
		return mod_preparare;
	}

	public void setMod_preparare(String mod_preparare) {
		this.mod_preparare = mod_preparare;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}



	// daca sale apartine unei note separate
	public Integer getSeparare_nota_nr() {
		return separare_nota_nr;
	}

	public void setSeparare_nota_nr(Integer separare_nota_nr) {
		this.separare_nota_nr = separare_nota_nr;
	}

	public Integer getPlatouNr() {
		return platouNr;
	}

	public void setPlatouNr(Integer platouNr) {
		this.platouNr = platouNr;
	}
	
	public Produs getId_produs() {
		return id_produs;
	}

	public void setId_produs(Produs id_produs) {
		this.id_produs = id_produs;
	}
	
	public Servire getId_servire() {
		return id_servire;
	}

	public void setId_servire(Servire id_servire) {
		this.id_servire = id_servire;
	}

	public Orders getId_order() {
		return id_order;
	}

	public void setId_order(Orders id_order) {
		this.id_order = id_order;
	}

	public Menu_choice getId_menu_choice() {
		return id_menu_choice;
	}

	public void setId_menu_choice(Menu_choice id_menu_choice) {
		this.id_menu_choice = id_menu_choice;
	}

	public Promotions getId_promoS() {
		return id_promoS;
	}

	public void setId_promoS(Promotions id_promoS) {
		this.id_promoS = id_promoS;
	}

	public Menus getId_menu() {
		return id_menu;
	}

	public void setId_menu(Menus id_menu) {
		this.id_menu = id_menu;
	}

	/**
	 * Lists only the original price, product, preparation text, quantity and serving; related
	 * objects are appended through their own toString.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Sales{");
		sb.append("pret_original=").append(pret_original);
		sb.append(", id_produs=").append(id_produs);
		sb.append(", mod_preparare='").append(mod_preparare).append('\'');
		sb.append(", quantity=").append(quantity);
		sb.append(", id_servire=").append(id_servire);
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Emits one JSON object whose keys come from fw.writeId. The numeric ids here must match the
	 * cases in fromJson one for one; changing only one side makes that field unreadable, and
	 * fromJson then skips it.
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
		fw.writeId(writer, 0x9c);
		GsonAdapters.adapterFor(gson, double.class, this.index).write(
				writer, this.index);
		fw.writeId(writer, 0xab);
		// status is written directly as a JSON boolean rather than through an adapter.
		writer.value(this.status);
		if ((Object) this != this.saleDate) {
			fw.writeId(writer, 0x20b);
			GsonAdapters.adapterFor(gson, Date.class, this.saleDate).write(
					writer, this.saleDate);
		}
		if ((Object) this != this.pret_original) {
			fw.writeId(writer, 0xdd);
			GsonAdapters.adapterFor(gson, Double.class, this.pret_original).write(
					writer, this.pret_original);
		}
		if ((Object) this != this.pret_redus) {
			fw.writeId(writer, 0x17);
			GsonAdapters.adapterFor(gson, Double.class, this.pret_redus).write(
					writer, this.pret_redus);
		}
		fw.writeId(writer, 0x8f);
		GsonAdapters.adapterFor(gson, double.class, this.discount).write(
				writer, this.discount);
		if ((Object) this != this.mod_preparare) {
			fw.writeId(writer, 0xc3);
			// JsonWriter.value writes a JSON null for a null string, so the key is still present
			// in the output.
			writer.value(this.mod_preparare);
		}
		fw.writeId(writer, 0x218);
		GsonAdapters.adapterFor(gson, double.class, this.quantity).write(
				writer, this.quantity);
	
		if ((Object) this != this.separare_nota_nr) {
			fw.writeId(writer, 0x21e);
			GsonAdapters.adapterFor(gson, Integer.class, this.separare_nota_nr)
					.write(writer, this.separare_nota_nr);
		}
		
		
		if ((Object) this != this.platouNr) {
			fw.writeId(writer, 0x128);
			GsonAdapters.adapterFor(gson, Integer.class, this.platouNr) .write(writer, this.platouNr);
		}
		if ((Object) this != this.id_produs) {
			fw.writeId(writer, 0x6c);
			GsonAdapters.adapterFor(gson, Produs.class, this.id_produs).write(
					writer, this.id_produs);
		}
		if ((Object) this != this.id_servire) {
			fw.writeId(writer, 0x177);
			GsonAdapters.adapterFor(gson, Servire.class, this.id_servire).write(
					writer, this.id_servire);
		}
		if ((Object) this != this.id_order) {
			fw.writeId(writer, 0x15c);
			GsonAdapters.adapterFor(gson, Orders.class, this.id_order).write(
					writer, this.id_order);
		}
		if ((Object) this != this.id_menu_choice) {
			fw.writeId(writer, 0x1c3);
			GsonAdapters.adapterFor(gson, Menu_choice.class,
					this.id_menu_choice).write(writer, this.id_menu_choice);
		}
		if ((Object) this != this.id_promoS) {
			fw.writeId(writer, 0x212);
			GsonAdapters.adapterFor(gson, Promotions.class, this.id_promoS)
					.write(writer, this.id_promoS);
		}
		if ((Object) this != this.id_menu) {
			fw.writeId(writer, 0x42);
			GsonAdapters.adapterFor(gson, Menus.class, this.id_menu).write(
					writer, this.id_menu);
		}
		writer.endObject();
	}

	/**
	 * Reads key by key until the object closes, accepting fields in any order. Each case consumes
	 * exactly one value, either through an adapter or nextNull, which keeps the reader aligned on
	 * the next key.
	 */
	public void fromJson(final Gson gson, final JsonReader reader,
			final FieldIdReader fr) throws IOException {
		reader.beginObject();
		while (reader.hasNext()) {
			// This local shadows the id field, which is therefore reached as this.id.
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
			case 0x17:
				if (reader.peek() != JsonToken.NULL) {
					this.pret_redus = gson.getAdapter(Double.class)
							.read(reader);
				} else {
					this.pret_redus = null;
					reader.nextNull();
				} break;
			
			// discount, quantity, status and index are primitives, so a JSON null is consumed but
			// the current value stays; a discount of 10.0 set earlier remains 10.0.
			case 0x8f:
				if (reader.peek() != JsonToken.NULL) {
					this.discount = gson.getAdapter(Double.class)
							.read(reader);
				} else {
					reader.nextNull();
				}
				break;
			case 0xc3:
				if (reader.peek() != JsonToken.NULL) {
					// A boolean token is stored as its text, so true becomes "true"; nextString
					// also accepts a number and returns its string form.
					if (reader.peek() != JsonToken.BOOLEAN) {
						this.mod_preparare = reader.nextString();
					} else {
						this.mod_preparare = Boolean.toString(reader.nextBoolean());
					}
				} else {
					this.mod_preparare = null;
					reader.nextNull();
				}
				break;
			case 0x218:
				if (reader.peek() != JsonToken.NULL) {
					this.quantity = gson.getAdapter(Double.class)
							.read(reader);
				} else {
					reader.nextNull();
				}
				break;
			case 0x21e:
				if (reader.peek() != JsonToken.NULL) {
					this.separare_nota_nr = gson.getAdapter(
							Integer.class).read(reader);
				} else {
					this.separare_nota_nr = null;
					reader.nextNull();
				}
				break;
			case 0x128:
				if (reader.peek() != JsonToken.NULL) {
					this.platouNr = gson.getAdapter(
							Integer.class).read(reader);
				} else {
					this.platouNr = null;
					reader.nextNull();
				}
				break;
				// auto wired toOne entities
			case 0x6c:
				// Reads the nested value with Gson's adapter for Produs and replaces the current
				// link with the result.
				if (reader.peek() != JsonToken.NULL) {
					this.id_produs = gson.getAdapter(Produs.class)
							.read(reader);
				} else {
					this.id_produs = null;
					reader.nextNull();
				}
				break;
			case 0x177:
				if (reader.peek() != JsonToken.NULL) {
					this.id_servire = gson.getAdapter(
							Servire.class).read(reader);
				} else {
					this.id_servire = null;
					reader.nextNull();
				}
				break;
			case 0x15c:
				if (reader.peek() != JsonToken.NULL) {
					this.id_order = gson.getAdapter(Orders.class)
							.read(reader);
				} else {
					this.id_order = null;
					reader.nextNull();
				}
				break;
			case 0x1c3:
				if (reader.peek() != JsonToken.NULL) {
					this.id_menu_choice = gson.getAdapter(
							Menu_choice.class).read(reader);
				} else {
					this.id_menu_choice = null;
					reader.nextNull();
				}
				break;
			case 0x212:
				if (reader.peek() != JsonToken.NULL) {
					this.id_promoS = gson.getAdapter(Promotions.class)
							.read(reader);
				} else {
					this.id_promoS = null;
					reader.nextNull();
				}
				break;
			case 0x42:
				if (reader.peek() != JsonToken.NULL) {
					this.id_menu = gson.getAdapter(Menus.class)
							.read(reader);
				} else {
					this.id_menu = null;
					reader.nextNull();
				}
				break;
			case 0xab:
				if (reader.peek() != JsonToken.NULL) {
					this.status = gson.getAdapter(Boolean.class)
							.read(reader);
				} else {
					reader.nextNull();
				}
				break;

			case 0x9c:
				if (reader.peek() != JsonToken.NULL) {
					this.index = gson.getAdapter(Double.class)
							.read(reader);
				} else {
					reader.nextNull();
				}
				break;
			case 0x20b:
				if (reader.peek() != JsonToken.NULL) {
					this.saleDate = gson.getAdapter(Date.class)
							.read(reader);
				} else {
					// Unlike the primitive fields, a JSON null here clears the date set at
					// construction.
					this.saleDate = null;
					reader.nextNull();
				}
				break;
			case 0xdd:
				if (reader.peek() != JsonToken.NULL) {
					this.pret_original = gson.getAdapter(Double.class)
							.read(reader);
				} else {
					this.pret_original = null;
					reader.nextNull();
				}
				break;
			// Unknown ids have their whole value skipped, nested objects included, so extra keys
			// in the input do not break parsing.
			default:
				reader.skipValue();
				break;
			}
		}
		reader.endObject();
	}

}
