/*
 * Turns imported purchase rows into committed reception documents. addRow checks the row's
 * warehouse and unit, registers the product with Database.insertEntry, keeps a NirEntryFull line
 * with running sums and writes a log line to the caller's writer. finish creates the supplier as a
 * client when needed, inserts the document with its lines and totals, and commits or rolls back
 * the shared DatabaseSession. Rejected rows are logged as warnings, and rows with no usable unit
 * also go into the caller's skippedLines buffer.
 */
package unnamed;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Logger;

/**
 * Groups consecutive rows by supplier. When a row names a different supplier, the rows collected
 * so far are written as one document and committed, and value and amount restart from zero; finish
 * writes the last supplier's rows. The sale price is the row's pretvanzare, the eighth column, which
 * InvoiceLineParser hands over as its VAT rate.
 */
public final class NirLineProcessor implements RowSink {
    /**
     * Null until the first addRow; finish does nothing while it is null.
     */
    private String supplierName;
    /**
     * Lines for the current supplier, numbered from 1 in arrival order and cleared after each
     * written document.
     */
    private Vector entries;
    /**
     * Sum of quantity × unitBuy for the current supplier; it becomes the document's value total.
     */
    private double totalValue;
    /**
     * Sum of quantity × salePrice for the current supplier; together with totalValue it gives the
     * ratio checked in finish.
     */
    private double totalAmount;
    /**
     * This field and totalCost add up the same value and amount, but finish never resets them, so
     * they run over every supplier of the import; they appear only in the log lines.
     */
    private double totalVat;
    private double totalCost;
    
    /**
     * Starts at construction time and moves forward one day for each document written.
     */
    private Date documentDate;
    /**
     * Supplies the VAT rate for each line and is passed on to insertEntry.
     */
    private RubricRecord settings;
    /**
     * Set to -1 in the constructor and never reassigned; it is used for the next number and for
     * the document itself.
     */
    private int warehouseId;
    private int documentType;
    private ItemRecord priceList;
    /**
     * Gets one pipe-separated line for each accepted row; the caller owns it and it is never
     * closed here.
     */
    private FileWriter writer;
    /**
     * Caller's buffer that receives the index of each row rejected for lacking a unit.
     */
    private StringBuffer skippedLines;
    
    public NirLineProcessor(RubricRecord rr, int docType, ItemRecord priceLst, FileWriter fwr, StringBuffer skippedLines) {
        this.settings = rr;
        this.warehouseId = -1;
        this.documentType = docType;
        this.priceList = priceLst;
        this.writer = fwr;
        this.skippedLines = skippedLines;
        
        this.supplierName = null;
        this.entries = new Vector();
        
        this.documentDate = new Date();
    }
    
    /**
     * Nothing happens at row end; each row is fully handled in addRow.
     */
    @Override
    public final void rowComplete(int index) {
        
    }
        
    /**
     * Writes the rows gathered for the current supplier as one document and commits (nothing before
     * the first row). The import calls it once more after the sheet's last row, for the last supplier.
     */
    public final void finish() {
        if (this.supplierName != null) {
            // With value 30 and amount 36, f is 1.2 and diff is 0.2 before MathUtils.round. The
            // double division does not throw when totalValue is 0; it yields Infinity or NaN
            // instead.
            double f = this.totalAmount / this.totalValue;
            double diff = (f - 1);
            diff = MathUtils.round(diff, 2);
            
            // check the difference
            DiscrepancyTracker.getInstance().record(diff);
            
            try {
                Client client = GroupManager.getInstance().findClient(this.supplierName);
                String cui = "1";
                
                // When no client matches, one is added with the supplier name, placeholder fields
                // and cui "1", and then searched for again; the loop ends only once findClient
                // returns it.
                while(client==null) {
                    // create the client
                    GroupManager.getInstance().addClient(this.supplierName, "", "", "", 1,
                    "", "", "", "", "", "", "", "", "", "",
                    0.0, -1, "", 0, 0.0,
                    cui, "", "", "", "", "", 1);
                    
                    client = GroupManager.getInstance().findClient(this.supplierName);
                }
                
                // we also increment the date
                this.documentDate = DateUtils.addDays(this.documentDate, 1);
                
                // For a processor created on day D, the first document is dated D+1 and the second
                // D+2; the same timestamp fills both date arguments of insertDocument.
                Timestamp timestamp = new Timestamp(this.documentDate.getTime());
                // The number from Database.nextNumber serves as both the document's text number
                // and its numeric one.
                int nir = Database.getInstance().nextNumber(warehouseId, true, -1);
                
                // a atasat mereu la o factura
                int result = Database.getInstance().insertDocument(String.valueOf(nir), "",
                timestamp, client.getId(),
                nir, entries, false,
                new Vector(), true, warehouseId, DocumentKind.Factura.tip,
                StockLogic.COMANDA_TYPE.EFECTUAT, timestamp);
                
                // Writes value, gross minus value, and gross into the new document, e.g. 30, 6 and
                // 36; the three leading zeros are passed as they stand.
                Database.getInstance().updateTotals(result, 0, 0, 0,
                this.totalValue, (this.totalAmount - this.totalValue), this.totalAmount);
                
                // do the commit
                DatabaseSession.getInstance().commit();
            }
            catch (SQLException e) {
                // The session is rolled back and the error rethrown unchecked, so it leaves
                // finish, and addRow too when the call came from there, before the new row is
                // handled; lines and sums are not cleared.
                Logger.logException(this, e);
                try {
                    DatabaseSession.getInstance().rollback();
                } catch (SQLException e1) {
                    Logger.logException(this, e1);
                }
                throw new RuntimeException(e);
            }
            finally  {
                // The session is closed whether the commit or the rollback ran.
                DatabaseSession.getInstance().close();
            }
            
            // Entries and running sums are cleared once the document has been written.
            this.entries.clear();
            
            this.totalValue = 0;
            this.totalAmount = 0;
            
        }
    }
    
    @Override
    public final void addRow(String warehouseName, String supplierName, String eanCode, String productName, String productSerial,
             double quantity, double unitBuy, double discountPercent, int lineIndex, double salePrice, double productMargin, double productPrice,
             String defaultUM) {
        
        // Names are compared ignoring case, so "Acme" followed by "ACME" stays one document; the
        // first row never calls finish because supplierName is still null.
        if((this.supplierName != null) && !(supplierName.equalsIgnoreCase(this.supplierName))) {
            finish();
        }
        
        // update the supplier
        this.supplierName = supplierName;
        
        // now we get the warehouses
        AddressExtraDetails wr = StockLogic.getInstance().findStore(warehouseName);
        // The supplier has already been updated when an unknown warehouse rejects the row, so the
        // rejected row still sets the grouping; such rows are only logged and are not added to
        // skippedLines.
        if(wr==null) {
            Logger.logWarning(this, "Linia " + lineIndex + " : " + "Magazia " + warehouseName + " nu exista.");
            return;
        }
        
        int defaultUmId = -1;
        // The unit is found by the product name, first as a catalog entry and then by id lookup;
        // an id of 0 or below rejects the row further down.
        UnitEntry um = UnitCatalog.getInstance().find(productName);
        if(um==null) {
            defaultUmId = UnitCatalog.getInstance().findId(productName);
        }
        else {
            defaultUmId = um.id;
        }
        
        if(defaultUmId>0) {
            // Registers the product with its sale price; only a positive id lets the row count.
            int pid = Database.getInstance().insertEntry(eanCode, salePrice,
            productSerial, supplierName, defaultUmId, documentType, priceList, settings);
            
            if(pid>0) {
                // Example: quantity 3, unitBuy 10 and salePrice 12 give value 30 and amount
                // 36.
                double value = quantity * unitBuy;
                double amount = quantity * salePrice;
                
                // Sums grow only for rows that got a product id, so rejected rows never affect the
                // document totals.
                this.totalValue = this.totalValue + value;
                this.totalAmount = this.totalAmount + amount;
                
                this.totalVat = this.totalVat + (value);
                this.totalCost = this.totalCost + (amount);
                
                // The VAT percent from settings fills two argument positions; the -1 and -1.0
                // values are passed as they stand.
                NirEntryFull ent = new NirEntryFull( -1,
                -1,
                pid,
                eanCode,
                productName,
                quantity,
                unitBuy,
                -1.0,
                -1.0,
                salePrice,
                MathUtils.percent(settings.vatRate),
                defaultUmId,
                MathUtils.percent(settings.vatRate),
                wr.id,
                wr.name,
                1,
                "");
                
                // Numbers the line by its position before it is added: with two lines already
                // gathered, it becomes 3. This is set before compute runs.
                ent.setNrCrt(entries.size() + 1);
                ent.compute();
                
                entries.add(ent);
                
                // write the line         
                final StringBuffer buf = new StringBuffer();
                // The log line holds, separated by '|': the row index, this row's value and
                // amount, the supplier's running value and amount, then the two import-wide sums.
                buf.append(lineIndex);
                buf.append("|");
                buf.append(ColumnWidths.format(value));
                buf.append("|");
                buf.append(ColumnWidths.format(amount));
                buf.append("|");
                buf.append(ColumnWidths.format(this.totalValue));
                buf.append("|");
                buf.append(ColumnWidths.format(this.totalAmount));
                buf.append("|");
                buf.append(ColumnWidths.format(this.totalVat));
                buf.append("|");
                buf.append(ColumnWidths.format(this.totalCost));
                
                buf.append("\n");
                
                try {
                    writer.write(buf.toString());
                    // Flushed after every row so the log keeps each accepted row even if a later
                    // row stops the import; a write error is only logged.
                    writer.flush();
                }
                catch (IOException e) {
                    Logger.logException(this, e);
                }
                
            } else {
                // A product id of 0 or below drops the row with console output only; the row is
                // not added to skippedLines.
                System.out.println("BIG PROBLEM");
            }
        }
        else {
            Logger.logWarning(this, "Linia " + lineIndex + " este definita incorect si va fi ignorata.");
            // Indexes accumulate as "4, 9, ", with a trailing separator.
            skippedLines.append(lineIndex + ", ");
        }
    }
}
