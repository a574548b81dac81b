/*
 * Writes report rows to an Excel workbook (.xls, JExcelApi): one sheet named by the writer, the
 * report's criteria as "name: value" lines, then the header labels and one row per row object (the
 * writer writes the cells), then the writer's footer.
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

	public static void export(File file , Vector rows , ExcelSheetWriter writer , Hashtable criteria) throws IOException , WriteException
	{
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		try
		{
			WritableSheet sheet = workbook.createSheet(writer.getSheetName() , 0);
			int row = 0;
			if (criteria != null)
			{
				for (Enumeration keys = criteria.keys(); keys.hasMoreElements();)
				{
					Object key = keys.nextElement();
					sheet.addCell(new Label(0 , row++ , key + ": " + criteria.get(key)));
				}
			}
			row += writer.getStartRow(sheet);
			String[] headers = writer.getHeaders();
			for (int c = 0; c < headers.length; c++)
			{
				sheet.addCell(new Label(c , row , headers[c]));
			}
			row++;
			int first = row;
			for (Object item : rows)
			{
				writer.writeRow(item , sheet , row++);
			}
			writer.writeFooter(sheet , first , headers.length , row);
			workbook.write();
		}
		finally
		{
			workbook.close();
		}
	}

	/**
	 * Reads a workbook (.xls) into the handler: each sheet as a group (its name), each row that has
	 * a value as a row, each of its cells as a value given with the cell's type (0: an empty cell, 1:
	 * a cell with a value), the column and the cell's text.
	 */
	public static void read(File file , DocumentParserHandler handler) throws IOException , jxl.read.biff.BiffException
	{
		jxl.Workbook workbook = jxl.Workbook.getWorkbook(file);
		try
		{
			for (jxl.Sheet sheet : workbook.getSheets())
			{
				handler.groupStart(sheet.getName());
				for (int row = 0; row < sheet.getRows(); row++)
				{
					jxl.Cell[] cells = sheet.getRow(row);
					boolean empty = true;
					for (jxl.Cell cell : cells)
					{
						empty &= cell.getContents().trim().length() == 0;
					}
					if (empty)
					{
						continue;
					}
					handler.rowStart();
					for (int column = 0; column < cells.length; column++)
					{
						handler.onValue(cells[column].getType() == jxl.CellType.EMPTY ? 0 : 1 , column , cells[column].getContents());
					}
					handler.rowEnd();
				}
				handler.groupEnd(sheet.getName());
			}
		}
		finally
		{
			workbook.close();
		}
	}

	/**
	 * Writes a sheet report (.xls): the title on the first row, the header labels on the next,
	 * one row per row object (the writer writes the cells), then the writer's summary rows.
	 */
	public static void export(File file , Vector rows , SheetWriter writer) throws IOException , WriteException
	{
		WritableWorkbook workbook = Workbook.createWorkbook(file);
		try
		{
			WritableSheet sheet = workbook.createSheet(writer.getTitle() , 0);
			sheet.addCell(new Label(0 , 0 , writer.getTitle()));
			String[] headers = writer.getHeaders();
			for (int c = 0; c < headers.length; c++)
			{
				sheet.addCell(new Label(c , 1 , headers[c]));
			}
			int row = 2;
			for (Object item : rows)
			{
				writer.writeRow(item , sheet , row++);
			}
			if (writer.getSummaryRows(sheet) > 0)
			{
				writer.writeSummary(sheet , row , headers.length , rows.size());
			}
			workbook.write();
		}
		finally
		{
			workbook.close();
		}
	}

	/**
	 * Reads the products and recipes workbook into the handler in two passes, the products first,
	 * then the recipe lines, and lets it read the products and stocks again.
	 */
	public static void process(File file , XlsImportHandler handler) throws IOException , jxl.read.biff.BiffException
	{
		try
		{
			handler.file = file.getName();
			handler.recipes = false;
			read(file , handler);
			handler.recipes = true;
			read(file , handler);
		}
		finally
		{
			handler.finish();
		}
	}

	/** Reads a workbook into the handler (as read). */
	public static void importFile(File file , DocumentParserHandler handler) throws IOException , jxl.read.biff.BiffException
	{
		read(file , handler);
	}
}
