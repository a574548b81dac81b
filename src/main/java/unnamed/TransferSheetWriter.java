/*
 * Writes one stock row per sheet row into 13 columns using jxl. Name, unit, code, category and
 * note become text cells; price, quantities, value and remainder become number cells. The headers
 * and title come from the constructor, data starts at row 0, and formatSheet leaves the sheet as
 * it is. A write error is logged and not rethrown.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.prinezo.utils.noarch.Logger;

public final class TransferSheetWriter implements ExcelSheetWriter {

   private String[] headers;
   private String title;

   public TransferSheetWriter(String title, String[] headers) {
      this.headers = headers;
      this.title = title;
   }

   @Override
   public final void writeRow(Object row, WritableSheet sheet, int rowIndex) {
      // Each row must be a StockRow, and the cast below also requires it to be a StockRowKey to
      // read detail; any other object throws ClassCastException before the try block can log
      // anything.
      StockRow stockRow = (StockRow) row;
      try {
         // Column 0 joins the product name and the detail, so a name "Flour" with detail "sack"
         // gives "Flour (sack)".
         sheet.addCell(new Label(0, rowIndex, stockRow.productName + " (" + ((StockRowKey) stockRow).detail
               + ")"));
         sheet.addCell(new Label(1, rowIndex, stockRow.unit));
         sheet.addCell(new Label(2, rowIndex, stockRow.code));
         sheet.addCell(new Label(3, rowIndex, stockRow.category));
         double price = stockRow.price;
         sheet.addCell(new jxl.write.Number(4, rowIndex, price));
         sheet.addCell(new jxl.write.Number(5, rowIndex, stockRow.openingQuantity));
         sheet.addCell(new jxl.write.Number(6, rowIndex, stockRow.value));
         sheet.addCell(new jxl.write.Number(7, rowIndex, stockRow.receivedQuantity));
         sheet.addCell(new jxl.write.Number(8, rowIndex, stockRow.issuedQuantity));
         sheet.addCell(new jxl.write.Number(9, rowIndex, stockRow.closingQuantity));
         // Column 10 holds value divided by price, so value 50 with price 2.5 gives 20. When
         // isZero accepts the price, the raw value is written instead of dividing by zero, so
         // value 50 with price 0 gives 50.
         if (StringUtils.isZero(price)) {
            sheet.addCell(new jxl.write.Number(10, rowIndex, stockRow.value));
         } else {
            sheet.addCell(new jxl.write.Number(10, rowIndex, stockRow.value / price));
         }
         sheet.addCell(new jxl.write.Number(11, rowIndex, stockRow.remainder));
         sheet.addCell(new Label(12, rowIndex, stockRow.note));
      } catch (RowsExceededException ex) {
         Logger.logException(this, ex);
      } catch (WriteException ex) {
         Logger.logException(this, ex);
      }
   }

   @Override
   public final String[] getHeaders() {
      return this.headers;
   }

   @Override
   public final String getSheetName() {
      return this.title;
   }

   @Override
   public final int getStartRow(WritableSheet sheet) {
      return 0;
   }

   @Override
   public final void writeFooter(WritableSheet sheet, int leftMargin, int footerMargin,
         int topMargin) {
   }

}
