/*
 * Holds the data of a client that is a legal entity, adding company, registration, bank, agent and
 * accounting fields on top of the address and phone data inherited from Client. The lowercase
 * company name is kept alongside companyName for name-based lookups and is refreshed by the full
 * constructor and by setCompanyName. getDateContact builds a readable contact summary from these
 * fields plus agent and group data fetched from AgentManager and GroupManager, while getProblems
 * lists only the missing items. toJsonBody and fromJsonField form a matched pair that write and
 * read every field under a numeric field id, so both must use the same ids.
 */
package ro.ixsanix.clienti;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.ExportedByXml;
import ro.prinezo.utils.noarch.Validators;

import unnamed.Agent;
import unnamed.AgentManager;
import unnamed.Contactable;
import unnamed.FieldIdReader;
import unnamed.FieldWriter;
import unnamed.Group;
import unnamed.GroupManager;
import unnamed.GsonAdapters;

/**
 * Implementeaza partenerul de tip persoana juridica. <br>
 * <br>
 */
public class ClientPersJuridica extends Client implements Contactable, Comparable, ExportedByXml {
	
	private String companyName;
	private String cui;
	private String registrationNumber;
	private String bank;
	private String bankIban;
	private String alias;
	private String punctDeLucru;
	private String persoanaContact;
	private String observatii;
	
	/**
	 * Not set by either constructor, so it stays 0 until setLegalReprezentativeId or a JSON read
	 * assigns it.
	 */
	private int legalReprezentativeId;

	/**
	 * Separate from the inherited id; the inherited id, not this one, is the key used for group
	 * lookups in getDateContact and getProblems.
	 */
	private int idPersJuridica;
	private int idAgent;
	private int nrZileScadenta;
	private double credit;
	private double garantie;
	private String codFurnizor;
	private String codClient;
	private String analiticFurnizor;
	private String analiticClient;
	
	/**
	 * Derived copy of the company name in lowercase, returned by getFullNameLowerCase and included
	 * in equals and hashCode; any code that changes companyName directly must refresh it as well.
	 */
	private String fullNameLowerCase;
	
	private String codSyncPersJuridica;

	public String getCodSyncPersJuridica() {
		return codSyncPersJuridica;
	}

	public void setCodSyncPersJuridica(String codSyncPersJuridica) {
		this.codSyncPersJuridica = codSyncPersJuridica;
	}

	public void setIdPersJuridica(int idPersJuridica) {
		this.idPersJuridica = idPersJuridica;
	}

	/**
	 * Passes the shared contact and address data to Client and stores the rest here;
	 * legalReprezentativeId and codSyncPersJuridica are not parameters and keep their defaults.
	 */
	public ClientPersJuridica(int id, int idPersJuridica, String companyName, String cui, String registrationNumber,
			String city, String address, String bank, String bankIban, int judetId, String punctDeLucru,
			String telefonFix, String telefonMobil, String fax, String email, String paginaWeb, String persoanaContact,
			double garantie, int idAgent, String observatii, int nrZileScadenta, double credit, String codFurnizor,
			String codClient, String analiticFurnizor, String analiticClient, String alias, Timestamp ts_modif, int status) {
		super(id, address, city, judetId, telefonFix, telefonMobil, fax, email, paginaWeb, ts_modif, status);
		this.idPersJuridica=idPersJuridica;
		this.companyName = companyName;
		this.cui = cui;
		this.registrationNumber = registrationNumber;
		this.bank = bank;
		this.bankIban = bankIban;
		this.punctDeLucru = punctDeLucru;
		this.persoanaContact = persoanaContact;
		this.garantie = garantie;
		this.idAgent = idAgent;
		this.observatii = observatii;
		this.nrZileScadenta = nrZileScadenta;
		this.credit = credit;
		this.codClient = codClient;
		this.analiticClient = analiticClient;
		this.codFurnizor = codFurnizor;
		this.analiticFurnizor = analiticFurnizor;
		this.alias = alias;

		// Runs last because toString returns companyName, which must already be assigned here.
		this.fullNameLowerCase = toString().toLowerCase();
	}

	/**
	 * Leaves every field of this class at its default, fullNameLowerCase included, so callers fill
	 * it through the setters or fromJson.
	 */
	public ClientPersJuridica() {
		super();
	}

	/**
	 * @return the alias
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * @param alias the alias to set
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getCodFurnizor() {
		return codFurnizor;
	}

	public void setCodFurnizor(String codFurnizor) {
		this.codFurnizor = codFurnizor;
	}

	public String getCodClient() {
		return codClient;
	}

	public void setCodClient(String codClient) {
		this.codClient = codClient;
	}

	public String getAnaliticFurnizor() {
		return analiticFurnizor;
	}

	public void setAnaliticFurnizor(String analiticFurnizor) {
		this.analiticFurnizor = analiticFurnizor;
	}

	public String getAnaliticClient() {
		return analiticClient;
	}

	public void setAnaliticClient(String analiticClient) {
		this.analiticClient = analiticClient;
	}

	public double getCredit() {
		return credit;
	}

	public void setCredit(double credit) {
		this.credit = credit;
	}

	public int getNrZileScadenta() {
		return nrZileScadenta;
	}

	public void setNrZileScadenta(int nrZileScadenta) {
		this.nrZileScadenta = nrZileScadenta;
	}

	public String getObservatii() {
		return observatii;
	}

	public void setObservatii(String observatii) {
		this.observatii = observatii;
	}

	public double getGarantie() {
		return garantie;
	}

	public void setGarantie(double garantie) {
		this.garantie = garantie;
	}

	public String getPunctDeLucru() {
		return punctDeLucru;
	}

	public void setPunctDeLucru(String punctDeLucru) {
		this.punctDeLucru = punctDeLucru;
	}

	public String getPersoanaContact() {
		return persoanaContact;
	}

	public void setPersoanaContact(String persoanaContact) {
		this.persoanaContact = persoanaContact;		
	}

	public int getIdPersJuridica() {
		return idPersJuridica;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBankIban() {
		return bankIban;
	}

	public void setBankIban(String bankIban) {
		this.bankIban = bankIban;
	}

	/**
	 * Reads and writes the city field inherited from Client.
	 */
	@Override
	public String getCity() {
		return city;
	}

	@Override
	public void setCity(String city) {
		this.city = city;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
		// Keeps the lowercase copy in step with the name; a null name gives a null copy rather
		// than an exception.
		this.fullNameLowerCase = companyName != null ? companyName.toLowerCase() : null;
	}

	public String getCui() {
		return cui;
	}

	public void setCui(String cui) {
		this.cui = cui;
	}

	/**
	 * Exposes registrationNumber under the short name used for the J label in the summaries.
	 */
	public String getJ() {
		return registrationNumber;
	}

	public void setJ(String registrationNumber) {
		this.registrationNumber = registrationNumber;
	}

	public int getLegalReprezentativeId() {
		return legalReprezentativeId;
	}

	public void setLegalReprezentativeId(int legalReprezentativeId) {
		this.legalReprezentativeId = legalReprezentativeId;
	}

	public int getIdAgent() {
		return idAgent;
	}

	public void setIdAgent(int idAgent) {
		this.idAgent = idAgent;
	}

	@Override
	public String toString() {
		return companyName;
	}

	/**
	 * Orders clients by company name ignoring case, so "abc" and "ABC" compare as 0; the argument
	 * is cast to this class.
	 */
	@Override
	public int compareTo(Object another) {
		ClientPersJuridica c=(ClientPersJuridica)another;
		return getCompanyName().compareToIgnoreCase(c.getCompanyName());
	}

	/**
	 * Each entry is added as separator followed by its text, so a non-empty result begins with the
	 * separator; required items get a NO ... !! placeholder when absent, while fixed phone, web,
	 * groups and address are simply left out.
	 */
	@Override
	public String getDateContact(String separator) {
		StringBuffer summary = new StringBuffer();
		if (Validators.correctString(companyName)) {
			summary.append(separator);
			summary.append("Societate: " + companyName);
		}		
		if (Validators.correctString(alias)) {
			summary.append(separator);
			summary.append("Alias: " + alias);
		}		
		// CUI and J are joined on one line; with cui "123" and an invalid registrationNumber the
		// line becomes "CUI: 123 ", and when neither passes the check the same validator on the
		// combined text selects the NO CUI/J !! fallback.
		String cuiJ = "";
		// facem bloc pentru CUI si J pe aceeasi linie
		summary.append(separator);
		if (Validators.correctString(cui)) {
			cuiJ += "CUI: " + cui + " "; 
		}
		if (Validators.correctString(registrationNumber)) {
			cuiJ += "J: " + registrationNumber + " ";
		}
		if (Validators.correctString(cuiJ)) {
			summary.append(cuiJ);
		}
		else {
			summary.append("NO CUI/J !!");
		}

		// facem un bloc pentru bank si iban, pe o singura linie
		String bankIbanLine = "";
		if (Validators.correctString(bankIban)) {
			bankIbanLine += bankIban + " "; 
		}
		if (Validators.correctString(bank)) {
			bankIbanLine += bank + " ";
		}
		
		summary.append(separator);
		if (Validators.correctString(bankIbanLine)) {
			summary.append(bankIbanLine);
		}
		else {
			summary.append("NO BANK/IBAN !!");
		}
		
		// Only positive agent ids are looked up in AgentManager; zero or negative ids produce the
		// NO AGENT !! line.
		if (idAgent > 0) {
			Agent agent = AgentManager.getInstance().getAgent(idAgent);
			summary.append(separator);
			summary.append("Agent: " + agent.name);
		}
		else {
			summary.append(separator);
			summary.append("NO AGENT !!");
		}
		
		// Groups are found through the inherited client id; names are joined with ", " and no
		// comma follows the last one, so groups A and B give "Grupuri: A, B".
		Vector<Group> groups = GroupManager.getInstance().getGroupsForClient(id);
		if (groups.size() > 0) {
			String allG = "";
			for (int i=0;i<groups.size();i++) {
				Group g =  groups.elementAt(i);
				allG = allG + g.name;
				if (i < groups.size()-1) {
					allG = allG + ", "; 
				}
			}
			summary.append(separator);
			summary.append("Grupuri: " + allG);
		}	

		if (Validators.correctString(persoanaContact)) {
			summary.append(separator);
			summary.append("Persoana contact: " + persoanaContact);
		}
		else {
			summary.append(separator);
			summary.append("NO Persoana contact !!");
		}

		if (Validators.correctString(telefonFix)) {
			summary.append(separator);
			summary.append("Fix: " + telefonFix);
		}		
		if (Validators.correctString(telefonMobil)) {
			summary.append(separator);
			summary.append("Mobil: " + telefonMobil);
		}
		else {
			summary.append(separator);
			summary.append("NO Mobil !!");
		}

		if (Validators.correctString(fax)) {
			summary.append(separator);
			summary.append("Fax: " + fax);
		}	
		else {
			summary.append(separator);
			summary.append("NO Fax !!");
		}

		if (Validators.correctString(email)) {
			summary.append(separator);
			summary.append("Email: " + email);
		}	
		else {
			summary.append(separator);
			summary.append("NO Email !!");
		}
		
		if (Validators.correctString(paginaWeb)) {
			summary.append(separator);			
			summary.append("Web: " + paginaWeb);
		}	

		// The address line needs at least one entry in the inherited adrese list and is written as
		// the address string, a comma, then the city.
		if (adrese.size() > 0) {
			summary.append(separator);
			summary.append("Adresa: " + getAddressAsString() + "," + city);
		}	

		return summary.toString();		
	}

	/**
	 * Returns the same warnings getDateContact would print, joined with no separator, and an empty
	 * string when nothing is missing; for example a client lacking only an alias and an agent
	 * yields "NO Alias !!NO AGENT !!".
	 */
	@Override
	public String getProblems() {
		StringBuffer stb = new StringBuffer();

		// Unlike getDateContact, a missing alias counts as a problem here, and a missing fixed
		// phone or web page does not.
		if (!Validators.correctString(this.alias)) {
			stb.append("NO Alias !!");
		}
		String cuiJ = "";
		// facem bloc pentru CUI si J pe aceeasi linie
		if (Validators.correctString(cui)) {
			cuiJ += "CUI: " + cui + " ";
		}
		if (Validators.correctString(registrationNumber)) {
			cuiJ += "J: " + registrationNumber + " ";
		}
		if (!Validators.correctString(cuiJ)) {
			stb.append("NO CUI/J !!");
		}

		// facem un bloc pentru bank si iban, pe o singura linie
		String bankIbanLine = "";
		if (Validators.correctString(bankIban)) {
			bankIbanLine += bankIban + " ";
		}
		if (Validators.correctString(bank)) {
			bankIbanLine += bank + " ";
		}
		if (!Validators.correctString(bankIbanLine)) {
			stb.append("NO BANK/IBAN !!");
		}
		
		if (idAgent <= 0) {
			stb.append("NO AGENT !!");
		}
		
		// Copies the list returned by GroupManager into a new Vector before checking its size; an
		// empty list adds NO Group !!.
		Vector<Group> groups = new Vector<Group>(GroupManager.getInstance().getGroupsForClient(id));
		if (groups.size() <= 0) {
			stb.append("NO Group !!");
		}						
		if (!Validators.correctString(persoanaContact)) {
			stb.append("NO Persoana contact !!");
		}
		if (!Validators.correctString(telefonMobil)) {
			stb.append("NO Mobil !!");
		}
		if (!Validators.correctString(fax)) {
			stb.append("NO Fax !!");
		}
		if (!Validators.correctString(email)) {
			stb.append("NO Email !!");
		}
		return stb.toString();		
	}

	@Override
	public String getFullNameLowerCase() {
		return fullNameLowerCase;
	}

	/**
	 * Requires the exact same runtime class and equality in Client, then compares every field of
	 * this class, the derived lowercase name included.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		if (! super.equals(o)) return false;
		ClientPersJuridica that = (ClientPersJuridica) o;

		if (legalReprezentativeId != that.legalReprezentativeId)
			return false;
		if (idPersJuridica != that.idPersJuridica)
			return false;
		if (idAgent != that.idAgent)
			return false;
		if (nrZileScadenta != that.nrZileScadenta)
			return false;
		// Double.compare treats two NaN values as equal and 0.0 as different from -0.0, matching
		// the bit patterns that hashCode uses.
		if (Double.compare(that.credit, credit) != 0)
			return false;
		if (Double.compare(that.garantie, garantie) != 0)
			return false;
		if (companyName != null ? !companyName.equals(that.companyName) : that.companyName != null)
			return false;
		if (cui != null ? !cui.equals(that.cui) : that.cui != null)
			return false;
		if (registrationNumber != null ? !registrationNumber.equals(that.registrationNumber) :
				that.registrationNumber != null)
			return false;
		if (bank != null ? !bank.equals(that.bank) : that.bank != null)
			return false;
		if (bankIban != null ? !bankIban.equals(that.bankIban) : that.bankIban != null)
			return false;
		if (alias != null ? !alias.equals(that.alias) : that.alias != null)
			return false;
		if (punctDeLucru != null ? !punctDeLucru.equals(that.punctDeLucru) : that.punctDeLucru != null)
			return false;
		if (persoanaContact != null ? !persoanaContact.equals(that.persoanaContact) :
				that.persoanaContact != null)
			return false;
		if (observatii != null ? !observatii.equals(that.observatii) : that.observatii != null)
			return false;
		if (codFurnizor != null ? !codFurnizor.equals(that.codFurnizor) : that.codFurnizor != null)
			return false;
		if (codClient != null ? !codClient.equals(that.codClient) : that.codClient != null)
			return false;
		if (analiticFurnizor != null ? !analiticFurnizor.equals(that.analiticFurnizor) :
				that.analiticFurnizor != null)
			return false;
		if (analiticClient != null ? !analiticClient.equals(that.analiticClient) :
				that.analiticClient != null)
			return false;
		return fullNameLowerCase != null ? fullNameLowerCase.equals(that.fullNameLowerCase) :
				that.fullNameLowerCase == null;
	}

	/**
	 * Combines the same fields that equals compares in this class, multiplying by 31 before each
	 * step, so equal objects get equal hashes; inherited fields are not mixed in.
	 */
	@Override
	public int hashCode() {
		int result;
		long temp;
		result = companyName != null ? companyName.hashCode() : 0;
		result = 31 * result + (cui != null ? cui.hashCode() : 0);
		result = 31 * result + (registrationNumber != null ? registrationNumber.hashCode() : 0);
		result = 31 * result + (bank != null ? bank.hashCode() : 0);
		result = 31 * result + (bankIban != null ? bankIban.hashCode() : 0);
		result = 31 * result + (alias != null ? alias.hashCode() : 0);
		result = 31 * result + (punctDeLucru != null ? punctDeLucru.hashCode() : 0);
		result = 31 * result + (persoanaContact != null ? persoanaContact.hashCode() : 0);
		result = 31 * result + (observatii != null ? observatii.hashCode() : 0);
		result = 31 * result + legalReprezentativeId;
		result = 31 * result + idPersJuridica;
		result = 31 * result + idAgent;
		result = 31 * result + nrZileScadenta;
		// Each double is folded to an int by XOR of the high and low halves of its bits; 0.0 adds
		// 0, while 1.0 (bits 0x3FF0000000000000) adds 0x3FF00000.
		temp = Double.doubleToLongBits(credit);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(garantie);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (codFurnizor != null ? codFurnizor.hashCode() : 0);
		result = 31 * result + (codClient != null ? codClient.hashCode() : 0);
		result = 31 * result + (analiticFurnizor != null ? analiticFurnizor.hashCode() : 0);
		result = 31 * result + (analiticClient != null ? analiticClient.hashCode() : 0);
		result = 31 * result + (fullNameLowerCase != null ? fullNameLowerCase.hashCode() : 0);
		return result;
	}

	/**
	 * Wraps the field list in a JSON object; fromJson expects exactly this shape.
	 */
	public void toJson(Gson gson, JsonWriter out, FieldWriter _writer) throws IOException {
		out.beginObject();
		toJsonBody(gson, out, _writer);
		out.endObject();
	}

	/**
	 * Writes the fields in a fixed order, each preceded by its numeric field id through the
	 * FieldWriter; fromJsonField must use the same ids, so changing an id on one side breaks
	 * reading on the other.
	 */
	protected void toJsonBody(Gson gson, JsonWriter out, FieldWriter _writer) throws IOException {
		if ((Object) this != companyName) {
			_writer.writeFieldName(out, 142);
			out.value(companyName);			
		}
		if ((Object) this != cui) {
			_writer.writeFieldName(out, 292);
			out.value(cui);			
		}
		if ((Object) this != registrationNumber) {
			_writer.writeFieldName(out, 51);
			out.value(registrationNumber);			
		}
		if ((Object) this != bank) {
			_writer.writeFieldName(out, 277);
			out.value(bank);			
		}
		if ((Object) this != bankIban) {
			_writer.writeFieldName(out, 306);
			out.value(bankIban);			
		}
		if ((Object) this != alias) {
			_writer.writeFieldName(out, 532);
			out.value(alias);			
		}
		if ((Object) this != punctDeLucru) {
			_writer.writeFieldName(out, 145);
			out.value(punctDeLucru);			
		}
		if ((Object) this != persoanaContact) {
			_writer.writeFieldName(out, 124);
			out.value(persoanaContact);			
		}
		if ((Object) this != observatii) {
			_writer.writeFieldName(out, 29);
			out.value(observatii);			
		}
		// Int fields are written as plain numbers with no null branch, since a primitive cannot be
		// null.
		_writer.writeFieldName(out, 73);
		out.value(legalReprezentativeId);
		_writer.writeFieldName(out, 9);
		out.value(idPersJuridica);
		_writer.writeFieldName(out, 339);
		out.value(idAgent);
		_writer.writeFieldName(out, 81);
		out.value(nrZileScadenta);
		_writer.writeFieldName(out, 222);
		// Doubles go through the runtime type adapter from GsonAdapters, so their JSON form
		// follows the adapters registered on the given Gson.
		GsonAdapters.runtimeTypeAdapter(gson, double.class, credit).write(out, credit);
		_writer.writeFieldName(out, 483);
		GsonAdapters.runtimeTypeAdapter(gson, double.class, garantie).write(out, garantie);
		if ((Object) this != codFurnizor) {
			_writer.writeFieldName(out, 363);
			out.value(codFurnizor);			
		}
		if ((Object) this != codClient) {
			_writer.writeFieldName(out, 119);
			out.value(codClient);			
		}
		if ((Object) this != analiticFurnizor) {
			_writer.writeFieldName(out, 381);
			out.value(analiticFurnizor);			
		}
		if ((Object) this != analiticClient) {
			_writer.writeFieldName(out, 114);
			out.value(analiticClient);			
		}
		if ((Object) this != fullNameLowerCase) {
			_writer.writeFieldName(out, 556);
			out.value(fullNameLowerCase);			
		}
		if ((Object) this != codSyncPersJuridica) {
			_writer.writeFieldName(out, 166);
			out.value(codSyncPersJuridica);			
		}
		// Hands the rest of the output to toJsonBody$2 after all fields declared here have been
		// written.
		toJsonBody$2(gson, out, _writer);
	}

	/**
	 * The reader must be positioned at the start of an object; each loop turn reads one field id
	 * and then exactly one value, so every branch in fromJsonField has to consume its value or the
	 * stream falls out of step.
	 */
	public void fromJson(Gson gson, JsonReader in, FieldIdReader _reader) throws IOException {
		in.beginObject();
		while (in.hasNext()) {
			int _fieldId = _reader.readFieldId(in);
			fromJsonField(gson, in, _fieldId);
		}
		in.endObject();
	}

	/**
	 * The null check is done once up front; string fields become null on a JSON null, while int
	 * and double fields keep their current value and only the null token is consumed.
	 */
	protected void fromJsonField(Gson gson, JsonReader in, int _fieldId) throws IOException {
		boolean _valuePresent = in.peek() != JsonToken.NULL;
		switch (_fieldId) {
		case 142:
			if (_valuePresent) {
				// A boolean token is stored as the text "true" or "false" instead of failing,
				// since nextString does not accept booleans.
				if (in.peek() != JsonToken.BOOLEAN) {
					companyName = in.nextString();
				}
				else {
					companyName = Boolean.toString(in.nextBoolean());
				}
			} else {
				companyName = null;
				in.nextNull();
			}
			return;
		case 292:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					cui = in.nextString();
				}
				else {
					cui = Boolean.toString(in.nextBoolean());
				}
			} else {
				cui = null;
				in.nextNull();
			}
			return;
		case 51:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					registrationNumber = in.nextString();
				}
				else {
					registrationNumber = Boolean.toString(in.nextBoolean());
				}
			} else {
				registrationNumber = null;
				in.nextNull();
			}
			return;
		case 277:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					bank = in.nextString();
				}
				else {
					bank = Boolean.toString(in.nextBoolean());
				}
			} else {
				bank = null;
				in.nextNull();
			}
			return;
		case 306:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					bankIban = in.nextString();
				}
				else {
					bankIban = Boolean.toString(in.nextBoolean());
				}
			} else {
				bankIban = null;
				in.nextNull();
			}
			return;
		case 532:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					alias = in.nextString();
				}
				else {
					alias = Boolean.toString(in.nextBoolean());
				}
			} else {
				alias = null;
				in.nextNull();
			}
			return;
		case 145:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					punctDeLucru = in.nextString();
				}
				else {
					punctDeLucru = Boolean.toString(in.nextBoolean());
				}
			} else {
				punctDeLucru = null;
				in.nextNull();
			}
			return;
		case 124:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					persoanaContact = in.nextString();
				}
				else {
					persoanaContact = Boolean.toString(in.nextBoolean());
				}
			} else {
				persoanaContact = null;
				in.nextNull();
			}
			return;
		case 29:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					observatii = in.nextString();
				}
				else {
					observatii = Boolean.toString(in.nextBoolean());
				}
			} else {
				observatii = null;
				in.nextNull();
			}
			return;
		case 73:
			if (_valuePresent) {
				// nextInt rejects values such as 1.5 or "abc" with NumberFormatException, which is
				// rethrown as Gson's JsonSyntaxException so callers see one error type for bad
				// input.
				try {
					legalReprezentativeId = in.nextInt();
				} catch (NumberFormatException e) {
					throw new JsonSyntaxException(e);
				}
			} else {
				in.nextNull();
			}
			return;
		case 9:
			if (_valuePresent) {
				try {
					idPersJuridica = in.nextInt();
				} catch (NumberFormatException e) {
					throw new JsonSyntaxException(e);
				}
			} else {
				in.nextNull();
			}
			return;
		case 339:
			if (_valuePresent) {
				try {
					idAgent = in.nextInt();
				} catch (NumberFormatException e) {
					throw new JsonSyntaxException(e);
				}
			} else {
				in.nextNull();
			}
			return;
		case 81:
			if (_valuePresent) {
				try {
					nrZileScadenta = in.nextInt();
				} catch (NumberFormatException e) {
					throw new JsonSyntaxException(e);
				}
			} else {
				in.nextNull();
			}
			return;
		case 222:
			if (_valuePresent) {
				// Reads through Gson's Double adapter and unboxes into the primitive field; the
				// earlier null check keeps that unboxing from ever seeing null.
				credit = gson.getAdapter(Double.class).read(in);
			} else {
				in.nextNull();
			}
			return;
		case 483:
			if (_valuePresent) {
				garantie = gson.getAdapter(Double.class).read(in);
			} else {
				in.nextNull();
			}
			return;
		case 363:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					codFurnizor = in.nextString();
				}
				else {
					codFurnizor = Boolean.toString(in.nextBoolean());
				}
			} else {
				codFurnizor = null;
				in.nextNull();
			}
			return;
		case 119:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					codClient = in.nextString();
				}
				else {
					codClient = Boolean.toString(in.nextBoolean());
				}
			} else {
				codClient = null;
				in.nextNull();
			}
			return;
		case 381:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					analiticFurnizor = in.nextString();
				}
				else {
					analiticFurnizor = Boolean.toString(in.nextBoolean());
				}
			} else {
				analiticFurnizor = null;
				in.nextNull();
			}
			return;
		case 114:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					analiticClient = in.nextString();
				}
				else {
					analiticClient = Boolean.toString(in.nextBoolean());
				}
			} else {
				analiticClient = null;
				in.nextNull();
			}
			return;
		// The stored lowercase name is taken as sent rather than recomputed from companyName, so
		// the two match only if the writer kept them in step.
		case 556:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					fullNameLowerCase = in.nextString();
				}
				else {
					fullNameLowerCase = Boolean.toString(in.nextBoolean());
				}
			} else {
				fullNameLowerCase = null;
				in.nextNull();
			}
			return;
		case 166:
			if (_valuePresent) {
				if (in.peek() != JsonToken.BOOLEAN) {
					codSyncPersJuridica = in.nextString();
				}
				else {
					codSyncPersJuridica = Boolean.toString(in.nextBoolean());
				}
			} else {
				codSyncPersJuridica = null;
				in.nextNull();
			}
			return;
		// Field ids not handled here are handed to fromJsonField$2, which must consume the value.
		default:
			fromJsonField$2(gson, in, _fieldId);
			return;
		}
	}
}
