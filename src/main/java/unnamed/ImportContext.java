/*
 * Bundles the stock logic, the document header details and the target document, so import code can
 * pass them as one object.
 */
package unnamed;

import ro.ixsanix.stocks.StockLogic;

public final class ImportContext
{
    public AddressExtraDetails header;
    public StockLogic stockLogic;
    public ImportDocument document;

    public ImportContext(StockLogic stockLogic, AddressExtraDetails header,
                         ImportDocument document)
    {
        this.stockLogic = stockLogic;
        this.header = header;
        this.document = document;
    }
}
