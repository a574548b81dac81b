/*
 * Maps one order row of the "orders" table through ORMLite annotations, and moves the same state
 * to and from a JSON object whose keys are numeric field ids rather than names. The string
 * constants repeat column names that ORMLite derives from the field names, so query code can refer
 * to columns without literals. The referenced User, Table, Clients, Promotions and the three
 * header objects are stored as foreign keys and loaded together with the row. toJson and fromJson
 * share one id per field, so an object written by one is rebuilt by the other. Changing an id in
 * one method but not the other drops that field on the way back.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.android.foodtablet.Enums;
import ro.prinezo.android.foodtablet.dao.headerbeans.AvizHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.ChitantaHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.FacturaHeader;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.TableName;
import unnamed.GsonAdapters;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;

@TableName(value = "orders")
public class Orders implements Serializable, ProguardKeepMethods, ProguardKeepNames {

	/**
	 * ORMLite names a foreign column after its field plus "_id", so the id_table reference lives
	 * in the column id_table_id; the other constants match plain field names.
	 */
	public static final String TABLE_FIELD = "id_table_id";
	public static final String START_DATE = "start_date";
	public static final String CLOSE_DATE = "close_date";
	public static final String STATUS_COMANDA = "status_comanda";
	public static final String PUSH_ORDER = "to_push";
	public static final String BON_PRINTED = "to_print";
	public static final String NOTA_PRINTED = "nota_printed";
	public static final String FISCAL = "fiscal";
	public static final String ID = "id";
	
	
	/**
	 * The database assigns this value when the row is created, so it stays null on an object that
	 * has not been inserted yet; toJson then leaves it out.
	 */
	@DatabaseField(generatedId = true, unique = true)
	private Integer id;

	/**
	 * Stored as the enum constant's name, so renaming a constant leaves existing rows holding a
	 * name that no longer matches.
	 */
	@DatabaseField( dataType = DataType.ENUM_STRING)
	private Enums.status_comanda status_comanda;
	
	@DatabaseField(  )
	private Date start_date;
	
	@DatabaseField(  )
	private Date close_date;
	
	/**
	 * Only the referenced user's key is stored here; foreignAutoRefresh makes ORMLite load the
	 * full user whenever an order is read, and the same holds for every foreign field below.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private User id_user;
	
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Table id_table;
	
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Clients id_client;
	
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private Promotions id_promoO;
	
	/**
	 * Starts true, so an order built in code is flagged to be pushed until something clears it;
	 * fromJson keeps this default when the id is absent or its value is null.
	 */
	@DatabaseField()
	private boolean to_push = true;
	
	/**
	 * Boxed so the column can hold three states; null means the flag has never been set, and
	 * isTo_print reports it as false.
	 */
	@DatabaseField()
	private Boolean to_print = null;
	
	@DatabaseField()
	private boolean nota_printed = false;
	
	@DatabaseField()
	private boolean fiscal; 
	
	@DatabaseField()
	private boolean protocol = false;
	
	@DatabaseField()
	private String codFiscalClient = null;
	
	/**
	 * Second reference of type Clients besides id_client, kept in its own nullable foreign column.
	 */
	@DatabaseField(foreign=true,foreignAutoRefresh=true,canBeNull = true)
	private Clients factura_furnizor ; 
	
	@DatabaseField()
	private Date factura_scadenta ; 
	
	@DatabaseField()
	private String factura_serie ; 
	
	@DatabaseField()
	private Long factura_numar ; 
	
	/**
	 * Primitive, so it is never absent: an unset amount reads as 0.0 and toJson always writes it.
	 */
	@DatabaseField()
	private double chitanta_platit ; 
	
	@DatabaseField()
	private Long chitanta_numar ; 
	
	@DatabaseField()
	private String chitanta_serie ; 

	
	@DatabaseField()
	private Date aprovizionareZiua ;
	
	@DatabaseField()
	private String aprovizionareDetalii ;
	
	/**
	 * Fresh objects default to VANZARE; rows read from the database carry the stored name instead.
	 */
	@DatabaseField(  dataType = DataType.ENUM_STRING)
	private Enums.TIP_ORDER TIPORDER = Enums.TIP_ORDER.VANZARE;
	
	@DatabaseField()
	private Long aviz_numar;
	
	@DatabaseField()
	private String aviz_serie;
	
	/**
	 * Each header is optional and is loaded with the order only when its column holds a key.
	 */
	@DatabaseField(foreign=true,foreignAutoRefresh=true,canBeNull = true)
	private FacturaHeader 	facturaHeader; 
	
	@DatabaseField(foreign=true,foreignAutoRefresh=true,canBeNull = true)
	private ChitantaHeader chitantaHeader;
	
	@DatabaseField(foreign=true,foreignAutoRefresh=true,canBeNull = true)
	private AvizHeader 		avizHeader;

	/**
	 * ORMLite uses this no-argument constructor to create an instance before filling it from a
	 * row; the field initialisers still run first, giving the defaults above.
	 */
	public Orders() {
	}

	/**
	 * Sets only the start date, status and owning user; every other field keeps its default,
	 * including to_push true and TIPORDER VANZARE.
	 */
	public Orders(Date start_date, Enums.status_comanda status_comanda, User id_user) {
		super();
		this.start_date = start_date;
		this.status_comanda = status_comanda;
		this.id_user = id_user;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Enums.status_comanda getStatus_comanda() {
		return status_comanda;
	}

	public void setStatus_comanda(Enums.status_comanda status_comanda) {
		this.status_comanda = status_comanda;
	}

	public Date getStart_date() {
		// Never returns null: a missing start date reads as the epoch, Date(0), while the field
		// itself stays null and toJson still leaves it out.
		if (null == start_date) {
			return new Date(0);
		}
		return start_date;
	}

	public void setStart_date(Date start_date) {
		this.start_date = start_date;
	}

	public Date getClose_date() {
		return close_date;
	}

	public void setClose_date(Date close_date) {
		this.close_date = close_date;
	}

	public User getId_user() {
		return id_user;
	}

	public void setId_user(User id_user) {
		this.id_user = id_user;
	}

	public Table getId_table() {
		return id_table;
	}

	public void setId_table(Table id_table) {
		this.id_table = id_table;
	}

	public Clients getId_client() {
		return id_client;
	}

	public void setId_client(Clients id_client) {
		this.id_client = id_client;
	}

	public Promotions getId_promoO() {
		return id_promoO;
	}

	public void setId_promoO(Promotions id_promoO) {
		this.id_promoO = id_promoO;
	}

	public boolean isTo_push() {
		return to_push;
	}

	public void setTo_push(boolean to_push) {
		this.to_push = to_push;
	}

	public boolean isFiscal() {
		return fiscal;
	}

	public void setFiscal(boolean fiscal) {
		this.fiscal = fiscal;
	}

	public boolean isTo_print() {
		// Collapses the three stored states to two: only Boolean.TRUE gives true, while null and
		// FALSE both give false.
		return Boolean.TRUE.equals(to_print);
	}

	public void setTo_print(Boolean to_print) {
		this.to_print = to_print;
	}

	public Boolean isNota_printed() {
		// Returns a Boolean autoboxed from the primitive field, so it is never null.
		return nota_printed;
	}

	public void setNota_printed(boolean nota_printed) {
		this.nota_printed = nota_printed;
	}

	public boolean isProtocol() {
		return protocol;
	}

	public void setProtocol(boolean protocol) {
		this.protocol = protocol;
	}

	public String getCodFiscalClient() {
		return codFiscalClient;
	}

	public void setCodFiscalClient(String codFiscalClient) {
		this.codFiscalClient = codFiscalClient;
	}

	public Long getChitanta_numar() {
		return chitanta_numar;
	}

	public void setChitanta_numar(Long chitanta_numar) {
		this.chitanta_numar = chitanta_numar;
	}

	public double getChitanta_platit() {
		return chitanta_platit;
	}

	public void setChitanta_platit(double chitanta_platit) {
		this.chitanta_platit = chitanta_platit;
	}

	public String getChitanta_serie() {
		return chitanta_serie;
	}

	public void setChitanta_serie(String chitanta_serie) {
		this.chitanta_serie = chitanta_serie;
	}


	public Long getAviz_numar() {
		return aviz_numar;
	}

	public void setAviz_numar(Long aviz_numar) {
		this.aviz_numar = aviz_numar;
	}

	public String getAviz_serie() {
		return aviz_serie;
	}

	public void setAviz_serie(String aviz_serie) {
		this.aviz_serie = aviz_serie;
	}

	public Clients getFactura_furnizor() {
		return factura_furnizor;
	}

	public void setFactura_furnizor(Clients factura_furnizor) {
		this.factura_furnizor = factura_furnizor;
	}

	public Long getFactura_numar() {
		return factura_numar;
	}

	public void setFactura_numar(Long factura_numar) {
		this.factura_numar = factura_numar;
	}

	public Date getFactura_scadenta() {
		return factura_scadenta;
	}

	public void setFactura_scadenta(Date factura_scadenta) {
		this.factura_scadenta = factura_scadenta;
	}

	public String getFactura_serie() {
		return factura_serie;
	}

	public void setFactura_serie(String factura_serie) {
		this.factura_serie = factura_serie;
	}

	public Date getAprovizionareZiua() {
		return aprovizionareZiua;
	}

	public void setAprovizionareZiua(Date aprovizionareZiua) {
		this.aprovizionareZiua = aprovizionareZiua;
	}

	public String getAprovizionareDetalii() {
		return aprovizionareDetalii;
	}

	public void setAprovizionareDetalii(String aprovizionareDetalii) {
		this.aprovizionareDetalii = aprovizionareDetalii;
	}

	public Enums.TIP_ORDER getTIPORDER() {
		return TIPORDER;
	}

	public void setTIPORDER(Enums.TIP_ORDER tIPORDER) {
		TIPORDER = tIPORDER;
	}

	public FacturaHeader getFacturaHeader() {
		return facturaHeader;
	}

	public void setFacturaHeader(FacturaHeader facturaHeader) {
		this.facturaHeader = facturaHeader;
	}

	public ChitantaHeader getChitantaHeader() {
		return chitantaHeader;
	}

	public void setChitantaHeader(ChitantaHeader chitantaHeader) {
		this.chitantaHeader = chitantaHeader;
	}

	public AvizHeader getAvizHeader() {
		return avizHeader;
	}

	public void setAvizHeader(AvizHeader avizHeader) {
		this.avizHeader = avizHeader;
	}

	@Override
	public String toString() {
		// Includes only the status, the two dates and the four referenced objects, each printed
		// through its own toString; the id and the document fields are not part of the text.
		return "Orders{" + "status_comanda=" + status_comanda + ", start_date=" + start_date + ", close_date=" + close_date + ", id_user=" + id_user
				+ ", id_table=" + id_table + ", id_client=" + id_client + ", id_promoO=" + id_promoO + '}';
	}

	// Writes the fields under numeric ids; absent (null) reference fields are left out.
	public void toJson(Gson gson, JsonWriter writer, FieldWriter fieldWriter) throws IOException {
		// Every id written here must also appear as a case label in fromJson, otherwise that value
		// is skipped when read back.
		writer.beginObject();
		if (id != null) {
			fieldWriter.writeId(writer, 148);
			// The adapter comes from GsonAdapters.adapterFor, given the declared class and the
			// value, so this and the other object fields are encoded the way that helper decides.
			GsonAdapters.adapterFor(gson, Integer.class, id).write(writer, id);
		}
		if (status_comanda != null) {
			fieldWriter.writeId(writer, 332);
			GsonAdapters.adapterFor(gson, Enums.status_comanda.class, status_comanda).write(writer, status_comanda);
		}
		if (start_date != null) {
			fieldWriter.writeId(writer, 456);
			GsonAdapters.adapterFor(gson, Date.class, start_date).write(writer, start_date);
		}
		if (close_date != null) {
			fieldWriter.writeId(writer, 65);
			GsonAdapters.adapterFor(gson, Date.class, close_date).write(writer, close_date);
		}
		if (id_user != null) {
			fieldWriter.writeId(writer, 390);
			GsonAdapters.adapterFor(gson, User.class, id_user).write(writer, id_user);
		}
		if (id_table != null) {
			fieldWriter.writeId(writer, 316);
			GsonAdapters.adapterFor(gson, Table.class, id_table).write(writer, id_table);
		}
		if (id_client != null) {
			fieldWriter.writeId(writer, 540);
			GsonAdapters.adapterFor(gson, Clients.class, id_client).write(writer, id_client);
		}
		if (id_promoO != null) {
			fieldWriter.writeId(writer, 526);
			GsonAdapters.adapterFor(gson, Promotions.class, id_promoO).write(writer, id_promoO);
		}
		// Primitive flags have no null state, so to_push, nota_printed, fiscal and protocol are
		// always written, false included.
		fieldWriter.writeId(writer, 203);
		writer.value(to_push);
		// Unlike the other flags, to_print is written only once it has been set; a null stays out
		// of the output, so a reader sees the id as absent.
		if (to_print != null ) {
			fieldWriter.writeId(writer, 235);
			GsonAdapters.adapterFor(gson, Boolean.class, to_print).write(writer, to_print);
		}
		fieldWriter.writeId(writer, 297);
		writer.value(nota_printed);
		fieldWriter.writeId(writer, 236);
		writer.value(fiscal);
		fieldWriter.writeId(writer, 492);
		writer.value(protocol);
		if (codFiscalClient != null) {
			fieldWriter.writeId(writer, 421);
			writer.value(codFiscalClient);
		}
		if (factura_furnizor != null) {
			fieldWriter.writeId(writer, 116);
			GsonAdapters.adapterFor(gson, Clients.class, factura_furnizor).write(writer, factura_furnizor);
		}
		if (factura_scadenta != null) {
			fieldWriter.writeId(writer, 101);
			GsonAdapters.adapterFor(gson, Date.class, factura_scadenta).write(writer, factura_scadenta);
		}
		if (factura_serie != null) {
			fieldWriter.writeId(writer, 39);
			writer.value(factura_serie);
		}
		if (factura_numar != null) {
			fieldWriter.writeId(writer, 528);
			GsonAdapters.adapterFor(gson, Long.class, factura_numar).write(writer, factura_numar);
		}
		fieldWriter.writeId(writer, 95);
		// The primitive amount is boxed so it can go through the same adapter path as the other
		// values; an order with no receipt writes 0.0.
		Double platit = Double.valueOf(chitanta_platit);
		GsonAdapters.adapterFor(gson, double.class, platit).write(writer, platit);
		if (chitanta_numar != null) {
			fieldWriter.writeId(writer, 169);
			GsonAdapters.adapterFor(gson, Long.class, chitanta_numar).write(writer, chitanta_numar);
		}
		if (chitanta_serie != null) {
			fieldWriter.writeId(writer, 25);
			writer.value(chitanta_serie);
		}
		if (aprovizionareZiua != null) {
			fieldWriter.writeId(writer, 551);
			GsonAdapters.adapterFor(gson, Date.class, aprovizionareZiua).write(writer, aprovizionareZiua);
		}
		if (aprovizionareDetalii != null) {
			fieldWriter.writeId(writer, 512);
			writer.value(aprovizionareDetalii);
		}
		if (TIPORDER != null) {
			fieldWriter.writeId(writer, 414);
			GsonAdapters.adapterFor(gson, Enums.TIP_ORDER.class, TIPORDER).write(writer, TIPORDER);
		}
		if (aviz_numar != null ) {
			fieldWriter.writeId(writer, 6);
			GsonAdapters.adapterFor(gson, Long.class, aviz_numar).write(writer, aviz_numar);
		}
		if (aviz_serie != null) {
			fieldWriter.writeId(writer, 160);
			writer.value(aviz_serie);
		}
		if (facturaHeader != null) {
			fieldWriter.writeId(writer, 240);
			GsonAdapters.adapterFor(gson, FacturaHeader.class, facturaHeader).write(writer, facturaHeader);
		}
		if (chitantaHeader != null) {
			fieldWriter.writeId(writer, 302);
			GsonAdapters.adapterFor(gson, ChitantaHeader.class, chitantaHeader).write(writer, chitantaHeader);
		}
		if (avizHeader != null) {
			fieldWriter.writeId(writer, 457);
			GsonAdapters.adapterFor(gson, AvizHeader.class, avizHeader).write(writer, avizHeader);
		}
		writer.endObject();
	}
	
	public void fromJson(Gson gson, JsonReader reader, FieldIdReader fieldReader) throws IOException {
		// Only fields whose ids appear in the input are changed; any field not present keeps what
		// this instance already held, so reading into a fresh object leaves defaults such as
		// to_push true and TIPORDER VANZARE in place.
		reader.beginObject();
		while (reader.hasNext()) {
			// The id decides which field the following value belongs to; the value itself is still
			// unread at this point.
			int id = fieldReader.readId(reader);
			
			// Peeking does not consume the token, so every branch must still read or skip the
			// value; the null branches call nextNull for that, otherwise the next readId would
			// meet the leftover null.
			boolean hasValue = reader.peek()!= JsonToken.NULL; 
					
			switch (id) {
				case 6:
					if (hasValue) {
						aviz_numar = gson.getAdapter(Long.class).read(reader);
					}else{
						this.aviz_numar = null;
						reader.nextNull();
					}
				break;
				case 25:
					if (hasValue) {
						// String fields also accept a JSON boolean and store its text, so true
						// becomes "true"; a number token is returned by nextString as its text
						// too, so 12 becomes "12".
						if(reader.peek() != JsonToken.BOOLEAN){
							chitanta_serie = reader.nextString();
						}
						else{
							chitanta_serie = Boolean.toString(reader.nextBoolean());
						}
					}else{
						this.chitanta_serie = null;
						reader.nextNull();
					}
				break;
				case 39:
					if (hasValue) {
						if(reader.peek() != JsonToken.BOOLEAN){
							factura_serie = reader.nextString();
						}
						else{
							factura_serie = Boolean.toString(reader.nextBoolean());
						}
					}else{
						this.factura_serie = null;
						reader.nextNull();
					}
				break;
				case 65:
					if (hasValue) {
						close_date = gson.getAdapter(Date.class).read(reader);
					}else{
						this.close_date = null;
						reader.nextNull();
					}
				break;
				case 95:
					if (hasValue) {
						// A null for a primitive field is consumed without touching the field,
						// since a double cannot hold null; the amount keeps its previous value,
						// 0.0 on a fresh object. The boolean flags below follow the same rule.
						chitanta_platit = gson.getAdapter(Double.class).read(reader);
					}else{
						reader.nextNull();
					}
					break;
				case 101:
					if (hasValue) {
						factura_scadenta = gson.getAdapter(Date.class).read(reader);
					}else{
						this.factura_scadenta = null;
						reader.nextNull();
					}
					break;
				case 116:
					if (hasValue) {
						factura_furnizor = gson.getAdapter(Clients.class).read(reader);
					}else{
						this.factura_furnizor = null;
						reader.nextNull();
					}
					break;
				case 148:
					if (hasValue) {
						this.id = gson.getAdapter(Integer.class).read(reader);
					}else{
						this.id = null;
						reader.nextNull();
					}
					break;
				case 160:
					if (hasValue) {
						if(reader.peek() != JsonToken.BOOLEAN){
							aviz_serie = reader.nextString();
						}
						else{
							aviz_serie = Boolean.toString(reader.nextBoolean());
						}
					}else{
						this.aviz_serie = null;
						reader.nextNull();
					}
				break;
				case 169:
					if (hasValue) {
						chitanta_numar = gson.getAdapter(Long.class).read(reader);
					}else{
						this.chitanta_numar = null;
						reader.nextNull();
					}
					break;
				case 203:
					if (hasValue) {
						// The Boolean read here is unboxed into the primitive field; the hasValue
						// check keeps a JSON null from reaching that unboxing.
						to_push = gson.getAdapter(Boolean.class).read(reader);
					}else{
						reader.nextNull();
					}
					break;
				case 235:
					if (hasValue) {
						// to_print is boxed, so unlike the other flags a JSON null does reset it
						// to the never-set state.
						to_print = gson.getAdapter(Boolean.class).read(reader);
					}else{
						this.to_print = null;
						reader.nextNull();
					}
				break;
				case 236:
					if (hasValue) {
						fiscal = gson.getAdapter(Boolean.class).read(reader);
					}else{
						reader.nextNull();
					}
					break;
				case 240:
					if (hasValue) {
						facturaHeader = gson.getAdapter(FacturaHeader.class).read(reader);
					}else{
						this.facturaHeader = null;
						reader.nextNull();
					}
				break;
				case 297:
					if (hasValue) {
						nota_printed = gson.getAdapter(Boolean.class).read(reader);
					}else{
						reader.nextNull();
					}
				break;
				case 302:
					if (hasValue) {
						chitantaHeader = gson.getAdapter(ChitantaHeader.class).read(reader);
					}else{
						this.chitantaHeader = null;
						reader.nextNull();
					}
				break;
				case 316:
					if (hasValue) {
						id_table = gson.getAdapter(Table.class).read(reader);
					}else{
						this.id_table = null;
						reader.nextNull();
					}
				break;
				case 332:
					if (hasValue) {
						status_comanda = gson.getAdapter(Enums.status_comanda.class).read(reader);
					}else{
						this.status_comanda = null;
						reader.nextNull();
					}
				break;
				case 390:
					if (hasValue) {
						id_user = gson.getAdapter(User.class).read(reader);
					}else{
						this.id_user = null;
						reader.nextNull();
					}
				break;
				case 414:
					if (hasValue) {
						TIPORDER = gson.getAdapter(Enums.TIP_ORDER.class).read(reader);
					}else{
						// An explicit null clears the order type, replacing the VANZARE default
						// rather than keeping it.
						this.TIPORDER = null;
						reader.nextNull();
					}
				break;
				case 421:
					if (hasValue) {
						if(reader.peek() != JsonToken.BOOLEAN){
							codFiscalClient = reader.nextString();
						}
						else{
							codFiscalClient = Boolean.toString(reader.nextBoolean());
						}
					}else{
						this.codFiscalClient = null;
						reader.nextNull();
					}
				break;
				case 456:
					if (hasValue) {
						start_date = gson.getAdapter(Date.class).read(reader);
					}else{
						this.start_date = null;
						reader.nextNull();
					}
					break;
				case 457:
					if (hasValue) {
						avizHeader = gson.getAdapter(AvizHeader.class).read(reader);
					}else{
						this.avizHeader = null;
						reader.nextNull();
					}
				break;
				case 492:
					if (hasValue) {
						protocol = gson.getAdapter(Boolean.class).read(reader);
					}else{
						reader.nextNull();
					}
				break;
				case 512:
					if (hasValue) {
						if(reader.peek() != JsonToken.BOOLEAN){
							aprovizionareDetalii = reader.nextString();
						}
						else{
							aprovizionareDetalii = Boolean.toString(reader.nextBoolean());
						}
					}else{
						this.aprovizionareDetalii = null;
						reader.nextNull();
					}
				break;
				case 526:
					if (hasValue) {
						id_promoO = gson.getAdapter(Promotions.class).read(reader);
					}else{
						this.id_promoO = null;
						reader.nextNull();
					}
				break;
				case 528:
					if (hasValue) {
						factura_numar = gson.getAdapter(Long.class).read(reader);
					}else{
						this.factura_numar = null;
						reader.nextNull();
					}
					break;
				case 540:
					if (hasValue) {
						id_client = gson.getAdapter(Clients.class).read(reader);
					}else{
						this.id_client = null;
						reader.nextNull();
					}
				break;
				case 551:
					if (hasValue) {
						aprovizionareZiua = gson.getAdapter(Date.class).read(reader);
					}else{
						this.aprovizionareZiua = null;
						reader.nextNull();
					}
				break;
				// ids of fields that are not deserialized: their values are skipped
				case 41:
				case 43:
				case 150:
				case 193:
				case 197:
				case 282:
				case 331:
				case 372:
				case 455:
				// Any id without its own case, listed above or not, has its whole value skipped,
				// nested objects and arrays included, so extra keys in the input do not stop the
				// read.
				default:
					reader.skipValue();
					break;
			}
		}
		// Reached once hasNext reports no more members; it consumes the closing brace so the
		// caller's reader continues right after this object.
		reader.endObject();
		
	}
}
