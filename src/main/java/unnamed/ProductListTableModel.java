/*
 * Describes a fixed two-column product list for the shared report interface: product name and
 * formatted price, each with span 1. It takes its title from the report name and has a footer
 * counting the report's price rows. Unlike the prices layout, it does not depend on extra columns.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;

/**
 * Table support for prices
 * 
 */
public final class ProductListTableModel implements ReportInterface {
    private PricesReport report;

    public ProductListTableModel(PricesReport r) {
        report = r;
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final int getColumnSpan(int column) {
        return 1;
    }

    @Override
    public final String getColumnName(int column) {
        switch (column) {
        case 0:
            return Labels.produs;
        case 1:
            return Labels.pret;
        }

        // Column indexes other than 0 and 1 give null here, in the footer and in the cell text.
        return null;
    }

    @Override
    public final String getFooter(int column) {
        switch (column) {
        case 0:
            return "Produse";
        case 1:
            return String.valueOf(PricesReport.getPriceRows(report).size());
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
        switch (column) {
        case 0:
            return pr.name;
        case 1:
            return ColumnWidths.format(pr.price);
        }

        return null;
    }
}
