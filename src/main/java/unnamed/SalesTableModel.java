/*
 * Supplies read-only cell values for the sales tables from a vector of SaleLine rows. Column 0 is
 * the description and column 1 is the line's HTML label. Any other column gives null.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Validators;

final class SalesTableModel implements VectorTableSource {

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        SaleLine line = (SaleLine) rows.elementAt(row);
        switch (column) {
            case 0: {
                String prod = line.description;
                String label;
                // The label is appended in parentheses only when correctString accepts it. For
                // example, "Soup" with label "large" gives "Soup (large)".
                if (Validators.correctString(label = line.label)) {
                    prod += " (" + label + ")";
                }
                return prod;
            }
            case 1: {
                String labelHtml = line.buildHtmlLabel();
                return labelHtml;
            }
            default:
                return null;
        }
    }

    /**
     * Every cell reports as not editable, and setValueAt below ignores its arguments.
     */
    @Override
    public final boolean isCellEditable(int rowIndex, int columndIndex) {
        return false;
    }

    @Override
    public final void setValueAt(Object value, int rowIndex, int columnIndex, Vector rows) {
    }
}
