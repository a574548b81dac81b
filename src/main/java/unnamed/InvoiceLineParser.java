/*
 * Collects cell values from a row-by-row document parser into invoice line fields and forwards
 * each finished row to a RowSink. rowStart resets per-row state, and onValue validates and stores
 * columns 0 to 9. rowEnd then either sends the line with derived VAT and surcharge values through
 * addRow, or reports only its number through rowComplete. The constructor's grossLimit, vatBase,
 * surcharge and quantityFactor apply to every row.
 */
package unnamed;

import ro.prinezo.utils.noarch.Validators;

public final class InvoiceLineParser implements DocumentParserHandler
{
    private RowSink sink;
    private double grossLimit;
    private double vatBase;
    private double surcharge;
    private double quantityFactor;

    private boolean valid;
    private boolean header;
    private String code;
    private String unit;
    private String series;
    private String number;
    private String description;
    private String note;
    private double unitPrice;
    private double quantity;
    private double discount = -1;
    private double vatRate = -1;
    /**
     * Incremented for every ended row, header rows included, so the numbers sent to the sink match
     * each row's position in the source.
     */
    private int rowNumber = 0;

    public InvoiceLineParser(RowSink sink, double grossLimit,
                             double vatBase, double surcharge,
                             double quantityFactor)
    {
        this.sink = sink;
        this.grossLimit = grossLimit;
        this.vatBase = vatBase;
        this.surcharge = surcharge;
        this.quantityFactor = quantityFactor;
    }

    @Override
    public final void rowEnd()
    {
        rowNumber++;
        if (header == false)
        {
            if (valid == true)
            {
                // The parsed quantity is scaled before use; for example, 4 with factor 2.5 gives
                // 10. The scaled value is also what the sink receives.
                double quantity = this.quantity * quantityFactor;

                double tva = 0;
                double supliment = 0;

                if (vatBase != 0)
                {
                    // VAT is the line value times vatBase, divided by grossLimit minus vatBase.
                    // Quantity 10 at price 5, with vatBase 19 and grossLimit 119, gives 50 * 19 /
                    // 100 = 9.5. When vatBase is 0, both tva and supliment stay 0.
                    tva = (quantity * unitPrice * vatBase) / (grossLimit -
                        vatBase);
                    if (surcharge != 0)
                    {
                        // The surcharge scales the VAT by surcharge over vatBase: surcharge 2 on
                        // the 9.5 above gives 2 * 9.5 / 19 = 1.
                        supliment = (surcharge * tva) / vatBase;
                    }
                }
                // tva and supliment fill the two sink parameters that follow vatRate.
                sink.addRow(code, description, unit, series, number, unitPrice,
                            quantity, discount, rowNumber, vatRate, tva,
                            supliment, note);
            }
            else
            {
                // An invalid data row still reaches the sink, but only as its row number.
                sink.rowComplete(rowNumber);
            }
        }
    }

    @Override
    public final void rowStart()
    {
        // discount and note are reset because columns 8 and 9 are optional. The other fields,
        // vatRate included, keep the previous row's values until overwritten.
        valid = true;
        discount = 0;
        note = null;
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
        // a value of type 0 marks the row as a header, which is not reported
        if (type == 0)
        {
            header = true;
            return;
        }
        // Any non-header value clears the flag, so a row counts as a header only when its last
        // value has type 0.
        header = false;
        if (valid == false)
        {
            return;
        }
        switch (column)
        {
            case 0:
                if (Validators.correctString(val))
                {
                    code = val;
                }
                else
                {
                    valid = false;
                }
                break;
            case 1:
                if (Validators.correctString(val))
                {
                    description = val;
                }
                else
                {
                    valid = false;
                }
                break;
            case 2:
                if (Validators.correctString(val))
                {
                    unit = val;
                }
                else
                {
                    valid = false;
                }
                break;
            case 3:
                if (Validators.correctString(val))
                {
                    series = val;
                }
                else
                {
                    valid = false;
                }
                break;
            case 4:
                if (Validators.correctString(val))
                {
                    number = val;
                }
                else
                {
                    valid = false;
                }
                break;
            case 5:
                if (Validators.correctDouble(val))
                {
                    unitPrice = StringUtils.parseNumber(val);
                }
                else
                {
                    valid = false;
                }
                break;
            case 6:
                if (Validators.correctDouble(val))
                {
                    quantity = StringUtils.parseNumber(val);
                }
                else
                {
                    valid = false;
                }
                break;
            case 7:
                if (Validators.correctDouble(val))
                {
                    vatRate = StringUtils.parseNumber(val);
                }
                else
                {
                    valid = false;
                }
                break;
            case 8:
                // An unparseable discount leaves the row valid with a discount of 0, and an
                // unusable note leaves the note null.
                if (Validators.correctDouble(val))
                {
                    discount = StringUtils.parseNumber(val);
                }
                break;
            case 9:
                if (Validators.correctString(val))
                {
                    note = val;
                }
                break;
            default:
        }
    }
}
