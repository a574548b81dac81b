/*
 * Sheet writer for a sales report: a title, header labels, no summary rows and one row per
 * StockItem. writeRow writes nine cells left to right: name, code, barcode and category as text,
 * then cost, price and maxStock as numbers, then note and unit as text.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.prinezo.utils.noarch.Logger;

/** Un writer de raport vanzari */
public final class SalesReportWriter implements SheetWriter
{
   
   @Override
   public int getSummaryRows(WritableSheet sheet)
     {
        return 0;
     }

   @Override
   public void writeSummary(WritableSheet sheet , int row , int columnCount , int rowCount)
     {
     }

   @Override
   public String[] getHeaders()
     {
        // Most headers come from Labels; two are literal strings.
        String headers[] = {Labels.grouping , Labels.sectie , Labels.categorie , Labels.produs , "Pret unitar" , Labels.cantitate , 
          Labels.total , Labels.promotie , "UM"};
        return headers;
     }

   @Override
   public String getTitle()
     {
        return "Raport vanzari";
     }

   @Override
   public void writeRow(Object holder , WritableSheet sheet , int row)
     {
        try
          {
             StockItem info = (StockItem)holder;

             int column = 0;
             // column increments after each cell, so cells fill from column 0 of the given row.
             Label cell = new Label(column++ , row , info.name);
             sheet.addCell(cell);

             cell = new Label(column++ , row , info.code);
             sheet.addCell(cell);

             cell = new Label(column++ , row , info.barcode);
             sheet.addCell(cell);

             cell = new Label(column++ , row , info.category);
             sheet.addCell(cell);

             // Numeric columns use jxl Number cells so the sheet keeps them as numbers, not text.
             jxl.write.Number nr = new jxl.write.Number(column++ , row , info.cost);
             sheet.addCell(nr);

             nr = new jxl.write.Number(column++ , row , info.price);
             sheet.addCell(nr);

             nr = new jxl.write.Number(column++ , row , info.maxStock);
             sheet.addCell(nr);

             cell = new Label(column++ , row , info.note);
             sheet.addCell(cell);

             cell = new Label(column++ , row , info.unit);
             sheet.addCell(cell);
          }
        catch (RowsExceededException e)
          {
             // Errors are logged; cells already added stay in the sheet.
             Logger.logException(this , e);
          }
        catch (WriteException e)
          {
             Logger.logException(this , e);
          }
     }
}
