/*
 * Resets the client invoice form. It blanks the invoice number, notes, reference and description
 * fields, empties the report's row collection, then calls refreshView so the screen redraws from
 * the cleared state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;

public final class ClearClientFieldsListener implements ActionListener
{
    private FacturiClientiReport report;

    public ClearClientFieldsListener(FacturiClientiReport report)
    {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        FacturiClientiReport.getInvoiceNumberField(report).setText("");
        FacturiClientiReport.getNotesField(report).setText("");
        FacturiClientiReport.getReferenceField(report).setText("");
        FacturiClientiReport.getDescriptionField(report).setText("");
        // The rows are cleared before refreshView; in the reverse order the view would redraw with
        // the old rows still present.
        FacturiClientiReport.getRows(report).clear();
        report.refreshView();
    }
}
