/*
 * The SQL of the issued documents (tables issued_invoices, issued_invoice_lines, invoice_payments,
 * invoice_files) on the invoicing connection; the callers commit.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.facturi.Delegat;
import ro.ixsanix.utils.facturi.FacturaItemView;

public final class IssuedInvoiceDao
{
	private static final String ROW = "select i.*, coalesce(j.company_name, trim(coalesce(f.lastname, '') || ' ' || coalesce(f.firstname, ''))) as client_name,"
			+ " coalesce(j.cui, c.cnp, '') as client_tax_id from issued_invoices i left join pers_juridice j on j.client_id = i.id_client"
			+ " left join pers_fizice f on f.client_id = i.id_client left join identity_cards c on c.id = f.id_buletin";

	private final DbConnection connection;

	IssuedInvoiceDao(DbConnection connection)
	{
		this.connection = connection;
	}

	/** The next number of this kind of document in this series. */
	int nextNumber(int docType , String series) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("select coalesce(max(number), 0) + 1 from issued_invoices where doc_type = ? and series = ?"))
		{
			statement.setInt(1 , docType);
			statement.setString(2 , series);
			try (ResultSet rs = statement.executeQuery())
			{
				rs.next();
				return rs.getInt(1);
			}
		}
	}

	/** Stores a new document (id 0) or the header of a stored one; gives its id. */
	int save(IssuedInvoice doc , int agentId , int userId , int delegateId , Timestamp due , String currency , String header) throws SQLException
	{
		boolean isNew = doc.id <= 0;
		try (PreparedStatement statement = connection.prepare(isNew
				? "insert into issued_invoices (doc_type, status, series, number, reference, id_client, id_agent, id_user, id_delegate, issued, due, value, vat, total, currency, header)"
						+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) returning id"
				: "update issued_invoices set doc_type = ?, status = ?, series = ?, number = ?, reference = ?, id_client = ?, id_agent = ?, id_user = ?, id_delegate = ?,"
						+ " issued = ?, due = ?, value = ?, vat = ?, total = ?, currency = ?, header = ? where id = ? returning id"))
		{
			statement.setInt(1 , doc.docType);
			statement.setInt(2 , doc.status);
			statement.setString(3 , doc.series);
			statement.setInt(4 , Integer.parseInt(doc.number));
			statement.setString(5 , doc.referenceNumber);
			statement.setInt(6 , doc.clientId);
			setId(statement , 7 , agentId);
			setId(statement , 8 , userId);
			setId(statement , 9 , delegateId);
			statement.setTimestamp(10 , doc.date);
			statement.setTimestamp(11 , due);
			statement.setDouble(12 , doc.valueNoVat);
			statement.setDouble(13 , doc.vat);
			statement.setDouble(14 , doc.total);
			statement.setString(15 , currency);
			statement.setString(16 , header);
			if (!isNew)
			{
				statement.setInt(17 , doc.id);
			}
			try (ResultSet rs = statement.executeQuery())
			{
				rs.next();
				return rs.getInt(1);
			}
		}
	}

	private static void setId(PreparedStatement statement , int index , int id) throws SQLException
	{
		if (id > 0)
		{
			statement.setInt(index , id);
		}
		else
		{
			statement.setNull(index , Types.INTEGER);
		}
	}

	/** Replaces the document's lines. */
	void saveLines(int invoiceId , Vector lines) throws SQLException
	{
		try (PreparedStatement delete = connection.prepare("delete from issued_invoice_lines where id_invoice = ?"))
		{
			delete.setInt(1 , invoiceId);
			delete.execute();
		}
		try (PreparedStatement insert = connection.prepare("insert into issued_invoice_lines (id_invoice, id_product, id_store, name, details, unit, quantity, price, price_vat,"
				+ " vat_rate, discount) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"))
		{
			for (Object element : lines)
			{
				FacturaItemView line = (FacturaItemView) element;
				insert.setInt(1 , invoiceId);
				insert.setInt(2 , line.productId);
				setId(insert , 3 , line.idMagazie);
				insert.setString(4 , line.produs);
				insert.setString(5 , line.produsLine2);
				insert.setString(6 , line.um);
				insert.setDouble(7 , line.cantitate);
				insert.setDouble(8 , line.ppuFaraTva);
				insert.setDouble(9 , line.ppuCuTva);
				insert.setDouble(10 , line.cotaTva);
				insert.setDouble(11 , line.discount);
				insert.execute();
			}
		}
	}

	/** The document's lines, in the order they were entered. */
	Vector<FacturaItemView> getLines(int invoiceId) throws SQLException
	{
		Vector<FacturaItemView> lines = new Vector<FacturaItemView>();
		try (PreparedStatement statement = connection.prepare("select l.*, s.name as store from issued_invoice_lines l left join stores s on s.id = l.id_store"
				+ " where l.id_invoice = ? order by l.id"))
		{
			statement.setInt(1 , invoiceId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					FacturaItemView line = new FacturaItemView();
					line.productId = rs.getInt("id_product");
					line.idMagazie = rs.getInt("id_store");
					line.magazie = rs.getString("store") == null ? "" : rs.getString("store");
					line.produs = rs.getString("name");
					line.produsLine2 = rs.getString("details");
					line.um = rs.getString("unit");
					line.cantitate = rs.getDouble("quantity");
					line.ppuFaraTva = rs.getDouble("price");
					line.ppuCuTva = rs.getDouble("price_vat");
					line.cotaTva = rs.getDouble("vat_rate");
					line.discount = rs.getDouble("discount");
					lines.add(line);
				}
			}
		}
		return lines;
	}

	/**
	 * The documents issued between the dates (either null: no limit), of this kind (0: any), agent
	 * (0: any), user (0: any) and client (0: any), newest first.
	 */
	Vector<IssuedInvoiceRow> find(Timestamp from , Timestamp to , int docType , int agentId , int userId , int clientId) throws SQLException
	{
		Vector<IssuedInvoiceRow> rows = new Vector<IssuedInvoiceRow>();
		try (PreparedStatement statement = connection.prepare(ROW + " where (?::timestamp is null or i.issued >= ?) and (?::timestamp is null or i.issued <= ?)"
				+ " and (? = 0 or i.doc_type = ?) and (? = 0 or i.id_agent = ?) and (? = 0 or i.id_user = ?) and (? = 0 or i.id_client = ?) order by i.issued desc, i.id desc"))
		{
			statement.setTimestamp(1 , from);
			statement.setTimestamp(2 , from);
			statement.setTimestamp(3 , to);
			statement.setTimestamp(4 , to);
			int index = 5;
			for (int id : new int[] { docType, agentId, userId, clientId })
			{
				statement.setInt(index++ , id);
				statement.setInt(index++ , id);
			}
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					rows.add(read(rs));
				}
			}
		}
		return rows;
	}

	/** The document with this id, or null. */
	IssuedInvoiceRow findById(int id) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare(ROW + " where i.id = ?"))
		{
			statement.setInt(1 , id);
			try (ResultSet rs = statement.executeQuery())
			{
				return rs.next() ? read(rs) : null;
			}
		}
	}

	private static IssuedInvoiceRow read(ResultSet rs) throws SQLException
	{
		IssuedInvoiceRow row = new IssuedInvoiceRow();
		row.id = rs.getInt("id");
		row.docType = rs.getInt("doc_type");
		row.status = rs.getInt("status");
		row.series = rs.getString("series");
		row.number = String.valueOf(rs.getInt("number"));
		row.referenceNumber = rs.getString("reference") == null ? "" : rs.getString("reference");
		row.clientId = rs.getInt("id_client");
		row.clientName = rs.getString("client_name");
		row.clientTaxId = rs.getString("client_tax_id");
		row.date = rs.getTimestamp("issued");
		row.issueDate = row.date;
		row.valueNoVat = rs.getDouble("value");
		row.value = row.valueNoVat;
		row.vat = rs.getDouble("vat");
		row.total = rs.getDouble("total");
		row.efacturaStatus = rs.getString("efactura_status");
		row.efacturaMessage = rs.getString("efactura_message");
		return row;
	}

	/** The document's agent, delegate, due date, currency and header (keys id_agent, id_delegate, due, currency, header). */
	Hashtable<String, Object> getDetails(int invoiceId) throws SQLException
	{
		Hashtable<String, Object> details = new Hashtable<String, Object>();
		try (PreparedStatement statement = connection.prepare("select id_agent, id_delegate, due, currency, header from issued_invoices where id = ?"))
		{
			statement.setInt(1 , invoiceId);
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					details.put("id_agent" , rs.getInt("id_agent"));
					details.put("id_delegate" , rs.getInt("id_delegate"));
					if (rs.getTimestamp("due") != null)
					{
						details.put("due" , rs.getTimestamp("due"));
					}
					details.put("currency" , rs.getString("currency") == null ? "" : rs.getString("currency"));
					details.put("header" , rs.getString("header") == null ? "" : rs.getString("header"));
				}
			}
		}
		return details;
	}

	public void updateState(int invoiceId , int status) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("update issued_invoices set status = ? where id = ?"))
		{
			statement.setInt(1 , status);
			statement.setInt(2 , invoiceId);
			statement.execute();
		}
	}

	/** Marks the avize as invoiced by this invoice. */
	void markInvoiced(Vector<Integer> avizIds , int invoiceId) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("update issued_invoices set status = 7, id_invoice = ? where id = ? and status = 6"))
		{
			for (Integer id : avizIds)
			{
				statement.setInt(1 , invoiceId);
				statement.setInt(2 , id);
				statement.execute();
			}
		}
	}

	/** Cancels the document when it is of this kind (0: any); gives whether it was. */
	boolean cancel(int invoiceId , int docType) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("update issued_invoices set status = 5 where id = ? and (? = 0 or doc_type = ?) and status in (3, 4, 6)"))
		{
			statement.setInt(1 , invoiceId);
			statement.setInt(2 , docType);
			statement.setInt(3 , docType);
			return statement.executeUpdate() > 0;
		}
	}

	void delete(int invoiceId) throws SQLException
	{
		releaseAvize(invoiceId);
		try (PreparedStatement statement = connection.prepare("delete from issued_invoices where id = ?"))
		{
			statement.setInt(1 , invoiceId);
			statement.execute();
		}
	}

	/** The avize invoiced by this invoice are not invoiced any more. */
	void releaseAvize(int invoiceId) throws SQLException
	{
		try (PreparedStatement release = connection.prepare("update issued_invoices set id_invoice = null, status = 6 where id_invoice = ?"))
		{
			release.setInt(1 , invoiceId);
			release.execute();
		}
	}

	void addPayment(int invoiceId , double amount) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("insert into invoice_payments (id_invoice, amount) values (?, ?)"))
		{
			statement.setInt(1 , invoiceId);
			statement.setDouble(2 , amount);
			statement.execute();
		}
	}

	void deletePayments(int invoiceId) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("delete from invoice_payments where id_invoice = ?"))
		{
			statement.setInt(1 , invoiceId);
			statement.execute();
		}
	}

	double getPaid(int invoiceId) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("select coalesce(sum(amount), 0) from invoice_payments where id_invoice = ?"))
		{
			statement.setInt(1 , invoiceId);
			try (ResultSet rs = statement.executeQuery())
			{
				rs.next();
				return rs.getDouble(1);
			}
		}
	}

	/** Keeps a file of the document (replacing one of the same title). */
	void saveFile(int invoiceId , String title , byte[] content) throws SQLException
	{
		try (PreparedStatement delete = connection.prepare("delete from invoice_files where id_invoice = ? and title = ?");
				PreparedStatement insert = connection.prepare("insert into invoice_files (id_invoice, title, content) values (?, ?, ?)"))
		{
			delete.setInt(1 , invoiceId);
			delete.setString(2 , title);
			delete.execute();
			insert.setInt(1 , invoiceId);
			insert.setString(2 , title);
			insert.setBytes(3 , content);
			insert.execute();
		}
	}

	/** The latest file of the document: keys id and title; empty when it has none. */
	Hashtable<String, Object> findFile(int invoiceId) throws SQLException
	{
		Hashtable<String, Object> file = new Hashtable<String, Object>();
		try (PreparedStatement statement = connection.prepare("select id, title from invoice_files where id_invoice = ? order by id desc limit 1"))
		{
			statement.setInt(1 , invoiceId);
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					file.put("id" , rs.getInt("id"));
					file.put("title" , rs.getString("title"));
				}
			}
		}
		return file;
	}

	public byte[] readFile(int fileId) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("select content from invoice_files where id = ?"))
		{
			statement.setInt(1 , fileId);
			try (ResultSet rs = statement.executeQuery())
			{
				return rs.next() ? rs.getBytes(1) : null;
			}
		}
	}

	void setEFactura(int invoiceId , String status , String uploadId , String message) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("update issued_invoices set efactura_status = ?, efactura_id = coalesce(?, efactura_id), efactura_message = ? where id = ?"))
		{
			statement.setString(1 , status);
			statement.setString(2 , uploadId);
			statement.setString(3 , message);
			statement.setInt(4 , invoiceId);
			statement.execute();
		}
	}

	String getEFacturaId(int invoiceId) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("select efactura_id from issued_invoices where id = ?"))
		{
			statement.setInt(1 , invoiceId);
			try (ResultSet rs = statement.executeQuery())
			{
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	/** The delegates (person clients) of the company with this pers_juridice id, by name. */
	Vector<Delegat> getDelegates(int idPersJuridica) throws SQLException
	{
		Vector<Delegat> delegates = new Vector<Delegat>();
		try (PreparedStatement statement = connection.prepare("select f.client_id, f.lastname, f.firstname, c.cnp, c.seria, c.numarul, c.sectia from pers_fizice f"
				+ " left join identity_cards c on c.id = f.id_buletin where f.id_pers_juridica = ? order by f.lastname, f.firstname"))
		{
			statement.setInt(1 , idPersJuridica);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					Delegat delegat = new Delegat();
					delegat.id = rs.getInt(1);
					delegat.idPersJuridica = idPersJuridica;
					delegat.nume = rs.getString(2);
					delegat.prenume = rs.getString(3) == null ? "" : rs.getString(3);
					delegat.cnp = rs.getString(4) == null ? "" : rs.getString(4);
					delegat.serie = rs.getString(5) == null ? "" : rs.getString(5);
					delegat.numar = rs.getString(6) == null ? "" : rs.getString(6);
					delegat.sectia = rs.getString(7) == null ? "" : rs.getString(7);
					delegates.add(delegat);
				}
			}
		}
		return delegates;
	}

	/** The unit of the stock, or "". */
	String getStockUnit(int stockId) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("select u.name from stocks s join units u on u.id = s.id_unit where s.id = ?"))
		{
			statement.setInt(1 , stockId);
			try (ResultSet rs = statement.executeQuery())
			{
				return rs.next() ? rs.getString(1) : "";
			}
		}
	}

	/** The VAT rate (percent) of the product sold from this stock, 0 when none is. */
	double getStockVatRate(int stockId) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("select t.rate from products p join categories c on c.id = p.id_categorie join taxes t on t.id = c.id_tax"
				+ " where p.id_stock = ? order by p.id limit 1"))
		{
			statement.setInt(1 , stockId);
			try (ResultSet rs = statement.executeQuery())
			{
				return rs.next() ? rs.getDouble(1) : 0;
			}
		}
	}

	/** The ids of the clients in the client group of this name. */
	java.util.HashSet<Integer> clientsOfGroup(String group) throws SQLException
	{
		java.util.HashSet<Integer> ids = new java.util.HashSet<Integer>();
		try (PreparedStatement statement = connection.prepare("select m.client_id from client_group_members m join client_groups g on g.id = m.group_id where g.name = ?"))
		{
			statement.setString(1 , group);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					ids.add(rs.getInt(1));
				}
			}
		}
		return ids;
	}

	/**
	 * The documents that took goods out between the dates: avize, and the invoices not made of
	 * avize (not cancelled); of the client (0: any) with lines from the store (0: any), by date.
	 */
	Vector<ExpenseRecord> findOutputs(Timestamp from , Timestamp to , int clientId , int storeId) throws SQLException
	{
		Vector<ExpenseRecord> rows = new Vector<ExpenseRecord>();
		try (PreparedStatement statement = connection.prepare("select i.id, i.number, i.series, i.issued, i.value, i.vat, i.total, i.id_client, max(j.company_name) as company,"
				+ " max(nullif(trim(coalesce(f.lastname, '') || ' ' || coalesce(f.firstname, '')), '')) as person, string_agg(l.name || ' x ' || l.quantity, ', ' order by l.id) as details"
				+ " from issued_invoices i join issued_invoice_lines l on l.id_invoice = i.id left join pers_juridice j on j.client_id = i.id_client"
				+ " left join pers_fizice f on f.client_id = i.id_client where i.issued >= ? and i.issued <= ? and (i.doc_type = 6 and i.status in (6, 7)"
				+ " or i.doc_type = 3 and i.status in (3, 4) and not exists (select 1 from issued_invoices a where a.id_invoice = i.id))"
				+ " and (? = 0 or i.id_client = ?) and (? = 0 or l.id_store = ?) group by i.id order by i.issued, i.id"))
		{
			statement.setTimestamp(1 , from);
			statement.setTimestamp(2 , to);
			statement.setInt(3 , clientId);
			statement.setInt(4 , clientId);
			statement.setInt(5 , storeId);
			statement.setInt(6 , storeId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					ExpenseRecord row = new ExpenseRecord();
					row.docId = rs.getInt("id");
					row.number = String.valueOf(rs.getInt("number"));
					row.series = rs.getString("series");
					row.date = rs.getTimestamp("issued");
					row.valueNoVat = rs.getDouble("value");
					row.vat = rs.getDouble("vat");
					row.total = rs.getDouble("total");
					row.clientName = rs.getString("company") != null ? rs.getString("company") : rs.getString("person");
					row.fallbackName = "Client " + rs.getInt("id_client");
					row.details = rs.getString("details");
					rows.add(row);
				}
			}
		}
		return rows;
	}
}
