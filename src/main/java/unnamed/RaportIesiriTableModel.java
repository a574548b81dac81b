/*
 * Adapts the outputs report panel to ReportInterface. ExpenseRecord rows become formatted strings,
 * and headers and the header map come from the panel. The summary row is blank in every column.
 * The panel passed to the constructor is the only state these methods read.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.facturi.gui.RaportIesiriPanel;
import ro.prinezo.utils.noarch.Formatters;

public final class RaportIesiriTableModel implements ReportInterface {

    private RaportIesiriPanel panel;

    public RaportIesiriTableModel(RaportIesiriPanel panel) {
        this.panel = panel;
    }

    @Override
    public final int getColumnCount() {
        return 8;
    }

    @Override
    public int getColumnSpan(int i) {
        return 1;
    }

    @Override
    public final String getColumnName(final int column) {
        // There is no bounds check, so an index beyond COLUMN_HEADERS throws
        // ArrayIndexOutOfBoundsException.
        return RaportIesiriPanel.COLUMN_HEADERS[column];
    }

    @Override
    public final String getFooter(final int col) {
        // No totals are computed, so every summary cell is an empty string.
        return "";
    }

    @Override
    public String getTitle() {
        return panel.getName();
    }

    @Override
    public Hashtable getSummaries() {
        return RaportIesiriPanel.getHeaderMap(panel);
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public final String getCellValue(final Object o, final int column) {
        final ExpenseRecord row = (ExpenseRecord) o;
        switch (column) {
            case 0:
                return row.number;
            case 1:
                // Uses fallbackName whenever clientName is null.
                return row.clientName != null ? row.clientName : row.fallbackName;
            case 2:
                return row.series;
            case 3:
                return new StringBuilder().append(row.docId).toString();
            case 4:
                // The date is shown with its time of day, unlike the date-only format used for
                // issued invoices.
                return Formatters.DATE_AND_TIME_FORMAT.format(row.date);
            case 5:
                // The net value uses formatPrice, while VAT and total use formatAmount.
                return ColumnWidths.formatPrice(row.valueNoVat);
            case 6:
                return ColumnWidths.formatAmount(row.vat);
            case 7:
                return ColumnWidths.formatAmount(row.total);
            case 8:
                // Details are rendered with toString, so a null details field throws
                // NullPointerException.
                return row.details.toString();
        }
        return null;
    }
}
