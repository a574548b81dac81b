/*
 * Reads a pipe-delimited text file and builds a NirEntryFull for every line that starts with the
 * given type prefix and whose second token equals the supplier, ignoring case. Each such line goes
 * from product code to Product, then to its Stock, then to the stock's MeasureUnit. A miss at any
 * step logs a warning with the source line number and drops the line. Each entry's quantity is the
 * line total over the unit price, and each entry is numbered by its position among accepted
 * entries and computed before it is stored.
 */
package unnamed;

import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Vector;

import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;

public final class NirFileImporter
{
    /**
     * Session taken from the DatabaseSession singleton when the importer is built.
     */
    public DatabaseSession session;

    public NirFileImporter()
    {
        session = DatabaseSession.getInstance();
    }

    /**
     * The given discount and vatRate, and the series and number from details, go into every entry.
     * Lines without the type prefix are skipped without a warning, and the reader is closed in a
     * finally block whatever happens.
     */
    public final Vector importNirLines(String filename, String type,
                                       AddressExtraDetails details,
                                       double discount, double vatRate,
                                       String supplier) throws IOException
    {
        Vector nirLines = new Vector();
        LineNumberReader in = new LineNumberReader(new FileReader(filename));
        try
        {
        String line = in.readLine();
        // One-based count of every physical line read, so each warning names the right line of the
        // file.
        int sourceLineNo = 1;
        while (line != null)
        {
            if (line.startsWith(type))
            {
                // Tokens are used by position: 1 is the supplier, 2 the product code, 4 the unit
                // price and 8 the line total. A line with fewer tokens makes Vector.get throw,
                // which ends the import after the reader is closed.
                Vector tok = StringUtils.split(line, '|', ' ');
                String supp = (String)tok.get(1);
                // Unlike a prefix test, this needs the whole token: supplier "abc" accepts "ABC"
                // but not "ABC SRL".
                if (supplier.equalsIgnoreCase(supp))
                {
                    String cod = (String) tok.get(2);
                    String price = (String) tok.get(4);
                    String total = (String) tok.get(8);

                    Product product =
                        ComparatorUtil.getInstance().findProductByCode(cod);
                    if (product != null)
                    {
                        int stockIndex = StockLogic.getInstance().stockIndex.
                            indexOf(product.getId());
                        if (stockIndex != -1)
                        {
                            Stock stock = StockLogic.getInstance().getStock(stockIndex);
                            int unitId = stock.getIdUnit();
                            MeasureUnit measureUnit = MeasureUnitLogic.
                                getInstance().findUnitById(
                                    Integer.valueOf(unitId));
                            if (measureUnit != null)
                            {
                                String measureUnitSymbol = measureUnit.symbol;
                                String name = stock.getLabel();
                                double nirPrice = StringUtils.parseNumber(price);
                                double nirTurnover = StringUtils.parseNumber(
                                    total);
                                // For example, a total of 150 at a price of 7.5 gives a quantity
                                // of 20.
                                double nirQuantity = nirTurnover / nirPrice;
                                // The entry takes the stock's id and label rather than the
                                // product's, together with the unit id and that unit's symbol.
                                NirEntryFull nirEntry = new NirEntryFull(
                                    -1, -1, stock.getId(),
                                    name,
                                    measureUnitSymbol,
                                    nirPrice,
                                    nirQuantity,
                                    -1, -1,
                                    -1, discount, unitId,
                                    vatRate,
                                    details.series,
                                    details.number, 1, "");
                                // Numbered after the entries already accepted, so skipped lines
                                // leave no gaps: the third accepted entry gets 3, whatever its
                                // file line.
                                nirEntry.setNrCrt(nirLines.size() + 1);
                                // compute runs once the entry is filled and numbered, before it
                                // joins the result.
                                nirEntry.compute();
                                nirLines.add(nirEntry);
                            }
                            else
                            {
                                Logger.logWarning(this,
                                                  "Linia: " + sourceLineNo +
                                                  "Unitatea de masura asociata produsului : "
                                                  + product.getName() +
                                                  " nu exista in baza de date . Linie ignorata");
                            }
                        }
                        else
                        {
                            Logger.logWarning(this,
                                              "Linia: " + sourceLineNo +
                                              "Stocul asociat produsului : "
                                              + product.getName() +
                                              " nu exista in baza de date . Linie ignorata");
                        }
                    }
                    else
                    {
                        Logger.logWarning(this,
                                          "Linia: " + sourceLineNo +
                                          " Codul " + cod +
                                          " nu exista in baza de date . Linie ignorata");
                    }
                }
                else
                {
                    Logger.logWarning(this,
                                      "Linia: " + sourceLineNo +
                                      " Caut furnizorul " + supplier +
                                      " dar am gasit " + supp +
                                      " . Linie ignorata");
                }
            }
            line = in.readLine();
            sourceLineNo++;
        }
        }
        finally
        {
            in.close();
        }
        return nirLines;
    }
}
