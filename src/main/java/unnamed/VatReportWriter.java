/*
 * Sheet writer for a VAT report with four text columns: fiscal code, value without VAT, VAT rate
 * and VAT value, and no summary rows. writeRow reads a StockItem whose section, maxStock and
 * discount fields carry the fiscal code, the gross amount and the rate.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.prinezo.utils.noarch.Logger;

/** Un writer de raport 394 */
public final class VatReportWriter implements SheetWriter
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
        // Header order matches the order of cells written in writeRow.
        String headers[] = {Labels.codFiscal.toPattern() , "Valoare fara TVA" , Labels.cotaTva , "Valoare TVA"};
        return headers;
     }

   @Override
   public String getTitle()
     {
        return "Raport 394";
     }

   @Override
   public void writeRow(Object holder , WritableSheet sheet , int row)
     {
        try
          {
             StockItem info = (StockItem)holder;

             double amount = info.maxStock;
             // The rate is a fraction, not a percentage, because it is added to 1.0 below.
             double taxPercent = info.discount;
             
             int column = 0;
             Label cell = new Label(column++ , row , info.section);
             sheet.addCell(cell);
             
             // valoarea fara TVA
             double price = amount / (1.0 + taxPercent);
             
             // valoarea TVA
             double discountAmount = amount - price;
             
             // Net value is amount / (1 + rate) and VAT is the remainder; e.g. amount 119 at rate
             // 0.19 gives 100 net and 19 VAT, each rounded to 2 decimals.
             cell = new Label(column++ , row , ColumnWidths.format(MathUtils.round(price , 2)));
             sheet.addCell(cell);

             // The rate is written without rounding.
             cell = new Label(column++ , row , ColumnWidths.format(taxPercent));
             sheet.addCell(cell);
             
             cell = new Label(column++ , row , ColumnWidths.format(MathUtils.round(discountAmount , 2)));
             sheet.addCell(cell);
          }
        catch (RowsExceededException e)
          {
             // Write failures are logged and leave the row partly written.
             Logger.logException(this , e);
          }
        catch (WriteException e)
          {
             Logger.logException(this , e);
          }
     }
}
