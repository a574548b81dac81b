/*
 * Reads a pipe-delimited text file and turns each line that starts with the given type prefix, and
 * whose second token starts with the supplier, into a FacturaItemView for the invoice in details.
 * Each such line is resolved in turn: the product code to a Product, the product id to its Stock,
 * and the stock's unit id to a MeasureUnit. A miss at any step logs a warning with the source line
 * number and drops that line. Quantities come from dividing the file's net and gross amounts by
 * its unit price, and the accepted items come back in file order.
 */
package unnamed;

import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.facturi.FacturaItemView;
import ro.prinezo.utils.noarch.Logger;

public final class FacturaFileImporter
{
    /**
     * Session taken from the DatabaseSession singleton when the importer is built.
     */
    public DatabaseSession db;

    public FacturaFileImporter()
    {
        db = DatabaseSession.getInstance();
    }

    /**
     * Lines that lack the type prefix are skipped without a warning; only lines that pass the
     * prefix test and then fail a later check are logged. The same discount, and the series and
     * number from details, go into every item.
     */
    public final Vector readInvoiceLines(String filename, String type,
                                           AddressExtraDetails details,
                                           double discount,
                                           String supplier) throws IOException
    {
        Vector facturaLines = new Vector();
        LineNumberReader in = new LineNumberReader(new FileReader(filename));
        try
        {
        String line = in.readLine();
        // One-based count of every physical line read, matching or not, so each warning points at
        // the right line of the file.
        int sourceLineNo = 1;
        while (line != null)
        {
            if (line.startsWith(type))
            {
            System.out.println("line: "+line);
                // Tokens are read by position: 1 is the supplier, 2 the product code, 4 the unit
                // price, 8 the net amount and 9 the gross amount. If split yields fewer tokens,
                // Vector.get throws, and the exception leaves the method after the finally block
                // closes the reader.
                Vector tok = StringUtils.split(line, '|', ' ');
                String supp = (String)tok.get(1);
                // This is a case-sensitive prefix test, so supplier "ABC" accepts a token "ABC
                // SRL".
                if (supp.startsWith(supplier))
                {
                    String cod = (String) tok.get(2);
                    String price = (String) tok.get(4);
                    String net = (String) tok.get(8);
                    String gross = (String) tok.get(9);

                    Product product =
                        ComparatorUtil.getInstance().findProductByCode(cod);
                    if (product != null)
                    {
                        // indexOf returns -1 when the product id has no stock entry; otherwise the
                        // position is used to fetch that Stock.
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
                                double facturaPrice = StringUtils.
                                    parseNumber(price);
                                double facturaNet = StringUtils.
                                    parseNumber(net);
                                // Quantity is the net amount over the unit price; for example, net
                                // 150 at price 7.5 gives 20 units.
                                double facturaQuantity =
                                    facturaNet / facturaPrice;

                                double facturaGross = StringUtils.
                                    parseNumber(gross);
                                // The same derivation on the gross amount: gross 178.5 at price
                                // 7.5 gives 23.8.
                                double facturaGrossQuantity =
                                    facturaGross / facturaPrice;
                                // The item name comes from the stock label rather than the
                                // product. The gross minus net difference is passed alongside the
                                // amounts, for example 178.5 - 150 = 28.5.
                                FacturaItemView facturaItemView = new
                                    FacturaItemView(
                                    -1,
                                    facturaPrice,
                                    details.series,
                                    product.getId(),
                                    details.number,
                                    facturaQuantity,
                                    name,
                                    measureUnitSymbol,
                                    facturaNet,
                                    facturaGross- facturaNet,
                                    facturaGrossQuantity,
                                    facturaGross,
                                    discount,
                                    -1, -1, -1, -1, -1,
                                    "");
                                facturaLines.add(facturaItemView);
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
                                              "Stocul asociat produsului : " +
                                              product.getName() +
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
                                      " Caut clientul " + supplier +
                                      " dar am gasit " + supp +
                                      " . Linie ignorata");
                }
            }
            // The next line is read and counted before the loop test, so the counter stays aligned
            // with the file even for skipped lines.
            line = in.readLine();
            sourceLineNo++;
        }
        }
        finally
        {
            in.close();
        }
        return facturaLines;
    }
}
