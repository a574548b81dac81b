/*
 * The goods received notes (nirs, nir_lines) and the supplier invoices they receive
 * (supplier_invoices). Writing a NIR also enters its lines into their stores' stocks (stock
 * entries of operation StockLogic.OP_NIR bound to the NIR), sets the stocks' cost to the purchase
 * price and, when asked, their sale price; changing or deleting it takes those entries back. The
 * writes run in the caller's unit of work: the caller commits.
 */
package ro.ixsanix.contabilitate.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.contabilitate.Factura;
import ro.ixsanix.contabilitate.Nir;
import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.stocks.StockLogic;
import unnamed.DbConnection;

public final class NirDao
{
	/** The supplier's name: a company's name, a person's last and first name. */
	public static final String SUPPLIER_NAME = "(select coalesce(j.company_name, trim(f.lastname || ' ' || coalesce(f.firstname, ''))) from clients c "
			+ "left join pers_juridice j on j.client_id = c.id left join pers_fizice f on f.client_id = c.id where c.id = i.id_supplier)";

	private final DbConnection connection;

	public NirDao(DbConnection connection)
	{
		this.connection = connection;
	}

	/**
	 * A new NIR numbered nirNumber in the store (not above 0 when its lines name their stores), with
	 * its supplier invoice when withInvoice, its lines and the child lines of split lines; returns
	 * the NIR's id.
	 */
	public int insert(String invoiceNumber , String series , Timestamp issued , int supplierId , int nirNumber , Vector entries , boolean salePrices ,
			Vector children , boolean withInvoice , int storeId , int kind , StockLogic.COMANDA_TYPE type , Timestamp added) throws SQLException
	{
		Integer invoiceId = null;
		if (withInvoice)
		{
			invoiceId = (int) connection.number("insert into supplier_invoices (id_supplier, series, number, issued) values (?, ?, ?, ?) returning id" , supplierId ,
					series == null ? "" : series , invoiceNumber , issued);
		}
		int id = (int) connection.number("insert into nirs (number, added, id_store, id_invoice, kind, entry_type) values (?, ?, ?, ?, ?, ?) returning id" , nirNumber ,
				added , storeId > 0 ? storeId : null , invoiceId , kind , type.name());
		insertLines(id , nirNumber , entries , children , salePrices , type , added);
		return id;
	}

	/** The NIR's new header, invoice and lines: its stock entries are taken back and entered again. */
	public void update(int nirId , String invoiceNumber , String series , Timestamp issued , int supplierId , Vector entries , boolean salePrices ,
			Vector children , int storeId , Timestamp added) throws SQLException
	{
		Nir nir = find(nirId);
		reverseEntries(nirId);
		connection.execute("delete from nir_lines where id_nir = ?" , nirId);
		connection.execute("update nirs set added = ?, id_store = ? where id = ?" , added , storeId > 0 ? storeId : null , nirId);
		connection.execute("update supplier_invoices set id_supplier = ?, series = ?, number = ?, issued = ? where id = ?" , supplierId , series == null ? "" : series ,
				invoiceNumber , issued , nir.facturaId);
		insertLines(nirId , nir.number , entries , children , salePrices , StockLogic.COMANDA_TYPE.EFECTUAT , added);
	}

	private void insertLines(int nirId , int nirNumber , Vector entries , Vector children , boolean salePrices , StockLogic.COMANDA_TYPE type ,
			Timestamp added) throws SQLException
	{
		Vector all = new Vector(entries);
		if (children != null)
		{
			all.addAll(children);
		}
		StockLogic stocks = StockLogic.getInstance();
		for (Object item : all)
		{
			NirEntryFull line = (NirEntryFull) item;
			line.compute();
			int lineId = (int) connection.number("insert into nir_lines (id_nir, nr_crt, id_stock, barcode, name, unit, id_unit, quantity, price, sale_price, id_tax, "
					+ "vat_rate, supplier_vat, id_store, store, parent_nr_crt, child, correction) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) "
					+ "returning id" , nirId , line.getNrCrt() , line.getIngredientId() , line.getCodBare() , line.getDenumireProdus() , line.getUm() ,
					line.getIdUm() , line.getCant() , line.getPpuc() , Math.max(line.getPvuc() , 0) , line.getIdTva() , line.getCotaTva() ,
					line.getTvaFurnizorTotal() , line.getIdMagazie() , line.getMagazie() , line.getParentNrCrt() , line.isChildLine() ,
					line.isCorrectionChildLine());
			line.setId(lineId);
			line.setIdNir(nirId);
			stocks.addMovement(line.getIngredientId() , line.getIdMagazie() , StockLogic.OP_NIR , "NIR " + nirNumber , added , line.getCant() ,
					line.getPpuc() , line.getValoareCumparare() , line.getIdUm() , line.getUm() , true , lineId , type , nirId);
			if (line.getPpuc() > 0 && !line.isCorrectionChildLine())
			{
				connection.execute("update stocks set cost = ? where id = ?" , line.getPpuc() , line.getIngredientId());
			}
			if (salePrices && line.getPvuc() > 0 && !line.isChildLine())
			{
				connection.execute("update stocks set price = ? where id = ?" , line.getPvuc() , line.getIngredientId());
				stocks.addPriceHistory(line.getIngredientId() , line.getPvuc() , added);
			}
		}
	}

	/** Takes the NIR's stock entries back out of their stocks. */
	private void reverseEntries(int nirId) throws SQLException
	{
		connection.execute("update stocks s set quantity = s.quantity - e.total from (select id_stock, sum(quantity) as total from stock_entries "
				+ "where type = ? and id_order = ? and entry_type = 'EFECTUAT' group by id_stock) e where s.id = e.id_stock" , StockLogic.OP_NIR , nirId);
		connection.execute("delete from stock_entries where type = ? and id_order = ?" , StockLogic.OP_NIR , nirId);
	}

	/** The NIR's totals at purchase price (value, VAT, total), copied to its invoice, and its lines' value at sale price. */
	public void updateTotals(int nirId , double value , double vat , double total) throws SQLException
	{
		connection.execute("update nirs set value = ?, vat = ?, total = ?, sale_value = (select coalesce(sum(round(l.quantity * l.sale_price, 2)), 0) from nir_lines l "
				+ "where l.id_nir = nirs.id and not l.child) where id = ?" , value , vat , total , nirId);
		connection.execute("update supplier_invoices i set net = ?, vat = ?, total = ? from nirs n where n.id = ? and i.id = n.id_invoice" , value , vat , total , nirId);
	}

	/** Deletes the NIR with its invoice; its stock entries are taken back. */
	public void delete(int nirId) throws SQLException
	{
		Nir nir = find(nirId);
		reverseEntries(nirId);
		connection.execute("delete from nirs where id = ?" , nirId);
		if (nir != null && nir.facturaId > 0)
		{
			connection.execute("delete from supplier_invoices where id = ?" , nir.facturaId);
		}
	}

	public Nir find(int nirId) throws SQLException
	{
		return read("select id, number, added, coalesce(id_store, 0), coalesce(id_invoice, 0), kind, value, vat, total, sale_value from nirs where id = ?" ,
				nirId);
	}

	/** The NIR of the supplier invoice, or null. */
	public Nir findByFacturaId(int facturaId)
	{
		try
		{
			Nir nir = read("select id, number, added, coalesce(id_store, 0), coalesce(id_invoice, 0), kind, value, vat, total, sale_value from nirs "
					+ "where id_invoice = ? order by id limit 1" , facturaId);
			connection.commit();
			return nir;
		}
		catch (SQLException e)
		{
			rollback(e);
			return null;
		}
	}

	private Nir read(String sql , int id) throws SQLException
	{
		try (PreparedStatement statement = connection.bind(sql , id); ResultSet rs = statement.executeQuery())
		{
			if (!rs.next())
			{
				return null;
			}
			Nir nir = new Nir();
			nir.id = rs.getInt(1);
			nir.number = rs.getInt(2);
			nir.dateadd = rs.getTimestamp(3);
			nir.storeId = rs.getInt(4);
			nir.facturaId = rs.getInt(5);
			nir.kind = rs.getInt(6);
			nir.value = rs.getDouble(7);
			nir.vat = rs.getDouble(8);
			nir.total = rs.getDouble(9);
			nir.saleValue = rs.getDouble(10);
			return nir;
		}
	}

	/** The NIR's lines (children: the child and correction lines of split lines instead), by running number. */
	public Vector lines(int nirId , boolean children)
	{
		Vector result = new Vector();
		try (PreparedStatement statement = connection.bind("select id, nr_crt, id_stock, barcode, name, unit, id_unit, quantity, price, sale_price, id_tax, vat_rate, "
				+ "coalesce(id_store, 0), store, parent_nr_crt, child, correction from nir_lines where id_nir = ? and child = ? order by nr_crt, id" ,
				nirId , children); ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				NirEntryFull line = new NirEntryFull(rs.getInt(1) , nirId , rs.getInt(3) , rs.getString(5) , rs.getString(6) , rs.getDouble(8) ,
						rs.getDouble(9) , rs.getDouble(10) , -1 , -1 , 0 , rs.getInt(7) , rs.getDouble(12) , rs.getInt(13) , rs.getString(14) ,
						rs.getInt(11) , "");
				line.setNrCrt(rs.getInt(2));
				line.setCodBare(rs.getString(4));
				line.setParentNrCrt(rs.getInt(15));
				line.setChildLine(rs.getBoolean(16));
				line.setCorrectionChildLine(rs.getBoolean(17));
				line.compute();
				result.add(line);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return result;
	}

	/** The supplier invoices with the numbers of their NIRs (0 for none), the latest first. */
	public Vector invoices()
	{
		Vector result = new Vector();
		try (PreparedStatement statement = connection.bind("select i.id, i.id_supplier, " + SUPPLIER_NAME + ", i.series, i.number, i.issued, i.net, i.vat, i.total, "
				+ "coalesce((select min(n.number) from nirs n where n.id_invoice = i.id), 0) from supplier_invoices i order by i.issued desc, i.id desc");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				Factura factura = new Factura();
				factura.id = rs.getInt(1);
				factura.supplierId = rs.getInt(2);
				factura.supplierName = rs.getString(3);
				factura.series = rs.getString(4);
				factura.number = rs.getString(5);
				factura.issued = rs.getTimestamp(6);
				factura.net = rs.getDouble(7);
				factura.vat = rs.getDouble(8);
				factura.total = rs.getDouble(9);
				factura.nirNumber = rs.getInt(10);
				result.add(factura);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return result;
	}

	private void rollback(SQLException e)
	{
		ro.prinezo.utils.noarch.Logger.logException(this , e);
		try
		{
			connection.rollback();
		}
		catch (SQLException e1)
		{
			ro.prinezo.utils.noarch.Logger.logException(this , e1);
		}
	}
}
