/*
 * Read-only table source over a Vector of DiagnosticCode: column 0 shows the code, column 1 the
 * name, and any other column is empty.
 */
package unnamed;

import java.util.Vector;

final class DiagnosticRowValues implements VectorTableSource {

    @Override
    public final void setValueAt(Object value, int row, int column, Vector rows) {
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public final Object getValueAt(int row, int column, Vector rows) {
        // There is no null check here, so the Vector must hold a non-null DiagnosticCode at this
        // index.
        DiagnosticCode diagnosticCode = (DiagnosticCode) rows.elementAt(row);
        switch (column) {
            case 0:
                return diagnosticCode.code;
            case 1:
                return diagnosticCode.name;
            default:
                return null;
        }
    }
}
