/*
 * Describes the prices report layout for the shared report interface: column count, relative
 * column spans, titles, footer and formatted cell text. The layout has four columns when the
 * report has extra columns and two when it does not. getColumnCount, getColumnSpan and
 * getCellValue each apply this same test.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;

/**
 * Table support for prices
 * 
 */
public final class PricesTableModel implements ReportInterface {
    private PricesReport report;

    public PricesTableModel(PricesReport r) {
        report = r;
    }

    @Override
    public final int getColumnCount() {
        if (PricesReport.hasExtraColumns(report)) {
            return 4;
        }

        return 2;
    }

    @Override
    public final int getColumnSpan(int column) {
        // With extra columns the spans are 10, 3, 4 and 3, twenty units in total; without them
        // they are 7 and 3. Any other column index gets span 1.
        if (PricesReport.hasExtraColumns(report)) {
            switch (column) {
            case 0:
                return 10;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 3;
            }
        } else {
            switch (column) {
            case 0:
                return 7;
            case 1:
                return 3;
            }
        }

        return 1;
    }

    @Override
    public final String getColumnName(int column) {
        // Names come from a shared array indexed by column.
        return PricesReport.getColumnNames()[column];
    }

    @Override
    public final String getFooter(int column) {
        switch (column) {
        case 0:
            return "Produse";
        case 1:
            // The footer under the price column shows how many rows are visible, beside the label
            // in the name column.
            return String.valueOf(PricesReport.getVisibleRows(report).size());
        }

        return null;
    }

    @Override
    public final String getTitle() {
        return report.getName();
    }

    @Override
    public final Hashtable getSummaries() {
        return PricesReport.getColumnWidths(report);
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final String getCellValue(Object o, int column) {
        ProductRow pr = (ProductRow) o;
        if (PricesReport.hasExtraColumns(report)) {
            switch (column) {
            case 0:
                return pr.name;
            case 1:
                return ColumnWidths.format(pr.price);
            case 2:
                return ColumnWidths.format(pr.markup);
            case 3:
                return ColumnWidths.format(pr.lastCost);
            }
        } else {
            switch (column) {
            case 0:
                return pr.name;
            case 1:
                return ColumnWidths.format(pr.price);
            }
        }
        // Columns outside the current layout, such as column 2 when there are no extra columns,
        // yield null.
        return null;
    }
}
