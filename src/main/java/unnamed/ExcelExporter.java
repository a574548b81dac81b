/*
 * Writes a report's rows to an Excel file (JExcelApi): one sheet named by the writer, the header
 * labels on the writer's first row, one sheet row per row object after them (the writer fills
 * the cells), then the writer's footer and the report's criteria ("name: value").
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public final class ExcelExporter
{
	private ExcelExporter()
	{
	}

	public static void export(File file , Vector rows , ExcelSheetWriter writer , Hashtable criteria) throws IOException
	{
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		try
		{
			WritableSheet sheet = workbook.createSheet(writer.getSheetName() == null ? "Raport" : writer.getSheetName() , 0);
			int row = writer.getStartRow(sheet);
			String[] headers = writer.getHeaders();
			for (int column = 0; column < headers.length; column++)
			{
				sheet.addCell(new Label(column , row , headers[column]));
			}
			row++;
			for (Object item : rows)
			{
				writer.writeRow(item , sheet , row++);
			}
			writer.writeFooter(sheet , row , rows.size() , headers.length);
			row = Math.max(row , sheet.getRows()) + 1;
			if (criteria != null)
			{
				for (Enumeration keys = criteria.keys(); keys.hasMoreElements();)
				{
					Object key = keys.nextElement();
					sheet.addCell(new Label(0 , row++ , key + ": " + criteria.get(key)));
				}
			}
			workbook.write();
		}
		catch (WriteException e)
		{
			throw new IOException(e.getMessage() , e);
		}
		finally
		{
			try
			{
				workbook.close();
			}
			catch (WriteException e)
			{
				throw new IOException(e.getMessage() , e);
			}
		}
	}
}
