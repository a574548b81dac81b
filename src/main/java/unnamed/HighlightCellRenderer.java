/*
 * Renders cells of the issued-invoice table with a yellow background when the invoice's key is in
 * the report's highlighted map and white otherwise, always with black text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ro.ixsanix.facturi.gui.FacturiEmiseReport;

public final class HighlightCellRenderer extends DefaultTableCellRenderer {
    public HighlightCellRenderer(FacturiEmiseReport report) {
        super();
        this.report = report;
    }

    final FacturiEmiseReport report;

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The superclass call sets the cell text; the colours set afterwards replace the selection
        // colours it chose, so selected rows are drawn with the same colours as unselected ones.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The view row is used directly as an index into the report's rows, with no view-to-model
        // conversion.
        IssuedInvoice invoice = (IssuedInvoice)FacturiEmiseReport.getRows(this.report).elementAt(row);
        if (FacturiEmiseReport.getHighlightedKeys(this.report).containsKey(invoice.getKey())) {
            this.setBackground(Color.YELLOW);
            this.setForeground(Color.BLACK);
        } else {
            this.setBackground(Color.WHITE);
            this.setForeground(Color.BLACK);
        }

        return this;
    }
}
