/*
 * Plain mutable row for report tables, holding invoice number, date, partner code and name,
 * totals, VAT, discount and quantity.
 */
package unnamed;

public final class ReportRow {
    public String invoiceNumber;
    public String invoiceDate;
    public String code;
    public String name;
    public double totalValue;
    public double vatValue;
    public double vatTotal;
    public double totalWithVat;
    public double discount;
    public double quantity;
    /**
     * Due and paid amounts are boxed so that null can mean no value; the two getters then show a
     * dash instead of a number.
     */
    public Double dueAmount;
    public Double paidAmount;
    public int rowIndex;

    public ReportRow() {
    }

    public final String getDueText() {
        return dueAmount != null ? ColumnWidths.format(dueAmount) : "-";
    }

    public final String getPaidText() {
        return paidAmount != null ? ColumnWidths.format(paidAmount) : "-";
    }
}
