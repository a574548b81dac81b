/*
 * Handles callbacks from a row-by-row document parser and turns each valid row into a
 * finished-goods row on the ImportDocument. rowStart marks the row valid, and onValue stores the
 * barcode, unit name, unit price and VAT rate from fixed columns or marks the row invalid. rowEnd
 * then checks the unit, the product behind the barcode and that product's stock before calling
 * addRow. Any rejected row shows a warning dialog over parent and is skipped, and group callbacks
 * are ignored.
 */
package unnamed;

import java.awt.Component;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Validators;

public final class FinishedGoodsLineParser implements DocumentParserHandler
{
    private Component parent;
    private StockLogic stockLogic;
    private AddressExtraDetails header;
    private ImportDocument document;

    private boolean valid;
    private String barcode;
    private double unitPrice;
    private double vatRate;
    private String unitName;
    /**
     * Counts every ended row, valid or not, so the first row named in a warning is row 1.
     */
    private int lineNumber = 0;

    public FinishedGoodsLineParser(Component parent,
                                   StockLogic stockLogic,
                                   AddressExtraDetails header,
                                   ImportDocument document)
    {
        this.parent = parent;
        this.stockLogic = stockLogic;
        this.header = header;
        this.document = document;
    }

    /**
     * Each check returns right after its warning, so a row produces at most one dialog, and addRow
     * runs only when every check passes. The series and number of each added row come from header.
     */
    @Override
    public final void rowEnd()
    {
        lineNumber++;
        if (valid == false)
        {
            Dialogs.showWarning(parent,
                                "Linia " + lineNumber +
                                " este definita incorect si va fi ignorata.",
                                "Linie ignorata");
            return;
        }

        MeasureUnit finishedProductUnit = MeasureUnitLogic.getInstance().
            findUnitByName(unitName);
        if (finishedProductUnit == null)
        {
            Dialogs.showWarning(parent,
                                "Unitatea de masura " + unitName +
                                " nu exista.", "Linie ignorata");
            return;
        }

        Product product =
            ComparatorUtil.getInstance().findProductByBarcode(barcode);
        if (product == null)
        {
            Dialogs.showWarning(parent,
                                "Cod bare \"" + barcode +
                                "\" inexistent.", "Linie ignorata");
            return;
        }

        // A stock id of zero or less means the product has no finished-goods stock, even when the
        // barcode is known.
        int stockId = stockLogic.stockIndex.findStockId(product.getId());
        if (stockId <= 0)
        {
            Dialogs.showWarning(parent,
                                "Cod bare \"" + barcode +
                                "\" neasociat cu un produs finit.",
                                "Linie ignorata");
            return;
        }
        document.addRow(stockId, product.getName(),
                        finishedProductUnit.symbol,
                        unitPrice, vatRate,
                        -1,
                        finishedProductUnit.abbreviation, header.series,
                        header.number,
                        1);
    }

    @Override
    public final void rowStart()
    {
        // Only the flag is reset. Barcode, unit name, price and VAT rate keep the previous row's
        // values until a cell overwrites them.
        valid = true;
    }

    @Override
    public final void groupStart(String name)
    {
    }

    @Override
    public final void groupEnd(String name)
    {
    }

    @Override
    public final void onValue(int type, int column, String val)
    {
        // a value of type 0 makes the whole row invalid
        if (type == 0)
        {
            valid = false;
            return;
        }
        if (valid == false)
        {
            return;
        }
        // Only columns 4, 5, 7 and 11 are read, and all other columns are ignored. A string that
        // fails correctString or a number that fails correctDouble invalidates the row, and the
        // row's later values are then ignored.
        switch (column)
        {
            case 4:
                if (Validators.correctString(val))
                {
                    barcode = val;
                }
                else
                {
                    valid = false;
                }
                break;
            case 5:
                if (Validators.correctString(val))
                {
                    unitName = val;
                }
                else
                {
                    valid = false;
                }
                break;
            case 7:
                if (Validators.correctDouble(val))
                {
                    unitPrice = StringUtils.parseNumber(val);
                }
                else
                {
                    valid = false;
                }
                break;
            case 11:
                if (Validators.correctDouble(val))
                {
                    vatRate = StringUtils.parseNumber(val);
                }
                else
                {
                    valid = false;
                }
                break;
        }
    }
}
