/*
 * The clinic's lab and documents: the analyses of the worklist (each as an AnalizeRecord with its
 * StockMovement: page the analysis id, number the patient's client id, index the referral ticket's
 * id, quantity the status, discount the price), their statuses, the analysis bulletins and lists
 * printed for a patient and the documents attached to one (both kept as the patient's documents),
 * the referral tickets as the SIUI export and the ticket form read them, and the doctors'
 * percentages per category.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.restaurant.clinicabase.ClinicaDao;
import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class DbSession
{
	private static DbSession instance;

	public final ClinicaConnection connection;
	/** the same connection, under the name the percentages' screen uses */
	public final ClinicaConnection transaction;

	public static synchronized DbSession getInstance()
	{
		if (instance == null)
		{
			instance = new DbSession(DataService.getInstance().connection);
		}
		return instance;
	}

	private DbSession(ClinicaConnection connection)
	{
		this.connection = connection;
		this.transaction = connection;
	}

	public ClinicaDao getDao()
	{
		return DataService.getInstance().getDao();
	}

	/** Moves the analysis to the status and commits; a failure is logged and rolled back. */
	public synchronized void updateStatus(int id , int status)
	{
		try
		{
			getDao().updateStatus(id , status);
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
	}

	/**
	 * The analyses added from start to stop, oldest first, narrowed (when not 0) to the payer of
	 * their ticket (a client id), the patient, the product's category and the product.
	 */
	public synchronized Vector<AnalizeRecord> loadAnalyses(Date start , Date stop , int payerId , int patientId , int categoryId , int productId)
	{
		Vector<AnalizeRecord> records = new Vector<AnalizeRecord>();
		try (PreparedStatement statement = connection.prepare("select a.id, a.id_client, a.status, a.value, a.min_value, a.max_value, a.external, a.price, a.added,"
				+ " trim(coalesce(f.lastname, '') || ' ' || coalesce(f.firstname, '')) as patient, p.name as analysis, coalesce(c.name, '') as category,"
				+ " coalesce(o.id_ticket, 0) as ticket from analyses a join products p on p.id = a.id_product left join categories c on c.id = p.id_categorie"
				+ " left join pers_fizice f on f.client_id = a.id_client left join order_tickets o on o.id_order = a.id_order"
				+ " left join referral_tickets t on t.id = o.id_ticket where a.added >= ? and a.added <= ? and (? = 0 or t.id_payer = ?)"
				+ " and (? = 0 or a.id_client = ?) and (? = 0 or p.id_categorie = ?) and (? = 0 or a.id_product = ?) order by a.added, a.id"))
		{
			statement.setTimestamp(1 , new Timestamp(start.getTime()));
			statement.setTimestamp(2 , new Timestamp(stop.getTime()));
			int[] filters = { payerId , patientId , categoryId , productId };
			for (int i = 0; i < filters.length; i++)
			{
				statement.setInt(3 + 2 * i , filters[i]);
				statement.setInt(4 + 2 * i , filters[i]);
			}
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					AnalizeRecord record = new AnalizeRecord();
					record.id = rs.getInt("id");
					record.status = rs.getInt("status");
					record.value = rs.getDouble("value");
					record.resultEntered = !rs.wasNull();
					record.minValue = rs.getDouble("min_value");
					record.maxValue = rs.getDouble("max_value");
					record.external = rs.getBoolean("external");
					record.patient = rs.getString("patient");
					record.analysis = rs.getString("analysis");
					record.category = rs.getString("category");
					record.date = rs.getTimestamp("added");
					StockMovement movement = new StockMovement();
					movement.id = record.id;
					movement.page = record.id;
					movement.number = rs.getInt("id_client");
					movement.index = rs.getInt("ticket");
					movement.quantity = record.status;
					movement.discount = rs.getDouble("price");
					movement.date = record.date;
					record.movement = movement;
					records.add(record);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return records;
	}

	/**
	 * Prints the analysis bulletin of the patient (each analysis with its result and reference
	 * range) and keeps it among the patient's documents.
	 */
	public synchronized void saveAnalyses(ClientPersFizica client , Vector<StockMovement> movements)
	{
		Vector<String> lines = new Vector<String>();
		lines.add("Buletin de analize");
		lines.add("Pacient: " + client + ", CNP: " + GroupManager.getInstance().getCnp(client));
		lines.add("Data: " + Formatters.DATE_AND_TIME_FORMAT.format(new Date()));
		try (PreparedStatement statement = connection.prepare("select p.name, a.value, a.min_value, a.max_value from analyses a join products p on p.id = a.id_product where a.id = ?"))
		{
			for (StockMovement movement : movements)
			{
				statement.setInt(1 , movement.page);
				try (ResultSet rs = statement.executeQuery())
				{
					if (rs.next())
					{
						lines.add(rs.getString(1) + ": " + ColumnWidths.format(rs.getDouble(2)) + " (" + ColumnWidths.format(rs.getDouble(3)) + " - "
								+ ColumnWidths.format(rs.getDouble(4)) + ")");
					}
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
			return;
		}
		print(lines);
		storeDocument(client.getId() , "Buletin analize" , "Buletin analize " + Formatters.DATE_FORMAT_RO.format(new Date()) , textDocument(lines));
	}

	/** Makes ready what printing and documents need: the temp folder. */
	public static void prepare()
	{
		ReportManager.setUp();
	}

	/** Prints the list of the names (NamePair values) for the patient, with the operator, and keeps it among the patient's documents. */
	public static void printList(ClientPersFizica client , Vector names , Agent waiter , Object order)
	{
		Vector<String> lines = new Vector<String>();
		lines.add("Lista analize");
		lines.add("Pacient: " + client);
		lines.add("Operator: " + (waiter == null ? "" : waiter.name));
		lines.add("Data: " + Formatters.DATE_AND_TIME_FORMAT.format(new Date()));
		for (Object name : names)
		{
			NamePair pair = (NamePair) name;
			lines.add(pair.key + pair.value);
		}
		getInstance().print(lines);
		getInstance().storeDocument(client.getId() , "Lista analize" , "Lista analize " + Formatters.DATE_FORMAT_RO.format(new Date()) , textDocument(lines));
	}

	/** Keeps the file (of the folder ProfileSettings.documentsDir) among the patient's documents, under the title. */
	public static void attachDocument(ClientPersFizica client , String fileName , String title)
	{
		File file = new File(FileUtils.getCurrentDir() + File.separator + ProfileSettings.getInstance().documentsDir , fileName);
		try
		{
			getInstance().storeDocument(client.getId() , "Document atasat" , title , Files.readAllBytes(file.toPath()));
			Dialogs.showInfo(ColorUtils.mainFrame , Labels.operatieExecutata , Labels.succes);
		}
		catch (IOException e)
		{
			Logger.logException(DbSession.class , e);
			Dialogs.showError(ColorUtils.mainFrame , "Documentul nu a putut fi citit: " + e.getMessage() , Labels.nuPotContinua);
		}
	}

	/** The referral ticket of this id as the SIUI export reads it (index: the category of its package product), or null. */
	public SeriesNumber findSeries(int ticketId)
	{
		return readTicket("t.id = ?" , ticketId , "p.id_categorie");
	}

	/** The referral ticket of the order as its form shows it (count: the payer's client id, index: the package product), or null. */
	public SeriesNumber findSeriesNumber(int orderId)
	{
		return readTicket("t.id = (select id_ticket from order_tickets where id_order = ?)" , orderId , "t.id_package");
	}

	private synchronized SeriesNumber readTicket(String condition , int key , String indexColumn)
	{
		try (PreparedStatement statement = connection.prepare("select t.id, t.id_payer, " + indexColumn + " as package, t.series, t.number, t.diagnostic_code, t.diagnostic,"
				+ " t.stamp_code, t.insured_code from referral_tickets t join products p on p.id = t.id_package where " + condition))
		{
			statement.setInt(1 , key);
			SeriesNumber ticket = null;
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					ticket = new SeriesNumber();
					ticket.id = rs.getInt("id");
					ticket.count = rs.getInt("id_payer");
					ticket.index = rs.getInt("package");
					ticket.series = rs.getString("series");
					ticket.number = rs.getString("number");
					ticket.issuer = rs.getString("diagnostic_code");
					ticket.diagnostic = rs.getString("diagnostic");
					ticket.issueDate = rs.getString("stamp_code");
					ticket.notes = rs.getString("insured_code");
				}
			}
			connection.commit();
			return ticket;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			return null;
		}
	}

	/** The doctors' percentages: code the doctor's name, name the category's. */
	public synchronized Vector getItems()
	{
		Vector<ProductPrice> items = new Vector<ProductPrice>();
		try (PreparedStatement statement = connection.prepare("select mp.id, m.lastname || ' ' || m.firstname as medic, c.name as category, mp.value from medic_percentages mp"
				+ " join medics m on m.id = mp.id_medic join categories c on c.id = mp.id_category order by lower(m.lastname), lower(m.firstname), lower(c.name)");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				items.add(new ProductPrice(rs.getInt("id") , rs.getString("medic") , rs.getString("category") , rs.getDouble("value")));
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return items;
	}

	private void print(Vector<String> lines)
	{
		ReportManager.getInstance().print(String.join("\n" , lines) + "\n");
	}

	private synchronized void storeDocument(int clientId , String type , String title , byte[] content)
	{
		try (PreparedStatement statement = connection.prepare("insert into patient_documents (id_client, doc_type, title, content) values (?, ?, ?, ?)"))
		{
			statement.setInt(1 , clientId);
			statement.setString(2 , type);
			statement.setString(3 , title);
			statement.setBytes(4 , content);
			statement.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollback();
		}
	}

	private void rollback()
	{
		try
		{
			connection.rollback();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	/** An OpenDocument text of the lines, one paragraph each. */
	static byte[] textDocument(Vector<String> lines)
	{
		StringBuilder content = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><office:document-content"
				+ " xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\" xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\""
				+ " office:version=\"1.2\"><office:body><office:text>");
		for (String line : lines)
		{
			content.append("<text:p>").append(line.replace("&" , "&amp;").replace("<" , "&lt;").replace(">" , "&gt;")).append("</text:p>");
		}
		content.append("</office:text></office:body></office:document-content>");
		String manifest = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\""
				+ " manifest:version=\"1.2\"><manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"application/vnd.oasis.opendocument.text\"/>"
				+ "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\"/></manifest:manifest>";
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes))
		{
			// the mimetype entry comes first and uncompressed, as the format asks
			byte[] mimetype = "application/vnd.oasis.opendocument.text".getBytes(StandardCharsets.US_ASCII);
			ZipEntry entry = new ZipEntry("mimetype");
			CRC32 crc = new CRC32();
			crc.update(mimetype);
			entry.setMethod(ZipEntry.STORED);
			entry.setSize(mimetype.length);
			entry.setCrc(crc.getValue());
			zip.putNextEntry(entry);
			zip.write(mimetype);
			zip.putNextEntry(new ZipEntry("META-INF/manifest.xml"));
			zip.write(manifest.getBytes(StandardCharsets.UTF_8));
			zip.putNextEntry(new ZipEntry("content.xml"));
			zip.write(content.toString().getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		return bytes.toByteArray();
	}

	/** The promotion of the payer's client card (promotion_cards), applied to a referral ticket's order; null when it has none. */
	public static Promotion findPromotion(int payerId)
	{
		DbSession session = getInstance();
		synchronized (session)
		{
			try (PreparedStatement statement = session.connection.prepare("select p.id, p.name from promotion_cards c join promotions p on p.id = c.id_promotion"
					+ " where c.id_client = ? and not p.deleted order by c.id limit 1"))
			{
				statement.setInt(1 , payerId);
				Promotion promotion = null;
				try (ResultSet rs = statement.executeQuery())
				{
					if (rs.next())
					{
						promotion = new Promotion();
						promotion.id = rs.getInt("id");
						promotion.name = rs.getString("name");
					}
				}
				session.connection.commit();
				return promotion;
			}
			catch (SQLException e)
			{
				Logger.logException(session , e);
				return null;
			}
		}
	}
}
