/*
 * Saves a client invoice typed into the report form. Fields are checked in order: series, total,
 * VAT total, grand total and integer number; the first one that fails shows a warning, takes focus
 * and ends the save. A valid form either creates a new invoice or updates the one being edited,
 * both through InvoiceService. Listeners are then notified with event 0, and the form is reset and
 * redrawn.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.contabilitate.gui.FacturiClientiReport;
import ro.ixsanix.facturi.Delegat;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.StructuredAddress;
import ro.prinezo.utils.noarch.Validators;

public final class InvoiceSaveListener implements ActionListener
{
    private FacturiClientiReport report;
    private Component parentComponent;

    public InvoiceSaveListener(FacturiClientiReport report, Component parentComponent)
    {
        this.report = report;
        this.parentComponent = parentComponent;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // An empty or invalid series stops the save before any amount is parsed.
        if (!Validators.correctString(FacturiClientiReport.getSeriesField(report).getText())) {
            Dialogs.showWarning(
                    parentComponent,
                    "Completati seria",
                    Labels.nuPotContinua
            );
            FacturiClientiReport.getSeriesField(report).requestFocus();
            return;
        }
        String totalField = FacturiClientiReport.getTotalField(report).getText();
        double total;
        // With a total of "abc" the save stops here and the VAT and grand total fields are never
        // checked.
        if (!Validators.correctDouble(totalField)) {
            Dialogs.showWarning(
                    parentComponent,
                    "Completati totalul",
                    Labels.nuPotContinua
            );
            FacturiClientiReport.getTotalField(report).requestFocus();
            return;
        }
        total = StringUtils.parseDouble(totalField);

        String vatField = FacturiClientiReport.getVatField(report).getText();
        double vatTotal;
        if (!Validators.correctDouble(vatField)) {
            Dialogs.showWarning(
                    parentComponent,
                    "Completati total TVA",
                    Labels.nuPotContinua
            );
            FacturiClientiReport.getVatField(report).requestFocus();
            return;
        }
        vatTotal = StringUtils.parseDouble(vatField);

        String grandTotalField = FacturiClientiReport.getGrandTotalField(report).getText();
        double grandTotal;
        if (!Validators.correctDouble(grandTotalField)) {
            Dialogs.showWarning(
                    parentComponent,
                    "Completati total general",
                    Labels.nuPotContinua
            );
            FacturiClientiReport.getGrandTotalField(report).requestFocus();
            return;
        }
        grandTotal = StringUtils.parseDouble(grandTotalField);

        String numberField = FacturiClientiReport.getSeriesField(report).getText();
        // Parsing happens only after correctInteger passes, so Integer.parseInt here is not
        // expected to fail on the form's text.
        if (!Validators.correctInteger(numberField)) {
            Dialogs.showWarning(
                    parentComponent,
                    "Numar factura incorect",
                    Labels.nuPotContinua
            );
            // On a bad number the field is also emptied before focus returns to it.
            FacturiClientiReport.getSeriesField(report).setText("");
            FacturiClientiReport.getSeriesField(report).requestFocus();
            return;
        }
        int invoiceNumber = Integer.parseInt(numberField);

        Client client = (Client) FacturiClientiReport.getClientCombo(report).getSelectedItem();
        int clientId = client.getId();

        Date date = FacturiClientiReport.getDatePicker(report).getDate();
        // The timestamp is built from getTime, so it carries the picker's full millisecond value;
        // the same value is passed both as the invoice date and as the second date argument.
        Timestamp datePartOnly = new Timestamp(date.getTime());

        // A null editing invoice means the form holds a new invoice; otherwise the update path
        // keeps the edited invoice's id.
        if (FacturiClientiReport.getEditingInvoice(report) == null) {
            InvoiceService.getInstance().createInvoice(
                    clientId, total, vatTotal, grandTotal, "", invoiceNumber,
                    datePartOnly, new Vector(), -1, datePartOnly,
                    3, new Vector<Integer>(), "", "", false, FacturiClientiReport.getCurrentSetting(report),
                    -1, StockLogic.COMANDA_TYPE.EFECTUAT, "", new StructuredAddress(), new Delegat()
            );
        } else {
            // The draft carries only the id and the date; every other value goes to updateInvoice
            // as arguments.
            InvoiceDraft invoice = new InvoiceDraft();
            invoice.id = FacturiClientiReport.getEditingInvoice(report).getId();
            invoice.date = datePartOnly;
            InvoiceService.getInstance().updateInvoice(invoice,
                    clientId, total, vatTotal, grandTotal, "", invoiceNumber,
                    datePartOnly, datePartOnly, new Vector(), 3,
                    invoice.paymentIds, "", "", false, FacturiClientiReport.getSelectedIds(report),
                    -1, StockLogic.COMANDA_TYPE.EFECTUAT, "", new StructuredAddress(), new Delegat()
            );
        }
        // The notification uses the raw number text and the selected client, whichever path was
        // taken above.
        Hashtable params = InvoiceService.getInstance().buildInvoiceParams(vatTotal, grandTotal, "", datePartOnly, numberField, client);
        params.put("id_client_key", client.getId());

        ListenerRegistry.getInstance().notifyObjectListeners(0, params);
        // The form is reset before refreshView, so the view redraws empty fields.
        FacturiClientiReport.resetForm(report);
        report.refreshView();
    }
}
