/*
 * Saves a supplier invoice from the report form. It reads the amount, series, document number and
 * description, requires a specific destination account and a date, picks the first registered
 * rubric and passes everything, including the item rows, to Database.saveInvoice. It then
 * broadcasts event 97 with accounting document parameters, refreshes the view and blanks the four
 * text fields. A NumberFormatException raised anywhere in the block shows a single "Valoare
 * incorecta" warning.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Map;

import javax.swing.JPanel;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;
import ro.ixsanix.utils.Client;

public final class SupplierInvoiceSaveListener implements ActionListener
{
    private FacturiFurnizoriReport report;
    private JPanel panel;

    public SupplierInvoiceSaveListener(FacturiFurnizoriReport report, JPanel panel)
    {
        this.report = report;
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e)
    {
        try {
            // The amount is parsed first, so bad amount text ends the save before the account or
            // date is looked at.
            double amount = StringUtils.parseDouble(FacturiFurnizoriReport.getAmountField(report).getText());
            String series = FacturiFurnizoriReport.getSeriesField(report).getText();
            String billNumber = FacturiFurnizoriReport.getDocumentNumberField(report).getText();
            String description = FacturiFurnizoriReport.getDescriptionField(report).getText();
            // The account combo must hold a concrete account rather than its "all" choice;
            // otherwise focus goes back to it.
            if (!SharedHelpers.anythingButAllSelected(FacturiFurnizoriReport.getAccountCombo(report))){
                Dialogs.showWarning(
                        panel,
                        "Alegeti contul destinatie",
                        Labels.nuPotContinua
                );
                FacturiFurnizoriReport.getAccountCombo(report).requestFocus();
                return;
            }
            PaymentAccount account = (PaymentAccount) FacturiFurnizoriReport.getAccountCombo(report).getSelectedItem();
            int sourceAccountId = account.id;
            Date date = FacturiFurnizoriReport.getDatePicker(report).getDate();
            // A null date ends the save silently, with no warning.
            if (date == null) return;
            // Every invoice type except 3 is saved as incoming.
            boolean isTransactionIncoming = FacturiFurnizoriReport.getInvoiceType(report) != 3;
            // the first rubric in the list is used for the invoice
            int rubricId = ((Rubric) RubricRegistry.getInstance().getRubrics().get(0)).id;
            // saveInvoice gets the report's live item row collection.
            Database.getInstance().saveInvoice(series, description, billNumber,
                    amount, sourceAccountId, date, FacturiFurnizoriReport.getItemRows(report),
                    isTransactionIncoming, rubricId
            );
            // The supplier may be unselected; a null client becomes an empty string in the
            // notification.
            Client client = (Client) FacturiFurnizoriReport.getSupplierCombo(report).getSelectedItem();
            Database database = Database.getInstance();

            String accountFullName = account.toString();

            Map accountingDoc = database.buildAccountingDocParams(series,
                    client == null ? "" : client.toString(), date, amount, description, accountFullName);
            ListenerRegistry.getInstance().notifyObjectListeners(97, accountingDoc);

            // Only the four text fields are cleared after the save, and the item rows are kept.
            report.refreshView();
            FacturiFurnizoriReport.getSeriesField(report).setText("");
            FacturiFurnizoriReport.getAmountField(report).setText("");
            FacturiFurnizoriReport.getDocumentNumberField(report).setText("");
            FacturiFurnizoriReport.getDescriptionField(report).setText("");
        } catch (NumberFormatException ex) {
            Dialogs.showWarning(
                    panel,
                    "Valoare incorecta",
                    Labels.nuPotContinua
            );
        }
    }
}
