/*
 * Reads a pipe-separated import file line by line for a line handler (blank lines skipped, the
 * fields stripped of outer blanks), within the recipe importer's unit of work (holder); the
 * caller commits or rolls back. A file that cannot be read is logged and ends the pass.
 */
package unnamed;

import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class ImportSession
{
	/** One line of the file: its fields and its number (1 the first line). */
	public interface LineHandler
	{
		void handleLine(Vector<String> fields , int line) throws SQLException;

		/** After the last line. */
		void end() throws SQLException;
	}

	public final ReceiptImporter holder = ReceiptImporter.getInstance();

	public void processFile(String file , LineHandler handler) throws SQLException
	{
		// the products the menu pass added are looked up by their codes
		ComparatorUtil.getInstance().reload();
		try (LineNumberReader reader = new LineNumberReader(new FileReader(file)))
		{
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				if (Validators.correctString(line))
				{
					handler.handleLine(StringUtils.split(line , '|' , ' ') , reader.getLineNumber());
				}
			}
		}
		catch (IOException e)
		{
			Logger.logException(this , e);
			return;
		}
		handler.end();
	}
}
