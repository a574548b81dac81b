/*
 * Reads transfer documents from a sheet fed cell by cell and saves each one as a stock transfer.
 * onValue records header fields and line cells by column index, measured from the row of the last
 * "Document" header. rowEnd counts rows and turns a row with a quantity into a
 * ProductQuantityLine. Once an empty first column has ended the block, rowEnd resolves stores,
 * date and products, adds the transfer, commits through the holder's session and resets all
 * per-document state. Columns other than 1, 2, 3, 7 and 11 are ignored.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.nomenclatura.db.CategoriesImpl;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.StockTransferItem;
import ro.ixsanix.utils.users.gui.AdministrationPanel;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class StockTransferDocumentParser implements DocumentParserHandler {
    /**
     * 0-based index of the current row; it grows only at rowEnd, so cells of the first row see 0.
     */
    private int lineNumber;
    /**
     * Row of the last "Document" header, or -1 between documents; every row test in onValue is an
     * offset from it.
     */
    private int headerLine;
    
    private String fromStore;
    private String toStore;
    private String documentDate;
    /**
     * The current row's code and quantity; both are cleared at every rowEnd, so nothing carries
     * over between rows.
     */
    private String pendingProductCode;
    private String pendingQuantity;
    
    /**
     * Set by an empty first-column cell so that the next rowEnd saves and resets the document; a
     * new header clears it.
     */
    private boolean inTransfer;
    
    /**
     * Lines of the current document, cleared after each save attempt.
     */
    private Vector lines;
    private DbTransactionHolder holder;
    
    public StockTransferDocumentParser(DbTransactionHolder holder) {
        this.holder = holder;
        this.lineNumber = 0;
        this.headerLine = -1;
        this.fromStore = "";
        this.toStore = "";
        this.documentDate = "";
        this.pendingProductCode = "";
        this.pendingQuantity = "";
        
        this.inTransfer = false;
        this.lines = new Vector();
    }
    
    /**
     * Groups and row starts carry no state; rows are delimited only by rowEnd.
     */
    @Override
    public final void groupStart(String tab) {}
    @Override
    public final void groupEnd(String label) {}
    @Override
    public final void rowStart() {}
    
    @Override
    public final void rowEnd() {
        // Counting first means the next row's cells are compared against the incremented number.
        lineNumber++;
        
        // A row becomes a line only with a quantity, and only while a header has been seen
        // (headerLine >= 0). The end-marker row itself is never added, because it reset
        // headerLine to -1.
        if(headerLine>=0 && Validators.correctString(this.pendingQuantity)) {
            ProductQuantityLine sl = new ProductQuantityLine();
            sl.productCode = this.pendingProductCode;
            sl.quantity  = this.pendingQuantity;
            lines.add(sl);
        }
        
        if(this.inTransfer) {
            if(lines.size()>0) {
                // items aliases lines, so it has to be read before the clear further down.
                final DbTransactionHolder holder = this.holder;
                final String fromCode = fromStore;
                final String toCode = toStore;
                final String dateString = documentDate;
                final Vector items = lines;
                final int lineIndex = lineNumber;
                // An unknown store leaves its details null; the access at addTransfer then throws
                // inside the try, and the whole transfer is rolled back like any other failure.
                AddressExtraDetails fromDetails = StockLogic.getInstance().findStore(fromCode);
                AddressExtraDetails toDetails = StockLogic.getInstance().findStore(toCode);
                try {
                    // A date that fails DOTTED_DATE_FORMAT_RO throws ParseException, which is
                    // caught below, and the whole document is dropped.
                    Date d = Formatters.DOTTED_DATE_FORMAT_RO.parse(dateString);
                    Timestamp dt = new Timestamp(d.getTime());

                    Vector vs = new Vector();
                    for(int i=0;i<items.size();i++) {
                        ProductQuantityLine sl = (ProductQuantityLine)items.elementAt(i);
                        StockTransferItem si = new StockTransferItem();
                        // Because the match is on a prefix, code "12" can resolve to a product
                        // coded "123".
                        CategoriesImpl categories = ComparatorUtil.getInstance().getCategories();
                        Product pi = null;
                        // first product whose code starts with the given one
                        categories.productByCodeStatement.setString(1, sl.productCode + "%");
                        ResultSet rs = categories.productByCodeStatement.executeQuery();
                        if(rs.next()) {
                            pi = CategoriesImpl.readProduct(rs);
                        }
                        rs.close();
                        if(pi != null) {
                            // The product id is mapped to its position in stockIndex, and that
                            // position becomes the transfer item's stockId.
                            int sp = StockLogic.getInstance().stockIndex.indexOf(pi.getId());
                            // '?' characters are removed before parsing, so "5?" is read as "5".
                            double v = StringUtils.parseNumber(sl.quantity.replaceAll("\\?", "") );

                            si.stockId = sp;
                            si.quantity = v;

                            vs.add(si);
                        }
                        else {
                            // A missing product only drops its own line; the transfer still goes
                            // ahead with the rest, even if no lines remain.
                            Logger.logWarning(holder, "Line : " + lineIndex + " . Nu am gasit produsul cu codul " + sl.productCode);
                        }
                    }

                    // The transfer number comes from the internal transfer register.
                    int numar = RegistryService.getInstance().nextNumber(RestLogic.RegistreInterne.BON_TRANSFER_INTERN.key, RestLogic.RegistreInterne.BON_TRANSFER_INTERN.nume);
                    StockLogic.getInstance().addTransfer(fromDetails.id, toDetails.id, dt, vs, "", 0, 2, false, numar, AdministrationPanel.currentUser);
                    
                    holder.transaction.commit();
                }
                catch (Exception e) {
                    // Any exception, whether from parsing, SQL or a runtime error, rolls back the
                    // session, and parsing continues with the next row.
                    Logger.logException(holder, e);
                    try {
                        holder.transaction.rollback();
                    } catch (SQLException e1) {
                        Logger.logException(holder, e1);
                    }
                } finally {
                    // The session is closed after every save attempt, whether committed or not.
                    holder.transaction.close();
                }
            }
            
            // The reset runs even when no lines were gathered, so an empty block only clears the
            // header state.
            documentDate = "";
            fromStore = "";
            toStore = "";
            
            this.inTransfer = false;
            this.headerLine = -1;
            this.lines.clear();
        }
        
        this.pendingProductCode = "";
        this.pendingQuantity = "";
    }
    
    @Override
    public final void onValue(int window, int index, String text) {
        // Example with a header in row 10: the first store comes from row 10, the second store and
        // the date from row 11, codes from row 13 on, and quantities and the end marker from row
        // 14 on.
        switch(index) {
            // intrare celula
            case 1 : {
                if(Validators.correctString(text)) {
                    if(lineNumber > headerLine + 2) {
                        pendingProductCode = text;
                    }
                }
                else {
                    // Before any header, headerLine is -1, so an empty first cell from row 3 on
                    // also sets inTransfer; with no lines gathered, this only resets state.
                    if(lineNumber > headerLine + 3) {
                        // mark the transfer to be flushed
                        this.headerLine = -1;
                        inTransfer = true;
                    }
                }
            }
            break;
            case 2: {
                if(Validators.correctString(text)) {
                    // A second-column text starting with "Document" opens a document and also
                    // clears inTransfer.
                    if(text.startsWith("Document")) {
                        this.headerLine = lineNumber;
                        inTransfer = false;
                    }
                }
            }
            break;
            case 3: {
                // The date is kept as text and parsed only when the document is saved.
                if(lineNumber==headerLine+1) {
                    this.documentDate = text;
                }
            }
            break;
            case 7:{
                // Quantities use the same row threshold as the end marker, one row later than
                // product codes.
                if(Validators.correctString(text) && lineNumber>headerLine+3) {
                    pendingQuantity = text;
                }
            }
            break;
            case 11:{
                // The header row gives the store passed first to addTransfer, and the next row
                // gives the second; both are matched later with StockLogic.findStore.
                if(lineNumber==headerLine) {
                    fromStore = text;
                }
                
                if(lineNumber==headerLine+1) {
                    toStore = text;
                }
            }
            break;
        }
    }
}
