/*
 * Reads a notes (orders) XML file: <note><nota deschisa="yyyy-MM-dd HH:mm:ss" inchisa="..."
 * total="..."> with optional <produs cantitate=".." pret=".."/> lines</nota></note>. Each note is
 * stored as an order with its opening and closing time and its total (the given one, or the sum
 * of its lines); each note is committed, a note that cannot be read is logged and skipped.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Timestamp;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class NoteXmlHandler extends DefaultHandler
{
	private final RestLogic logic;
	private Attributes note;
	private double lines;
	private boolean broken;

	public NoteXmlHandler(RestLogic logic)
	{
		this.logic = logic;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)
	{
		if ("nota".equals(qName))
		{
			note = new org.xml.sax.helpers.AttributesImpl(attributes);
			lines = 0;
			broken = false;
		}
		else if ("produs".equals(qName) && note != null)
		{
			try
			{
				lines += Double.parseDouble(attributes.getValue("cantitate")) * Double.parseDouble(attributes.getValue("pret"));
			}
			catch (RuntimeException e)
			{
				broken = true;
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
	{
		if (!"nota".equals(qName) || note == null)
		{
			return;
		}
		try
		{
			if (broken)
			{
				throw new IllegalArgumentException("linie de produs incorecta");
			}
			Timestamp opened = Timestamp.valueOf(note.getValue("deschisa"));
			Timestamp closed = note.getValue("inchisa") == null ? null : Timestamp.valueOf(note.getValue("inchisa"));
			double total = note.getValue("total") == null ? lines : Double.parseDouble(note.getValue("total"));
			ImportStore.update("insert into orders (opened, closed, total) values (?, ?, ?)" , opened , closed , total);
			DatabaseSession.getInstance().commit();
		}
		catch (SQLException e)
		{
			ImportStore.rollback();
			Logger.logException(logic , e);
		}
		catch (RuntimeException e)
		{
			Logger.logWarning(logic , "Nota ignorata (" + e.getMessage() + "): deschisa=" + note.getValue("deschisa"));
		}
		note = null;
	}
}
