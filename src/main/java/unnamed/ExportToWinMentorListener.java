/*
 * Exports a single invoice to WinMentor once the user confirms. The record is wrapped in a
 * one-element Vector and passed with the owning window to the shared exporter, and a dialog
 * reports the outcome.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class ExportToWinMentorListener implements ActionListener {
    private InvoiceRecord invoice;
    private InvoiceRowMouseListener listener;
    ExportToWinMentorListener(InvoiceRowMouseListener listener, InvoiceRecord invoice) {
        this.listener = listener;
        this.invoice = invoice;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        if (!Dialogs.confirm(listener.owner, "Exportam factura in WinMentor", Labels.confirmare)) {
            return;
        }
        Vector<InvoiceRecord> invoices = new Vector<InvoiceRecord>();
        invoices.add(invoice);
        // A null path means the export failed; otherwise the path is where the file was saved.
        String path = WinMentorExporter.getInstance().export(listener.owner, invoices);
        if (path != null) {
            Dialogs.showInfo(listener.owner, "Factura a fost salvata la "+path, Labels.succes);
        } else {
            Dialogs.showError(listener.owner, "Export esuat", Labels.eroare);
        }
    }
}
