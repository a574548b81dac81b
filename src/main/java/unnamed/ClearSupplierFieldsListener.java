/*
 * Resets the supplier invoice form. It blanks the series, amount, document number and description
 * fields, empties the item rows, then calls refreshView.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;

public final class ClearSupplierFieldsListener implements ActionListener
{
    private FacturiFurnizoriReport report;

    public ClearSupplierFieldsListener(FacturiFurnizoriReport report)
    {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        FacturiFurnizoriReport.getSeriesField(report).setText("");
        FacturiFurnizoriReport.getAmountField(report).setText("");
        FacturiFurnizoriReport.getDocumentNumberField(report).setText("");
        FacturiFurnizoriReport.getDescriptionField(report).setText("");
        // Unlike a save, this also drops the item rows, so the next invoice starts with no lines.
        FacturiFurnizoriReport.getItemRows(report).clear();
        report.refreshView();
    }
}
